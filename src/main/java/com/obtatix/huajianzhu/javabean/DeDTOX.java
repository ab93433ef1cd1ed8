package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One material of a model room's checklist: its code and name, its type, and the name of the
 * material group (second level) it belongs to.
 */
public class DeDTOX implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("secondLevelName")
    public String secondLevelName;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getSecondLevelName() {
        return secondLevelName == null ? "" : secondLevelName;
    }
}
