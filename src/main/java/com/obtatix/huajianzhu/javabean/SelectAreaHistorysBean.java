/*
 * Describes one saved area record: the place from country down to town as code and name pairs, a
 * detail address and location string, a size with two widths, a structure and remarks. The String
 * getters return "" when a value is null. The getters for area and the two widths return the raw
 * wrapper, which may be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectAreaHistorysBean implements Serializable {


    /**
     * This is bound to the key "list" but typed as one object, so the JSON value there must be an
     * object, since an array would not map onto it. It has no getter and may be null.
     */
    @SerializedName("list")
    public ListDTO list;


    public static class ListDTO implements Serializable {
        /**
         * A Double keeps fractional sizes such as 120.5. getArea returns null when the value is
         * absent, and unboxing that to a double throws NullPointerException.
         */
        @SerializedName("area")
        public Double area;
        @SerializedName("cityCode")
        public String cityCode;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("countryName")
        public String countryName;
        @SerializedName("detailAddress")
        public String detailAddress;
        @SerializedName("districtCode")
        public String districtCode;
        @SerializedName("districtName")
        public String districtName;
        /**
         * This is an Integer, unlike area, so a JSON value such as 12.5 does not fit it.
         * getEastWestWidth and getNorthSouthWidth can both return null.
         */
        @SerializedName("eastWestWidth")
        public Integer eastWestWidth;
        @SerializedName("location")
        public String location;
        @SerializedName("northSouthWidth")
        public Integer northSouthWidth;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("provinceCode")
        public String provinceCode;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("structure")
        public String structure;
        @SerializedName("townCode")
        public String townCode;
        @SerializedName("townName")
        public String townName;
        @SerializedName("uid")
        public String uid;

        /**
         * Along with the two width getters, this is one of only three getters here that can return
         * null.
         */
        public Double getArea() {
            return area;
        }

        public String getCityCode() {
            return cityCode == null ? "":cityCode;
        }

        public String getCityName() {
            return cityName == null ?"":cityName;
        }

        /**
         * The getters list country name before country code, the reverse of the field order, and
         * both fall back to "".
         */
        public String getCountryName() {
            return countryName == null ? "":countryName;
        }

        public String getCountryCode() {
            return countryCode == null ? "":countryCode;
        }

        public String getDetailAddress() {
            return detailAddress == null ? "":detailAddress;
        }

        public String getDistrictCode() {
            return districtCode == null ? "":districtCode;
        }

        public String getDistrictName() {
            return districtName == null ? "":districtName;
        }

        public Integer getEastWestWidth() {
            return eastWestWidth;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public Integer getNorthSouthWidth() {
            return northSouthWidth;
        }

        public String getProjectCode() {
            return projectCode == null ? "":projectCode;
        }

        public String getProvinceCode() {
            return provinceCode == null ? "":provinceCode;
        }

        public String getProvinceName() {
            return provinceName == null ? "":provinceName;
        }

        public String getRemarks() {
            return remarks == null ? "" :remarks;
        }

        public String getStructure() {
            return structure == null ? "":structure;
        }

        public String getTownCode() {
            return townCode == null ? "":townCode;
        }

        public String getTownName() {
            return townName == null ? "":townName;
        }

        public String getUid() {
            return uid == null ? "":uid;
        }
    }
}
