/*
 * Holds a list of video entries that Gson parses from the JSON array under result. getResult
 * returns an empty ArrayList instead of null, so callers can iterate or size it without a check.
 * That empty list is a new object on each call, so adding to it does not change result. Each
 * ResultDTO entry has null-safe getters: text yields "", counts yield 0 and the two Double
 * measures yield 0.0.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoItem implements Serializable {

    public ArrayList<ResultDTO> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * This field is public, so code that reads result directly bypasses the empty-list default of
     * getResult and may see null.
     */
    @SerializedName("result")
    public ArrayList<ResultDTO> result;

    public static class ResultDTO implements Serializable {

        @SerializedName("allArea")
        public Double allArea;
        @SerializedName("collectNum")
        public Integer collectNum;
        @SerializedName("floor")
        public String floor;
        @SerializedName("houseType")
        public String houseType;
        @SerializedName("id")
        public String id;
        /**
         * isCollection and isPraise arrive as text here, unlike the Integer flags of the video
         * detail types, so their getters default to "" rather than 0.
         */
        @SerializedName("isCollection")
        public String isCollection;
        @SerializedName("isPraise")
        public String isPraise;
        @SerializedName("level")
        public String level;
        @SerializedName("mainPic")
        public String mainPic;
        @SerializedName("name")
        public String name;
        @SerializedName("orderEvaluateNum")
        public Double orderEvaluateNum;
        @SerializedName("praiseNum")
        public Integer praiseNum;
        @SerializedName("price")
        public String price;
        @SerializedName("shareNum")
        public Integer shareNum;
        @SerializedName("style")
        public String style;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("video")
        public String video;

        public String getThumbnail() {
            return thumbnail == null ? "" : thumbnail;
        }

        public String getFloor() {
            return floor == null ? "" : floor;
        }

        public String getIsCollection() {
            return isCollection == null ? "" : isCollection;
        }

        public Double getAllArea() {
            // The int literal 0 in the conditional is promoted to double and boxed, so a missing
            // allArea reads as 0.0. The same holds for getOrderEvaluateNum.
            return allArea == null ? 0 : allArea;
        }

        public String getIsPraise() {
            return isPraise == null ? "" : isPraise;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getHouseType() {
            return houseType == null ? "" : houseType;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getMainPic() {
            return mainPic == null ? "" : mainPic;
        }

        public Integer getPraiseNum() {
            return praiseNum == null ? 0 : praiseNum;
        }

        public Integer getCollectNum() {
            return collectNum == null ? 0 : collectNum;
        }

        public String getStyle() {
            return style == null ? "" : style;
        }

        public String getLevel() {
            return level == null ? "" : level;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getVideo() {
            return video == null ? "" : video;
        }

        public Integer getShareNum() {
            return shareNum == null ? 0 : shareNum;
        }

        public Double getOrderEvaluateNum() {
            return orderEvaluateNum == null ? 0 : orderEvaluateNum;
        }
    }
}
