package com.obtatix.huajianzhu.javabean;

/**
 * One banner item: the picture shown, and what it opens (status "0" picture, "1" VR link,
 * "2" video; urlStr is the link or video).
 */
public class PicBean {
    private String imgUrl;
    private String status;
    private String urlStr;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getUrlStr() { return urlStr; }
    public void setUrlStr(String urlStr) { this.urlStr = urlStr; }
}
