/*
 * Holds city-picker data as plain getter and setter pairs. A SearchCity groups three lists: recent
 * cities, hot cities, and cities grouped under a first letter, where each group holds its own
 * ProvinceList entries. Every field is private, and no getter substitutes a default, so an unset
 * field stays null.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

public class CityBean1 {
    private SearchCity searchCity;

    public void setSearchCity(SearchCity searchCity) {
        this.searchCity = searchCity;
    }

    public SearchCity getSearchCity() {
        return searchCity;
    }

    /**
     * SearchCity and the types inside it are inner classes, not static ones. Creating one with new
     * needs an enclosing instance, for example outer.new SearchCity() for a CityBean1 named outer,
     * and a ListCity likewise needs a SearchCity.
     */
    public class SearchCity {
        private List<CityHistory> cityHistory;
        private List<HotCity> hotCity;
        private List<ListCity> listCity;

        public void setCityHistory(List<CityHistory> cityHistory) {
            this.cityHistory = cityHistory;
        }

        public List<CityHistory> getCityHistory() {
            return cityHistory;
        }

        public List<ListCity> getListCity() {
            return listCity;
        }

        public void setListCity(List<ListCity> listCity) {
            this.listCity = listCity;
        }

        public List<HotCity> getHotCity() {
            return hotCity;
        }

        public void setHotCity(List<HotCity> hotCity) {
            this.hotCity = hotCity;
        }

        public class HotCity {
            private String cityName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }

        /**
         * One letter group: firstLetter labels the group and provinceList carries its cities.
         * getProvinceList returns the stored list itself, so changes made through it show in this
         * object.
         */
        public class ListCity {
            private String firstLetter;
            private List<ProvinceList> provinceList;

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter;
            }

            public String getFirstLetter() {
                return firstLetter;
            }

            public void setProvinceList(List<ProvinceList> provinceList) {
                this.provinceList = provinceList;
            }

            public List<ProvinceList> getProvinceList() {
                return provinceList;
            }

            /**
             * Each entry keeps its own zimu string beside cityName, and nothing here checks that
             * zimu agrees with the enclosing group's firstLetter.
             */
            public class ProvinceList {
                private String cityName;
                private String zimu;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getZimu() {
                    return zimu;
                }

                public void setZimu(String zimu) {
                    this.zimu = zimu;
                }
            }
        }

        public class CityHistory {
            private String cityName;

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
