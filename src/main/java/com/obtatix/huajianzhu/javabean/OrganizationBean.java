/*
 * Models a JSON body listing staff grouped by department: saleList holds department groups, each
 * with a list of person records. Gson fills the fields by serialized name. The list getters hand
 * back new empty lists for null fields and the String getters return empty strings, while the
 * Integer and Long getters return null. setSaleList and setTrue let callers replace values after
 * parsing.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationBean implements Serializable {

    @SerializedName("saleList")
    public List<SaleListDTO> saleList;

    /**
     * Returns a new, unstored list when saleList is null, so adding to it changes nothing;
     * setSaleList attaches a list that persists.
     */
    public List<SaleListDTO> getSaleList() {
        return saleList==null?new ArrayList<>():saleList;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getSaleList.
     * Passing null makes getSaleList fall back to a new empty list again.
     */
    public void setSaleList(List<SaleListDTO> saleList) {
        this.saleList = saleList;
    }

    /**
     * One department group: department names the group and list holds its people, and both getters
     * avoid returning null.
     */
    public static class SaleListDTO implements Serializable{

        @SerializedName("department")
        public String department;
        @SerializedName("list")
        public List<ListDTO> list;

        public String getDepartment() {
            return department==null?"":department;
        }

        public List<ListDTO> getList() {
            return list==null?new ArrayList<>():list;
        }

        /**
         * Person record, with its own department field bound from the person's JSON, separate from
         * the group's department.
         */
        public static class ListDTO implements Serializable{

            @SerializedName("uid")
            public String uid;
            @SerializedName("userName")
            public String userName;
            @SerializedName("userCode")
            public String userCode;
            /**
             * flagEnable, creditScore and activeScore are boxed Integer. A missing key stays null,
             * and unboxing it, for example int s = getCreditScore(), throws NullPointerException.
             */
            @SerializedName("flagEnable")
            public Integer flagEnable;
            @SerializedName("phone")
            public String phone;
            @SerializedName("password")
            public String password;
            @SerializedName("email")
            public String email;
            @SerializedName("sex")
            public String sex;
            @SerializedName("headPic")
            public String headPic;
            @SerializedName("creditScore")
            public Integer creditScore;
            @SerializedName("activeScore")
            public Integer activeScore;
            @SerializedName("channel")
            public String channel;
            @SerializedName("position")
            public String position;
            @SerializedName("status")
            public String status;
            @SerializedName("duties")
            public String duties;
            @SerializedName("dutiesName")
            public String dutiesName;
            @SerializedName("payPassword")
            public String payPassword;
            @SerializedName("inviteCode")
            public String inviteCode;
            @SerializedName("deleteFlag")
            public String deleteFlag;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("department")
            public String department;
            /**
             * Primitive boolean, so it is never null. A body without isTrue leaves it false, and
             * Gson skips a JSON null for a primitive field, which also leaves it false.
             */
            @SerializedName("isTrue")
            public boolean isTrue;


            /**
             * isTrue reads and setTrue writes this field. Gson uses neither method, because it
             * sets the field directly.
             */
            public boolean isTrue() {
                return isTrue;
            }

            public void setTrue(boolean aTrue) {
                isTrue = aTrue;
            }


            public Integer getActiveScore() {
                return activeScore;
            }

            public String getChannel() {
                return channel==null?"":channel;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public Integer getCreditScore() {
                return creditScore;
            }

            public String getDeleteFlag() {
                return deleteFlag==null?"":deleteFlag;
            }

            public String getDepartment() {
                return department==null?"":department;
            }

            public String getDuties() {
                return duties==null?"":duties;
            }

            public String getDutiesName() {
                return dutiesName==null?"":dutiesName;
            }

            public String getEmail() {
                return email==null?"":email;
            }

            public Integer getFlagEnable() {
                return flagEnable;
            }

            public String getHeadPic() {
                return headPic==null?"":headPic;
            }

            public String getInviteCode() {
                return inviteCode==null?"":inviteCode;
            }

            /**
             * Returns "" when password is absent, so an empty value and a missing one cannot be
             * told apart through this getter.
             */
            public String getPassword() {
                return password==null?"":password;
            }

            public String getPayPassword() {
                return payPassword==null?"":payPassword;
            }

            public String getPhone() {
                return phone==null?"":phone;
            }

            public String getPosition() {
                return position==null?"":position;
            }

            public String getSex() {
                return sex==null?"":sex;
            }

            public String getStatus() {
                return status==null?"":status;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public Long getUpdateDate() {
                return updateDate;
            }

            public String getUserCode() {
                return userCode==null?"":userCode;
            }

            public String getUserName() {
                return userName==null?"":userName;
            }
        }
    }
}
