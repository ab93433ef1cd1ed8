/*
 * Holds an order's code, business type, business phone, checkUserName and payment amount in a
 * mutable nested class that is built with setters and read with getters. The outer class has no
 * fields; only OrderBean carries data.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * An order as handed to payment: what PayHelper needs to start paying it.
 */
public class OrderDetailEntity implements Serializable {

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class OrderBean implements Serializable {
        private String orderCode;
        private String businessType;
        private String businessPhone;
        private String checkUserName;
        /**
         * A primitive double, so it reads 0.0 until setPayPrice is called.
         */
        private double payPrice;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }
    }
}
