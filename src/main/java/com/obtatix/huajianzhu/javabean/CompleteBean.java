/*
 * Maps a JSON "result" object into ResultDTO through Gson, holding dates, two counts and a content
 * text, all as strings. Each getter returns "" for a missing value, and there are no setters, so
 * values come only from parsing or direct field assignment.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompleteBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        @SerializedName("allDate")
        public String allDate;
        @SerializedName("realityStartDate")
        public String realityStartDate;
        /**
         * downtimeNum and modifyNum are counts kept as strings, and an absent one reads as "".
         * Integer.parseInt("") throws NumberFormatException, so parse only after checking for an
         * empty value.
         */
        @SerializedName("downtimeNum")
        public String downtimeNum;
        @SerializedName("modifyNum")
        public String modifyNum;
        @SerializedName("realityEndDate")
        public String realityEndDate;
        @SerializedName("content")
        public String content;

        public String getAllDate() {
            return allDate == null ? "" : allDate;
        }

        public String getRealityStartDate() {
            return realityStartDate == null ? "" : realityStartDate;
        }

        public String getDowntimeNum() {
            return downtimeNum == null ? "" : downtimeNum;
        }

        public String getModifyNum() {
            return modifyNum == null ? "" : modifyNum;
        }

        public String getRealityEndDate() {
            return realityEndDate == null ? "" : realityEndDate;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }

}
