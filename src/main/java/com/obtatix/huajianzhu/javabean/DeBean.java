package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One device / facility choice (code, name, picture, type) of a model room or an order.
 */
public class DeBean implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("pic")
    public String pic;
    @SerializedName("type")
    public String type;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
