/*
 * Plain holder of a status code, description and data string, plus a response string with its
 * accessors.
 */
package com.obtatix.huajianzhu.javabean;

public class RBWeather {

    public int status;
    public String desc;
    public String data;

    protected String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
