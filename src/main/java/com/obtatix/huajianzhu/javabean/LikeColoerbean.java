package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of insertOperation on a design: whether the like/collect is now on (a share always answers
 * true) and the design's new count for that operation.
 */
public class LikeColoerbean implements Serializable {

    @SerializedName("collection")
    public Boolean collection;
    @SerializedName("num")
    public int num;

    public Boolean getCollection() {
        return collection != null && collection;
    }

    public int getNum() {
        return num;
    }
}
