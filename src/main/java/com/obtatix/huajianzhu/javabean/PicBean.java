package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * One cell of a media grid: imgUrl is what the cell shows, urlStr what a tap opens, status "0" a
 * picture, "1" a VR link, "2" a video.
 */
public class PicBean implements Serializable {
    private String imgUrl;
    private String status;
    private String urlStr;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
