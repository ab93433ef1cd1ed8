/*
 * Holds a list of collection entries that Gson parses from the JSON array under
 * userCollectionList. Each entry carries its collection type, related code, user code, creator and
 * updater, and timestamps as text, and may embed a video object under video. The entry getters
 * turn null text into "". The embedded VideoDTO repeats the keys and null rules of
 * VideoDetailsBean.DetailDTO: Integer counters and flags read as 0 and text reads as "", while
 * pageNo and pageSize come back as stored. Neither getVideo nor the list itself has a default, so
 * both can be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    @SerializedName("userCollectionList")
    public List<UserCollectionListDTO> userCollectionList;

    public static class UserCollectionListDTO implements Serializable {

        @SerializedName("collectionType")
        public String collectionType;
        @SerializedName("createBy")
        public String createBy;
        /**
         * Dates here are text, unlike the Long timestamps of the room model, so any date
         * arithmetic needs parsing first.
         */
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("relateCode")
        public String relateCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("video")
        public VideoDTO video;

        public String getCollectionType() {
            return collectionType == null ? "" : collectionType;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getRelateCode() {
            return relateCode == null ? "" : relateCode;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public String getUserCode() {
            return userCode == null ? "" : userCode;
        }

        /**
         * This is the only entry getter without a default. It returns null when no video object
         * was sent, so calls chained on its result need a check first.
         */
        public VideoDTO getVideo() {
            return video;
        }

        /**
         * This has the same fields and JSON keys as VideoDetailsBean.DetailDTO but is a separate
         * type. A change to one is not seen by the other, and one cannot be passed where the other
         * is expected.
         */
        public static class VideoDTO implements Serializable {

            @SerializedName("collectNumber")
            public Integer collectNumber;
            @SerializedName("commentsNumber")
            public Integer commentsNumber;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("forwardNumber")
            public Integer forwardNumber;
            @SerializedName("html")
            public String html;
            @SerializedName("id")
            public String id;
            @SerializedName("isCollection")
            public Integer isCollection;
            @SerializedName("isDelete")
            public Integer isDelete;
            @SerializedName("isLike")
            public Integer isLike;
            @SerializedName("likeNumber")
            public Integer likeNumber;
            @SerializedName("name")
            public String name;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("type")
            public String type;

            public Integer getCollectNumber() {
                // A missing collectNumber yields 0 here, so a video with no count and one with a
                // count of 0 look alike to callers.
                return collectNumber == null ? 0 : collectNumber;
            }

            public Integer getCommentsNumber() {
                return commentsNumber == null ? 0 : commentsNumber;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateDate() {
                return createDate == null ? "" : createDate;
            }

            public Integer getForwardNumber() {
                return forwardNumber == null ? 0 : forwardNumber;
            }

            public String getHtml() {
                return html == null ? "" : html;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public Integer getIsCollection() {
                return isCollection == null ? 0 : isCollection;
            }

            public Integer getIsDelete() {
                return isDelete == null ? 0 : isDelete;
            }

            public Integer getIsLike() {
                return isLike == null ? 0 : isLike;
            }

            public Integer getLikeNumber() {
                return likeNumber == null ? 0 : likeNumber;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public Integer getPageNo() {
                // Returned as stored, unlike the other counters, so an absent pageNo or pageSize
                // reaches the caller as null.
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getType() {
                return type == null ? "" : type;
            }
        }
    }
}
