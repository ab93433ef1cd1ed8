/*
 * Wraps the order of a create-order reply, filled by Gson from the annotated keys.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of createOrder: the new order, still to be paid.
 */
public class OrderCreateEntity implements Serializable {

    @SerializedName("order")
    public OrderBean order;

    /**
     * Returns null when the reply has no order key, so callers must check it before reading it.
     */
    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("payPrice")
        public Double payPrice;
        @SerializedName("businessType")
        public String businessType;

        public String getOrderCode() {
            return orderCode == null ? "" : orderCode;
        }

        public double getPayPrice() {
            // Unboxes with a default, so a missing payPrice gives 0.0 instead of a
            // NullPointerException.
            return payPrice == null ? 0 : payPrice;
        }

        public String getBusinessType() {
            return businessType == null ? "" : businessType;
        }
    }
}
