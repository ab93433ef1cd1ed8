/*
 * Gson fills deviceList with spec groups, and each group holds its options in subDevice.
 * SubDeviceDTO.select marks the chosen options and can be changed with setSelect, while the String
 * getters give an empty string for null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of selectDeviceSpecs: the spec groups of one type (floors, structures, ...) and their options.
 */
public class DeviceListBean {
    @SerializedName("deviceList")
    public ArrayList<DeviceListDTO> deviceList;

    public static class DeviceListDTO {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("subDevice")
        public List<SubDeviceDTO> subDevice;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        /**
         * Unlike the String getters, this returns subDevice as stored, so it is null when a group
         * has no options; setSubDevice replaces the whole list.
         */
        public List<SubDeviceDTO> getSubDevice() {
            return subDevice;
        }

        public void setSubDevice(List<SubDeviceDTO> subDevice) {
            this.subDevice = subDevice;
        }

        public static class SubDeviceDTO {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("secondLevelName")
            public String secondLevelName;
            /**
             * Read from the reply's select key. It is a primitive, so it is false when the key is
             * missing.
             */
            @SerializedName("select")
            public boolean select;

            public String getCode() {
                return code == null ? "" : code;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getSecondLevelName() {
                return secondLevelName == null ? "" : secondLevelName;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this option; for a single choice, clearing the group's other options is
             * up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
