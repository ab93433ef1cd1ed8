/*
 * Maps a list reply of orders awaiting action, keeping only each order's code and source name from
 * the annotated keys.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：房东待处理的订单
 */
public class LandlordDisposeBean implements Serializable {

    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("sourceName")
        public String sourceName;
    }
}
