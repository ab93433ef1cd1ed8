/*
 * Holds a ranking reply: a list of model rooms, each filled by Gson from the JSON keys named in
 * its @SerializedName annotations. The entry fields are public, and their getters return them
 * unchanged, so a missing key reads as null rather than an empty string.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：热销榜的样板间
 */
public class HotRankEntity implements Serializable {

    /**
     * Null when the reply has no list key, while an empty JSON array gives an empty list.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("modelUid")
        public String modelUid;
        @SerializedName("mdUid")
        public String mdUid;
        @SerializedName("modelName")
        public String modelName;
        @SerializedName("mainPic")
        public String mainPic;
        /**
         * The price arrives as a string, so any arithmetic on it needs parsing first.
         */
        @SerializedName("payPrice")
        public String payPrice;
        @SerializedName("designer")
        public String designer;
        @SerializedName("houseStyle")
        public String houseStyle;

        public String getModelUid() {
            return modelUid;
        }

        public String getMdUid() {
            return mdUid;
        }

        public String getModelName() {
            return modelName;
        }

        public String getMainPic() {
            return mainPic;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getDesigner() {
            return designer;
        }

        public String getHouseStyle() {
            return houseStyle;
        }
    }
}
