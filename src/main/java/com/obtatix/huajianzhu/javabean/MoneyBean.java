/*
 * Carries a name and a money value that Gson parses from the "name" and "money" keys; the getters
 * return an empty string instead of null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoneyBean implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("money")
    public String money;

    public String getName() {
        if(name == null) {
            return "";
        }
        return name;
    }

    public String getMoney() {
        if (money == null) {
            return "";
        }
        return money;
    }
}
