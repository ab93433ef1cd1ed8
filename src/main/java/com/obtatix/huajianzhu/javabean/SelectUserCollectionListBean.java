/*
 * Holds a user's list of collected items as Gson maps them from JSON, nested four levels deep: the
 * outer bean holds the list, each entry may carry a model-room object, and that object may carry a
 * designer object. Gson fills the public fields directly through their @SerializedName keys, so
 * the getters only change how values are read. Most String getters turn null into an empty string,
 * while the Long dates and the nested objects come back as they are and may be null. Every class
 * in the tree implements Serializable, so a parsed tree can be serialized whole.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:      查询用户收藏列表
 **/
public class SelectUserCollectionListBean implements Serializable {

    /**
     * There is no getter, so callers read this field directly; it is null when the key is missing
     * from the JSON, and an empty JSON array gives an empty list.
     */
    @SerializedName("userCollectionList")
    public List<UserCollectionListDTO> userCollectionList;

    /**
     * One collected item. Its owner and audit fields sit next to the model room it points at.
     */
    public static class UserCollectionListDTO implements Serializable {

        @SerializedName("mdUid")
        public String mdUid;
        @SerializedName("collectionType")
        public String collectionType;
        @SerializedName("createBy")
        public String createBy;
        /**
         * The dates are boxed Longs, not long, so a missing key leaves them null instead of 0.
         */
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("relateCode")
        public String relateCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("userCode")
        public String userCode;
        /**
         * The key must match the JSON exactly, including the lower-case t, for Gson to fill this
         * object.
         */
        @SerializedName("tModelRoom")
        public TModelRoomDTO tModelRoom;

        /**
         * An absent value and an empty value read the same, since both give "".
         */
        public String getMdUid() {
            return mdUid== null? "":mdUid;
        }

        public String getCollectionType() {
            return collectionType == null? "":collectionType;
        }

        public String getCreateBy() {
            return createBy== null? "":createBy;
        }

