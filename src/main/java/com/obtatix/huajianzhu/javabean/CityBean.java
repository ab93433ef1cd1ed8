/*
 * Maps a city search reply. A searchCity wrapper holds hot cities, a city history and a listing
 * grouped by firstLetter, and each group carries its own provinceList of zimu and cityName
 * entries. Gson fills every public field from its serialized key. With no getters here, any list
 * or name is null when its key is missing, so callers must null-check before iterating.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    @SerializedName("searchCity")
    public SearchCityDTO searchCity;


    public static class SearchCityDTO implements Serializable{

        @SerializedName("hotCity")
        public List<HotCityDTO> hotCity;
        @SerializedName("cityHistory")
        public List<CityHistoryDTO> cityHistory;
        @SerializedName("listCity")
        public List<ListCityDTO> listCity;


        public static class HotCityDTO implements Serializable{

            @SerializedName("cityName")
            public String cityName;

        }

        public static class CityHistoryDTO implements Serializable{

            @SerializedName("cityName")
            public String cityName;

        }

        public static class ListCityDTO implements Serializable{

            @SerializedName("firstLetter")
            public String firstLetter;
            @SerializedName("provinceList")
            public List<ProvinceListDTO> provinceList;


            public static class ProvinceListDTO implements Serializable{

                @SerializedName("zimu")
                public String zimu;
                @SerializedName("cityName")
                public String cityName;

            }
        }
    }
}
