package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of addOrDelete for a video like or collect: the outcome text ("点赞成功" / "收藏成功" when
 * the relation was added) and the video's new count.
 */
public class LikeColoerEntity implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        @SerializedName("outcome")
        public String outcome;
        @SerializedName("collectionCount")
        public Integer collectionCount;

        public String getOutcome() {
            return outcome == null ? "" : outcome;
        }

        public Integer getCollectionCount() {
            return collectionCount == null ? 0 : collectionCount;
        }
    }
}
