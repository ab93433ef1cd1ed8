/*
 * Maps a Gson response into a two-level tree: the result list holds ResultDTO groups, each with a
 * subName and a sub list of SubDTO entries. Every level implements Serializable, so the whole tree
 * can be serialized as one object. The fields are public, and only reads through the SubDTO
 * getters get null-to-empty defaults.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MetroStationBean implements Serializable {

    @SerializedName("result")
    public ArrayList<ResultDTO> result;

    /**
     * One group in the result list; it has no getters, so callers read subName and sub directly
     * and must handle null themselves.
     */
    public static class ResultDTO implements Serializable{

        @SerializedName("subName")
        public String subName;
        @SerializedName("sub")
        public ArrayList<SubDTO> sub;

        /**
         * Each String getter here returns an empty string in place of null; getUid is the
         * exception and returns the Integer unchanged, so unboxing it to int throws
         * NullPointerException when the key was absent.
         */
        public static class SubDTO implements Serializable{

            @SerializedName("name")
            public String name;
            @SerializedName("subName")
            public String subName;
            @SerializedName("cityName")
            public String cityName;
            @SerializedName("searchCode")
            public String searchCode;
            @SerializedName("type")
            public String type;
            /**
             * Boxed Integer rather than int, so an absent or null uid in the JSON stays null
             * instead of becoming 0.
             */
            @SerializedName("uid")
            public Integer uid;
            @SerializedName("location")
            public String location;

            public String getSubName() {
                return subName==null?"":subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public String getCityName() {
                return cityName==null?"":cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getLocation() {
                return location==null?"":location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getName() {
                return name==null?"":name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSearchCode() {
                return searchCode==null?"":searchCode;
            }

            public void setSearchCode(String searchCode) {
                this.searchCode = searchCode;
            }

            public String getType() {
                return type==null?"":type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }
        }
    }
}
