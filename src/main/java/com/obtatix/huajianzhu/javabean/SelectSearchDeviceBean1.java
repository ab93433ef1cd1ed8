/*
 * Reads the same "searchDevice" groups as SelectSearchDeviceBean but keeps only the type and the
 * nested device lists, with no history, no hot entries and no setters. JSON keys not declared here
 * are skipped when parsing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSearchDeviceBean1 implements Serializable {



    /**
     * There is no getter for this list, so a direct read may give null when the key is absent.
     */
    @SerializedName("searchDevice")
    public List<SearchDeviceDTO> searchDevice;


    public static class SearchDeviceDTO implements Serializable {


        @SerializedName("devise")
        public List<DeviseDTO> devise;
        @SerializedName("type")
        public String type;

        public String getType() {
            return type == null ? "":type;
        }

        /**
         * This returns a new empty list that is not stored back when the field is null, so
         * additions to it are lost.
         */
        public List<DeviseDTO> getDevise() {
            return devise == null ? new ArrayList<>():devise;
        }

        public static class DeviseDTO implements Serializable {


            @SerializedName("de")
            public List<DeBean> de;
            @SerializedName("type")
            public String type;

            public String getType() {
                return type == null ? "" :type;
            }

            public List<DeBean> getDe() {
                return de == null ? new ArrayList<>():de;
            }

        }

    }
}
