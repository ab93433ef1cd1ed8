/*
 * Maps a reply whose list key holds house rows, each with code, name, type, step and audit status,
 * all kept as Strings.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：待上架
 */
public class StayGroundingBean implements Serializable {

    /**
     * There is no getter, so this is null when the key is missing.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("sourceCode")
        public String sourceCode;
        @SerializedName("sourceName")
        public String sourceName;
        @SerializedName("sourceType")
        public String sourceType;
        /**
         * 还差几步完成发布，如 "3"
         */
        @SerializedName("step")
        public String step;
        @SerializedName("auditStatus")
        public String auditStatus;
    }
}
