/*
 * Models a second order-detail response for Gson, with pay, deduction and business-type fields
 * that OrderDetailsBean's result lacks. It reuses DesignerDTO from OrderDetailsBean through the
 * import and the package-level OrderModelVODTO for orderModelVO. String getters map null to "",
 * and omList's getter maps null to a new empty list. Numeric, date and object getters return null
 * unchanged, so callers check those before unboxing or dereferencing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.javabean.OrderDetailsBean.ResultDTO.DesignerDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsEntity implements Serializable {

    /**
     * Public with no getter. It is null when the body has no result, so check it before use.
     */
    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        @SerializedName("createBy")
        public String createBy;
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("modelUid")
        public String modelUid;
        @SerializedName("modelType")
        public String modelType;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("name")
        public String name;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("designerUid")
        public String designerUid;
        @SerializedName("orderStatus")
        public String orderStatus;
        @SerializedName("price")
        public Double price;
        @SerializedName("supOrderCode")
        public String supOrderCode;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("phone")
        public String phone;
        /**
         * businessTypes and businessType are separate keys bound to separate fields; filling one
         * never fills the other.
         */
        @SerializedName("businessTypes")
        public String businessTypes;
        @SerializedName("businessType")
        public String businessType;
        @SerializedName("materialType")
        public String materialType;
        /**
         * OrderModelVODTO is not declared in this file, so it resolves to the class in this
         * package, not to OrderDetailsBean's nested type of the same name. Here orderModelVO also
         * carries similarModelRoom. DesignerDTO is OrderDetailsBean's, imported above.
         */
        @SerializedName("orderModelVO")
        public OrderModelVODTO orderModelVO;
        @SerializedName("userName")
        public String userName;
        @SerializedName("isEvaluate")
        public String isEvaluate;
        @SerializedName("wideFace")
        public String wideFace;
        /**
         * deductionPrice, reduction and payPrice are independent boxed values, and nothing here
         * derives one from another. Any missing one is null, so arithmetic on them must check each
         * operand first.
         */
        @SerializedName("deductionPrice")
        public Double deductionPrice;
        @SerializedName("reduction")
        public Double reduction;
        @SerializedName("payType")
        public String payType;
        /**
         * Boxed Long, so an absent payDate stays null rather than 0.
         */
        @SerializedName("payDate")
        public Long payDate;
        @SerializedName("deliveryStatus")
        public String deliveryStatus;
        @SerializedName("payPrice")
        public Double payPrice;
        @SerializedName("designer")
        public DesignerDTO designer;
        /**
         * getUserMap returns null when the key is missing, while the getters inside UserMapDTO map
         * null strings to "".
         */
        @SerializedName("userMap")
        public UserMapDTO userMap;
        /**
         * Declared with a wildcard element type, so Gson has no class to bind entries to. It
         * builds untyped values instead, such as maps for JSON objects, and callers must inspect
         * or cast each element.
         */
        @SerializedName("omList")
        public List<?> omList;

        public String getBusinessType() {
            return businessType==null?"":businessType;
        }

        public String getBusinessTypes() {
            return businessTypes==null?"":businessTypes;
        }

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public Double getDeductionPrice() {
            return deductionPrice;
        }

        public String getDeliveryStatus() {
            return deliveryStatus==null?"":deliveryStatus;
        }

        public DesignerDTO getDesigner() {
            return designer;
        }

        public String getDesignerUid() {
            return designerUid==null?"":designerUid;
        }

        public String getHeadPic() {
            return headPic==null?"":headPic;
        }

        public String getIsEvaluate() {
            return isEvaluate==null?"":isEvaluate;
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

        public Long getPayDate() {
            return payDate;
        }

        public String getPayType() {
            return payType==null?"":payType;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public Double getPrice() {
            return price;
        }

        public Double getReduction() {
            return reduction;
        }

        public String getSupOrderCode() {
            return supOrderCode==null?"":supOrderCode;
        }

        public String getUid() {
            return uid==null?"":uid;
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

        public UserMapDTO getUserMap() {
            return userMap;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public String getWideFace() {
            return wideFace==null?"":wideFace;
        }

        /**
         * Returns a new, unstored list when omList is null. Because of the wildcard type, nothing
         * except null can be added to the returned list.
         */
        public List<?> getOmList() {
            return omList==null?new ArrayList<>():omList;
        }

        /**
         * Implements Serializable because the enclosing result holds it in a field. Java
         * serialization of the result fails if a non-null field refers to a non-serializable
         * object.
         */
        public static class UserMapDTO implements Serializable{

            @SerializedName("phone")
            public String phone;
            @SerializedName("userName")
            public String userName;

            public String getPhone() {
                return phone==null?"":phone;
            }

            public String getUserName() {
                return userName==null?"":userName;
            }
        }
    }
}
