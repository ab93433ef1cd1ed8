package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The video feed read under "videoList": the same videos as ShortVideoInfo.list, keyed by uid.
 */
public class VideoSourceDetailListEntity implements Serializable {

    @SerializedName("videoList")
    public ArrayList<VideoSourceDetailEntity> videoList;

    public ArrayList<VideoSourceDetailEntity> getVideoList() {
        return videoList;
    }

    public static class VideoSourceDetailEntity implements Serializable {
        @SerializedName("uid")
        public String uid;

        public String getUid() {
            return uid == null ? "" : uid;
        }
    }
}
