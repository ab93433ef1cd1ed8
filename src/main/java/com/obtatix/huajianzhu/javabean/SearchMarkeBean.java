/*
 * Models a search reply as a list of user records, each filled from JSON keys named by
 * @SerializedName and serializable along with its list. Every String getter of a record returns ""
 * in place of null, and the list getter returns an empty list, so callers can show values without
 * null checks. The Integer and Long getters return null when the value is absent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMarkeBean implements Serializable {

    
    /**
     * The field is public, so a direct read can give null and skips the empty-list fallback in
     * getSearchList.
     */
    @SerializedName("searchList")
    public List<SearchListDTO> searchList;

    /**
     * When the field is null this returns a new empty list that is not stored back, so items added
     * to it are lost; added items are kept only when the field was non-null.
     */
    public List<SearchListDTO> getSearchList() {
        return searchList == null ? new ArrayList<>():searchList;
    }


    /**
     * One user record in the result. Its fields are public, so reading them directly skips the
     * null fallbacks of the getters.
     */
    public static class SearchListDTO implements Serializable{
        @SerializedName("activeScore")
        public Integer activeScore;
        @SerializedName("channel")
        public String channel;
        /**
         * This is a nullable Long with no default, and getCreateDate returns it unchanged, as
         * getUpdateDate does for updateDate.
         */
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("creditScore")
        public Integer creditScore;
        @SerializedName("deleteFlag")
        public String deleteFlag;
        @SerializedName("department")
        public String department;
        @SerializedName("duties")
        public String duties;
        @SerializedName("dutiesName")
        public String dutiesName;
        @SerializedName("email")
        public String email;
        @SerializedName("flagEnable")
        public Integer flagEnable;
        @SerializedName("headPic")
        public String headPic;
        @SerializedName("inviteCode")
        public String inviteCode;
        @SerializedName("password")
        public String password;
        @SerializedName("payPassword")
        public String payPassword;
        @SerializedName("phone")
        public String phone;
        @SerializedName("phoneType")
        public String phoneType;
        @SerializedName("position")
        public String position;
        @SerializedName("sex")
        public String sex;
        @SerializedName("status")
        public String status;
        @SerializedName("uid")
        public String uid;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("userName")
        public String userName;

        /**
         * This returns null when the key was absent, and unboxing that into an int throws
         * NullPointerException; the same holds for the creditScore and flagEnable getters.
         */
        public Integer getActiveScore() {
            return activeScore;
        }

        /**
         * The "" fallback stands for both a missing value and an empty one, so callers cannot tell
         * the two apart through this getter.
         */
        public String getChannel() {
            return channel == null ? "":channel;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public Integer getCreditScore() {
            return creditScore;
        }

        public String getDeleteFlag() {
            return deleteFlag == null ? "":deleteFlag;
        }

        public String getDepartment() {
            return department == null ? "":department;
        }

        public String getDuties() {
            return duties == null ? "":duties;
        }

        public String getDutiesName() {
            return dutiesName == null ? "":dutiesName;
        }

        public String getEmail() {
            return email == null ? "":email;
        }

        public Integer getFlagEnable() {
            return flagEnable;
        }

        public String getHeadPic() {
            return headPic == null ? "":headPic;
        }

        public String getInviteCode() {
            return inviteCode == null ? "":inviteCode;
        }

        public String getPassword() {
            return password == null ? "":password;
        }

        public String getPayPassword() {
            return payPassword == null ? "":payPassword;
        }

        public String getPhone() {
            return phone == null ? "" :phone;
        }

        public String getPosition() {
            return position == null ? "":position;
        }

        public String getSex() {
            return sex == null ? "":sex;
        }

        public String getStatus() {
            return status == null ? "":status;
        }

        public String getUid() {
            return uid == null ? "":uid;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUserCode() {
            return userCode == null ? "":userCode;
        }

        public String getUserName() {
            return userName == null ? "":userName;
        }

        public String getPhoneType() {
            return phoneType == null ? "":phoneType;
        }
    }
}
