/*
 * Gson-mapped holder for a response with a recommendation flag and a list of entries, shaped much
 * like AlreadyGroundingBean but with no getters at all. Every field is public and nullable, so
 * each caller has to handle null itself. Entries here carry "price" and "step" keys that the other
 * bean lacks, and lack keys such as mainPic, shareUrl, shareContent, sourceName and video. Both
 * classes implement Serializable so the response can go through Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：已下架
 */
public class AlreadySoldOutBean implements Serializable{

    @SerializedName("ifRecommend")
    public String ifRecommend;
    /**
     * Null when the key is absent; with no getter, callers must check before iterating.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * Per-entry record; numeric keys are boxed and stay null when missing, so unboxing without a
     * check throws NullPointerException.
     */
    public static class ListDTO implements Serializable{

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
        @SerializedName("exchanage")
        public String exchanage;
        @SerializedName("fullScore")
        public Double fullScore;
        @SerializedName("houseArea")
        public Integer houseArea;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("mobilePhoneBak")
        public String mobilePhoneBak;
        @SerializedName("ordinaryPrice")
        public Double ordinaryPrice;
        @SerializedName("phone")
        public String phone;
        /**
         * Text-typed price alongside the Double ordinaryPrice, summerPrice and winterPrice fields;
         * it is not converted, so treat it as display text or parse it explicitly.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("priceUnit")
        public String priceUnit;
        @SerializedName("provinceCode")
        public String provinceCode;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("score")
        public Double score;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("sourceCode")
        public String sourceCode;
        @SerializedName("sourceType")
        public String sourceType;
        @SerializedName("status")
        public String status;
        /**
         * Free string read straight from JSON; nothing in this class limits its values.
         */
        @SerializedName("step")
        public String step;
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
        @SerializedName("wholeArea")
        public Integer wholeArea;
        @SerializedName("winterPrice")
        public Double winterPrice;
    }
}
