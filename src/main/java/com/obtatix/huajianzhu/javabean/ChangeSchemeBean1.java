/*
 * Holds the parsed body of a change-scheme response: a result wrapper with one modification record
 * and the list of plans that go with it. Annotated fields tie each JSON key to a field for Gson.
 * Getters return "" for missing strings and a new empty ArrayList for a missing plan list. The
 * gModify object, the Long timestamps and the paging Integers come back as stored and may be null.
 * Unlike ChangeParticularsBean, creation and update times are held as Long numbers rather than
 * text.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result field has no getter. Callers read the field and must null-check it before calling
 * getgModify or getgModifyPlanList.
 */
public class ChangeSchemeBean1 implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable {

        @SerializedName("gModify")
        public GModifyDTO gModify;
        @SerializedName("gModifyPlanList")
        public List<GModifyPlanListDTO> gModifyPlanList;

        /**
         * No fallback: a response without gModify returns null, so its getters need a guard.
         */
        public GModifyDTO getgModify() {
            return gModify;
        }

        public List<GModifyPlanListDTO> getgModifyPlanList() {
            // A missing plan list yields a new ArrayList on each call, never stored. Items added
            // to it are lost.
            return gModifyPlanList==null?new ArrayList<>():gModifyPlanList;
        }

        /**
         * Flags such as isAudit, isConfirmedAmount and isDelete are strings. A missing flag reads
         * as "" and compares unequal to any expected value instead of throwing.
         */
        public static class GModifyDTO implements Serializable {

            @SerializedName("applicant")
            public String applicant;
            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("content")
            public String content;
            @SerializedName("createBy")
            public String createBy;
            /**
             * A JSON number held as Long. getCreateDate returns it unchanged, so turning it into
             * displayed text is up to callers. Auto-unboxing a null into long throws
             * NullPointerException.
             */
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("isAudit")
            public String isAudit;
            @SerializedName("isConfirmedAmount")
            public String isConfirmedAmount;
            @SerializedName("isDelete")
            public String isDelete;
            /**
             * The amount stays text. An absent value reads as "", which numeric parsing rejects.
             */
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyName")
            public String modifyName;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("reason")
            public String reason;
            @SerializedName("relationId")
            public String relationId;
            /**
             * Both this class and GModifyPlanListDTO carry modifyCode, projectCode and relationId.
             * Nothing here links the two, so any matching of plans to the record is done by
             * callers.
             */
            @SerializedName("uid")
            public String uid;

            public String getApplicant() {
                return applicant==null?"":applicant;
            }

            public String getAuditStatus() {
                return auditStatus==null?"":auditStatus;
            }

            public String getContent() {
                return content==null?"":content;
            }

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getFileUrl() {
                return fileUrl==null?"":fileUrl;
            }

            public String getIsAudit() {
                return isAudit==null?"":isAudit;
            }

            public String getIsConfirmedAmount() {
                return isConfirmedAmount==null?"":isConfirmedAmount;
            }

            public String getIsDelete() {
                return isDelete==null?"":isDelete;
            }

            public String getModifyAmount() {
                return modifyAmount==null?"":modifyAmount;
            }

            public String getModifyArea() {
                return modifyArea==null?"":modifyArea;
            }

            public String getModifyCode() {
                return modifyCode==null?"":modifyCode;
            }

            public String getModifyName() {
                return modifyName==null?"":modifyName;
            }

            public String getModifyType() {
                return modifyType==null?"":modifyType;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getProjectCode() {
                return projectCode==null?"":projectCode;
            }

            public String getReason() {
                return reason==null?"":reason;
            }

            public String getRelationId() {
                return relationId==null?"":relationId;
            }

            public String getUid() {
                return uid==null?"":uid;
            }
        }

        /**
         * One plan entry. It shares most fields with GModifyDTO but lacks applicant, modifyName,
         * isAudit, isConfirmedAmount and isDelete, and adds imgUrl, name, planCode, updateBy and
         * updateDate. Its getters follow the same null rules.
         */
        public static class GModifyPlanListDTO implements Serializable {

            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("content")
            public String content;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("name")
            public String name;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("planCode")
            public String planCode;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("reason")
            public String reason;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("uid")
            public String uid;
            @SerializedName("updateBy")
            public String updateBy;
            /**
             * Held as Long like createDate, and likewise null when absent.
             */
            @SerializedName("updateDate")
            public Long updateDate;

            public String getAuditStatus() {
                return auditStatus==null?"":auditStatus;
            }

            public String getContent() {
                return content==null?"":content;
            }

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getFileUrl() {
                return fileUrl==null?"":fileUrl;
            }

            public String getImgUrl() {
                return imgUrl==null?"":imgUrl;
            }

            public String getModifyAmount() {
                return modifyAmount==null?"":modifyAmount;
            }

            public String getModifyArea() {
                return modifyArea==null?"":modifyArea;
            }

            public String getModifyCode() {
                return modifyCode==null?"":modifyCode;
            }

            public String getModifyType() {
                return modifyType==null?"":modifyType;
            }

            public String getName() {
                return name==null?"":name;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPlanCode() {
                return planCode==null?"":planCode;
            }

            public String getProjectCode() {
                return projectCode==null?"":projectCode;
            }

            public String getReason() {
                return reason==null?"":reason;
            }

            public String getRelationId() {
                return relationId==null?"":relationId;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public String getUpdateBy() {
                return updateBy==null?"":updateBy;
            }

            /**
             * Returns the stored value, possibly null. Sorting plans by update time with
             * Long.compareTo throws NullPointerException if any entry lacks it.
             */
            public Long getUpdateDate() {
                return updateDate;
            }
        }
    }
}
