/*
 * Deserializes a list of scenic spots under the result key. Each entry has a numeric uid, a
 * location string, a name, a city, a search code and a type.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScenicSpotBean implements Serializable {

    @SerializedName("result")
    public ArrayList<ResultDTO> result;

    public static class ResultDTO implements Serializable {


        /**
         * An Integer here, while the other beans keep uid as a string.
         */
        @SerializedName("uid")
        public Integer uid;
        @SerializedName("location")
        public String location;
        @SerializedName("name")
        public String name;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("searchCode")
        public String searchCode;
        @SerializedName("type")
        public String type;
    }
}
