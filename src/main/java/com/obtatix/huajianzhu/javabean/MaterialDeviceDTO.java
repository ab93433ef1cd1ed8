/*
 * Holds one material or device: its code, name, parent and sub codes, sub name, remarks and price,
 * all as strings. Most getters turn null into "".
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A chosen material or device of a design (checkShow's materialDevice, sent with specsSave).
 */
public class MaterialDeviceDTO implements Serializable {
    public String code;
    public String name;
    public String parentCode;
    public String subCode;
    public String subName;
    public String remarks;
    public String price;

    public String getCode() { return code == null ? "" : code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name == null ? "" : name; }
    public void setName(String name) { this.name = name; }
    /**
     * There is no getter for parentCode, so it can only be read through the public field, which
     * may still be null.
     */
    public void setParentCode(String parentCode) { this.parentCode = parentCode; }
    public String getSubCode() { return subCode == null ? "" : subCode; }
    public void setSubCode(String subCode) { this.subCode = subCode; }
    public String getSubName() { return subName == null ? "" : subName; }
    public void setSubName(String subName) { this.subName = subName; }
    public String getRemarks() { return remarks == null ? "" : remarks; }
    public String getPrice() { return price == null ? "" : price; }
}