        /**
         * Returns the Long as stored; assigning a null result to a long throws
         * NullPointerException.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public String getRelateCode() {
            return relateCode==null?"":relateCode;
        }

        /**
         * Returns null when the entry has no room object, so callers must check before calling its
         * getters.
         */
        public TModelRoomDTO gettModelRoom() {
            return tModelRoom;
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

        /**
         * The room's figures, such as price, area, bedRoom and allScore, are all Strings. Callers
         * must parse them before doing arithmetic, and the "" that the getters give for a missing
         * value makes Double.parseDouble throw NumberFormatException.
         */
        public static class TModelRoomDTO implements Serializable {

            @SerializedName("appearance")
            public String appearance;
            @SerializedName("price")
            public String price;
            @SerializedName("bedRoom")
            public String bedRoom;
            @SerializedName("studyRoom")
            public String studyRoom;
            @SerializedName("depth")
            public String depth;
            @SerializedName("toiletRoom")
            public String toiletRoom;
            @SerializedName("houseStyle")
            public String houseStyle;
            @SerializedName("allScore")
            public String allScore;
            @SerializedName("detail")
            public String detail;
            @SerializedName("uid")
            public String uid;
            @SerializedName("mdUid")
            public String mdUid;
            @SerializedName("designerUid")
            public String designerUid;
            @SerializedName("wideFace")
            public String wideFace;
            /**
             * Gson matches the annotation text against the JSON key character for character, so
             * the spelling here has to stay as it is; the field and getter names follow it.
             */
            @SerializedName("detialPic")
            public String detialPic;
            @SerializedName("modelCode")
            public String modelCode;
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("tDesigner")
            public TDesignerDTO tDesigner;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("floor")
            public String floor;
            @SerializedName("livingRoom")
            public String livingRoom;
            @SerializedName("area")
            public String area;
            /**
             * The JSON key "vRvideo" fills a field spelled VRvideo. Renaming the field is harmless
             * while the annotation stays the same, but editing the annotation stops the mapping.
             */
            @SerializedName("vRvideo")
            public String VRvideo;
            @SerializedName("materialType")
            public String materialType;
            /**
             * This is a String flag, not a boolean, so callers compare its text.
             */
            @SerializedName("isCollection")
            public String isCollection;
            @SerializedName("modelType")
            public String modelType;
            @SerializedName("buildingStyle")
            public String buildingStyle;
            @SerializedName("modelVideo")
            public String modelVideo;
            @SerializedName("special")
            public String special;
            @SerializedName("toiletNum")
            public String toiletNum;
            @SerializedName("deliveryStatus")
            public String deliveryStatus;
            @SerializedName("structure")
            public String structure;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("updateDate")
            public Long updateDate;

            public String getAllScore() {
                return allScore==null?"":allScore;
            }

            public String getAppearance() {
                return appearance==null?"":appearance;
            }

            public String getArea() {
                return area==null?"":area;
            }

            public String getBedRoom() {
                return bedRoom==null?"":bedRoom;
            }

            public String getBuildingStyle() {
                return buildingStyle==null?"":buildingStyle;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getDeliveryStatus() {
                return deliveryStatus==null?"":deliveryStatus;
            }

            public String getMdUid() {
                return mdUid==null?"":mdUid;
            }

            /**
             * Follows the field's own casing, so the getter name is getVRvideo.
             */
            public String getVRvideo() {
                return VRvideo==null?"":VRvideo;
            }

            public String getDepth() {
                return depth==null?"":depth;
            }

            public String getDesignerUid() {
                return designerUid==null?"":designerUid;
            }

            public String getDetail() {
                return detail==null?"":detail;
            }

            public String getDetialPic() {
                return detialPic==null?"":detialPic;
            }

            public String getFloor() {
                return floor==null?"":floor;
            }

            public String getHouseStyle() {
                return houseStyle==null?"":houseStyle;
            }

            public String getIsCollection() {
                return isCollection==null?"":isCollection;
            }

            public String getLivingRoom() {
                return livingRoom==null?"":livingRoom;
            }

            public String getMainPic() {
                return mainPic==null?"":mainPic;
            }

            public String getMaterialType() {
                return materialType==null?"":materialType;
            }

            public String getModelCode() {
                return modelCode==null?"":modelCode;
            }

            public String getModelName() {
                return modelName==null?"":modelName;
            }

            public String getModelType() {
                return modelType==null?"":modelType;
            }

            public String getModelVideo() {
                return modelVideo==null?"":modelVideo;
            }

            public String getPrice() {
                return price==null?"":price;
            }

            public String getSpecial() {
                return special==null?"":special;
            }

            public String getStructure() {
                return structure==null?"":structure;
            }

            public String getStudyRoom() {
                return studyRoom==null?"":studyRoom;
            }

            /**
             * Like gettModelRoom, this returns null when the JSON has no designer object.
             */
            public TDesignerDTO gettDesigner() {
                return tDesigner;
            }

            public String getToiletNum() {
                return toiletNum==null?"":toiletNum;
            }

            public String getToiletRoom() {
                return toiletRoom==null?"":toiletRoom;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public Long getUpdateDate() {
                return updateDate;
            }

            public String getWideFace() {
                return wideFace==null?"":wideFace;
            }

            /**
             * The designer nested inside a room. It has its own uid and dates, separate from the
             * room's fields of the same names.
             */
            public static class TDesignerDTO implements Serializable {

                @SerializedName("uid")
                public String uid;
                @SerializedName("designerCode")
                public String designerCode;
                @SerializedName("headPic")
                public String headPic;
                @SerializedName("designerName")
                public String designerName;
                @SerializedName("level")
                public String level;
                @SerializedName("mainPic")
                public String mainPic;
                @SerializedName("describes")
                public String describes;
                @SerializedName("isEnable")
                public String isEnable;
                @SerializedName("createDate")
                public Long createDate;
                @SerializedName("updateDate")
                public Long updateDate;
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

                /**
                 * Unlike most String getters here, this one returns the raw field, so it can give
                 * null rather than "".
                 */
                public String getModelRoomNum() {
                    return modelRoomNum;
                }

                /**
                 * Also returns the raw field, so a missing sort key reads as null.
                 */
                public String getSort() {
                    return sort;
                }

                public String getUid() {
                    return uid==null?"":uid;
                }

                /**
                 * Null when the key is missing, the same as the other Long date getters in this
                 * tree.
                 */
                public Long getUpdateDate() {
                    return updateDate;
                }
            }
        }
    }
}
