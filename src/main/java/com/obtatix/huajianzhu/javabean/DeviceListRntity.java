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

    public static class DeviceListDTO implements Serializable {
        @SerializedName("uid")
        public String uid;
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("pic")
        public String pic;
        @SerializedName("secondLevelName")
        public String secondLevelName;
        @SerializedName("selectedContent")
        public String selectedContent;

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getSecondLevelName() {
            return secondLevelName;
        }

        public String getSelectedContent() {
            return selectedContent == null ? "" : selectedContent;
        }
    }
}
