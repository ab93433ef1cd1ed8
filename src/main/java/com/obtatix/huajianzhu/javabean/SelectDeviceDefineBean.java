/*
 * Wraps the device list under the JSON key "deviceList" as one public field that may be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectDeviceDefineBean implements Serializable {



    
    @SerializedName("deviceList")
    public List<DeviceListDTO> deviceList;
}
