/*
 * Wraps the order part of a create-order reply. Its three getters return "" instead of null, so an
 * order with no code yields an empty orderCode.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of createOrder for a customised design: the new order's code, status and price.
 */
public class OederBean implements Serializable {
    @SerializedName("order")
    public OrderDTO order;

    public static class OrderDTO implements Serializable {
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("orderStatus")
        public String orderStatus;
        /**
         * The price stays text here, unlike the Double payPrice of OrderCreateEntity.
         */
        @SerializedName("price")
        public String price;

        public String getOrderCode() {
            return orderCode == null ? "" : orderCode;
        }

        public String getOrderStatus() {
            return orderStatus == null ? "" : orderStatus;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
