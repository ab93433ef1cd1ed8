/*
 * Maps a list reply of orders, filled by Gson from the annotated keys. Each order has its codes,
 * source name, picture, status, user name, phone, start and end dates, days, price and creation
 * time.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：房东的全部订单
 */
public class LandlordAllOrderBean implements Serializable {

    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("sourceCode")
        public String sourceCode;
        @SerializedName("sourceName")
        public String sourceName;
        @SerializedName("mainPic")
        public String mainPic;
        @SerializedName("orderStatus")
        public String orderStatus;
        @SerializedName("userName")
        public String userName;
        @SerializedName("phone")
        public String phone;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDate")
        public String endDate;
        /**
         * The length of the stay is text, not a number.
         */
        @SerializedName("days")
        public String days;
        @SerializedName("price")
        public Double price;
        /**
         * The creation time is a boxed Long and is null when absent, while startDate and endDate
         * stay strings.
         */
        @SerializedName("createDate")
        public Long createDate;
    }
}
