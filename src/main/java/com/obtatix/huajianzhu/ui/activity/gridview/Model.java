package com.obtatix.huajianzhu.ui.activity.gridview;

import java.io.Serializable;

/**
 * A picked sales adviser handed back to the project form: name, phone and, in iconRes, the adviser's code.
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
