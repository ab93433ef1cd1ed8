/*
 * Holds one Gson-mapped record of many string attributes, with a nested TDesignerDTO for its
 * designer; both are Serializable. Most String getters swap null for an empty string, while a
 * group of size and count getters, the Long dates and gettDesigner return the field unchanged and
 * may give null. There are no setters, so values arrive through Gson or direct writes to the
 * public fields, and direct reads skip the empty-string defaults.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelRoomDTO implements Serializable {
    /**
     * Returns a new empty list on null without storing it, so additions to that list do not reach
     * the object.
     */
    public List<String> getDrawingStr() {
        return drawingStr==null?new ArrayList<>():drawingStr;
    }

    public String getMdUid() {
        return mdUid==null?"":mdUid;
    }

    public String getHouseStyle() {
        return houseStyle==null?"":houseStyle;
    }

    public String getAllScore() {
        return allScore==null?"":allScore;
    }

    public String getAppearance() {
        return appearance==null?"":appearance;
    }

    /**
     * Unlike most getters here, this returns the raw field, so a missing area comes back as null
     * and calling a String method on it throws NullPointerException.
     */
    public String getArea() {
        return area;
    }

    /**
     * Returns null when absent, as do getLivingRoom, getToiletRoom, getToiletNum and getStudyRoom
     * below; check the result before string operations.
     */
    public String getBedRoom() {
        return bedRoom;
    }

    public String getBuildingStyle() {
        return buildingStyle==null?"":buildingStyle;
    }

    /**
     * Boxed Long returned as is; unboxing it to long throws NullPointerException when createDate
     * was absent from the JSON, and the same holds for getUpdateDate.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus==null?"":deliveryStatus;
    }

    /**
     * Returns the raw field, as does getWideFace, so both can be null.
     */
    public String getDepth() {
        return depth;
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

    public String getHandPrice() {
        return handPrice==null?"":handPrice;
    }

    public String getIsCollection() {
        return isCollection==null?"":isCollection;
    }

    public String getLivingRoom() {
        return livingRoom;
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

    /**
     * Returns the raw field and can be null, unlike getHandPrice, which defaults to an empty
     * string.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Reads the VRvideo field, which Gson fills from the JSON key vRvideo named in its annotation,
     * not from the field's own spelling.
     */
    public String getVRvideo() {
        return VRvideo==null?"":VRvideo;
    }

    public String getShareContent() {
        return shareContent==null?"":shareContent;
    }

    public String getShareUrl() {
        return shareUrl==null?"":shareUrl;
    }

    public String getSpecial() {
        return special==null?"":special;
    }

    public String getStructure() {
        return structure==null?"":structure;
    }

    public String getStudyRoom() {
        return studyRoom;
    }

    /**
     * Returns the nested designer object, or null when tDesigner was missing, so callers must
     * check before reading its fields.
     */
    public TDesignerDTO gettDesigner() {
        return tDesigner;
    }

    public String getToiletNum() {
        return toiletNum;
    }

    public String getToiletRoom() {
        return toiletRoom;
    }

    /**
     * Returns the raw uid, possibly null, whereas TDesignerDTO.getUid returns an empty string for
     * null.
     */
    public String getUid() {
        return uid;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public String getWideFace() {
        return wideFace;
    }

    @SerializedName("uid")
    public String uid;
    @SerializedName("modelCode")
    public String modelCode;
    @SerializedName("modelType")
    public String modelType;
    @SerializedName("materialType")
    public String materialType;
    @SerializedName("houseStyle")
    public String houseStyle;
    @SerializedName("buildingStyle")
    public String buildingStyle;
    @SerializedName("modelName")
    public String modelName;
    @SerializedName("allScore")
    public String allScore;
    @SerializedName("appearance")
    public String appearance;
    @SerializedName("floor")
    public String floor;
    @SerializedName("structure")
    public String structure;
    @SerializedName("depth")
    public String depth;
    @SerializedName("wideFace")
    public String wideFace;
    @SerializedName("price")
    public String price;
    @SerializedName("handPrice")
    public String handPrice;
    @SerializedName("area")
    public String area;
    @SerializedName("bedRoom")
    public String bedRoom;
    @SerializedName("livingRoom")
    public String livingRoom;
    @SerializedName("toiletRoom")
    public String toiletRoom;
    @SerializedName("toiletNum")
    public String toiletNum;
    @SerializedName("studyRoom")
    public String studyRoom;
    @SerializedName("detail")
    public String detail;
    @SerializedName("isCollection")
    public String isCollection;
    @SerializedName("mainPic")
    public String mainPic;
    @SerializedName("deliveryStatus")
    public String deliveryStatus;
    @SerializedName("detialPic")
    public String detialPic;
    @SerializedName("mdUid")
    public String mdUid;
    @SerializedName("designerUid")
    public String designerUid;
    @SerializedName("modelVideo")
    public String modelVideo;
    /**
     * The annotation value sets the JSON key, so renaming the field keeps parsing intact, but
     * changing the string vRvideo stops Gson from filling it.
     */
    @SerializedName("vRvideo")
    public String VRvideo;
    @SerializedName("tDesigner")
    public TDesignerDTO tDesigner;
    @SerializedName("shareContent")
    public String shareContent;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("special")
    public String special;
    @SerializedName("createDate")
    public Long createDate;
    @SerializedName("updateDate")
    public Long updateDate;
    @SerializedName("drawingStr")
    public List<String> drawingStr;

    /**
     * Designer details nested in the record; String getters default to empty strings, while sort,
     * modelRoomNum and both dates come back as boxed values that may be null.
     */
    public static class TDesignerDTO implements Serializable {

        @SerializedName("uid")
        public String uid;
        @SerializedName("designerCode")
        public String designerCode;
        @SerializedName("designerName")
        public String designerName;
        /**
         * Boxed Integer, so a missing sort stays null instead of 0; the same holds for
         * modelRoomNum.
         */
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("describes")
        public String describes;
        @SerializedName("level")
        public String level;
        @SerializedName("mainPic")
        public String mainPic;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("authenticationStatus")
        public String authenticationStatus;
        @SerializedName("isEnable")
        public String isEnable;
        @SerializedName("modelRoomNum")
        public Integer modelRoomNum;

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

        public Integer getModelRoomNum() {
            return modelRoomNum;
        }

        public Integer getSort() {
            return sort;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        public Long getUpdateDate() {
            return updateDate;
        }
    }
}
