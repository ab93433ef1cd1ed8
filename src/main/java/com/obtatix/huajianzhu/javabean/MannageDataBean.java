/*
 * Maps a store management reply: storeManagement holds one entry per day in monthData and a single
 * monthTotalData summary. Each day and the total carry the same four values, exposureNum,
 * browseNum, checkinDay and waitCheck, all as strings, so callers must parse them before doing any
 * arithmetic. Nothing here sums the days; the total is whatever the reply sent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺管理数据：每天的曝光、浏览、入住与待结算，以及合计
 */
public class MannageDataBean implements Serializable {

    @SerializedName("storeManagement")
    public StoreManagementDTO storeManagement;

    public static class StoreManagementDTO implements Serializable {
        @SerializedName("monthData")
        public List<MonthDataDTO> monthData;
        @SerializedName("monthTotalData")
        public MonthTotalDataDTO monthTotalData;

        /**
         * Null when the key is absent; it is not replaced with an empty list.
         */
        public List<MonthDataDTO> getMonthData() {
            return monthData;
        }

        public MonthTotalDataDTO getMonthTotalData() {
            return monthTotalData;
        }

        public static class MonthDataDTO implements Serializable {
            /**
             * The day label as sent, a string rather than a date.
             */
            @SerializedName("day")
            public String day;
            @SerializedName("exposureNum")
            public String exposureNum;
            @SerializedName("browseNum")
            public String browseNum;
            @SerializedName("checkinDay")
            public String checkinDay;
            @SerializedName("waitCheck")
            public String waitCheck;
        }

        public static class MonthTotalDataDTO implements Serializable {
            @SerializedName("exposureNum")
            public String exposureNum;
            @SerializedName("browseNum")
            public String browseNum;
            @SerializedName("checkinDay")
            public String checkinDay;
            @SerializedName("waitCheck")
            public String waitCheck;

            public String getExposureNum() {
                return exposureNum;
            }

            public String getBrowseNum() {
                return browseNum;
            }

            public String getCheckinDay() {
                return checkinDay;
            }

            public String getWaitCheck() {
                return waitCheck;
            }
        }
    }
}
