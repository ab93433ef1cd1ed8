/*
 * Holds a parsed JSON payload whose top-level "list" array becomes ListDTO records. Each record
 * carries modification details, an optional nested audit object and a list of ModifyDetailListDTO
 * line items. Gson fills the public fields by the names in each @SerializedName, so the JSON keys,
 * not the Java names, define the contract. Most getters swap a null field for an empty string, 0L
 * or a fresh empty list so display code can skip null checks, while a few return the raw value and
 * can yield null. Every nested class implements Serializable so a whole instance graph can go
 * through Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable only works here because every field type can also be serialized; a nested class
 * without Serializable would make writing this object throw NotSerializableException.
 */
public class ModifyList2Bean implements Serializable {

    /**
     * No getter guards this field, so it is null when the payload lacks a "list" key and callers
     * must check it before iterating.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * One record of the list. The getters below apply the null fallbacks, but the fields are
     * public, so direct field reads still see null.
     */
    public static class ListDTO implements Serializable {

        @SerializedName("content")
        public String content;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("createDate")
        public String createDate;
        /**
         * Kept as a boxed Long so an absent key stays null, unlike createDate, which is kept as
         * the String the server sent.
         */
        @SerializedName("cutOffDate")
        public Long cutOffDate;
        /**
         * The key "desginType" must match the incoming spelling exactly; Gson ignores keys it does
         * not recognise, so a changed annotation would silently leave this field null.
         */
        @SerializedName("desginType")
        public String desginType;
        @SerializedName("designDirector")
        public String designDirector;
        @SerializedName("explain")
        public String explain;
        @SerializedName("gProjectModifyAudit")
        public GProjectModifyAuditDTO gProjectModifyAudit;
        @SerializedName("isChangeDrawings")
        public String isChangeDrawings;
        @SerializedName("modifyAmount")
        public String modifyAmount;
        @SerializedName("modifyCode")
        public String modifyCode;
        @SerializedName("modifyName")
        public String modifyName;
        @SerializedName("name")
        public String name;
        @SerializedName("ownerName")
        public String ownerName;
        @SerializedName("ownerPhone")
        public String ownerPhone;
        /**
         * pageNo, pageSize and sort stay boxed Integers, and their getters return them unchanged,
         * so all three can be null.
         */
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("position")
        public String position;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("reason")
        public String reason;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("title")
        public String title;
        @SerializedName("uid")
        public String uid;
        @SerializedName("modifyDetailList")
        public List<ModifyDetailListDTO> modifyDetailList;

        /**
         * Returns an empty string in place of null so callers can set text or compare without a
         * null check; the String getters below repeat this pattern.
         */
        public String getContent() {
            if (content == null) {
                return "";
            }
            return content;
        }

        public String getCreateBy() {
            if (createBy == null) {
                return "";
            }
            return createBy;
        }

        public String getCreateDate() {
            if (createDate == null) {
                return "";
            }
            return createDate;
        }

        /**
         * Falls back to 0L for a missing value, so JSON without "cutOffDate" yields 0L, which
         * cannot be told apart from a real zero sent by the server.
         */
        public Long getCutOffDate() {
            if (cutOffDate == null) {
                return 0L;
            }
            return cutOffDate;
        }

        public String getDesginType() {
            if (desginType == null) {
                return "";
            }
            return desginType;
        }

        public String getDesignDirector() {
            if (designDirector == null) {
                return "";
            }
            return designDirector;
        }

        public String getExplain() {
            if (explain == null) {
                return "";
            }
            return explain;
        }

        /**
         * Unlike its neighbours, this getter has no fallback and returns null when the
         * "gProjectModifyAudit" object is missing, so callers must check it before reading audit
         * fields.
         */
        public GProjectModifyAuditDTO getgProjectModifyAudit() {
            return gProjectModifyAudit;
        }

        public String getIsChangeDrawings() {
            if(isChangeDrawings == null) {
                return "";
            }
            return isChangeDrawings;
        }

        public String getModifyAmount() {
            if (modifyAmount == null) {
                return "";
            }
            return modifyAmount;
        }

        public String getModifyCode() {
            if (modifyCode == null) {
                return "";
            }
            return modifyCode;
        }

        public String getModifyName() {
            if(modifyName == null) {
                return "";
            }
            return modifyName;
        }

