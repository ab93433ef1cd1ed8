package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

/**
 * One material of a model room's checklist: a device choice (code, name, type) with the name of
 * the material group (second level) it belongs to.
 */
public class DeDTOX extends DeBean {
    @SerializedName("secondLevelName")
    public String secondLevelName;

    public String getSecondLevelName() {
        return secondLevelName == null ? "" : secondLevelName;
    }
}
