/*
 * Holds one user's wallet as Gson maps it from the "userWallet" key: account and bank details,
 * balance figures and an embedded transaction list. Fields are filled directly by their
 * @SerializedName keys. The String getters replace null with "", but the Double amounts and Long
 * dates come back as they are, so a missing amount reads as null rather than zero. The embedded
 * transaction type is a separate nested class with the same keys as
 * SelectUserTransactListBean.UserTransactListDTO, so an instance of one cannot be assigned to the
 * other.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:   查询用户钱包信息
 **/
public class SelectUserWalletBean implements Serializable {

    @SerializedName("userWallet")
    public UserWalletDTO userWallet;

    /**
     * Returns null when the response has no "userWallet" object, so callers must check before
     * reading it.
     */
    public UserWalletDTO getUserWallet() {
        return userWallet;
    }

    public static class UserWalletDTO implements Serializable {

        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("bankName")
        public String bankName;
        @SerializedName("bankAccount")
        public String bankAccount;
        @SerializedName("userName")
        public String userName;
        @SerializedName("cardNumber")
        public String cardNumber;
        /**
         * The four money figures are boxed Doubles and have no default, unlike the quotation
         * getters in ShoppingTrolleyBean, which give 0.0 when a value is missing.
         */
        @SerializedName("totalAmount")
        public Double totalAmount;
        @SerializedName("availableBalance")
        public Double availableBalance;
        @SerializedName("waitCheck")
        public Double waitCheck;
        @SerializedName("thisMonthPrice")
        public Double thisMonthPrice;
        @SerializedName("idCardNumber")
        public String idCardNumber;
        @SerializedName("phone")
        public String phone;
        @SerializedName("withdrawMethod")
        public String withdrawMethod;
        @SerializedName("settlementCycle")
        public String settlementCycle;
        @SerializedName("accountStatus")
        public String accountStatus;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("updateDate")
        public Long updateDate;
        /**
         * There is no getter for this list, so it is read through the field and is null when the
         * key is absent.
         */
        @SerializedName("userTransactList")
        public List<UserTransactListDTO> userTransactList;

        public String getAccountStatus() {
            return accountStatus==null?"":accountStatus;
        }

        /**
         * Returns null for a missing balance; unboxing it into a double, or formatting it as a
         * number, throws NullPointerException.
         */
        public Double getAvailableBalance() {
            return availableBalance;
        }

        public String getBankAccount() {
            return bankAccount==null?"":bankAccount;
        }

        public String getBankName() {
            return bankName==null?"":bankName;
        }

        public String getCardNumber() {
            return cardNumber==null?"":cardNumber;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public String getIdCardNumber() {
            return idCardNumber==null?"":idCardNumber;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public String getSettlementCycle() {
            return settlementCycle==null?"":settlementCycle;
        }

        /**
         * Returns the stored Double unchanged, with no fallback to zero.
         */
        public Double getThisMonthPrice() {
            return thisMonthPrice;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUserCode() {
            return userCode==null?"":userCode;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public Double getWaitCheck() {
            return waitCheck;
        }

        public String getWithdrawMethod() {
            return withdrawMethod==null?"":withdrawMethod;
        }

        /**
         * This type has no getters, so every read goes through the public fields, and each field
         * may be null.
         */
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
}
