/*
 * Holds a parsed reply whose result wraps a single orderCheck record. Gson fills the public fields
 * by their @SerializedName keys. Callers read result, then orderCheck, then its getters. They must
 * check both of those fields for null, because neither has a getter that supplies a default. The
 * record's String getters return "" for a missing key. deductionAmount, pageNo and pageSize are
 * returned as is and can be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderCheckCheckDetailBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        /**
         * Neither this field nor result has a getter, so both are read directly and are null when
         * their JSON object is absent.
         */
        @SerializedName("orderCheck")
        public OrderCheckDTO orderCheck;

        public static class OrderCheckDTO implements Serializable {
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("checkStyle")
            public String checkStyle;
            @SerializedName("nickname")
            public String nickname;
            @SerializedName("openid")
            public String openid;
            @SerializedName("orderConstructionId")
            public String orderConstructionId;
            @SerializedName("status")
            public String status;
            @SerializedName("statusStr")
            public String statusStr;
            @SerializedName("checkBy")
            public String checkBy;
            @SerializedName("checkCode")
            public String checkCode;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("checkImg")
            public String checkImg;
            @SerializedName("checkRemarks")
            public String checkRemarks;
            @SerializedName("phone")
            public String phone;
            @SerializedName("checkVideo")
            public String checkVideo;
            /**
             * Dates arrive as text and are returned unparsed, with "" when missing.
             */
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("id")
            public String id;
            @SerializedName("checkDate")
            public String checkDate;
            @SerializedName("startIndex")
            public String startIndex;
            /**
             * pageSize and pageNo are boxed Integers without defaults. The paging-related
             * startIndex and count are Strings that default to "".
             */
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("count")
            public String count;
            @SerializedName("video")
            public String video;
            @SerializedName("deductionAmount")
            public Double deductionAmount;

            public String getCheckBy() {
                return checkBy == null ? "" : checkBy;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public String getCheckCode() {
                return checkCode == null ? "" : checkCode;
            }

            public String getCheckDate() {
                return checkDate == null ? "" : checkDate;
            }

            public String getCheckImg() {
                return checkImg == null ? "" : checkImg;
            }

            public String getCheckRemarks() {
                return checkRemarks == null ? "" : checkRemarks;
            }

            public String getCheckStyle() {
                return checkStyle == null ? "" : checkStyle;
            }

            public String getCheckVideo() {
                return checkVideo == null ? "" : checkVideo;
            }

            public String getCount() {
                return count == null ? "" : count;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateDate() {
                return createDate == null ? "" : createDate;
            }

            /**
             * Returns the field as is, so a missing amount is null rather than 0.0, and unboxing
             * it to double would then throw NullPointerException.
             */
            public Double getDeductionAmount() {
                return deductionAmount;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getNickname() {
                return nickname == null ? "" : nickname;
            }

            public String getOpenid() {
                return openid == null ? "" : openid;
            }

            public String getOrderConstructionId() {
                return orderConstructionId == null ? "" : orderConstructionId;
            }

            /**
             * Null when "pageNo" is missing, so callers must check before unboxing.
             */
            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            /**
             * Returns "" when missing, so Integer.parseInt(getStartIndex()) then throws
             * NumberFormatException.
             */
            public String getStartIndex() {
                return startIndex == null ? "" : startIndex;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getStatusStr() {
                return statusStr == null ? "" : statusStr;
            }

            public String getVideo() {
                return video == null ? "" : video;
            }
        }
    }
}
