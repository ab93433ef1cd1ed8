package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of consulting and consultingDetail: chat messages, newest first. type "consulting" is
 * the user's question, "answer" the consultant's reply; an answer of contentType "0" is text, any
 * other a design card (name, pic, modelUid, mdUid).
 */
public class MessageEntity {
    public List<ListDTO> list;

    public static class ListDTO {
        private String id;
        private String type;
        private String contentType;
        private String content;
        private String telephone;
        private String headPic;
        private String userName;
        private String pic;
        private String name;
        private String status;
        private String modelUid;
        private String mdUid;

        public String getId() { return id; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getContentType() { return contentType; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTelephone() { return telephone; }
        public String getHeadPic() { return headPic; }
        public void setHeadPic(String headPic) { this.headPic = headPic; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getPic() { return pic; }
        public String getName() { return name; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getModelUid() { return modelUid; }
        public String getMdUid() { return mdUid; }
    }
}
