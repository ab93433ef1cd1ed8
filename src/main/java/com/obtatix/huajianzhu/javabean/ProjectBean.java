/*
 * Holds one project deserialized under the project key, with string identifiers, Long timestamps
 * and Integer paging values. String getters replace null with an empty string. The Long and
 * Integer getters return the stored value unchanged, so they can still return null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectBean implements Serializable {
    @SerializedName("project")
    public ProjectDTO project;

    public static class ProjectDTO implements Serializable {


        /**
         * Kept as a Long, unlike the string date fields in ProjectDowntimeDetailBean. Nothing here
         * fixes its unit.
         */
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("partyaPhone")
        public String partyaPhone;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("projectStatus")
        public String projectStatus;
        @SerializedName("uid")
        public String uid;
        @SerializedName("underway")
        public String underway;
        /**
         * Paging values are boxed, so an absent key leaves them null instead of zero.
         */
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("updateBy")
        public String updateBy;


        /**
         * Returns null when createDate is absent, and unboxing that result into a primitive long
         * then throws NullPointerException.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public String getPartyaPhone() {
            return partyaPhone == null ? "" : partyaPhone;
        }

        public String getProjectCode() {
            return projectCode == null ? "" : projectCode;
        }

        public String getProjectName() {
            return projectName == null ? "" : projectName;
        }

        public String getProjectStatus() {
            return projectStatus == null ? "" : projectStatus;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUnderway() {
            return underway == null ? "" : underway;
        }

        /**
         * May return null, so callers doing arithmetic with it must check first.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }
    }
}
