package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of selectDefine (a dictionary: defineList) and getRelation (result).
 */
public class DefineListBean {
    public List<DefineListDTO> defineList;
    public List<ResultDTO> result;

    public static class DefineListDTO {
        private String uid;
        private String defineCode;
        private String defineName;
        private boolean checked;

        public String getDefineCode() { return defineCode; }
        public void setDefineCode(String defineCode) { this.defineCode = defineCode; }
        public String getDefineName() { return defineName; }
        public void setDefineName(String defineName) { this.defineName = defineName; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }

    public static class ResultDTO {
        private String uid;
        private Double price;
        private Double constructionArea;

        public String getUid() { return uid; }
        public Double getPrice() { return price; }
        public Double getConstructionArea() { return constructionArea; }
    }
}
