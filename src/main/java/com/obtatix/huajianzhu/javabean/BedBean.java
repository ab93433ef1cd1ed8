/*
 * Gson-mapped holder for a list of definition entries, each carrying a code, a name, a display
 * flag, a parent code and ids. It has no getters, so every field is read directly and may be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BedBean implements Serializable {

    @SerializedName("defineList")
    public List<DefineListDTO> defineList;

    public static class DefineListDTO implements Serializable {

        @SerializedName("defineCode")
        public String defineCode;
        @SerializedName("defineName")
        public String defineName;
        @SerializedName("isShow")
        public String isShow;
        @SerializedName("parentCode")
        public String parentCode;
        @SerializedName("uid")
        public String uid;
        /**
         * Boxed Integer, so it is null when the key is missing.
         */
        @SerializedName("zid")
        public Integer zid;
    }
}
