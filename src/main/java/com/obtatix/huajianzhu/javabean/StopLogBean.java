/*
 * Maps the stoppage-list reply, where the key gProjectDowntimeList holds rows whose values, dates
 * and times included, are all Strings. Each row getter turns null into "". A row missing
 * confirmDate therefore shows empty text rather than failing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of gProjectDowntimeList: one page of a project's work stoppages.
 */
public class StopLogBean implements Serializable {

    /**
     * Read directly with no getter: null when the reply omits the key, an empty list when it sends
     * [].
     */
    @SerializedName("gProjectDowntimeList")
    public List<GProjectDowntimeListDTO> gProjectDowntimeList;

    public static class GProjectDowntimeListDTO implements Serializable {
        @SerializedName("uid")
        public String uid;
        @SerializedName("downReasonStr")
        public String downReasonStr;
        /**
         * downtime and realityDowntime are separate Strings; nothing here parses or compares them.
         */
        @SerializedName("downtime")
        public String downtime;
        @SerializedName("realityDowntime")
        public String realityDowntime;
        @SerializedName("downStatus")
        public String downStatus;
        /**
         * isConfirm is kept as raw text; its getter gives "" when absent.
         */
        @SerializedName("isConfirm")
        public String isConfirm;
        @SerializedName("downDate")
        public String downDate;
        @SerializedName("confirmDate")
        public String confirmDate;
        @SerializedName("confirmImg")
        public String confirmImg;

        /**
         * The same null-to-"" rule holds for each getter below; none trims or parses.
         */
        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getDownReasonStr() {
            return downReasonStr == null ? "" : downReasonStr;
        }

        public String getDowntime() {
            return downtime == null ? "" : downtime;
        }

        public String getRealityDowntime() {
            return realityDowntime == null ? "" : realityDowntime;
        }

        public String getDownStatus() {
            return downStatus == null ? "" : downStatus;
        }

        public String getIsConfirm() {
            return isConfirm == null ? "" : isConfirm;
        }

        public String getDownDate() {
            return downDate == null ? "" : downDate;
        }

        public String getConfirmDate() {
            return confirmDate == null ? "" : confirmDate;
        }

        public String getConfirmImg() {
            return confirmImg == null ? "" : confirmImg;
        }
    }
}
