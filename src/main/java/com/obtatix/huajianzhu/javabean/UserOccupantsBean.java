/*
 * Wraps one occupant record that Gson parses from the JSON object under nUserOccupants. The nested
 * DTO carries name, identity, contact and status values, all as text, including the isAcquiesce
 * and isDelete flags. There are no getters, so any absent key stays null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOccupantsBean implements Serializable {

    /**
     * This is null when the reply has no nUserOccupants key, so check it before reading its
     * fields.
     */
    @SerializedName("nUserOccupants")
    public NUserOccupantsDTO nUserOccupants;

    public static class NUserOccupantsDTO implements Serializable {

        @SerializedName("authResult")
        public String authResult;
        @SerializedName("birthdate")
        public String birthdate;
        @SerializedName("firstName")
        public String firstName;
        @SerializedName("idCardNumber")
        public String idCardNumber;
        @SerializedName("isAcquiesce")
        public String isAcquiesce;
        @SerializedName("isDelete")
        public String isDelete;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("phone")
        public String phone;
        @SerializedName("sex")
        public String sex;
        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("userName")
        public String userName;
    }
}
