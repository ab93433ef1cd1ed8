/*
 * Holds a parsed reply whose result has amounts, one project record and an "alist" of groups, each
 * group with a "list" of line items. Gson fills the public fields by their @SerializedName keys.
 * Callers read result, then getProject() or getAlist(), then each group's getList(). Missing
 * values get per-type defaults: "" or "0" for Strings, 0.00 for Doubles and a fresh empty list for
 * lists. getProject(), the Long dates and the Integer page and sort values have no default and
 * come back as null. Amounts mix Double and String fields, so the String ones must be parsed
 * before comparing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdeProjectBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        /**
         * agreedAmount, warrantyDeposit, totalDiscountPrice and paidAmount are text, while
         * discount and totalPrice are Doubles. Keep this split in mind when adding arithmetic.
         */
        @SerializedName("agreedAmount")
        public String agreedAmount;
        @SerializedName("warrantyDeposit")
        public String warrantyDeposit;
        @SerializedName("discount")
        public Double discount;
        @SerializedName("project")
        public ProjectDTO project;
        @SerializedName("totalPrice")
        public Double totalPrice;
        @SerializedName("totalDiscountPrice")
        public String totalDiscountPrice;
        @SerializedName("paidAmount")
        public String paidAmount;
        @SerializedName("alist")
        public List<AlistDTO> alist;

        public String getWarrantyDeposit() {
            return warrantyDeposit == null ? "" : warrantyDeposit;
        }

        /**
         * No default: this is null when the JSON has no "project" object.
         */
        public ProjectDTO getProject() {
            return project;
        }

        public String getAgreedAmount() {
            return agreedAmount == null ? "" : agreedAmount;
        }


        /**
         * Returns 0.00, boxed to Double, when the key is missing, so a missing discount and a real
         * zero cannot be told apart. For example, a reply without "discount" gives getDiscount()
         * equal to 0.0.
         */
        public Double getDiscount() {
            return discount == null ? 0.00 : discount;
        }

        public Double getTotalPrice() {
            return totalPrice == null ? 0.00 : totalPrice;
        }

        public String getTotalDiscountPrice() {
            return totalDiscountPrice == null ? "" : totalDiscountPrice;
        }

        public String getPaidAmount() {
            return paidAmount == null ? "" : paidAmount;
        }

        /**
         * On null, builds a new empty ArrayList on every call without storing it, so anything
         * added to the returned list is lost.
         */
        public List<AlistDTO> getAlist() {
            return alist == null ? new ArrayList<>() : alist;
        }

        /**
         * Project record whose String codes and names default to "". The boxed Long dates and
         * Integer paging fields are returned as is.
         */
        public static class ProjectDTO implements Serializable {

            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("partyBCode")
            public String partyBCode;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("projectName")
            public String projectName;
            @SerializedName("projectStatus")
            public String projectStatus;
            @SerializedName("superintendent")
            public String superintendent;
            @SerializedName("superintendentCode")
            public String superintendentCode;
            @SerializedName("projectNumber")
            public String projectNumber;
            @SerializedName("uid")
            public String uid;
            @SerializedName("underway")
            public String underway;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("updateDate")
            public Long updateDate;

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            /**
             * Returns null when "createDate" is missing, so unboxing to long would throw
             * NullPointerException. The raw number is passed through with no formatting.
             */
            public Long getCreateDate() {
                return createDate;
            }

            /**
             * pageNo and pageSize are boxed Integers with no default, so each may be null.
             */
            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPartyBCode() {
                return partyBCode == null ? "" : partyBCode;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getProjectName() {
                return projectName == null ? "" : projectName;
            }

            public String getProjectStatus() {
                return projectStatus == null ? "" : projectStatus;
            }

            public String getSuperintendent() {
                return superintendent == null ? "" : superintendent;
            }

            public String getSuperintendentCode() {
                return superintendentCode == null ? "" : superintendentCode;
            }

            public String getProjectNumber() {
                return projectNumber == null ? "" : projectNumber;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public String getUnderway() {
                return underway == null ? "" : underway;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            public Long getUpdateDate() {
                return updateDate;
            }
        }

        /**
         * One element of "alist", with its own totals and a "list" of line items.
         */
        public static class AlistDTO implements Serializable {

            @SerializedName("discount")
            public String discount;
            @SerializedName("paidTotal")
            public String paidTotal;
            @SerializedName("total")
            public String total;
            @SerializedName("totalPrice")
            public Double totalPrice;
            @SerializedName("toPaidTotal")
            public String toPaidTotal;
            @SerializedName("allDiscountPrice")
            public Double allDiscountPrice;
            @SerializedName("name")
            public String name;
            @SerializedName("list")
            public List<ListDTO> list;

            /**
             * total, paidTotal and toPaidTotal default to "0" rather than "", so
             * Double.parseDouble on a missing value gives 0.0. discount and name default to "",
             * and the same parse on them would throw NumberFormatException.
             */
            public String getTotal() {
                return total == null ? "0" : total;
            }

            /**
             * totalPrice and allDiscountPrice are Doubles that fall back to 0.00, unlike the
             * String totals beside them.
             */
            public Double getTotalPrice() {
                return totalPrice == null ? 0.00 : totalPrice;
            }

            public String getPaidTotal() {
                return paidTotal == null ? "0" : paidTotal;
            }

            public String getToPaidTotal() {
                return toPaidTotal == null ? "0" : toPaidTotal;
            }

            public String getDiscount() {
                return discount == null ? "" : discount;
            }

            public Double getAllDiscountPrice() {
                return allDiscountPrice == null ? 0.00 : allDiscountPrice;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            /**
             * Same fresh, unstored empty list on null as getAlist().
             */
            public List<ListDTO> getList() {
                return list == null ? new ArrayList<>() : list;
            }

            /**
             * One line item. price and totalPrice are Doubles defaulting to 0.00, discountPrice is
             * a String defaulting to "", and sort is a boxed Integer with no default.
             */
            public static class ListDTO implements Serializable {
                @SerializedName("acceptanceCheckStatus")
                public String acceptanceCheckStatus;

                @SerializedName("completionRate")
                public String completionRate;
                @SerializedName("discountPrice")
                public String discountPrice;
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
                @SerializedName("orderCode")
                public String orderCode;
                @SerializedName("payDate")
                public String payDate;
                @SerializedName("sort")
                public Integer sort;
                @SerializedName("uid")
                public String uid;
                @SerializedName("userCode")
                public String userCode;

                /**
                 * The status and rate values are text, so a missing completionRate reads as "" and
                 * not as 0.
                 */
                public String getAcceptanceCheckStatus() {
                    return acceptanceCheckStatus == null ? "" : acceptanceCheckStatus;
                }

                public String getCompletionRate() {
                    return completionRate == null ? "" : completionRate;
                }

                public Double getTotalPrice() {
                    return totalPrice == null ? 0.00 : totalPrice;
                }

                public String getOrderCode() {
                    return orderCode == null ? "" : orderCode;
                }

                public String getPayDate() {
                    return payDate == null ? "" : payDate;
                }

                public String getDiscountPrice() {
                    return discountPrice == null ? "" : discountPrice;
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

                /**
                 * Null when "sort" is missing, so a comparator that unboxes it to int would throw
                 * NullPointerException.
                 */
                public Integer getSort() {
                    return sort;
                }

                public String getUid() {
                    return uid == null ? "" : uid;
                }

                public String getUserCode() {
                    return userCode == null ? "" : userCode;
                }
            }
        }
    }
}
