/*
 * Holds a coupon-list response parsed by Gson, with getList giving callers a non-null list of
 * ListDTO items whose fields bind to JSON keys through @SerializedName.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponListBean implements Serializable {

    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * While list is null, each call returns a new empty ArrayList that is not stored, so additions
     * to it are lost; otherwise the stored list itself is returned.
     */
    public List<ListDTO> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static  class ListDTO implements Serializable{

        @SerializedName("couponId")
        public String couponId;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("endDate")
        public Long endDate;
        @SerializedName("money")
        public String money;
        @SerializedName("name")
        public String name;
        @SerializedName("startDate")
        public Long startDate;
        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;

        public String getCouponId() {
            return couponId == null ? "" : couponId;
        }

        /**
         * The createDate, startDate and endDate getters return the stored Long, which is null when
         * the key is absent, so compare or unbox it only after a null check.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public String getMoney() {
            return money == null ? "" : money;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Long getStartDate() {
            return startDate;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUserCode() {
            return userCode == null ? "" : userCode;
        }
    }
}
