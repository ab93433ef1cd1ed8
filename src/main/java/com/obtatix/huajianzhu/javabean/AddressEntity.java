package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of findAreaByParentCode: the areas (province, city, district, town or village) under one parent code.
 */
public class AddressEntity {
    @SerializedName("list")
    public ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
