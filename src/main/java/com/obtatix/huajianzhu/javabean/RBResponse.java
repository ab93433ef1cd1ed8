package com.obtatix.huajianzhu.javabean;

/**
 * The backend's reply: code 1001 on success, 2001 when not logged in; data is the AES-encrypted
 * JSON of the result.
 */
public class RBResponse {
    public int code;
    public String msg;
    public String data;
}
