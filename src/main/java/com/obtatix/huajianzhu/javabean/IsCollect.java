package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of isCollectionVillage: whether the user has collected the item.
 */
public class IsCollect implements Serializable {

    @SerializedName("isCollection")
    private boolean isCollection;

    public boolean isIsCollection() {
        return isCollection;
    }
}
