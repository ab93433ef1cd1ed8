/*
 * Holds a list of definition entries that Gson parses from the JSON array under defineList. Each
 * entry has a code, a display name, a show flag, a parent code and two ids, all as text. Entry
 * getters turn null into "" and setters store values as given, so entries built in code and
 * entries parsed from JSON read the same way. The defineList field has no getter or default and is
 * null when the key is absent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoTypeTitle implements Serializable {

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
        @SerializedName("zid")
        public String zid;

        /**
         * Storing null through any of these setters is allowed; the matching getter then reports
         * "" rather than null.
         */
        public void setDefineCode(String defineCode) {
            this.defineCode = defineCode;
        }

        public void setDefineName(String defineName) {
            this.defineName = defineName;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        /**
         * Because of the "" default, an entry with no defineCode cannot be told apart from one
         * whose code is an empty string.
         */
        public String getDefineCode() {
            return defineCode == null ? "" : defineCode;
        }

        public String getDefineName() {
            return defineName == null ? "" : defineName;
        }

        public String getIsShow() {
            return isShow == null ? "" : isShow;
        }

        public String getParentCode() {
            return parentCode == null ? "" : parentCode;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getZid() {
            return zid == null ? "" : zid;
        }
    }

    @SerializedName("defineList")
    public List<DefineListDTO> defineList;
}
