package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * One media entry of a picture strip or banner: the picture shown, its kind ("0" picture, "1" VR,
 * "2" video) and the link it opens (the VR page or the video).
 */
public class PicBean implements Serializable {

    private String imgUrl;
    private String status;
    private String urlStr;

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrlStr() {
        return urlStr == null ? "" : urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
