/*
 * Carries one transaction and the orders it covers, all filled by Gson from the keys in the
 * annotations: its bill number, name, total and creation date.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：一笔房费收入的明细，含它结算的订单
 */
public class IncomeAndExpensesDetailBean implements Serializable {

    @SerializedName("transact")
    public TransactDTO transact;

    public static class TransactDTO implements Serializable {
        @SerializedName("billNumber")
        public String billNumber;
        @SerializedName("transactName")
        public String transactName;
        /**
         * A boxed Double, so it is null when the key is absent, and unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName("transactPrice")
        public Double transactPrice;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("orderList")
        public List<OrderDTO> orderList;

        public static class OrderDTO implements Serializable {
            @SerializedName("sourceName")
            public String sourceName;
            /**
             * The amount of each order, also a boxed Double that stays null when its key is
             * missing.
             */
            @SerializedName("price")
            public Double price;
            @SerializedName("orderCode")
            public String orderCode;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("endDate")
            public String endDate;
        }
    }
}
