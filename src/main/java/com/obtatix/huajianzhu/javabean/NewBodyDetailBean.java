/*
 * Holds one parsed detail reply: Gson fills the public fields by matching each JSON key named in
 * @SerializedName, and the nested types mirror the nested JSON (a result with a layout block, a
 * head block and a list of groups, each group with its own list of entries). Callers start at
 * getResult() and go down through each level's getters. Most getters replace a missing value with
 * a default, so callers can use the result directly. getResult(), getLayoutMap() and getHeadMap()
 * have no default and return null when the JSON lacked that object. Every type implements
 * Serializable, so the whole tree can be written with Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBodyDetailBean implements Serializable {

    /**
     * Left null when the JSON has no "result" object, and getResult() does not replace it, so
     * callers must check it before reading deeper.
     */
    @SerializedName("result")
    public ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    /**
     * Each nested class is static, so it can be created without an enclosing instance. Each is
     * also Serializable, because Java serialization of the outer bean throws
     * NotSerializableException on any field whose type is not.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("status")
        public String status;

        /**
         * Prices and the discount are kept as text, exactly as sent, so this class does no
         * arithmetic or rounding.
         */
        @SerializedName("discountPrice")
        public String discountPrice;
        @SerializedName("unitPrice")
        public String unitPrice;
        @SerializedName("layoutMap")
        public LayoutMapDTO layoutMap;

        @SerializedName("beforeDiscountPrice")
        public String beforeDiscountPrice;
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("discount")
        public String discount;
        @SerializedName("quotationId")
        public String quotationId;
        @SerializedName("id")
        public String id;
        @SerializedName("headMap")
        public HeadMapDTO headMap;
        @SerializedName("dfList")
        public List<DfListDTO> dfList;


        /**
         * Returns "" when the key was missing or null in the JSON, so a missing price and an empty
         * one read the same. The field itself stays null, so code that reads the public field
         * directly still sees null.
         */
        public String getDiscountPrice() {
            return discountPrice == null ? "" : discountPrice;
        }

        public String getUnitPrice() {
            return unitPrice == null ? "" : unitPrice;
        }

        /**
         * Returns the field as is, with no default like the String getters have, so this is null
         * when the JSON has no "layoutMap" object.
         */
        public LayoutMapDTO getLayoutMap() {
            return layoutMap;
        }

        public String getBeforeDiscountPrice() {
            return beforeDiscountPrice == null ? "" : beforeDiscountPrice;

        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        public String getDiscount() {
            return discount == null ? "" : discount;
        }

        public String getQuotationId() {
            return quotationId == null ? "" : quotationId;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public HeadMapDTO getHeadMap() {
            return headMap;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        /**
         * On null, a new empty ArrayList is built on every call and never stored. Items added to
         * it are lost, and two calls return different lists. Only a list that came from the JSON
         * is shared with the field.
         */
        public List<DfListDTO> getDfList() {
            return dfList == null ? new ArrayList<>() : dfList;
        }

        /**
         * Layout values, all held as text; only the three area parts use a numeric-looking
         * default.
         */
        public static class LayoutMapDTO implements Serializable {
            @SerializedName("floorStr")
            public String floorStr;
            @SerializedName("wideFace")
            public String wideFace;
            @SerializedName("quotationId")
            public String quotationId;
            @SerializedName("floor")
            public String floor;
            @SerializedName("allArea")
            public String allArea;
            @SerializedName("area3")
            public String area3;
            @SerializedName("area2")
            public String area2;
            @SerializedName("status")
            public String status;
            @SerializedName("area1")
            public String area1;
            @SerializedName("depth")
            public String depth;

            public String getDepth() {
                return depth == null ? "" : depth;
            }

            public String getAllArea() {
                return allArea == null ? "" : allArea;
            }

            /**
             * The area parts default to "0.0" rather than "". For a missing "area1",
             * Double.parseDouble(getArea1()) gives 0.0, whereas Double.parseDouble(getAllArea())
             * on a missing "allArea" throws NumberFormatException, because that default is "".
             */
            public String getArea1() {
                return area1 == null ? "0.0" : area1;
            }

            public String getArea2() {
                return area2 == null ? "0.0" : area2;
            }

            public String getArea3() {
                return area3 == null ? "0.0" : area3;
            }

            public String getFloor() {
                return floor == null ? "" : floor;
            }

            public String getFloorStr() {
                return floorStr == null ? "" : floorStr;
            }

            public String getWideFace() {
                return wideFace == null ? "" : wideFace;
            }

            public String getQuotationId() {
                return quotationId == null ? "" : quotationId;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }
        }

        /**
         * The flags isCollection and isPraise are Strings, not booleans, so callers compare text,
         * and a missing flag reads as "".
         */
        public static class HeadMapDTO implements Serializable {
            @SerializedName("thumbnail")
            public String thumbnail;
            @SerializedName("isCollection")
            public String isCollection;
            @SerializedName("introduce")
            public String introduce;
            @SerializedName("orderEvaluateNum")
            public String orderEvaluateNum;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("houseType")
            public String houseType;
            @SerializedName("isPraise")
            public String isPraise;
            @SerializedName("style")
            public String style;
            @SerializedName("name")
            public String name;
            @SerializedName("pic")
            public List<PicDTO> pic;
            @SerializedName("level")
            public String level;

            public String getThumbnail() {
                return thumbnail == null ? "" : thumbnail;
            }

            public String getLevel() {
                return level == null ? "" : level;
            }

            public String getIsPraise() {
                return isPraise == null ? "" : isPraise;
            }

            public String getIsCollection() {
                return isCollection == null ? "" : isCollection;
            }

            public String getOrderEvaluateNum() {
                return orderEvaluateNum == null ? "" : orderEvaluateNum;
            }

            public String getIntroduce() {
                return introduce == null ? "" : introduce;
            }

            public String getHouseType() {
                return houseType == null ? "" : houseType;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getMainPic() {
                return mainPic == null ? "" : mainPic;
            }

            public String getStyle() {
                return style == null ? "" : style;
            }

            /**
             * Uses the same rule as getDfList(): a fresh, unstored empty list when "pic" is
             * missing.
             */
            public List<PicDTO> getPic() {
                return pic == null ? new ArrayList<>() : pic;
            }
        }

        /**
         * One element of "dfList", with its code, its name and its own entry list.
         */
        public static class DfListDTO implements Serializable {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("defList")
            public List<DefListDTO> defList;

            public String getCode() {
                return code == null ? "" : code;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            /**
             * A missing "defList" gives a new empty list on each call, which is not kept in the
             * field.
             */
            public List<DefListDTO> getDefList() {
                return defList == null ? new ArrayList<>() : defList;

            }

            /**
             * One entry inside a group. isSelect and price are Strings, so a missing selection
             * flag reads as "" rather than false, and the price must be parsed before any
             * arithmetic.
             */
            public static class DefListDTO implements Serializable {
                @SerializedName("isSelect")
                public String isSelect;
                @SerializedName("code")
                public String code;
                @SerializedName("price")
                public String price;
                @SerializedName("name")
                public String name;

                public String getCode() {
                    return code == null ? "" : code;
                }

                public String getPrice() {
                    return price == null ? "" : price;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public String getIsSelect() {
                    return isSelect == null ? "" : isSelect;
                }
            }


        }


    }
}
