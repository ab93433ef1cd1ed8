/*
 * Holds the details of one video item, which Gson parses from the JSON object under detail.
 * Counters and flags are boxed Integers and the other values are Strings. Their getters turn null
 * into 0 or "", so callers can read them without checks. The exceptions are getPageNo and
 * getPageSize, which return the stored value and may yield null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoDetailsBean implements Serializable {

    /**
     * This is null when the reply lacks a detail key. The null-safe getters live on DetailDTO, so
     * this reference itself must be checked first.
     */
    @SerializedName("detail")
    public DetailDTO detail;

    public static class DetailDTO implements Serializable {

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
        /**
         * isCollection, isDelete and isLike are integer flags. Through their getters, a missing
         * key reads as 0, so an absent key and an explicit 0 look alike to callers.
         */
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
            // For example, a payload without collectNumber gives getCollectNumber() equal to 0;
            // the int 0 in the conditional is autoboxed to Integer on return.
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

        /**
         * Returned as stored, so unboxing it to int when the key was absent throws
         * NullPointerException.
         */
        public Integer getPageNo() {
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
