/*
 * Gson-mapped holder for a response made of a recommendation flag and a list of entries, each
 * entry a ListDTO. Gson fills the public fields by the JSON keys named in @SerializedName, and
 * callers may read the fields directly or through the ListDTO getters. Every String getter turns a
 * missing value into "", while the Double, Integer and Long getters pass null through. Both
 * classes implement Serializable so a whole response, list included, can go through Java
 * serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类： 已上架
 */
public class AlreadyGroundingBean implements Serializable {

    /**
     * Kept as a raw string with no getter, so it is null when the key is absent and callers must
     * check before comparing.
     */
    @SerializedName("ifRecommend")
    public String ifRecommend;
    /**
     * Stays null, not empty, when the JSON has no "list" key, so iterate only after a null check.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * One entry of the list; all fields are public and nullable, and the getters below are the
     * null-tolerant way to read them.
     */
    public static class ListDTO implements Serializable {

        @SerializedName("auditStatus")
        public String auditStatus;
        @SerializedName("authenticationStatus")
        public String authenticationStatus;
        @SerializedName("belongCode")
        public String belongCode;
        @SerializedName("cityCode")
        public String cityCode;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("countryName")
        public String countryName;
        /**
         * Boxed Long so a missing date stays null instead of becoming 0; getCreateDate hands that
         * null on unchanged.
         */
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("deleteFlag")
        public String deleteFlag;
        @SerializedName("detailAddress")
        public String detailAddress;
        @SerializedName("districtCode")
        public String districtCode;
        @SerializedName("districtName")
        public String districtName;
        /**
         * The field name must keep the same spelling as this JSON key only while the annotation is
         * the mapping; renaming the field is harmless, but changing the annotation string stops
         * Gson from filling it.
         */
        @SerializedName("exchanage")
        public String exchanage;
        /**
         * Numeric fields here are boxed, so absent values are null; auto-unboxing one, such as in
         * score / fullScore, throws NullPointerException.
         */
        @SerializedName("fullScore")
        public Double fullScore;
        @SerializedName("houseArea")
        public Integer houseArea;
        /**
         * Coordinates arrive as strings, so callers have to parse them, and an absent value reads
         * as "" through the getter, which does not parse as a number.
         */
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("mainPic")
        public String mainPic;
        @SerializedName("mobilePhoneBak")
        public String mobilePhoneBak;
        @SerializedName("ordinaryPrice")
        public Double ordinaryPrice;
        @SerializedName("phone")
        public String phone;
        @SerializedName("priceUnit")
        public String priceUnit;
        @SerializedName("provinceCode")
        public String provinceCode;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("score")
        public Double score;
        @SerializedName("shareContent")
        public String shareContent;
        @SerializedName("shareUrl")
        public String shareUrl;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("sourceCode")
        public String sourceCode;
        @SerializedName("sourceName")
        public String sourceName;
        @SerializedName("sourceType")
        public String sourceType;
        @SerializedName("status")
        public String status;
        @SerializedName("summerPrice")
        public Double summerPrice;
        @SerializedName("townCode")
        public String townCode;
        @SerializedName("townName")
        public String townName;
        @SerializedName("uid")
        public String uid;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("useYear")
        public String useYear;
        @SerializedName("video")
        public String video;
        @SerializedName("wholeArea")
        public Integer wholeArea;
        @SerializedName("winterPrice")
        public Double winterPrice;

        /**
         * String getters map null to "", so text views and equals checks need no null guard, but
         * "" cannot be told apart from a field that was never sent.
         */
        public String getAuditStatus() {
            return auditStatus == null ? "" : auditStatus;
        }

        public String getAuthenticationStatus() {
            return authenticationStatus == null ? "" : authenticationStatus;
        }

        public String getBelongCode() {
            return belongCode == null ? "" : belongCode;
        }

        public String getCityCode() {
            return cityCode == null ? "" : cityCode;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountryCode() {
            return countryCode == null ? "" : countryCode;
        }

        public String getCountryName() {
            return countryName == null ? "" : countryName;
        }

        /**
         * Returns the boxed value as is; assigning it to a long when the key was missing throws
         * NullPointerException.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public String getDeleteFlag() {
            return deleteFlag == null ? "" : deleteFlag;
        }

        public String getDetailAddress() {
            return detailAddress == null ? "" : detailAddress;
        }

        public String getDistrictCode() {
            return districtCode == null ? "" : districtCode;
        }

        public String getDistrictName() {
            return districtName == null ? "" : districtName;
        }

        public String getExchanage() {
            return exchanage == null ? "" : exchanage;
        }

        public Double getFullScore() {
            return fullScore;
        }

        /**
         * Returns null when the area was not sent; the same holds for wholeArea and sort.
         */
        public Integer getHouseArea() {
            return houseArea;
        }

        public String getLatitude() {
            return latitude == null ? "" : latitude;
        }

        public String getLongitude() {
            return longitude == null ? "" : longitude;
        }

        public String getMainPic() {
            return mainPic == null ? "" : mainPic;
        }

        public String getMobilePhoneBak() {
            return mobilePhoneBak == null ? "" : mobilePhoneBak;
        }

        /**
         * Prices come back as nullable Doubles, unlike the text fields, so format them only after
         * a null check.
         */
        public Double getOrdinaryPrice() {
            return ordinaryPrice;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getPriceUnit() {
            return priceUnit == null ? "" : priceUnit;
        }

        public String getProvinceCode() {
            return provinceCode == null ? "" : provinceCode;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public String getShareUrl() {
            return shareUrl == null ? "" : shareUrl;
        }

        public Double getScore() {
            return score;
        }

        public Integer getSort() {
            return sort;
        }

        public String getSourceCode() {
            return sourceCode == null ? "" : sourceCode;
        }

        public String getSourceName() {
            return sourceName == null ? "" : sourceName;
        }

        public String getShareContent() {
            return shareContent == null ? "" : shareContent;
        }

        public String getSourceType() {
            return sourceType == null ? "" : sourceType;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public Double getSummerPrice() {
            return summerPrice;
        }

        public String getTownCode() {
            return townCode == null ? "" : townCode;
        }

        public String getTownName() {
            return townName == null ? "" : townName;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUseYear() {
            return useYear == null ? "" : useYear;
        }

        public Integer getWholeArea() {
            return wholeArea;
        }

        public Double getWinterPrice() {
            return winterPrice;
        }

        public String getVideo() {
            return video == null ? "" : video;
        }
    }
}
