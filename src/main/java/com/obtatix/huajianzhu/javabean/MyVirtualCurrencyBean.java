/*
 * Holds a points reply: availablePoints, replacePrice and a list of records. Each record has a
 * title, operation content, operation type, points and creation time. Every value comes back
 * through getters that return null unchanged. The point values and prices are strings, and
 * createDate is a boxed Long.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of userPointsRecord: the points balance, what it is worth on an order, and one page
 * of the points records, newest first.
 */
public class MyVirtualCurrencyBean {
    public UserPointsRecordDTO userPointsRecord;

    public static class UserPointsRecordDTO {
        private String availablePoints;
        /**
         * A money value as text, taken from the reply. Nothing here derives it from
         * availablePoints.
         */
        private String replacePrice;
        private List<NUserPointsRecordListDTO> nUserPointsRecordList;

        public String getAvailablePoints() {
            return availablePoints;
        }

        public String getReplacePrice() {
            return replacePrice;
        }

        public List<NUserPointsRecordListDTO> getnUserPointsRecordList() {
            return nUserPointsRecordList;
        }

        public static class NUserPointsRecordListDTO {
            private String title;
            private String operateContent;
            private String operateType;
            private String operatePoints;
            private Long createDate;

            public String getTitle() {
                return title;
            }

            public String getOperateContent() {
                return operateContent;
            }

            public String getOperateType() {
                return operateType;
            }

            public String getOperatePoints() {
                return operatePoints;
            }

            public Long getCreateDate() {
                return createDate;
            }
        }
    }
}
