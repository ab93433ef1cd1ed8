/*
 * Binds a response carrying a project stage id, a project code and a result flag; the two string
 * getters map null to "".
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderProjectBean implements Serializable {

    @SerializedName("projectStageId")
    public String projectStageId;
    @SerializedName("projectCode")
    public String projectCode;
    @SerializedName("result")
    public Boolean result;


    /**
     * Returns the boxed Boolean as is, so if (getResult()) throws NullPointerException when result
     * is missing. Boolean.TRUE.equals(getResult()) treats a missing result as false.
     */
    public Boolean getResult() {
        return result;
    }

    public String getProjectStageId() {
        return projectStageId==null?"":projectStageId;
    }

    public String getProjectCode() {
        return projectCode==null?"":projectCode;
    }
}
