/*
 * Pairs a type string with a devise value, both settable for building by hand. getType returns ""
 * when type is null, and getDevise returns its value as is.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

public class ChecklistMapDTO {

    @SerializedName("devise")
    public DeDTOX devise;
    @SerializedName("type")
    public String type;

    public String getType() {
        return type == null ? "" : type;
    }

    public DeDTOX getDevise() {
        return devise;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevise(DeDTOX devise) {
        this.devise = devise;
    }
}
