/*
 * Maps a JSON object whose "defineList" array holds typed groups, each with an "array" of entries,
 * onto public fields that Gson fills by @SerializedName. There are no getters, so callers read the
 * fields directly and must handle null for any key the JSON omits.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewDeviceAllEntity implements Serializable {

    @SerializedName("defineList")
    public List<DefineListDTO> defineList;

    public static class DefineListDTO implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("array")
        public List<ArrayDTO> array;

        public static class ArrayDTO implements Serializable {
            @SerializedName("defineName")
            public String defineName;
            @SerializedName("defineCode")
            public String defineCode;
            @SerializedName("uid")
            public String uid;
            @SerializedName("parentCode")
            public String parentCode;
            /**
             * zid is a boxed Integer, so a missing "zid" stays null, and unboxing it to int would
             * then throw NullPointerException.
             */
            @SerializedName("zid")
            public Integer zid;
            @SerializedName("isShow")
            public String isShow;
        }
    }
}
