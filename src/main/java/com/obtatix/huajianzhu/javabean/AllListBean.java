/*
 * Gson reads result.districtList, and each entry carries only a district name. Both result and the
 * list are null when the reply leaves them out, because no getter supplies a fallback.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：城市下的区县
 */
public class AllListBean implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        @SerializedName("districtList")
        public List<DistrictListDTO> districtList;

        public static class DistrictListDTO implements Serializable {
            @SerializedName("name")
            public String name;
        }
    }
}
