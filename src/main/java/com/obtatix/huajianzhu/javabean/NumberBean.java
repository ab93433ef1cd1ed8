/*
 * Maps a reply whose "result" holds two counts as boxed Integers. Both getters return the field as
 * is, so a missing count is null, and unboxing it to int would then throw NullPointerException.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NumberBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        @SerializedName("evaluatedNum")
        public Integer evaluatedNum;
        @SerializedName("waitPayNum")
        public Integer waitPayNum;

        public Integer getWaitPayNum() {
            return waitPayNum;
        }

        public Integer getEvaluatedNum() {
            return evaluatedNum;
        }

    }
}
