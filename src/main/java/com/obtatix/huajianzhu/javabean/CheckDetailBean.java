/*
 * Gson fills materialDevice with MaterialDeviceDTO entries, and their getters replace null text
 * with an empty string.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of checkDetail: the materials and devices of a design.
 */
public class CheckDetailBean implements Serializable {
    public ArrayList<MaterialDeviceDTO> materialDevice;

    public static class MaterialDeviceDTO implements Serializable {
        public String name;
        public String subName;
        public String status;
        public List<SubMaterialDeviceDTO> subMaterialDevice;

        public String getName() { return name == null ? "" : name; }
        public String getSubName() { return subName == null ? "" : subName; }
        public String getStatus() { return status == null ? "" : status; }

        public List<SubMaterialDeviceDTO> getSubMaterialDevice() {
            // The empty list is new on each call and is not kept in subMaterialDevice, so items
            // added to it are lost.
            return subMaterialDevice == null ? new ArrayList<>() : subMaterialDevice;
        }
    }
}
