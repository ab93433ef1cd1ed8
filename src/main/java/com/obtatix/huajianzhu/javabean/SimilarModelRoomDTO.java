/*
 * Holds one model room with an id, names, type, picture, special text, two prices and a video
 * link, all strings. Each getter returns "" for null, but mainPic is reached only as the public
 * field and may be null.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A design like the one shown (sourceDetail's similarModelRoom).
 */
public class SimilarModelRoomDTO implements Serializable {
    public String uid;
    public String mdUid;
    public String modelName;
    public String modelType;
    public String mainPic;
    public String special;
    public String price;
    /**
     * Kept apart from price; nothing here compares the two.
     */
    public String handPrice;
    public String vRvideo;

    public String getUid() { return uid == null ? "" : uid; }
    public String getMdUid() { return mdUid == null ? "" : mdUid; }
    public String getModelName() { return modelName == null ? "" : modelName; }
    public String getModelType() { return modelType == null ? "" : modelType; }
    public String getSpecial() { return special == null ? "" : special; }
    public String getPrice() { return price == null ? "" : price; }
    public String getHandPrice() { return handPrice == null ? "" : handPrice; }
    public String getvRvideo() { return vRvideo == null ? "" : vRvideo; }
}
