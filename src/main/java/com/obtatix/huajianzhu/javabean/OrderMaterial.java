package com.obtatix.huajianzhu.javabean;

/**
 * One material of an order as sent with createOrder: the material group, the chosen material and its code.
 */
public class OrderMaterial {
    private String materialName;
    private String name;
    private String value;

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
