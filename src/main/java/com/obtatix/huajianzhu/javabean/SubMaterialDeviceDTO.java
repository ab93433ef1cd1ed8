package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * One sub-item of a checked material or device (checkDetail).
 */
public class SubMaterialDeviceDTO implements Serializable {
    public String name;
    public String subName;

    public String getName() { return name == null ? "" : name; }
    public String getSubName() { return subName == null ? "" : subName; }
}
