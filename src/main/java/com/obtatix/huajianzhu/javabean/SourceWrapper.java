/*
 * Holds the single source object of the farm-detail reply and maps only sourceType and sourceCode,
 * whose getters give "" for a missing value.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of getFarmDetail: the source under "source".
 */
public class SourceWrapper implements Serializable {

    /**
     * Null when the reply has no source key.
     */
    @SerializedName("source")
    public SourceDTO source;

    public static class SourceDTO implements Serializable {
        @SerializedName("sourceType")
        public String sourceType;
        @SerializedName("sourceCode")
        public String sourceCode;

        public String getSourceType() {
            return sourceType == null ? "" : sourceType;
        }

        public String getSourceCode() {
            return sourceCode == null ? "" : sourceCode;
        }
    }
}
