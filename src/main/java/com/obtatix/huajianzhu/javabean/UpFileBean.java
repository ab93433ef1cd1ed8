/*
 * Holds the JSON reply to a file upload: a server image URL plus success and type values, all as
 * text.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpFileBean implements Serializable {

    @SerializedName("imgServerUrl")
    public String imgServerUrl;
    @SerializedName("success")
    public String success;
    @SerializedName("type")
    public String type;
}
