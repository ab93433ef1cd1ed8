/*
 * Holds the Gson-mapped reply for one modification record: a result object wraps the modification
 * itself, its plan detail and a proprietor string. Gson fills each public field from the JSON key
 * named in its @SerializedName, so those keys, not the Java names, must match the server data.
 * Every String getter turns a missing or JSON-null value into "" so views can show it directly.
 * Long and Integer getters pass null through, so callers must check them before unboxing. Each
 * type shown implements Serializable, so a parsed tree built from them can go through Java
 * serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the parsed reply. result is null when the JSON has no result key, so check it before
 * calling its getters.
 */
public class ChangeSchemeBean2 implements Serializable {

    @SerializedName("result")
    public ResultDTO result;

    /**
     * Groups the two sides of one change: gModify carries the request's own fields, and
     * gModifyPlanDetail carries plan-level fields such as planCode and the confirmed additions.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("gModify")
        public GModifyDTO gModify;
        @SerializedName("gModifyPlanDetail")
        public GModifyPlanDetailDTO gModifyPlanDetail;
        @SerializedName("proprietor")
        public String proprietor;

        /**
         * Returns the nested object as is. Unlike the String getters there is no default, so a
         * reply without gModify yields null here, and getgModifyPlanDetail behaves the same way.
         */
        public GModifyDTO getgModify() {
            return gModify;
        }

        public GModifyPlanDetailDTO getgModifyPlanDetail() {
            return gModifyPlanDetail;
        }

        /**
         * A missing key and a JSON null both come back as "", so callers cannot tell them apart.
         */
        public String getProprietor() {
            return proprietor == null ? "" : proprietor;
        }

        /**
         * Fields of one modification entry. Many names repeat in GModifyPlanDetailDTO, but the two
         * are separate classes, so a field added to one does not appear in the other.
         */
        public static class GModifyDTO implements Serializable{

            @SerializedName("uid")
            public String uid;
            @SerializedName("applicant")
            public String applicant;
            @SerializedName("content")
            public String content;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("fileUrl")
            public String fileUrl;
            /**
             * Amount and area are kept as the text received. Any arithmetic needs a parse first,
             * and the getters return "" rather than "0" when the value is absent.
             */
            @SerializedName("modifyAmount")//价格
            public String modifyAmount;
            @SerializedName("modifyArea")//面积
            public String modifyArea;
            /**
             * Status is compared as text. getAuditStatus returns "" when it is absent, so a check
             * against a specific code simply fails instead of throwing.
             */
            @SerializedName("auditStatus")//调整内容状态
            public String auditStatus;
            @SerializedName("modifyName")
            public String modifyName;
            @SerializedName("modifyCode")//编号
            public String modifyCode;
            /**
             * isDelete, isAudit and isConfirmedAmount are Strings, not booleans, so tests must
             * compare text, and absent ones read as "".
             */
            @SerializedName("isDelete")
            public String isDelete;
            @SerializedName("isAudit")
            public String isAudit;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("modifyProperties")//性质
            public String modifyProperties;
            @SerializedName("modifyType")
            public String modifyType;
            /**
             * The paging fields sit in the same object as the record data. They are Integer, so a
             * missing key stays null instead of 0.
             */
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("reason")
            public String reason;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("isConfirmedAmount")
            public String isConfirmedAmount;

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getAuditStatus() {
                return auditStatus == null ? "" : auditStatus;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            /**
             * Returns the boxed value. Assigning it to a long when createDate is missing throws
             * NullPointerException.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public String getApplicant() {
                return applicant == null ? "" : applicant;
            }

            public String getFileUrl() {
                return fileUrl == null ? "" : fileUrl;
            }

            public String getIsAudit() {
                return isAudit == null ? "" : isAudit;
            }

            public String getIsConfirmedAmount() {
                return isConfirmedAmount == null ? "" : isConfirmedAmount;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getIsDelete() {
                return isDelete == null ? "" : isDelete;
            }

            public String getModifyAmount() {
                return modifyAmount == null ? "" : modifyAmount;
            }

            public String getModifyArea() {
                return modifyArea == null ? "" : modifyArea;
            }

            public String getModifyCode() {
                return modifyCode == null ? "" : modifyCode;
            }

            public String getModifyName() {
                return modifyName == null ? "" : modifyName;
            }

            public String getModifyProperties() {
                return modifyProperties == null ? "" : modifyProperties;
            }

            public String getModifyType() {
                return modifyType == null ? "" : modifyType;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getReason() {
                return reason == null ? "" : reason;
            }

            public String getRelationId() {
                return relationId == null ? "" : relationId;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }
        }

        /**
         * Plan-level view of the change. It repeats most GModifyDTO keys and adds planCode, the
         * confirmedAdd area and amount, update metadata and an activity list. The getters are
         * declared above the fields, which Java allows.
         */
        public static class GModifyPlanDetailDTO implements Serializable{

            public String getPlanCode() {
                return planCode == null ? "" : planCode;
            }

            public Long getCreateDate() {
                return createDate;
            }

            /**
             * Like modifyArea, this is kept as text, and "" stands for absent.
             */
            public String getConfirmedAddModifyArea() {
                return confirmedAddModifyArea == null ? "" : confirmedAddModifyArea;
            }

            public String getModifyCode() {
                return modifyCode == null ? "" : modifyCode;
            }

            public String getConfirmedAddModifyAmount() {
                return confirmedAddModifyAmount == null ? "" : confirmedAddModifyAmount;
            }

            public String getFileUrl() {
                return fileUrl == null ? "" : fileUrl;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getAuditStatus() {
                return auditStatus == null ? "" : auditStatus;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getModifyAmount() {
                return modifyAmount == null ? "" : modifyAmount;
            }

            public String getModifyArea() {
                return modifyArea == null ? "" : modifyArea;
            }

            public String getModifyProperties() {
                return modifyProperties == null ? "" : modifyProperties;
            }

            public String getModifyType() {
                return modifyType == null ? "" : modifyType;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getReason() {
                return reason == null ? "" : reason;
            }

            public String getRelationId() {
                return relationId == null ? "" : relationId;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            /**
             * updateDate is passed through unchanged, so it is null when the reply omits it.
             */
            public Long getUpdateDate() {
                return updateDate;
            }

            /**
             * When gActivityList is null, a new empty ArrayList is built on every call. Items
             * added to that result are not kept in the bean, so assign gActivityList itself to
             * store a list.
             */
            public List<GActivityListDTO> getgActivityList() {
                return gActivityList == null ? new ArrayList<GActivityListDTO>() : gActivityList;
            }

            @SerializedName("uid")
            public String uid;
            @SerializedName("content")
            public String content;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("confirmedAddModifyArea")
            public String confirmedAddModifyArea;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("modifyProperties")
            public String modifyProperties;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("planCode")
            public String planCode;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("confirmedAddModifyAmount")
            public String confirmedAddModifyAmount;
            @SerializedName("reason")
            public String reason;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("updateBy")
            public String updateBy;
            /**
             * Gson leaves this null when the key is missing. Reading it through getgActivityList
             * avoids a null check.
             */
            @SerializedName("gActivityList")
            public List<GActivityListDTO> gActivityList;


        }
    }
}
