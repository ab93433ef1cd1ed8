/*
 * Binds a tModelRoom object holding seeNum, totleNum and a picList of picture groups, each with a
 * num, a name, a type and a pics string. The String and list getters avoid returning null, while
 * getNum passes null through. Each field inside the nested classes has a setter, so callers can
 * change a parsed tree.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureEntity implements Serializable {

    /**
     * Has no getter; read it directly and null-check it, since a body without tModelRoom leaves it
     * null.
     */
    @SerializedName("tModelRoom")
    public TModelRoomDTO tModelRoom;



    public static class TModelRoomDTO implements Serializable {


        /**
         * seeNum and totleNum are strings, so their getters return "" rather than 0 when the key
         * is missing.
         */
        @SerializedName("seeNum")
        public String seeNum;
        @SerializedName("totleNum")
        public String totleNum;
        @SerializedName("picList")
        public List<PicListDTO> picList;

        public List<PicListDTO> getPicList() {
            return picList==null?new ArrayList<>():picList;
        }

        public void setPicList(List<PicListDTO> picList) {
            this.picList = picList;
        }

        public String getSeeNum() {
            return seeNum==null?"":seeNum;
        }

        public void setSeeNum(String seeNum) {
            this.seeNum = seeNum;
        }

        public String getTotleNum() {
            return totleNum==null?"":totleNum;
        }

        public void setTotleNum(String totleNum) {
            this.totleNum = totleNum;
        }

        public static class PicListDTO implements Serializable {

            /**
             * Boxed Float; null for a missing num, and unboxing it throws NullPointerException.
             */
            @SerializedName("num")
            public Float num;
            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public String type;
            @SerializedName("pics")
            public String pics;

            public Float getNum() {
                return num;
            }

            public void setNum(Float num) {
                this.num = num;
            }

            public String getName() {
                return name==null?"":name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type==null?"":type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPics() {
                return pics==null?"":pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }
        }
    }
}
