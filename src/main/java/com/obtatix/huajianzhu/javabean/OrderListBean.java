/*
 * Models a JSON body whose list key holds order summaries, each with a code, a uid, a status, a
 * price and a model summary. Gson binds fields by serialized name. The getters map null strings to
 * "", while price and orderModelVO pass null through.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {


    /**
     * Has no getter and no null fallback, unlike the list getters elsewhere in this package. A
     * body without list leaves it null, so iterate only after a null check.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable{

        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("orderStatus")
        public String orderStatus;
        @SerializedName("orderModelVO")
        public OrderModelVODTO orderModelVO;
        /**
         * Boxed Double; null for a missing price, so unboxing it throws NullPointerException.
         */
        @SerializedName("price")
        public Double price;

        public String getOrderCode() {
            return orderCode==null?"":orderCode;
        }

        public OrderModelVODTO getOrderModelVO() {
            return orderModelVO;
        }

        public String getOrderStatus() {
            return orderStatus==null?"":orderStatus;
        }

        public Double getPrice() {
            return price;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        /**
         * A separate nested copy of the model summary, distinct from OrderDetailsBean's copy and
         * from the package-level OrderModelVODTO. It has the same seven string keys but no
         * similarModelRoom, and changing one copy leaves the others untouched.
         */
        public static class OrderModelVODTO implements Serializable{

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
    }
}
