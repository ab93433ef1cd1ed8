/*
 * Models a collection reply as a list of entries. Each entry wraps one designer, who has an id,
 * name, picture, level, authentication status and their own list of model rooms. Most fields are
 * private and are read through plain getters that return null unchanged. The shape nests three
 * levels deep: entry, designer, room.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's collected designers, each with their designs.
 */
public class LandlordCollectBean implements Serializable {
    public List<UserCollectionListDTO> userCollectionList;

    public static class UserCollectionListDTO implements Serializable {
        /**
         * Readable only through gettDesigner, and null if the entry carries no designer.
         */
        private TDesignerDTO tDesigner;

        public TDesignerDTO gettDesigner() { return tDesigner; }

        public static class TDesignerDTO implements Serializable {
            private String uid;
            private String designerName;
            private String headPic;
            private String level;
            private String authenticationStatus;
            private List<TModelRoomListDTO> tModelRoomList;

            public String getUid() { return uid; }
            public String getDesignerName() { return designerName; }
            public String getHeadPic() { return headPic; }
            public String getLevel() { return level; }
            public String getAuthenticationStatus() { return authenticationStatus; }
            public List<TModelRoomListDTO> gettModelRoomList() { return tModelRoomList; }

            public static class TModelRoomListDTO implements Serializable {
                private String uid;
                private String mdUid;
                private String modelName;
                /**
                 * Public with no getters, unlike the other room fields, so code reads mainPic and
                 * price as fields.
                 */
                public String mainPic;
                public String price;
                private String bedRoom;
                private String livingRoom;
                private String toiletRoom;
                private String allScore;

                public String getUid() { return uid; }
                public String getMdUid() { return mdUid; }
                public String getModelName() { return modelName; }
                public String getBedRoom() { return bedRoom; }
                public String getLivingRoom() { return livingRoom; }
                public String getToiletRoom() { return toiletRoom; }
                public String getAllScore() { return allScore; }
            }
        }
    }
}
