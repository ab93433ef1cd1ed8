/*
 * Gson reads the entry by the keys in its @SerializedName annotations. The text getters return an
 * empty string for null, so fields bind without checks.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a change's or change plan's timeline: its step name, content, remarks, copied
 * people, pictures and time.
 */
public class GActivityListDTO implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("senders")
    public String senders;
    /**
     * One string holds all the pictures, and splitting it into separate addresses is left to the
     * caller.
     */
    @SerializedName("imgUrl")
    public String imgUrl;
    /**
     * A nullable Long that getCreateDate passes on as is, so unboxing a missing value throws.
     */
    @SerializedName("createDate")
    public Long createDate;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getSenders() {
        return senders == null ? "" : senders;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public Long getCreateDate() {
        return createDate;
    }
}
