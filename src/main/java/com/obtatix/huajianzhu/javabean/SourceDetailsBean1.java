/*
 * Maps an older listing-detail reply: a root object holding three equipment lists of names and a
 * list of similar listings, each with its own feature names. Every field has an @SerializedName
 * equal to its Java name, so renaming a field does not change the key it reads. The only getters
 * are four text getters on SimilarSourcesDTO, and each turns null into "". All lists are read
 * directly and are null when absent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A B&B listing's detail (older reply): its core devices, home and kitchen equipment, and similar
 * listings with their features.
 */
public class SourceDetailsBean1 implements Serializable {
    /**
     * The key is named list but holds a single object, not an array.
     */
    @SerializedName("list")
    public ListDTO list;

    public static class ListDTO implements Serializable {
        @SerializedName("coreDeviceList")
        public List<CoreDeviceListDTO> coreDeviceList;
        @SerializedName("homeEquipList")
        public List<HomeEquipListDTO> homeEquipList;
        @SerializedName("kitchenEquipList")
        public List<KitchenEquipListDTO> kitchenEquipList;
        @SerializedName("similarSources")
        public List<SimilarSourcesDTO> similarSources;

        /**
         * The three equipment types share one shape: a single name.
         */
        public static class CoreDeviceListDTO implements Serializable {
            @SerializedName("name")
            public String name;
        }

        public static class HomeEquipListDTO implements Serializable {
            @SerializedName("name")
            public String name;
        }

        public static class KitchenEquipListDTO implements Serializable {
            @SerializedName("name")
            public String name;
        }

        /** A similar listing; price 0 means the price is negotiable. */
        public static class SimilarSourcesDTO implements Serializable {
            @SerializedName("sourceCode")
            public String sourceCode;
            @SerializedName("sourceName")
            public String sourceName;
            @SerializedName("sourceType")
            public String sourceType;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("cityName")
            public String cityName;
            @SerializedName("districtName")
            public String districtName;
            @SerializedName("roomNum")
            public String roomNum;
            @SerializedName("features")
            public String features;
            /**
             * Primitive double, so a missing price reads as 0.0, the same as a real zero.
             */
            @SerializedName("price")
            public double price;
            @SerializedName("video")
            public String video;
            @SerializedName("isCollection")
            public String isCollection;
            /**
             * Null when the key is absent; there is no null-safe getter for it.
             */
            @SerializedName("featuresList")
            public List<FeaturesListDTO> featuresList;

            /**
             * Only these four fields get the null-to-"" treatment. cityName, sourceType and the
             * others are read raw and may be null.
             */
            public String getSourceCode() {
                return sourceCode == null ? "" : sourceCode;
            }

            public String getSourceName() {
                return sourceName == null ? "" : sourceName;
            }

            public String getDistrictName() {
                return districtName == null ? "" : districtName;
            }

            public String getFeatures() {
                return features == null ? "" : features;
            }

            public static class FeaturesListDTO implements Serializable {
                @SerializedName("name")
                public String name;
            }
        }
    }
}
