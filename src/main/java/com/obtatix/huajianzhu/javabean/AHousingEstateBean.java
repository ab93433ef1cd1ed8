package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A housing estate (B&B era); its photos are a comma-joined list of picture URLs.
 */
public class AHousingEstateBean implements Serializable {

    public static class EstateDTO implements Serializable {
        @SerializedName("photos")
        public String photos;

        public String getPhotos() {
            return photos;
        }
    }
}
