/*
 * Holds a parsed reply whose result carries project-level totals and a "mapList" of groups, each
 * group with an "nOrderProjectList" of line items. Gson fills the public fields by their
 * @SerializedName keys. Callers read result, then getMapList(), then getnOrderProjectList() on
 * each group. Every getter replaces null: Strings with "", Doubles with 0.00 and lists with a
 * fresh empty ArrayList. So no getter returns null, though the public result field itself may be
 * null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdeProjectBean1 implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        /**
         * At this level the totals are Strings except discount, which is a Double. At group level
         * allTotalPrice becomes a Double while totalPrice stays a String, so each must be read
         * with its own type.
         */
        @SerializedName("projectName")
        public String projectName;

        @SerializedName("allTotalPrice")
        public String allTotalPrice;
        @SerializedName("discount")
        public Double discount;
        @SerializedName("totalDiscountPrice")
        public String totalDiscountPrice;
        @SerializedName("paidAmount")
        public String paidAmount;
        @SerializedName("pendingPayment")
        public String pendingPayment;
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("name")
        public String name;
        @SerializedName("mapList")
        public List<MapListDTO> mapList;

        public String getAllTotalPrice() {
            return allTotalPrice == null ? "" : allTotalPrice;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        public String getPendingPayment() {
            return pendingPayment == null ? "" : pendingPayment;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * A missing discount gives 0.00, which is the same as a real zero.
         */
        public Double getDiscount() {
            return discount == null ? 0.00 : discount;
        }

        public String getTotalDiscountPrice() {
            return totalDiscountPrice == null ? "" : totalDiscountPrice;
        }

        public String getProjectName() {
            return projectName == null ? "" : projectName;
        }

        public String getPaidAmount() {
            return paidAmount == null ? "" : paidAmount;
        }

        /**
         * On null, returns a new empty list that is not kept in the field, so additions to it are
         * lost.
         */
        public List<MapListDTO> getMapList() {
            return mapList == null ? new ArrayList<>() : mapList;
        }

        /**
         * One element of "mapList", with group totals and its own line-item list.
         */
        public static class MapListDTO implements Serializable {

            @SerializedName("allDiscountPrice")
            public Double allDiscountPrice;
            @SerializedName("discount")
            public Double discount;
            @SerializedName("name")
            public String name;
            @SerializedName("allTotalPrice")
            public Double allTotalPrice;
            @SerializedName("payAmount")
            public String payAmount;
            @SerializedName("totalPrice")
            public String totalPrice;
            @SerializedName("pendingPayment")
            public String pendingPayment;
            @SerializedName("nOrderProjectList")
            public List<NOrderProjectListDTO> nOrderProjectList;

            /**
             * allDiscountPrice, allTotalPrice and discount fall back to 0.00. payAmount,
             * totalPrice and pendingPayment are Strings and fall back to "".
             */
            public Double getAllDiscountPrice() {
                return allDiscountPrice == null ? 0.00 : allDiscountPrice;
            }

            public Double getAllTotalPrice() {
                return allTotalPrice == null ? 0.00 : allTotalPrice;
            }

            public String getPayAmount() {
                return payAmount == null ? "" : payAmount;
            }

            public String getTotalPrice() {
                return totalPrice == null ? "" : totalPrice;
            }

            public String getPendingPayment() {
                return pendingPayment == null ? "" : pendingPayment;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public Double getDiscount() {
                return discount == null ? 0.00 : discount;
            }

            /**
             * Same null-to-new-list rule as getMapList(), so a group with no items can be looped
             * over without a null check.
             */
            public List<NOrderProjectListDTO> getnOrderProjectList() {
                return nOrderProjectList == null ? new ArrayList<>() : nOrderProjectList;
            }

            /**
             * One line item. Money values such as price, discountPrice, modifyAmount and
             * separableAmount are Doubles defaulting to 0.00. sort, completionRate and isDelete
             * are Strings defaulting to "".
             */
            public static class NOrderProjectListDTO implements Serializable {

                @SerializedName("discountPrice")
                public Double discountPrice;
                @SerializedName("tradeNo")
                public String tradeNo;

                @SerializedName("price")
                public Double price;
                @SerializedName("totalPrice")
                public Double totalPrice;
                @SerializedName("projectCode")
                public String projectCode;
                @SerializedName("procedureType")
                public String procedureType;
                @SerializedName("procedureName")
                public String procedureName;
                @SerializedName("payType")
                public String payType;
                @SerializedName("payStatus")
                public String payStatus;
                @SerializedName("workingProcedure")
                public String workingProcedure;
                /**
                 * sort is text, so ordering items by it compares strings unless it is parsed
                 * first.
                 */
                @SerializedName("sort")
                public String sort;
                @SerializedName("uid")
                public String uid;
                @SerializedName("completionRate")
                public String completionRate;
                @SerializedName("constructionSite")
                public String constructionSite;
                @SerializedName("remarks")
                public String remarks;

                @SerializedName("isDelete")
                public String isDelete;

                /**
                 * modifyAmount and separableAmount both read as 0.00 when missing.
                 */
                @SerializedName("modifyAmount")
                public Double modifyAmount;
                @SerializedName("separableAmount")
                public Double separableAmount;

                public String getRemarks() {
                    return remarks == null ? "" : remarks;
                }

                public String getTradeNo() {
                    return tradeNo == null ? "" : tradeNo;
                }

                public String getCompletionRate() {
                    return completionRate == null ? "" : completionRate;
                }

                public String getConstructionSite() {
                    return constructionSite == null ? "" : constructionSite;
                }

                public Double getDiscountPrice() {
                    return discountPrice == null ? 0.00 : discountPrice;
                }

                public String getIsDelete() {
                    return isDelete == null ? "" : isDelete;
                }

                public Double getModifyAmount() {
                    return modifyAmount == null ? 0.00 : modifyAmount;
                }

                public String getPayStatus() {
                    return payStatus == null ? "" : payStatus;
                }

                public String getPayType() {
                    return payType == null ? "" : payType;
                }

                public Double getPrice() {
                    return price == null ? 0.00 : price;
                }

                public String getProcedureName() {
                    return procedureName == null ? "" : procedureName;
                }

                public String getProcedureType() {
                    return procedureType == null ? "" : procedureType;
                }

                public String getProjectCode() {
                    return projectCode == null ? "" : projectCode;
                }

                public Double getSeparableAmount() {
                    return separableAmount == null ? 0.00 : separableAmount;
                }

                /**
                 * A missing sort returns "", so Integer.parseInt(getSort()) then throws
                 * NumberFormatException rather than giving 0.
                 */
                public String getSort() {
                    return sort == null ? "" : sort;
                }

                public Double getTotalPrice() {
                    return totalPrice == null ? 0.00 : totalPrice;
                }

                public String getUid() {
                    return uid == null ? "" : uid;
                }

                public String getWorkingProcedure() {
                    return workingProcedure == null ? "" : workingProcedure;
                }
            }
        }
    }
}
