/*
 * Gson reads businessName and products, and getProducts returns the list as stored, so it is null
 * when the reply has no products.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：一个分类和它下面的关键词
 */
public class BusinessEntity implements Serializable {

    @SerializedName("businessName")
    public String businessName;
    @SerializedName("products")
    public List<ProductEntity> products;

    public List<ProductEntity> getProducts() {
        return products;
    }
}
