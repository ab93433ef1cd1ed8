/*
 * Models a reply whose detail holds a list of model rooms, each with its designer's name, picture
 * and level. The fields are public and carry no serialization annotations. Every String getter of
 * a room and of its designer returns "" in place of null, so callers can show these values without
 * null checks. The list getter and tDesigner are passed back as they are and may be null.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of detail: a designer's page with the designs they made.
 */
public class LandLordHomepageBean implements Serializable {
    public DetailDTO detail;

    public static class DetailDTO implements Serializable {
        public List<TModelRoomListDTO> tModelRoomList;

        /**
         * Unlike the room getters, this returns the list itself, which is null when none was set.
         */
        public List<TModelRoomListDTO> gettModelRoomList() {
            return tModelRoomList;
        }

        public static class TModelRoomListDTO implements Serializable {
            public String uid;
            public String mdUid;
            public String modelName;
            public String modelType;
            public String mainPic;
            public String detialPic;
            public String houseStyle;
            public String structure;
            public String price;
            public String special;
            /**
             * The collection flag is kept as text, not a boolean. Its getter yields "" when the
             * value is absent, so callers can't tell a missing value from an empty one.
             */
            public String isCollection;
            public String vRvideo;
            /**
             * Read directly as a field, with no null-to-empty handling, so it may be null.
             */
            public TDesignerDTO tDesigner;

            /**
             * Each getter maps null to "". For example, a room with no uid set gives getUid() ==
             * "".
             */
            public String getUid() { return uid == null ? "" : uid; }
            public String getMdUid() { return mdUid == null ? "" : mdUid; }
            public String getModelName() { return modelName == null ? "" : modelName; }
            public String getModelType() { return modelType == null ? "" : modelType; }
            public String getMainPic() { return mainPic == null ? "" : mainPic; }
            public String getDetialPic() { return detialPic == null ? "" : detialPic; }
            public String getHouseStyle() { return houseStyle == null ? "" : houseStyle; }
            public String getStructure() { return structure == null ? "" : structure; }
            public String getPrice() { return price == null ? "" : price; }
            public String getSpecial() { return special == null ? "" : special; }
            public String getIsCollection() { return isCollection == null ? "" : isCollection; }
            public String getvRvideo() { return vRvideo == null ? "" : vRvideo; }

            public static class TDesignerDTO implements Serializable {
                public String designerName;
                public String headPic;
                public String level;

                /**
                 * These follow the same null-to-empty rule as the room getters.
                 */
                public String getDesignerName() { return designerName == null ? "" : designerName; }
                public String getHeadPic() { return headPic == null ? "" : headPic; }
                public String getLevel() { return level == null ? "" : level; }
            }
        }
    }
}
