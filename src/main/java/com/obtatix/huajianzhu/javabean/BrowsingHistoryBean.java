/*
 * Gson fills list from the reply. The ListDTO and TDesignerDTO fields carry no @SerializedName, so
 * each JSON key must match the field name exactly, such as vRvideo and tDesigner, and most getters
 * return an empty string for null.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of queryBrowseSources: the designs the user opened, newest first.
 */
public class BrowsingHistoryBean {
    public List<ListDTO> list;

    public static class ListDTO {
        private String uid;
        private String mdUid;
        private String modelName;
        private String modelType;
        private String mainPic;
        private String structure;
        private String houseStyle;
        /**
         * Public and without a getter, so price is read directly and may be null.
         */
        public String price;
        private String special;
        /**
         * Text rather than a boolean. It can be read directly or through getIsCollection, and only
         * the getter maps null to an empty string.
         */
        public String isCollection;
        private String modelVideo;
        private String vRvideo;
        private TDesignerDTO tDesigner;

        public String getUid() { return uid == null ? "" : uid; }
        public String getMdUid() { return mdUid == null ? "" : mdUid; }
        public String getModelName() { return modelName == null ? "" : modelName; }
        public String getModelType() { return modelType == null ? "" : modelType; }
        public String getMainPic() { return mainPic == null ? "" : mainPic; }
        public String getStructure() { return structure == null ? "" : structure; }
        public String getHouseStyle() { return houseStyle == null ? "" : houseStyle; }
        public String getSpecial() { return special == null ? "" : special; }
        public String getIsCollection() { return isCollection == null ? "" : isCollection; }
        public String getModelVideo() { return modelVideo == null ? "" : modelVideo; }
        /**
         * Reads the vRvideo field, though the getter name drops the leading v.
         */
        public String getRvideo() { return vRvideo == null ? "" : vRvideo; }
        /**
         * No fallback: returns null when the reply has no tDesigner, so reading the designer's
         * name needs a null check first.
         */
        public TDesignerDTO gettDesigner() { return tDesigner; }

        public static class TDesignerDTO {
            private String designerName;
            private String headPic;
            private String level;

            public String getDesignerName() { return designerName == null ? "" : designerName; }
            public String getHeadPic() { return headPic == null ? "" : headPic; }
            public String getLevel() { return level == null ? "" : level; }
        }
    }
}
