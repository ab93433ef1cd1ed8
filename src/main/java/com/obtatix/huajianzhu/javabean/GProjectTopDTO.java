/*
 * Gson reads the header by its @SerializedName keys, and every getter returns an empty string in
 * place of null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Project header of the schedule and acceptance replies. The plan dates are epoch milliseconds
 * sent as text.
 */
public class GProjectTopDTO implements Serializable {
    @SerializedName("projectCode")
    public String projectCode;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("projectManager")
    public String projectManager;
    @SerializedName("planStartDate")
    public String planStartDate;
    @SerializedName("planEndDate")
    public String planEndDate;

    public String getProjectCode() {
        return projectCode == null ? "" : projectCode;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getProjectManager() {
        return projectManager == null ? "" : projectManager;
    }

    /**
     * An absent date comes back as "", and Long.parseLong("") throws NumberFormatException, so
     * check for empty before turning it into a time.
     */
    public String getPlanStartDate() {
        return planStartDate == null ? "" : planStartDate;
    }

    /**
     * Same rule as getPlanStartDate: check for an empty string before parsing.
     */
    public String getPlanEndDate() {
        return planEndDate == null ? "" : planEndDate;
    }
}
