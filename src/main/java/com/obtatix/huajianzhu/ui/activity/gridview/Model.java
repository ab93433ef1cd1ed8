package com.obtatix.huajianzhu.ui.activity.gridview;

import java.io.Serializable;

/**
 * 一个可选项：名称、电话和图标（销售顾问选择时图标位放顾问编号），可放进 Intent 传递
 */
public class Model implements Serializable {

    private String name;
    private String phone;
    private String iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }
}
