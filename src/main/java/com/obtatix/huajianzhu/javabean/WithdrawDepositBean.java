/*
 * Holds one transaction record that Gson parses from the JSON object under transact. Amounts are
 * Doubles, while dates, state and type are text. A nested cashOut object, present only when the
 * reply includes it, carries the bank name, card number, payment, user name and withdraw method as
 * text. There are no getters or defaults, so every absent key stays null, including transact and
 * cashOut themselves, and must be checked before use.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawDepositBean implements Serializable {

    @SerializedName("transact")
    public TransactDTO transact;

    public static class TransactDTO implements Serializable {

        /**
         * This is a boxed Double. Unboxing balancePrice or transactPrice to double when its key
         * was absent throws NullPointerException.
         */
        @SerializedName("balancePrice")
        public Double balancePrice;
        @SerializedName("billNumber")
        public String billNumber;
        /**
         * This is null for a reply without a cashOut object, so read its fields only after a
         * check.
         */
        @SerializedName("cashOut")
        public CashOutDTO cashOut;
        @SerializedName("checkDate")
        public String checkDate;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("paymentDays")
        public String paymentDays;
        @SerializedName("state")
        public String state;
        @SerializedName("transactAccess")
        public String transactAccess;
        @SerializedName("transactName")
        public String transactName;
        @SerializedName("transactPrice")
        public Double transactPrice;
        @SerializedName("transactType")
        public String transactType;
        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;

        public static class CashOutDTO implements Serializable {

            @SerializedName("bankName")
            public String bankName;
            @SerializedName("cardNumber")
            public String cardNumber;
            @SerializedName("payment")
            public String payment;
            @SerializedName("userName")
            public String userName;
            @SerializedName("withdrawMethod")
            public String withdrawMethod;
        }
    }
}
