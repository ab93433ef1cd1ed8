/*
 * Models a JSON list of orders: the root holds a list of ListDTO, and each ListDTO holds its order
 * fields plus one nested OrderModelVODTO. Gson fills the public fields by their @SerializedName
 * keys. Callers read through getters that turn null Strings into "", and can change values through
 * setters that store the argument as given. Both classes implement Serializable so instances can
 * be passed on with Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The list has no getter and no default, so it is null when the response lacks the key. Callers
 * must check it before iterating.
 */
public class CustomizeListBean implements Serializable {

    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("availablePoints")
        public String availablePoints;


        /**
         * A primitive long, so a missing or null key leaves 0. The getter has no way to signal
         * absence. The number is kept as sent, with no unit conversion in this class.
         */
        @SerializedName("createDate")
        public long createDate;

        @SerializedName("isEvaluate")
        public String isEvaluate;

        @SerializedName("businessType")
        public String businessType;

        @SerializedName("businessTypes")
        public String businessTypes;

        @SerializedName("modelUid")
        public String modelUid;

        @SerializedName("uid")
        public String uid;

        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("orderModelVO")
        public OrderModelVODTO orderModelVO;
        @SerializedName("orderStatus")
        public String orderStatus;
        @SerializedName("payType")
        public String payType;
        /**
         * A nullable Double, so an absent price stays null. Unboxing it to double then throws
         * NullPointerException.
         */
        @SerializedName("price")
        public Double price;

        @SerializedName("remarks")
        public String remarks;

        /**
         * Returns the primitive directly, so 0 is the only sign of a missing value.
         */
        public long getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public String getAvailablePoints() {
            return availablePoints==null?"":availablePoints;
        }

        /**
         * Setters store the argument unchanged, including null. Because the getter maps null to
         * "", setting null and then reading returns "".
         */
        public void setAvailablePoints(String availablePoints) {
            this.availablePoints = availablePoints;
        }

        public void setIsEvaluate(String isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public String getIsEvaluate() {
            return isEvaluate==null?"":isEvaluate;
        }

        public String getBusinessType() {
            return businessType==null?"":businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessTypes() {
            return businessTypes==null?"":businessTypes;
        }

        public void setBusinessTypes(String businessTypes) {
            this.businessTypes = businessTypes;
        }

        public String getModelUid() {
            return modelUid==null?"":modelUid;
        }

        public void setModelUid(String modelUid) {
            this.modelUid = modelUid;
        }

        public String getOrderCode() {
            return orderCode==null?"":orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Can return null when the order has no orderModelVO object. Check it before calling its
         * getters.
         */
        public OrderModelVODTO getOrderModelVO() {
            return orderModelVO;
        }

        public void setOrderModelVO(OrderModelVODTO orderModelVO) {
            this.orderModelVO = orderModelVO;
        }

        public String getOrderStatus() {
            return orderStatus==null?"":orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayType() {
            return payType==null?"":payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Unlike the String getters, this passes null through.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Nested model data for an order. Its getters default null Strings to "", while its
         * setters store values raw, the same pair of rules as ListDTO.
         */
        public static class OrderModelVODTO implements Serializable{
            @SerializedName("designerLevel")
            public String designerLevel;
            @SerializedName("depth")
            public String depth;
            @SerializedName("designerName")
            public String designerName;
            @SerializedName("designerUid")
            public String designerUid;
            @SerializedName("houseType")
            public String houseType;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("modelType")
            public String modelType;
            @SerializedName("wideFace")
            public String wideFace;
            @SerializedName("structure")
            public String structure;

            public String getDesignerLevel() {
                return designerLevel==null?"":designerLevel;
            }

            public void setDesignerLevel(String designerLevel) {
                this.designerLevel = designerLevel;
            }

            public String getDesignerName() {
                return designerName==null?"":designerName;
            }

            public void setDesignerName(String designerName) {
                this.designerName = designerName;
            }

            public String getDesignerUid() {
                return designerUid==null?"":designerUid;
            }

            public void setDesignerUid(String designerUid) {
                this.designerUid = designerUid;
            }

            public String getHouseType() {
                return houseType==null?"":houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getMainPic() {
                return mainPic==null?"":mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getModelName() {
                return modelName==null?"":modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelType() {
                return modelType==null?"":modelType;
            }

            public void setModelType(String modelType) {
                this.modelType = modelType;
            }

            public String getStructure() {
                return structure==null?"":structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }
        }
    }
}
