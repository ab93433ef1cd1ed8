package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of modifyStatusNum: the change request status tabs with their counts.
 */
public class ChangeTitleBean {
    public List<ModifyStatusNumDTO> modifyStatusNum;

    public static class ModifyStatusNumDTO {
        private String code;
        private String name;
        private String num;

        public String getCode() { return code; }
        public String getName() { return name; }
        public String getNum() { return num; }
    }
}
