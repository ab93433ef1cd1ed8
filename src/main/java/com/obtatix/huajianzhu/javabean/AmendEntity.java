/*
 * Gson reads a list of ResultDTO entries. Unlike most beans here, the getters return fields as
 * they are, so a missing code, name or price comes back null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：可选的修改项，编码、名称和价格
 */
public class AmendEntity implements Serializable {

    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        /**
         * Price is text, so any sum needs parsing first.
         */
        @SerializedName("price")
        public String price;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
