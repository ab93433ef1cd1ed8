/*
 * Maps a JSON reply holding a "nUserOccupantsList" array into a list of occupant records through
 * Gson, each with identity, contact and status strings plus an isSelect flag. Only four fields
 * have accessors, and those return the stored values, null included; the rest are read from the
 * public fields.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonInformationBean implements Serializable {

    @SerializedName("nUserOccupantsList")
    public List<NUserOccupantsListDTO> nUserOccupantsList;

    public static class NUserOccupantsListDTO implements Serializable {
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
        /**
         * A primitive boolean, so a missing key leaves false rather than null. The annotation also
         * ties it to a JSON key, so a selection made in memory is written out when the object is
         * serialized with Gson.
         */
        @SerializedName("isSelect")
        public boolean isSelect;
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

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Unlike the getters in the other beans, this one applies no default, so a missing
         * idCardNumber returns null.
         */
        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAuthResult() {
            return authResult;
        }

        public void setAuthResult(String authResult) {
            this.authResult = authResult;
        }
    }
}
