/*
 * Gson reads one timeline entry from JSON by the keys in each @SerializedName, and the nested
 * MapDTO holds the extra change fields. Each String getter turns a missing value into an empty
 * string, so screens can show or compare fields without null checks, while createDate stays a
 * nullable Long.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a record's timeline (schedule item, acceptance check): who did what and when, with
 * its remarks, address, copied people and pictures. map carries the change fields of a change entry.
 */
public class ActivityListDTO implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("adress")
    public String adress;
    @SerializedName("senders")
    public String senders;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("createBy")
    public String createBy;
    /**
     * Stays null when the reply leaves it out, and getCreateDate passes that null on; unboxing it
     * into a long then throws a NullPointerException.
     */
    @SerializedName("createDate")
    public Long createDate;
    @SerializedName("operateType")
    public String operateType;
    @SerializedName("relationId")
    public String relationId;
    @SerializedName("remarkj")
    public String remarkj;
    @SerializedName("map")
    public MapDTO map;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getAdress() {
        return adress == null ? "" : adress;
    }

    public String getSenders() {
        return senders == null ? "" : senders;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getOperateType() {
        return operateType == null ? "" : operateType;
    }

    public String getRelationId() {
        return relationId == null ? "" : relationId;
    }

    public String getRemarkj() {
        return remarkj == null ? "" : remarkj;
    }

    /** Never null, so a plain entry reads empty change fields. */
    public MapDTO getMap() {
        // The fallback is a fresh MapDTO built on each call and never stored in map, so values set
        // on it are lost and two calls return different objects.
        return map == null ? new MapDTO() : map;
    }

    /**
     * All four fields are read through getters that return an empty string for null, so an entry
     * without a change reads modifyCode as "".
     */
    public static class MapDTO implements Serializable {
        @SerializedName("modifyCode")
        public String modifyCode;
        @SerializedName("position")
        public String position;
        @SerializedName("reason")
        public String reason;
        @SerializedName("content")
        public String content;

        public String getModifyCode() {
            return modifyCode == null ? "" : modifyCode;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
