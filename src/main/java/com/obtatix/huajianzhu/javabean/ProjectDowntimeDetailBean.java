/*
 * Holds the details of a single project pause, deserialized under the detail key into one nested
 * object. All fields, including dates and flags, are strings. Every getter maps null to an empty
 * string, so a missing date or status reads the same as an empty one. Nothing here parses the
 * dates or checks that the confirmation fields agree with each other.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 项目暂停信息详情实体
 */
public class ProjectDowntimeDetailBean implements Serializable {
    /**
     * The wrapper's only field. It has no getter, so it stays null when the response lacks detail
     * and must be checked before use.
     */
    @SerializedName("detail")
    public DetailDTO detail;

    /**
     * Static, so it can be created without an enclosing ProjectDowntimeDetailBean.
     */
    public static class DetailDTO  implements Serializable{
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("confirmDate")
        public String confirmDate;
        @SerializedName("confirmImg")
        public String confirmImg;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("downDate")
        public String downDate;
        /**
         * Both the raw reason and a separate string form are kept as received, and this class
         * derives neither from the other.
         */
        @SerializedName("downReason")
        public String downReason;
        @SerializedName("downReasonStr")
        public String downReasonStr;
        @SerializedName("downStatus")
        public String downStatus;
        @SerializedName("downtime")
        public String downtime;
        /**
         * A string rather than a boolean, so any check must compare against the exact text
         * received. An absent value reads as empty.
         */
        @SerializedName("isConfirm")
        public String isConfirm;
        @SerializedName("modifyCode")
        public String modifyCode;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("repeatedDate")
        public String repeatedDate;
        @SerializedName("uid")
        public String uid;

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getConfirmDate() {
            return confirmDate == null ? "" : confirmDate;
        }

        public String getConfirmImg() {
            return confirmImg == null ? "" : confirmImg;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getDownDate() {
            return downDate == null ? "" : downDate;
        }

        public String getDownReason() {
            return downReason == null ? "" : downReason;
        }

        public String getDownReasonStr() {
            return downReasonStr == null ? "" : downReasonStr;
        }

        public String getDownStatus() {
            return downStatus == null ? "" : downStatus;
        }

        public String getDowntime() {
            return downtime == null ? "" : downtime;
        }

        public String getIsConfirm() {
            return isConfirm == null ? "" : isConfirm;
        }

        public String getModifyCode() {
            return modifyCode == null ? "" : modifyCode;
        }

        public String getProjectCode() {
            return projectCode == null ? "" : projectCode;
        }

        public String getRepeatedDate() {
            return repeatedDate == null ? "" : repeatedDate;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }
    }
}
