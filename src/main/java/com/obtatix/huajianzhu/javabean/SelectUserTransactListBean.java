/*
 * Holds a list of a user's transactions, filled by Gson from the "userTransactList" key, with one
 * UserTransactListDTO per entry. The nested class has no getters, so a missing key leaves its
 * field null, and the Double amounts must be checked for null before they are unboxed.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:   提现明细     查询用户交易流水
 **/
public class SelectUserTransactListBean implements Serializable {

    @SerializedName("userTransactList")
    public List<UserTransactListDTO> userTransactList;

    public static class UserTransactListDTO implements Serializable {

        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("transactPrice")
        public Double transactPrice;
        @SerializedName("balancePrice")
        public Double balancePrice;
        @SerializedName("transactType")
        public String transactType;
        @SerializedName("transactAccess")
        public String transactAccess;
        @SerializedName("checkDate")
        public String checkDate;
        @SerializedName("paymentDays")
        public String paymentDays;
        /**
         * Here createDate is a String, while other beans in this package keep it as a Long.
         */
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("serialNumber")
        public String serialNumber;
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("billNumber")
        public String billNumber;
        @SerializedName("transactName")
        public String transactName;
    }
}
