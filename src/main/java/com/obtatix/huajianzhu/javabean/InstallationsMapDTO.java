package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chosen device of a model room's material delivery: the device and the type (category code) it was chosen for.
 */
public class InstallationsMapDTO implements Serializable {
    @SerializedName("devise")
    public DeBean devise;
    @SerializedName("type")
    public String type;

    public DeBean getDevise() {
        return devise;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
