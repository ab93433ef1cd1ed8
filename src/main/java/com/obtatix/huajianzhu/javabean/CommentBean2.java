/*
 * Maps a JSON reply whose "obj" key holds one comment object, with its replies under "subList",
 * into ObjDTO and a list of SubListDTO through Gson. Both levels share the same keys and default
 * rules: strings read as "" and counts as 0 when missing, while the page fields pass null through.
 * SubListDTO declares no subList of its own, and Gson skips keys with no matching field, so any
 * replies nested inside a reply are dropped on parsing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean2 implements Serializable {
    /**
     * Unlike CommentBean1, obj here is one object rather than a list, and it stays null when the
     * key is absent.
     */
    @SerializedName("obj")
    public ObjDTO obj;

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
         * Replies to this comment. The getter shields callers from null, but the field itself may
         * still be null.
         */
        @SerializedName("subList")
        public List<SubListDTO> subList;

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
         * isLike is kept as an Integer and reads as 0 when absent, the same as the counts.
         */
        public Integer getIsLike() {
            return isLike == null ? 0 : isLike;
        }

        public Integer getLikeNum() {
            return likeNum == null ? 0 : likeNum;
        }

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

        /**
         * While subList is null, each call returns a fresh empty ArrayList, so items added to the
         * returned list are lost and two calls return different objects. Once subList is set, the
         * stored list itself comes back and changes made through it stick.
         */
        public List<SubListDTO> getSubList() {
            return subList == null ? new ArrayList<>() : subList;
        }

        /**
         * One reply, with the same fields and getter defaults as ObjDTO except subList, so the
         * reply list is one level deep in this model.
         */
        public static class SubListDTO implements Serializable {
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
             * Returns 0 for a missing count so int arithmetic works; for example, summing three
             * replies whose counts are 2, missing and 5 gives 7.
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

            public Integer getIsLike() {
                return isLike == null ? 0 : isLike;
            }

            public Integer getLikeNum() {
                return likeNum == null ? 0 : likeNum;
            }

            /**
             * pageNo and pageSize pass null through, unlike the other numeric getters.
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
}
