/*
 * Holds define entries under the key "defineList", each with a code, name, show flag, parent code,
 * uid and numeric zid. It matches SelectDefineBean field for field, but adds getters that return
 * "" for null strings.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectNameBean implements Serializable {


    /**
     * There is no getter for this list, so read it directly and check it for null.
     */
    @SerializedName("defineList")
    public List<DefineListDTO> defineList;

    public static class DefineListDTO implements Serializable {
        @SerializedName("defineCode")
        public String defineCode;
        /**
         * defineName	string		名称
         */
        @SerializedName("defineName")
        public String defineName;
        /**
         * isShow		string		是否显示
         */
        @SerializedName("isShow")
        public String isShow;
        /**
         * parentCode	string		父级编码
         */
        @SerializedName("parentCode")
        public String parentCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("zid")
        public Integer zid;

        public String getDefineCode() {
            return defineCode == null ? "":defineCode;
        }

        public String getDefineName() {
            return defineName == null ? "":defineName;
        }

        public String getIsShow() {
            return isShow == null ? "":isShow;
        }

        public String getParentCode() {
            return parentCode == null ? "":parentCode;
        }

        public String getUid() {
            return uid == null ? "":uid;
        }

        /**
         * This is the only getter in the entry that can return null, and unboxing it to an int
         * throws NullPointerException when zid was absent.
         */
        public Integer getZid() {
            return zid;
        }
    }
}
