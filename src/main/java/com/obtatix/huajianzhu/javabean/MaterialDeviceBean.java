/*
 * Holds a Gson-mapped record of a selected price, a selected count, a list of MaterialDeviceDTO
 * entries and remarks. Getters turn null into an empty value so callers can skip null checks, but
 * the fields are public and direct reads get no such default.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialDeviceBean implements Serializable {
    public String getSelectedPrice() {
        return selectedPrice==null?"":selectedPrice;
    }

    public void setSelectedPrice(String selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public String getSelectedNum() {
        return selectedNum==null?"":selectedNum;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    @SerializedName("selectedPrice")
    public String selectedPrice;
    @SerializedName("selectedNum")
    public String selectedNum;
    @SerializedName("materialDevice")
    public List<MaterialDeviceDTO> materialDevice;
    @SerializedName("remarks")
    public String remarks;

    /**
     * Returns a fresh empty ArrayList when the field is null without storing it, so items added to
     * that list are lost; call setMaterialDevice first to keep them.
     */
    public List<MaterialDeviceDTO> getMaterialDevice() {
        return materialDevice==null?new ArrayList<>():materialDevice;
    }

    public void setMaterialDevice(List<MaterialDeviceDTO> materialDevice) {
        this.materialDevice = materialDevice;
    }

    public String getRemarks() {
        return remarks==null?"":remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
