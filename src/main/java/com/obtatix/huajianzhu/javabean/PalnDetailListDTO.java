package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One change plan as the change-scheme list shows it. Getters return "" for a null field; amount
 * is read as the public field.
 */
public class PalnDetailListDTO implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("amountType")
    public String amountType;
    @SerializedName("amount")
    public String amount;
    @SerializedName("fileUrl")
    public String fileUrl;

    public String getTitle() {
        return title==null?"":title;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getAmountType() {
        return amountType==null?"":amountType;
    }

    public String getFileUrl() {
        return fileUrl==null?"":fileUrl;
    }
}
