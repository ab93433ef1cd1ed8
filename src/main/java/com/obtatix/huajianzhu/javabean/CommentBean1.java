/*
 * Maps a JSON reply whose "obj" key holds an array of comments into a list of ObjDTO through Gson.
 * Each ObjDTO has public fields and getters only. String getters default null to "", and the count
 * and flag getters default null to 0, except the two page fields.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentBean1 implements Serializable {

    /**
     * Null when the key is missing, while an empty JSON array gives an empty list, so callers
     * handle both cases.
     */
    @SerializedName("obj")
    public List<ObjDTO> obj;

    public static class ObjDTO implements Serializable {
        @SerializedName("commentNum")
        public Integer commentNum;
        @SerializedName("content")
        public String content;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("ipAddress")
        public String ipAddress;
        @SerializedName("isLike")
        public Integer isLike;
        @SerializedName("likeNum")
        public Integer likeNum;
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("supUid")
        public String supUid;
        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("userName")
        public String userName;
        @SerializedName("videoId")
        public String videoId;

        /**
         * The default keeps auto-unboxing from failing: int n = getCommentNum() gives 0 for a
         * missing count, while unboxing the commentNum field directly would throw
         * NullPointerException.
         */
        public Integer getCommentNum() {
            return commentNum == null ? 0 : commentNum;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public String getIpAddress() {
            return ipAddress == null ? "" : ipAddress;
        }

        /**
         * isLike is an Integer, not a boolean, and a missing value reads as 0, so a test like
         * getIsLike() == 1 is false for absent data.
         */
        public Integer getIsLike() {
            return isLike == null ? 0 : isLike;
        }

        public Integer getLikeNum() {
            return likeNum == null ? 0 : likeNum;
        }

        /**
         * Unlike the counts, pageNo and pageSize come back as stored, null included, so unbox them
         * only after a null check.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getSupUid() {
            return supUid == null ? "" : supUid;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUserCode() {
            return userCode == null ? "" : userCode;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getVideoId() {
            return videoId == null ? "" : videoId;
        }
    }
}
