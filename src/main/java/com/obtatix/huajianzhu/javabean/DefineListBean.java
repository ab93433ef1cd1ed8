/*
 * Gson fills both lists from the same reply. ResultDTO extends DefineListDTO, so a priced entry
 * also has defineCode, defineName and the checked flag, and the getters return an empty string or
 * 0.0 in place of null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of selectDefine read as chips: defineList holds the entries under one parentCode;
 * result the priced entries some screens ask for.
 */
public class DefineListBean implements Serializable {

    @SerializedName("defineList")
    public List<DefineListDTO> defineList;
    @SerializedName("result")
    public List<ResultDTO> result;

    public static class DefineListDTO implements Serializable {
        @SerializedName("defineCode")
        public String defineCode;
        @SerializedName("defineName")
        public String defineName;
        /**
         * Selection state kept with the entry; it is false until setChecked marks it.
         */
        private boolean checked;

        public String getDefineCode() {
            return defineCode == null ? "" : defineCode;
        }

        public void setDefineCode(String defineCode) {
            this.defineCode = defineCode;
        }

        public String getDefineName() {
            return defineName == null ? "" : defineName;
        }

        public void setDefineName(String defineName) {
            this.defineName = defineName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /** A priced entry: a define entry with its uid, price and area. */
    public static class ResultDTO extends DefineListDTO {
        @SerializedName("uid")
        public String uid;
        @SerializedName("price")
        public Double price;
        @SerializedName("constructionArea")
        public Double constructionArea;

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public Double getPrice() {
            // Null becomes 0.0, so an entry with no price and one priced at zero look alike to
            // callers.
            return price == null ? 0.0 : price;
        }

        public Double getConstructionArea() {
            // Same fallback as price: a missing area reads as 0.0, so the product of price and
            // area for such an entry is 0.0.
            return constructionArea == null ? 0.0 : constructionArea;
        }
    }
}
