/*
 * Models the JSON body of an order-detail response for Gson. The top-level object holds one
 * result, which nests a designer, a model summary, a list of DeBean and a list of material lines.
 * Gson fills the public fields by their serialized names, and the getters then give callers values
 * without nulls where they can: each String getter turns null into an empty string and each List
 * getter turns null into a new empty list. Long, Double and object getters pass null through.
 * Every class implements Serializable, so a whole parsed tree can go through Java serialization
 * together.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean implements Serializable {

    /**
     * Has no getter, so callers read it directly. It stays null when the body has no result key or
     * a JSON null there, so callers should check it before reading ResultDTO fields.
     */
    @SerializedName("result")
    public ResultDTO result;

    /**
     * Holds the order record itself. Gson matches fields by key, not by position, so userName
     * still binds to the userName key even though it is declared after the getters.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("modelUid")
        public String modelUid;
        @SerializedName("modelType")
        public String modelType;
        @SerializedName("name")
        public String name;
        @SerializedName("userCode")
        public String userCode;
        /**
         * Timestamps are boxed Long, so an absent key stays null instead of becoming 0.
         * getUpdateDate and the other date getters return that null unchanged.
         */
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("designerUid")
        public String designerUid;
        @SerializedName("orderStatus")
        public String orderStatus;
        /**
         * price and payPrice are boxed Double. Unboxing a missing one, for example double p =
         * getPrice() on a body without price, throws NullPointerException.
         */
        @SerializedName("price")
        public Double price;
        @SerializedName("designer")
        public DesignerDTO designer;
        @SerializedName("orderModelVO")
        public OrderModelVODTO orderModelVO;
        @SerializedName("payPrice")
        public Double payPrice;
        @SerializedName("phone")
        public String phone;
        @SerializedName("wideFace")
        public String wideFace;
        @SerializedName("deliveryStatus")
        public String deliveryStatus;
        @SerializedName("depth")
        public String depth;
        @SerializedName("detailAddress")
        public String detailAddress;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("isEvaluate")
        public String isEvaluate;
        @SerializedName("evaluateDate")
        public Long evaluateDate;
        @SerializedName("planPic")
        public String planPic;
        @SerializedName("allocateDate")
        public Long allocateDate;
        @SerializedName("completeDate")
        public Long completeDate;
        @SerializedName("appearance")
        public String appearance;
        /**
         * The declared element type decides what Gson builds for each array entry. A JSON null or
         * a missing array leaves the field null, which getAppearanceList hides.
         */
        @SerializedName("appearanceList")
        public List<DeBean> appearanceList;
        @SerializedName("omList")
        public List<OmListDTO> omList;
        @SerializedName("materialType")
        public String materialType;


        /**
         * Returns "" for a missing isEvaluate, so callers can call equals on the result without a
         * null check. An empty string and an absent key look the same through this getter.
         */
        public String getIsEvaluate() {
            return isEvaluate==null?"":isEvaluate;
        }

        public Long getEvaluateDate() {
            return evaluateDate;
        }

        public Long getAllocateDate() {
            return allocateDate;
        }

        public String getAppearance() {
            return appearance==null?"":appearance;
        }

        public Long getCompleteDate() {
            return completeDate;
        }

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public String getDeliveryStatus() {
            return deliveryStatus==null?"":deliveryStatus;
        }

        public String getDepth() {
            return depth==null?"":depth;
        }

        /**
         * Passes null through, unlike the String getters. Callers must check the result before
         * reading designer values such as getDesignerName.
         */
        public DesignerDTO getDesigner() {
            return designer;
        }

        public String getDesignerUid() {
            return designerUid==null?"":designerUid;
        }

        public String getDetailAddress() {
            return detailAddress==null?"":detailAddress;
        }

        public String getMaterialType() {
            return materialType==null?"":materialType;
        }

        public String getModelType() {
            return modelType==null?"":modelType;
        }

        public String getModelUid() {
            return modelUid==null?"":modelUid;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getOrderCode() {
            return orderCode==null?"":orderCode;
        }

        public OrderModelVODTO getOrderModelVO() {
            return orderModelVO;
        }

        public String getOrderStatus() {
            return orderStatus==null?"":orderStatus;
        }

        public Double getPayPrice() {
            return payPrice;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public String getPlanPic() {
            return planPic==null?"":planPic;
        }

        public Double getPrice() {
            return price;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        public String getHeadPic() {
            return headPic==null?"":headPic;
        }

        public String getUpdateBy() {
            return updateBy==null?"":updateBy;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUserCode() {
            return userCode==null?"":userCode;
        }

        /**
         * Reads userName, which is declared below the getters, and follows the same null-to-empty
         * rule.
         */
        public String getUserName() {
            return userName==null?"":userName;
        }

        public String getWideFace() {
            return wideFace==null?"":wideFace;
        }

        /**
         * When the field is null, this returns a fresh ArrayList on every call and does not store
         * it, so anything added to that list is lost. Only a list that Gson filled is shared with
         * the bean.
         */
        public List<DeBean> getAppearanceList() {
            return appearanceList == null ? new ArrayList<>() : appearanceList;
        }

        public List<OmListDTO> getOmList() {
            return omList == null ? new ArrayList<>() : omList;
        }

        @SerializedName("userName")
        public String userName;


        /**
         * OrderDetailsEntity imports this same nested class for its designer field, so a change
         * here affects how both responses parse.
         */
        public static class DesignerDTO implements Serializable {

            @SerializedName("uid")
            public String uid;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("designerCode")
            public String designerCode;
            @SerializedName("designerName")
            public String designerName;
            /**
             * level, sort, modelRoomNum and isEnable arrive as strings, not numbers, so any
             * numeric use needs parsing. A missing one reads as "", and Integer.parseInt("")
             * throws NumberFormatException.
             */
            @SerializedName("level")
            public String level;
            @SerializedName("describes")
            public String describes;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("headPic")
            public String headPic;
            @SerializedName("isEnable")
            public String isEnable;
            @SerializedName("modelRoomNum")
            public String modelRoomNum;
            @SerializedName("sort")
            public String sort;
            @SerializedName("authenticationStatus")
            public String authenticationStatus;

            public String getAuthenticationStatus() {
                return authenticationStatus==null?"":authenticationStatus;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getDescribes() {
                return describes==null?"":describes;
            }

            public String getDesignerCode() {
                return designerCode==null?"":designerCode;
            }

            public String getDesignerName() {
                return designerName==null?"":designerName;
            }

            public String getHeadPic() {
                return headPic==null?"":headPic;
            }

            public String getIsEnable() {
                return isEnable==null?"":isEnable;
            }

            public String getLevel() {
                return level==null?"":level;
            }

            public String getMainPic() {
                return mainPic==null?"":mainPic;
            }

            public String getModelRoomNum() {
                return modelRoomNum==null?"":modelRoomNum;
            }

            public String getSort() {
                return sort==null?"":sort;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public Long getUpdateDate() {
                return updateDate;
            }
        }

        /**
         * Model summary for this response. Unlike the package-level OrderModelVODTO class it has
         * no similarModelRoom field, so Gson skips that key here by default.
         */
        public static class OrderModelVODTO implements Serializable {

            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("structure")
            public String structure;
            @SerializedName("designerName")
            public String designerName;
            @SerializedName("houseType")
            public String houseType;
            @SerializedName("modelType")
            public String modelType;
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("designerLevel")
            public String designerLevel;

            public String getDesignerLevel() {
                return designerLevel==null?"":designerLevel;
            }

            public String getDesignerName() {
                return designerName==null?"":designerName;
            }

            public String getHouseType() {
                return houseType==null?"":houseType;
            }

            public String getMainPic() {
                return mainPic==null?"":mainPic;
            }

            public String getModelName() {
                return modelName==null?"":modelName;
            }

            public String getModelType() {
                return modelType==null?"":modelType;
            }

            public String getStructure() {
                return structure==null?"":structure;
            }
        }

        /**
         * One material line of the order. Every field is a String, including value, and each
         * getter maps null to "".
         */
        public static class OmListDTO implements Serializable {
            @SerializedName("materialName")
            public String materialName;
            @SerializedName("name")
            public String name;
            @SerializedName("orderCode")
            public String orderCode;
            @SerializedName("uid")
            public String uid;
            @SerializedName("value")
            public String value;

            public String getMaterialName() {
                return materialName==null?"":materialName;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getOrderCode() {
                return orderCode==null?"":orderCode;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public String getValue() {
                return value==null?"":value;
            }
        }
    }


}
