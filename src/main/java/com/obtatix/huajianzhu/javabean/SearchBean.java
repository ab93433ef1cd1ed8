/*
 * Holds a parsed search-filter response that Gson fills from the "list" key with ListDTO entries.
 * Each entry carries a type string, a modelRoom record, and lists of SourceAreaDTO, BedroomDTO and
 * HotSpecialDTO items, any of which may be absent in a given entry. The nested list getters return
 * a fresh empty ArrayList for a null field and the String getters return "", so binding code can
 * iterate and display without null checks.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBean implements Serializable {

    /**
     * No getter wraps this field, so callers must null-check it before iterating.
     */
    @SerializedName("list")
    public List<ListDTO> list;


    public static class ListDTO implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("modelRoom")
        public ModelRoomDTO modelRoom;
        @SerializedName("sourceArea")
        public List<SourceAreaDTO> sourceArea;
        @SerializedName("bedroom")
        public List<BedroomDTO> bedroom;
        @SerializedName("hotSpecial")
        public List<HotSpecialDTO> hotSpecial;

        public String getType() {
            return type==null?"":type;
        }

        /**
         * Returned unchanged and may be null, unlike the list getters beside it.
         */
        public ModelRoomDTO getModelRoom() {
            return modelRoom;
        }

        /**
         * Each call on a null field builds a new empty list that is not stored, so adding to it
         * has no effect on the entry.
         */
        public List<SourceAreaDTO> getSourceArea() {
            return sourceArea==null?new ArrayList<>():sourceArea;
        }

        public List<BedroomDTO> getBedroom() {
            return bedroom==null?new ArrayList<>():bedroom;
        }

        public List<HotSpecialDTO> getHotSpecial() {
            return hotSpecial==null?new ArrayList<>():hotSpecial;
        }

        /**
         * percentage is kept as text and returned as "" when absent; no numeric parsing happens
         * here.
         */
        public static class HotSpecialDTO implements Serializable {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("percentage")
            public String percentage;
            /**
             * sort is boxed and may be null, so ordering items by it needs a null check before
             * unboxing.
             */
            @SerializedName("sort")
            public Integer sort;

            public String getCode() {
                return code==null?"":code;
            }

            public String getPercentage() {
                return percentage==null?"":percentage;
            }

            public String getName() {
                return name==null?"":name;
            }

            public Integer getSort() {
                return sort;
            }
        }

        /**
         * A name and value pair with an optional sort key; value is text, so any numeric use needs
         * parsing.
         */
        public static class BedroomDTO implements Serializable {
            @SerializedName("name")
            public String name;
            @SerializedName("sort")
            public Integer sort;
            @SerializedName("value")
            public String value;

            public String getName() {
                return name==null?"":name;
            }

            public Integer getSort() {
                return sort;
            }

            public String getValue() {
                return value==null?"":value;
            }
        }

        /**
         * area and areaEnd are separate text values, each returned as "" when absent, and no range
         * check is made between them.
         */
        public static class SourceAreaDTO implements Serializable {
            @SerializedName("area")
            public String area;
            @SerializedName("areaEnd")
            public String areaEnd;
            @SerializedName("name")
            public String name;
            @SerializedName("sort")
            public Integer sort;

            public String getArea() {
                return area==null?"":area;
            }

            public String getName() {
                return name==null?"":name;
            }

            public Integer getSort() {
                return sort;
            }

            public String getAreaEnd() {
                return areaEnd==null?"":areaEnd;
            }
        }
    }

}
