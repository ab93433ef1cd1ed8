package com.obtatix.huajianzhu.javabean;

/**
 * One status tab of the order list: the name shown and the orderStatus code it filters by ("" = all).
 */
public class OrderTitleBean {
    private String name;
    private String code;

    public OrderTitleBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
