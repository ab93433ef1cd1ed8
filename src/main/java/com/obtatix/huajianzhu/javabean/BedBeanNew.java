/*
 * Plain serializable model for bed data, filled and read through getters and setters rather than
 * Gson annotations. It holds a source, room and bed description plus two lists: bed-type options
 * of type BedBeanNewType and chosen beds with counts of type BedBeanNewSelect. Both lists start as
 * empty ArrayLists, so getList and getSelectList return a usable list unless a setter has stored
 * null.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class BedBeanNew implements Serializable {
    private String sourceCode;
    private String bedType;
    private String roomCode;
    private String bedName;

    /**
     * Initialised here so callers can add to it without a null check; setList replaces the
     * reference rather than copying it.
     */
    private ArrayList<BedBeanNewType> list = new ArrayList<>();
    /**
     * Holds the selections; like list, the setter stores the given reference, so later changes to
     * the caller's list show up here.
     */
    private ArrayList<BedBeanNewSelect> selectList = new ArrayList<>();

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public ArrayList<BedBeanNewType> getList() {
        return list;
    }

    public void setList(ArrayList<BedBeanNewType> list) {
        this.list = list;
    }

    public ArrayList<BedBeanNewSelect> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<BedBeanNewSelect> selectList) {
        this.selectList = selectList;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getBedName() {
        return bedName;
    }

    public void setBedName(String bedName) {
        this.bedName = bedName;
    }

    public static class BedBeanNewSelect implements Serializable {
        private String uid;
        private String name;
        /**
         * Primitive int, so a new selection starts with 0 beds and can never be null.
         */
        private int bedNum;

        public int getBedNum() {
            return bedNum;
        }

        public void setBedNum(int bedNum) {
            this.bedNum = bedNum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Bed-type option; its fields are public and also have getters and setters, so both routes
     * change the same state.
     */
    public static class BedBeanNewType implements Serializable {
        public String uid;
        public String bedSize;
        /**
         * Defaults to 0, so an option is not shown until setIsShow(1) is called.
         */
        public int isShow = 0;//1显示

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getBedSize() {
            return bedSize;
        }

        public void setBedSize(String bedSize) {
            this.bedSize = bedSize;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
