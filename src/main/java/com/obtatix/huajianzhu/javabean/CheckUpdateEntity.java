package com.obtatix.huajianzhu.javabean;

/**
 * The update check's reply: the newest version, its download url, whether it must be installed
 * ("1") and what it brings (HTML).
 */
public class CheckUpdateEntity {
    public ResultBean result;

    public static class ResultBean {
        private String version;
        private String url;
        private String isUpdate;
        private String remarks;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
