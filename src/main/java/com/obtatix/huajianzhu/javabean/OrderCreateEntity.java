package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of createOrder: the new order, still to be paid.
 */
public class OrderCreateEntity {
    @SerializedName("order")
    public OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("businessType")
        public String businessType;
        @SerializedName("payPrice")
        public double payPrice;

        public String getOrderCode() {
            return orderCode;
        }

        public String getBusinessType() {
            return businessType;
        }

        public double getPayPrice() {
            return payPrice;
        }
    }
}
