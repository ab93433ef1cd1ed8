package com.obtatix.huajianzhu.javabean;

/**
 * The reply of distributionPhone: the number to call, or why none was given.
 */
public class DistributionPhoneBean {
    public ResultDTO result;

    public static class ResultDTO {
        public String success;
        public String middleNumber;
        public String msg;
    }
}
