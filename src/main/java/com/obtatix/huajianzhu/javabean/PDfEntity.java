/*
 * Binds a response whose result holds a pdfUrl and a name. getResult can return null, while the
 * two string getters inside map null to "".
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PDfEntity implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }


    public static class ResultDTO implements Serializable{

        @SerializedName("pdfUrl")
        public String pdfUrl;
        @SerializedName("name")
        public String name;

        public String getPdfUrl() {
            return pdfUrl==null?"":pdfUrl;
        }

        public String getName() {
            return name==null?"":name;
        }
    }
}
