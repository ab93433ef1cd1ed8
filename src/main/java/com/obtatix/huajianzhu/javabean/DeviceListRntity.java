package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The floor options of a design (selectDeviceDefine type 44972006026). secondLevelName holds the
 * number of storeys as a whole number, which the area formula multiplies by.
 */
public class DeviceListRntity implements Serializable {
    @SerializedName("deviceList")
    public List<DeviceListDTO> deviceList;

    /** A design option (javabean.DeviceListDTO) with its number of storeys. */
    public static class DeviceListDTO extends com.obtatix.huajianzhu.javabean.DeviceListDTO {
        @SerializedName("secondLevelName")
        public String secondLevelName;

        public String getSecondLevelName() {
            return secondLevelName;
        }
    }
}