        public String getName() {
            if(name == null) {
                return "";
            }
            return name;
        }

        public String getOwnerName() {
            if(ownerName == null) {
                return "";
            }
            return ownerName;
        }

        public String getOwnerPhone() {
            if(ownerPhone == null) {
                return "";
            }
            return ownerPhone;
        }

        /**
         * Returns the boxed value as is; assigning a null result to an int throws
         * NullPointerException on unboxing.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getPosition() {
            if(position == null) {
                return "";
            }
            return position;
        }

        public String getProjectCode() {
            if(projectCode == null) {
                return "";
            }
            return projectCode;
        }

        public String getReason() {
            if(reason == null) {
                return "";
            }
            return reason;
        }

        /**
         * Works the same way as getPageNo: null passes through, so ordering by this value needs a
         * null check.
         */
        public Integer getSort() {
            return sort;
        }

        public String getTitle() {
            if(title == null) {
                return "";
            }
            return title;
        }

        public String getUid() {
            if(uid == null) {
                return "";
            }
            return uid;
        }

        /**
         * When the field is null, this creates a new empty ArrayList on each call without storing
         * it, so items added to that list are lost and the field stays null. A list set by Gson is
         * returned by reference, so changes to it do reach the bean.
         */
        public List<ModifyDetailListDTO> getModifyDetailList() {
            if (modifyDetailList == null) {
                return new ArrayList<>();
            }
            return modifyDetailList;
        }

        /**
         * Audit details of one record. Every getter here maps null to "", so an audit object whose
         * fields are all absent reads the same as one whose fields are all empty strings.
         */
        public static class GProjectModifyAuditDTO implements Serializable{

            @SerializedName("auditDate")
            public String auditDate;
            @SerializedName("auditRemarks")
            public String auditRemarks;
            @SerializedName("auditSource")
            public String auditSource;
            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("auditStatusStr")
            public String auditStatusStr;
            @SerializedName("auditUser")
            public String auditUser;
            @SerializedName("auditVouchers")
            public String auditVouchers;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("uid")
            public String uid;

            /**
             * auditStatusStr and auditStatus are separate keys, and each falls back to "" on its
             * own, so one can be empty while the other holds a value.
             */
            public String getAuditStatusStr() {
                if (auditStatusStr == null) {
                    return "";
                }
                return auditStatusStr;
            }

            public String getAuditDate() {
                if(auditDate == null) {
                    return "";
                }
                return auditDate;
            }

            public String getAuditRemarks() {
                if(auditRemarks == null) {
                    return "";
                }
                return auditRemarks;
            }

            public String getAuditSource() {
                if(auditSource == null) {
                    return "";
                }
                return auditSource;
            }

            public String getAuditStatus() {
                if(auditStatus == null) {
                    return "";
                }
                return auditStatus;
            }

            public String getAuditUser() {
                if(auditUser == null) {
                    return "";
                }
                return auditUser;
            }

            public String getAuditVouchers() {
                if (auditVouchers == null ) {
                    return "";
                }
                return auditVouchers;
            }

            /**
             * This modifyCode is read from the audit object's own key and is not compared with the
             * enclosing record's modifyCode.
             */
            public String getModifyCode() {
                if (modifyCode == null) {
                    return "";
                }
                return modifyCode;
            }

            public String getUid() {
                if (uid == null ) {
                    return "";
                }
                return uid;
            }

        }

        /**
         * One line item of modifyDetailList. The amount stays a String, so any arithmetic needs
         * parsing, and an absent amount yields "" rather than zero.
         */
        public static class ModifyDetailListDTO implements Serializable{

            @SerializedName("amount")
            public String amount;
            @SerializedName("amountType")
            public String amountType;
            @SerializedName("content")
            public String content;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("uid")
            public String uid;

            public String getAmount() {
                if (amount == null ){
                    return "";
                }
                return amount;
            }

            public String getAmountType() {
                if (amountType == null ){
                    return "";
                }
                return amountType;
            }

            public String getContent() {
                if (content == null ) {
                    return "";
                }
                return content;
            }

            public String getModifyCode() {
                if (modifyCode == null ) {
                    return "";
                }
                return modifyCode;
            }

            public String getUid(){
                if (uid == null ) {
                    return "";
                }
                return uid;
            }
        }
    }
}
