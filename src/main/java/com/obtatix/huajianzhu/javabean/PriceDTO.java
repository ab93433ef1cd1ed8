/*
 * Holds a deserialized price calculation: a result object with before-discount, discount,
 * after-discount and total price strings, plus a numeric discount. Each value is read through a
 * getter that replaces null with an empty string or zero.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceDTO implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    /**
     * Not static, so by the language rules every instance is tied to an enclosing PriceDTO.
     */
    public class ResultDTO implements Serializable{

        @SerializedName("unitPrice")
        public String unitPrice;
        @SerializedName("beforeDiscountPrice")
        public String beforeDiscountPrice;
        @SerializedName("discountPrice")
        public String discountPrice;
        @SerializedName("discount")
        public Double discount;
        @SerializedName("afterDiscountPrice")
        public String afterDiscountPrice;
        @SerializedName("totalPrice")
        public String totalPrice;

        public String getUnitPrice() {
            return unitPrice == null ? "" : unitPrice;
        }

        public String getBeforeDiscountPrice() {
            return beforeDiscountPrice == null ? "" : beforeDiscountPrice;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;

        }

        public String getDiscountPrice() {
            return discountPrice == null ? "" : discountPrice;
        }

        /**
         * When discount is null, the integer literal 0 is promoted and the getter returns Double
         * 0.0. Otherwise it returns the stored value.
         */
        public Double getDiscount() {
            return discount == null ? 0 : discount;
        }

        public String getAfterDiscountPrice() {
            return afterDiscountPrice == null ? "" : afterDiscountPrice;
        }
    }
}
