/*
 * Maps a consulting-message list response, parsed by Gson, into ListDTO items whose fields bind to
 * JSON keys through @SerializedName. Getters replace null Strings with an empty string so callers
 * can use them directly.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsultingListBean implements Serializable {

    /**
     * Has no getter, so it stays null when the key is absent and must be checked before use.
     */
    @SerializedName("list")
    public List<ListDTO> list;


    public static class ListDTO implements Serializable {

        @SerializedName("content")
        public String content;
        @SerializedName("contentType")
        public String contentType;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("id")
        public String id;
        @SerializedName("index")
        public String index;
        @SerializedName("type")
        public String type;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("userName")
        public String userName;


        /**
         * The int literal 0 and the Long field meet in the conditional, so the value is unboxed to
         * long and reboxed; a missing createDate yields 0L instead of null.
         */
        public Long getCreateDate() {
            return createDate == null ? 0 : createDate;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getContentType() {
            return contentType == null ? "" : contentType;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getIndex() {
            return index == null ? "" : index;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getUserCode() {
            return userCode == null ? "" : userCode;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }
    }
}
