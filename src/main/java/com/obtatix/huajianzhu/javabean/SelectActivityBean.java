/*
 * Wraps a list of activity entries, each with a banner description, a name, a picture and a URL
 * taken from JSON keys, and every getter of an entry returns "" instead of null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SelectActivityBean implements Serializable {


    /**
     * There is no getter for this list, so readers use the field directly and must handle null
     * when the key is absent.
     */
    @SerializedName("activityList")
    public List<ActivityListDTO> activityList;


    public static class ActivityListDTO implements Serializable {
        @SerializedName("bannerDescription")
        public String bannerDescription;
        @SerializedName("name")
        public String name;
        @SerializedName("pic")
        public String pic;
        @SerializedName("url")
        public String url;

        public String getBannerDescription() {
            return bannerDescription == null ? "":bannerDescription;
        }

        public String getName() {
            return name == null ? "":name;
        }

        public String getPic() {
            return pic == null ? "":pic;
        }

        public String getUrl() {
            return url == null ? "":url;
        }
    }
}
