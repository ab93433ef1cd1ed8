/*
 * Wraps one UserBean whose private fields are read through getters that return null unchanged,
 * unlike the empty-string getters of other beans. The wrapped user can be replaced via setUser.
 * Inside UserBean only userName and headPic have setters, so those two are the values code can
 * change in place.
 */
package com.obtatix.huajianzhu.javabean;

/**
 * The signed-in user, as the sign-in reply gives it and SPUitl keeps it.
 */
public class UserEntity {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private String userCode;
        private String phone;
        private String userName;
        private String headPic;
        private String roleId;

        public String getUserCode() {
            return userCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getRoleId() {
            return roleId;
        }
    }
}
