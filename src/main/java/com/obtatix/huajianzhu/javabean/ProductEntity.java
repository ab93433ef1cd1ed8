/*
 * Holds one name mapped from the "name" key; getName returns it, possibly null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类：一个关键词
 */
public class ProductEntity implements Serializable {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
