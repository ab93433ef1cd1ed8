/*
 * Gson-mapped holder for a list of to-do entries, each a ListDTO filled from the JSON keys in
 * @SerializedName. The entry getters map a null String to "", so screens can bind the values
 * directly, while the only numeric field, handleDate, is returned unchanged and may be null. Both
 * classes implement Serializable so the list can go through Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类:待办
 */
public class BacklogBean implements Serializable{

    /**
     * Null, not empty, when the response has no "list" key.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * One to-do record; fields are public, so reading them directly skips the "" fallback the
     * getters give.
     */
    public static class ListDTO implements Serializable {

        @SerializedName("content")
        public String content;
        @SerializedName("contentImg")
        public String contentImg;
        @SerializedName("createBy")
        public String createBy;
        /**
         * Sent as a string here, unlike handleDate, which is numeric; the two dates need different
         * handling when shown or compared.
         */
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("dealtType")
        public String dealtType;
        @SerializedName("expectDate")
        public String expectDate;
        @SerializedName("handleContent")
        public String handleContent;
        /**
         * Boxed Long so an unhandled entry can carry no date; it stays null rather than 0.
         */
        @SerializedName("handleDate")
        public Long handleDate;
        @SerializedName("handleImg")
        public String handleImg;
        @SerializedName("isDelete")
        public String isDelete;
        @SerializedName("isExpect")
        public String isExpect;
        @SerializedName("operateType")
        public String operateType;
        /**
         * Price is kept as text, and getPrice returns "" when it is absent.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("relationId")
        public String relationId;
        @SerializedName("relationType")
        public String relationType;
        @SerializedName("title")
        public String title;
        @SerializedName("uid")
        public String uid;
        @SerializedName("userHeadPic")
        public String userHeadPic;
        @SerializedName("vrImg")
        public String vrImg;

        /**
         * Each String getter follows the same rule: null becomes "", any other value is returned
         * unchanged.
         */
        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public String getDealtType() {
            return dealtType == null ? "" : dealtType;
        }

        public String getExpectDate() {
            return expectDate == null ? "" : expectDate;
        }

        public String getIsDelete() {
            return isDelete == null ? "" : isDelete;
        }

        public String getOperateType() {
            return operateType == null ? "" : operateType;
        }

        public String getProjectCode() {
            return projectCode == null ? "" : projectCode;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContentImg() {
            return contentImg == null ? "" : contentImg;
        }

        public String getVrImg() {
            return vrImg == null ? "" : vrImg;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getIsExpect() {
            return isExpect == null ? "" : isExpect;
        }

        public String getHandleContent() {
            return handleContent == null ? "" : handleContent;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getRelationId() {
            return relationId == null ? "" : relationId;
        }

        public String getRelationType() {
            return relationType == null ? "" : relationType;
        }

        public String getUserHeadPic() {
            return userHeadPic == null ? "" : userHeadPic;
        }

        public String getHandleImg() {
            return handleImg == null ? "" : handleImg;
        }

        /**
         * The only getter with no fallback; it returns null when no handle date was sent, so guard
         * before unboxing.
         */
        public Long getHandleDate() {
            return handleDate;
        }
    }
}
