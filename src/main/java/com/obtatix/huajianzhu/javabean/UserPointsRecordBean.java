/*
 * Maps a reply whose userPointsRecord object holds a list of exchange rules, each with content,
 * points and price as Strings.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：花粉抵扣规则
 */
public class UserPointsRecordBean implements Serializable {

    /**
     * Null when the reply has no userPointsRecord key.
     */
    @SerializedName("userPointsRecord")
    public UserPointsRecordDTO userPointsRecord;

    public static class UserPointsRecordDTO implements Serializable {
        @SerializedName("exchangeRules")
        public List<ExchangeRulesDTO> exchangeRules;

        /**
         * Getters return fields as stored, so a missing points or price comes back null and must
         * be checked before parsing.
         */
        public static class ExchangeRulesDTO implements Serializable {
            @SerializedName("content")
            public String content;
            @SerializedName("points")
            public String points;
            @SerializedName("price")
            public String price;

            public String getContent() {
                return content;
            }

            public String getPoints() {
                return points;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
