package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a design's configuration (a structure or a craft): its code and the type (category
 * code) it belongs to, picture, price per m² (null or 0 when it has none), description and the
 * share of users who chose it.
 */
public class DeviceListDTO implements Serializable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("pic")
    public String pic;
    @SerializedName("price")
    public Double price;
    @SerializedName("status")
    public String status;
    @SerializedName("selectedContent")
    public String selectedContent;
    @SerializedName("choiceNum")
    public String choiceNum;

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public Double getPrice() {
        return price;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getSelectedContent() {
        return selectedContent == null ? "" : selectedContent;
    }

    public String getChoiceNum() {
        return choiceNum == null ? "0" : choiceNum;
    }
}
