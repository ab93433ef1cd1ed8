/*
 * Holds a list of define entries, each a code and a name with a show flag, a parent code, a uid
 * and a numeric zid. Entries expose public fields and have no getters, so any null checks fall to
 * the caller.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectDefineBean implements Serializable {
    @SerializedName("defineList")
    public List<DefineListDTO> defineList;

    public static class DefineListDTO implements Serializable{
        @SerializedName("defineCode")
        public String defineCode;
        @SerializedName("defineName")
        public String defineName;
        /**
         * isShow	是否显示
         */
        @SerializedName("isShow")
        public String isShow;
        /**
         * parentCode 	父级编码
         */
        @SerializedName("parentCode")
        public String parentCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("zid")
        public Integer zid;

        /**
         * Every field is printed as is, so a missing value shows as the text null, for example
         * defineCode='null' with the quotes around it.
         */
        @Override
        public String toString() {
            return "DefineListDTO{" +
                    "defineCode='" + defineCode + '\'' +
                    ", defineName='" + defineName + '\'' +
                    ", isShow='" + isShow + '\'' +
                    ", parentCode='" + parentCode + '\'' +
                    ", uid='" + uid + '\'' +
                    ", zid=" + zid +
                    '}';
        }
    }
}
