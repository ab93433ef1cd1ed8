/*
 * Gson fills result with the log entries of the page, and each ResultDTO getter returns an empty
 * string in place of null, so an adapter can bind every field directly.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of activityLog: one page of a design order's work log.
 */
public class ActivityLogBean implements Serializable {

    /**
     * Has no getter and no fallback, so it is null when the reply lacks a result key.
     */
    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO implements Serializable {
        @SerializedName("activityType")
        public String activityType;
        @SerializedName("content")
        public String content;
        @SerializedName("createByUser")
        public String createByUser;
        /**
         * Text here, unlike the Long createDate of ActivityListDTO, and an absent value reads as
         * an empty string.
         */
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("img")
        public String img;
        @SerializedName("pdf")
        public String pdf;

        public String getActivityType() {
            return activityType == null ? "" : activityType;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateByUser() {
            return createByUser == null ? "" : createByUser;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getPdf() {
            return pdf == null ? "" : pdf;
        }
    }
}
