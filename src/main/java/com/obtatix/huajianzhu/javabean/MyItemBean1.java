/*
 * Models a parsed JSON "project" object that carries a count, three Double totals and a list of
 * ListDTO entries. Each entry holds two sublists, one of List1DTO items and one of List2DTO items.
 * Gson fills the public fields from the @SerializedName keys. The totals and item prices are
 * numeric, and their getters return 0.0 or 0 in place of null, so callers can unbox and add them
 * without checks. Lists fall back to a fresh empty ArrayList and strings to an empty string.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyItemBean1 implements Serializable {

    /**
     * No getter guards project, so it is null when the payload lacks the "project" key.
     */
    @SerializedName("project")
    public ProjectDTO project;

    public static class ProjectDTO implements Serializable{

        @SerializedName("count")
        public Integer count;
        @SerializedName("list")
        public List<ListDTO> list;
        /**
         * The totals are boxed Doubles so Gson can leave them null when absent; the getters below
         * replace null with 0.0.
         */
        @SerializedName("totalAmount")
        public Double totalAmount;
        @SerializedName("totalNoPaidAmount")
        public Double totalNoPaidAmount;
        @SerializedName("totalPaidAmount")
        public Double totalPaidAmount;

        /**
         * Returns 0.0 for a missing value, so a missing total and a real zero look the same to
         * callers. With totalAmount 500.0, totalPaidAmount 300.0 and no totalNoPaidAmount key,
         * this returns 0.0, not the 200.0 the other two would suggest, because nothing is computed
         * here.
         */
        public Double getTotalNoPaidAmount() {
            if (totalNoPaidAmount == null) {
                return 0.0;
            }
            return totalNoPaidAmount;
        }

        public Double getTotalAmount() {
            if(totalAmount == null) {
                return 0.0;
            }
            return totalAmount;
        }

        public Double getTotalPaidAmount() {
            if (totalPaidAmount == null) {
                return 0.0;
            }
            return totalPaidAmount;
        }

        /**
         * count is returned as sent and is not derived from the list size, so a payload with count
         * 3 and a two-item list still returns 3 here.
         */
        public Integer getCount() {
            if (count == null) {
                return 0;
            }
            return count;
        }

        /**
         * An absent list yields a new empty ArrayList that is never stored back, so additions made
         * to it through this getter vanish.
         */
        public List<ListDTO> getList() {
            if(list == null) {
                return new ArrayList<>();
            }
            return list;
        }

        public static class ListDTO implements Serializable{

            /**
             * createDate is a String here, so it is shown or parsed as received rather than
             * handled as a Long timestamp.
             */
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("design")
            public String design;
            /**
             * list1 and list2 hold different item types: List1DTO entries carry a name, an id and
             * status text, while List2DTO entries carry a name, a Double price and a value string.
             */
            @SerializedName("list1")
            public List<List1DTO> list1;
            @SerializedName("list2")
            public List<List2DTO> list2;
            @SerializedName("name")
            public String name;
            @SerializedName("phone")
            public String phone;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("projectStageId")
            public String projectStageId;
            @SerializedName("sale")
            public String sale;
            @SerializedName("salePhone")
            public String salePhone;
            @SerializedName("type")
            public String type;

            public String getProjectCode() {
                if(projectCode == null) {
                    return "";
                }
                return projectCode;
            }

            public String getSalePhone() {
                if(salePhone == null) {
                    return "";
                }
                return salePhone;
            }

            public String getCreateDate() {
                if (createDate == null) {
                    return "";
                }
                return createDate;
            }

            public String getSale() {
                if (sale == null) {
                    return "";
                }
                return sale;
            }

            public String getProjectStageId() {
                if (projectStageId == null) {
                    return "";
                }
                return projectStageId;
            }

            public String getPhone() {
                if (phone == null ) {
                    return "";
                }
                return phone;
            }

            public String getDesign() {
                if (design == null) {
                    return "";
                }
                return design;
            }

            public String getName() {
                if (name == null ) {
                    return "";
                }
                return name;
            }

            public String getType() {
                if (type == null) {
                    return "";
                }
                return type;
            }

            public List<List1DTO> getList1() {
                if(list1 == null) {
                    return new ArrayList<>();
                }
                return list1;
            }

            public List<List2DTO> getList2() {
                if(list2 == null) {
                    return new ArrayList<>();
                }
                return list2;
            }

            public static class List1DTO implements Serializable {

                @SerializedName("name")
                public String name;
                /**
                 * The key "orderDegsinId" must match the incoming spelling. Its getter maps null
                 * to 0, so an id of 0 can also mean the key was missing.
                 */
                @SerializedName("orderDegsinId")
                public Integer orderDegsinId;
                @SerializedName("status")
                public String status;
                @SerializedName("desginType")
                public String desginType;

                public String getName() {
                    if (name == null) {
                        return "";
                    }
                    return name;
                }

                public Integer getOrderDegsinId() {
                    if(orderDegsinId == null) {
                        return 0;
                    }
                    return orderDegsinId;
                }

                public String getStatus() {
                    if (status == null ) {
                        return "";
                    }
                    return status;
                }

                public String getDesginType() {
                    if(desginType == null) {
                        return "";
                    }
                    return desginType;
                }
            }

            public static class List2DTO implements Serializable {

                @SerializedName("name")
                public String name;
                @SerializedName("price")
                public Double price;
                @SerializedName("value")
                public String value;


                /**
                 * Returns 0.0 when price is absent, which keeps sums over list2 free of unboxing
                 * errors: prices 12.5, absent and 7.5 add up to 20.0.
                 */
                public Double getPrice() {
                    if(price == null) {
                        return 0.0;
                    }
                    return price;
                }

                public String getName() {
                    if(name == null) {
                        return "";
                    }
                    return name;
                }

                public String getValue() {
                    if(value == null) {
                        return "";
                    }
                    return value;
                }
            }
        }
    }
}
