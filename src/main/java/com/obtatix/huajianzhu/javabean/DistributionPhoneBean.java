package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of distributionPhone: a relay number ("middleNumber") that connects the caller with the
 * person called. success is text: "true" when a number was given, else msg says why.
 */
public class DistributionPhoneBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        @SerializedName("success")
        public String success;
        @SerializedName("middleNumber")
        public String middleNumber;
        @SerializedName("msg")
        public String msg;
    }
}
