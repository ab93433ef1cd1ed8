/*
 * Maps a list of change requests. Each request has an id, code, name, status, position, reason,
 * content, creator, creation time, design director and authorizer. All getters return the private
 * fields unchanged, so an absent value reads as null, and createDate is a boxed Long.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of modifyList: the user's change requests of one status.
 */
public class MychangeDTO {
    public List<ListDTO> list;

    public static class ListDTO {
        private String uid;
        private String modifyCode;
        private String modifyName;
        /**
         * The status as text; this class gives its values no meaning.
         */
        private String modifyStatus;
        private String position;
        private String reason;
        private String content;
        private String createBy;
        private Long createDate;
        private String designDirector;
        private String authorizer;

        public String getUid() { return uid; }
        public String getModifyCode() { return modifyCode; }
        public String getModifyName() { return modifyName; }
        public String getModifyStatus() { return modifyStatus; }
        public String getPosition() { return position; }
        public String getReason() { return reason; }
        public String getContent() { return content; }
        public String getCreateBy() { return createBy; }
        public Long getCreateDate() { return createDate; }
        public String getDesignDirector() { return designDirector; }
        public String getAuthorizer() { return authorizer; }
    }
}
