/*
 * Models a device search reply as a list of groups, each with a type, nested device sub-groups,
 * search history and hot entries. Groups have setters for type, history and hot entries but not
 * for the device list, and sub-groups have setters for both of their fields. List getters return a
 * new empty list and type getters return "" when the value is null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSearchDeviceBean implements Serializable {


    /**
     * There is no getter for this list, so a direct read may give null.
     */
    @SerializedName("searchDevice")
    public List<SearchDeviceDTO> searchDevice;


    public static class SearchDeviceDTO implements Serializable {


        /**
         * This is bound to the key "devise" exactly as spelled, so changing the annotation changes
         * which JSON field fills it.
         */
        @SerializedName("devise")
        public List<DeviseDTO> devise;
        @SerializedName("type")
        public String type;
        @SerializedName("historySearch")
        public List<HistorySearchDTO> historySearch;
        @SerializedName("hotSolr")
        public List<HotSolrBean> hotSolr;

        public List<DeviseDTO> getDevise() {
            return devise == null ? new ArrayList<>() : devise;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        /**
         * The value is stored as given, so setting null reads back as "" through getType.
         */
        public void setType(String type) {
            this.type = type;
        }

        public List<HistorySearchDTO> getHistorySearch() {
            return historySearch == null ? new ArrayList<>() : historySearch;
        }

        public void setHistorySearch(List<HistorySearchDTO> historySearch) {
            this.historySearch = historySearch;
        }

        /**
         * An empty fallback list here is not stored back, so items added to it are lost unless
         * setHotSolr saves that list first.
         */
        public List<HotSolrBean> getHotSolr() {
            return hotSolr == null ? new ArrayList<>() : hotSolr;
        }

        public void setHotSolr(List<HotSolrBean> hotSolr) {
            this.hotSolr = hotSolr;
        }

        /**
         * This sub-group has the same shape as the one in SelectSearchDeviceBean1, a type plus its
         * list, but it also has setters.
         */
        public static class DeviseDTO implements Serializable {


            @SerializedName("de")
            public List<DeBean> de;
            @SerializedName("type")
            public String type;

            public String getType() {
                return type == null ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<DeBean> getDe() {
                return de == null ? new ArrayList<>() : de;
            }

            public void setDe(List<DeBean> de) {
                this.de = de;
            }

        }

    }
}
