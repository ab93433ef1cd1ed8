package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One part of the house to pick a material for (type is its name, e.g. 外墙) with its options,
 * one per material type and in the order of the material types.
 */
public class SecondLevelDeviseDTO implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("de")
    public List<DeDTOX> de;

    public String getType() {
        return type == null ? "" : type;
    }

    public List<DeDTOX> getDe() {
        return de == null ? new ArrayList<>() : de;
    }
}
