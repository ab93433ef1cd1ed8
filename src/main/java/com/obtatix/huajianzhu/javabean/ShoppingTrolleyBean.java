/*
 * Holds a decoration-plan response as Gson maps it from the "result" key: a list of quotation
 * entries plus a plan-level isOrderProject value. Unlike the wallet and collection beans, the
 * Double getters here return 0.0 when a value is missing, so price, discount and area can be
 * unboxed without a null check. The list getter never returns null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:    装修计划
 **/
public class ShoppingTrolleyBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        @SerializedName("bQuotationList")
        public List<BQuotationListDTO> bQuotationList;
        /**
         * This plan-level value is read from the "result" object itself. It is separate from the
         * isOrderProject field that each quotation entry carries.
         */
        @SerializedName("isOrderProject")
        public String isOrderProject;

        public String getIsOrderProject() {
            return isOrderProject==null?"":isOrderProject;
        }

        /**
         * When the key is absent, each call builds a new empty list that is not stored, so
         * anything added to it is lost and the next call gets another empty list. When a list is
         * present, the stored list itself is returned.
         */
        public List<BQuotationListDTO> getbQuotationList() {
            return bQuotationList==null?new ArrayList<>():bQuotationList;
        }

        public static class BQuotationListDTO implements Serializable {

            @SerializedName("floor")
            public String floor;
            @SerializedName("customerId")
            public String customerId;
            @SerializedName("name")
            public String name;
            @SerializedName("quotationId")
            public String quotationId;
            @SerializedName("style")
            public String style;
            @SerializedName("totalArea")
            public Double totalArea;
            /**
             * The two discount prices are Strings, while totalPrice and discount are Doubles, so
             * mixing them needs parsing, and "" from a missing value cannot be parsed.
             */
            @SerializedName("discountPrice")
            public String discountPrice;
            @SerializedName("bodyId")
            public String bodyId;
            @SerializedName("beforeDiscountPrice")
            public String beforeDiscountPrice;
            @SerializedName("totalPrice")
            public Double totalPrice;
            @SerializedName("structure")
            public String structure;
            @SerializedName("discount")
            public Double discount;
            @SerializedName("isOrderProject")
            public String isOrderProject;
            @SerializedName("mainPic")
            public String mainPic;

            public String getBeforeDiscountPrice() {
                return beforeDiscountPrice==null?"":beforeDiscountPrice;
            }

            public String getDiscountPrice() {
                return discountPrice==null?"":discountPrice;
            }

            public String getName() {
                return name==null?"":name;
            }

            public Double getTotalPrice() {
                // If the JSON has no totalPrice, the field stays null and this returns 0.0, which
                // looks the same as an explicit price of 0.
                return totalPrice==null?0.0:totalPrice;
            }

            public String getQuotationId() {
                return quotationId==null?"":quotationId;
            }

            public String getCustomerId() {
                return customerId==null?"":customerId;
            }

            public String getMainPic() {
                return mainPic==null?"":mainPic;
            }

            public String getIsOrderProject() {
                return isOrderProject==null?"":isOrderProject;
            }

            public Double getDiscount() {
                return discount==null?0.0:discount;
            }

            public String getStyle() {
                return style==null?"":style;
            }

            public String getBodyId() {
                return bodyId==null?"":bodyId;
            }

            public String getStructure() {
                return structure==null?"":structure;
            }

            public String getFloor() {
                return floor==null?"":floor;
            }

            /**
             * Like getTotalPrice and getDiscount, this turns null into 0.0, so a missing area
             * cannot be told apart from zero.
             */
            public Double getTotalArea() {
                return totalArea==null?0.0:totalArea;
            }
        }
    }
}
