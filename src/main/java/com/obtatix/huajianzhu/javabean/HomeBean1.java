package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Search keys shown as a single-choice strip (HomeAdapter1): each entry is one key.
 */
public class HomeBean1 implements Serializable {

    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO implements Serializable {
        @SerializedName("solrKey")
        public String solrKey;
    }
}
