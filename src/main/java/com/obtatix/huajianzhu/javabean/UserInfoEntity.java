/*
 * Holds the profile under user. Its private text fields have plain getters that pass null through,
 * and its public hobbiesList of name-only entries may be null.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of getUserInfo: the signed-in user's profile.
 */
public class UserInfoEntity {
    public UserDTO user;

    public static class UserDTO {
        private String userCode;
        private String phone;
        private String userName;
        private String headPic;
        private String type;
        /**
         * Public with no getter, unlike the text fields; null when the reply has no hobbiesList
         * key.
         */
        public List<HobbiesListDTO> hobbiesList;

        public String getUserCode() {
            return userCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getType() {
            return type;
        }

        public static class HobbiesListDTO {
            public String name;
        }
    }
}
