/*
 * Holds a list of hot search words, and each entry carries the word, its code, a position code and
 * a sort value, all as plain strings with simple getters and setters.
 */
package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * 搜索热词
 */
public class SearchHotEntity {

    /**
     * This can be null until setList is called or the field is filled, and getList returns it as
     * is, with no empty-list fallback.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String hotWord;
        private String hwCode;
        private String positionCode;
        /**
         * The sort value is kept as text, so comparing values orders them by characters, which
         * puts "10" before "9".
         */
        private String sort;

        public String getHotWord() {
            return hotWord;
        }

        public void setHotWord(String hotWord) {
            this.hotWord = hotWord;
        }

        public String getHwCode() {
            return hwCode;
        }

        public void setHwCode(String hwCode) {
            this.hwCode = hwCode;
        }

        public String getPositionCode() {
            return positionCode;
        }

        public void setPositionCode(String positionCode) {
            this.positionCode = positionCode;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }


    }
}
