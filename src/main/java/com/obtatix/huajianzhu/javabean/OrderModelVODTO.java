/*
 * Model summary used by OrderDetailsEntity's result. It has the same string keys as the nested
 * summaries elsewhere in this package, plus a similarModelRoom list of SimilarModelRoomDTO
 * entries. Every getter avoids returning null: strings give "" and the list gives a new ArrayList.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderModelVODTO implements Serializable {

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
    @SerializedName("similarModelRoom")
    public List<SimilarModelRoomDTO> similarModelRoom;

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


    /**
     * A null similarModelRoom gives a new, unstored list on each call, so items added to it are
     * lost; assign the field to keep a list.
     */
    public List<SimilarModelRoomDTO> getSimilarModelRoom() {
        return similarModelRoom==null?new ArrayList<>():similarModelRoom;
    }
}
