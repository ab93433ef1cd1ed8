package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One media type of a design (建筑效果, 平面图, 视频, VR) with its files, separated by "|" or ",".
 */
public class PicDTO implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("pic")
    public String pic;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }
}
