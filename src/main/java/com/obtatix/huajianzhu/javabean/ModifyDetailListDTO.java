/*
 * Holds one Gson-mapped detail entry of amount, amountType, uid, modifyCode and content strings,
 * each read through a getter that returns an empty string for null; with no setters, values come
 * from Gson or direct field writes.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModifyDetailListDTO implements Serializable {
    /**
     * An empty result means the field was null or empty, so parse only after checking it.
     */
    public String getAmount() {
        return amount==null?"":amount;
    }

    public String getAmountType() {
        return amountType==null?"":amountType;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getModifyCode() {
        return modifyCode==null?"":modifyCode;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    @SerializedName("amount")
    public String amount;
    @SerializedName("amountType")
    public String amountType;
    @SerializedName("uid")
    public String uid;
    @SerializedName("modifyCode")
    public String modifyCode;
    @SerializedName("content")
    public String content;

}
