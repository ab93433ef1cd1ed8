/*
 * Holds a JSON response in a tree of Gson-mapped classes: a root that wraps one result, and that
 * result carries a project record, a modification record, a confirmation string and two lists.
 * Gson fills the public fields using the key in each @SerializedName, so neither the Java field
 * names nor their order affect how the JSON maps onto them. Callers read values through getters.
 * The string getters turn null into "" and the list getters turn null into a new empty list, while
 * the Long and Integer getters pass null through unchanged. Every class declared here implements
 * Serializable, so these objects can go through Java object serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response. It exposes result only as a public field, with no getter and no default,
 * so a reply that lacks the key leaves it null and callers must check it before reading anything
 * under it.
 */
public class ChangeDetilsBean implements Serializable {

    /**
     * The annotation fixes the JSON key. Renaming the Java field keeps parsing intact, but editing
     * the quoted string breaks the match and leaves the field null.
     */
    @SerializedName("result")
    public ResultDTO result;

    /**
     * Payload of the response. Its getters are the null-safe way to read the string and the two
     * lists, while the two object getters return the nested records as parsed, which may be null.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("gProject")
        public GProjectDTO gProject;
        @SerializedName("gModify")
        public GModifyDTO gModify;
        @SerializedName("confirmPlan")
        public String confirmPlan;
        /**
         * Gson reads the generic parameter from this field declaration and uses it to build each
         * element as a GModifyPlanListDTO.
         */
        @SerializedName("gModifyPlanList")
        public List<GModifyPlanListDTO> gModifyPlanList;
        /**
         * Gson builds the elements as GActivityListDTO objects. Java serialization of this result
         * also writes those elements, so it succeeds only if that type is serializable as well.
         */
        @SerializedName("activityList")
        public List<GActivityListDTO> activityList;

        /**
         * Returns the field as it is, with no empty default, so a gModify key that is missing or
         * null in the JSON gives null here.
         */
        public GModifyDTO getgModify() {
            return gModify;
        }

        /**
         * Works like getgModify: it returns null when the key is absent, so chained calls need a
         * null check first.
         */
        public GProjectDTO getgProject() {
            return gProject;
        }

        /**
         * Example: a JSON result with no confirmPlan key, or with confirmPlan set to null, leaves
         * the field null and this returns "". Callers can then call equals or length on the result
         * without a null test.
         */
        public String getConfirmPlan() {
            return confirmPlan == null ? "" : confirmPlan;
        }

        /**
         * When the field is null, each call returns a fresh ArrayList that is not stored back.
         * Items added to that list are lost, and two calls return two different objects. When the
         * field is not null, the stored list itself is returned, so changes to it do alter this
         * result.
         */
        public List<GModifyPlanListDTO> getgModifyPlanList() {
            return gModifyPlanList == null ? new ArrayList<>() : gModifyPlanList;
        }

        /**
         * Follows the getgModifyPlanList rule: a fresh empty list when the field is null, the
         * stored list otherwise.
         */
        public List<GActivityListDTO> getActivityList() {
            return activityList == null ? new ArrayList<>() : activityList;
        }

        /**
         * Project record. Text getters return "" for null. The date and paging getters return
         * boxed values that may be null, so unboxing them into long or int throws
         * NullPointerException when the key was absent.
         */
        public static class GProjectDTO implements Serializable {

            @SerializedName("vrPlan")
            public String vrPlan;
            @SerializedName("underwayStatus")
            public String underwayStatus;
            @SerializedName("planImg")
            public String planImg;
            /**
             * Dates are kept as the Long numbers sent in the JSON. Nothing here converts them, so
             * their unit and zone are whatever the sender uses.
             */
            @SerializedName("planStartDate")
            public Long planStartDate;
            @SerializedName("projectNumber")
            public String projectNumber;
            /**
             * pageNo and pageSize appear in each of the three record classes declared here. They
             * are mapped like any other key, and no code in these classes reads them.
             */
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("partybPhone")
            public String partybPhone;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("partyaCompany")
            public String partyaCompany;
            @SerializedName("elevationImg")
            public String elevationImg;
            @SerializedName("partyaCode")
            public String partyaCode;
            @SerializedName("shortName")
            public String shortName;
            @SerializedName("partyaPhone")
            public String partyaPhone;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("partybCode")
            public String partybCode;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("partyaRepresent")
            public String partyaRepresent;
            @SerializedName("realityEndDate")
            public Long realityEndDate;
            @SerializedName("realityStartDate")
            public Long realityStartDate;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("depositMark")
            public String depositMark;
            @SerializedName("planEndDate")
            public Long planEndDate;
            @SerializedName("vrBuild")
            public String vrBuild;
            @SerializedName("partybRepresent")
            public String partybRepresent;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("partybCompany")
            public String partybCompany;
            @SerializedName("uid")
            public String uid;
            @SerializedName("projectName")
            public String projectName;
            @SerializedName("projectStatus")
            public String projectStatus;

            /**
             * Like each string getter in this class, it turns a null field into "" so callers can
             * display or compare the value directly.
             */
            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            /**
             * Gives no default for a null date, so a caller that compares or formats the value
             * must handle null itself.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public String getDepositMark() {
                return depositMark == null ? "" : depositMark;
            }

            public String getElevationImg() {
                return elevationImg == null ? "" : elevationImg;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPartyaCode() {
                return partyaCode == null ? "" : partyaCode;
            }

            public String getPartyaCompany() {
                return partyaCompany == null ? "" : partyaCompany;
            }

            public String getPartyaPhone() {
                return partyaPhone == null ? "" : partyaPhone;
            }

            public String getPartyaRepresent() {
                return partyaRepresent == null ? "" : partyaRepresent;
            }

            public String getPartybCode() {
                return partybCode == null ? "" : partybCode;
            }

            public String getPartybCompany() {
                return partybCompany == null ? "" : partybCompany;
            }

            public String getPartybPhone() {
                return partybPhone == null ? "" : partybPhone;
            }

            public String getPartybRepresent() {
                return partybRepresent == null ? "" : partybRepresent;
            }

            public Long getPlanEndDate() {
                return planEndDate;
            }

            public String getPlanImg() {
                return planImg == null ? "" : planImg;
            }

            public Long getPlanStartDate() {
                return planStartDate;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getProjectName() {
                return projectName == null ? "" : projectName;
            }

            public String getProjectNumber() {
                return projectNumber == null ? "" : projectNumber;
            }
            public String getProjectStatus() {
                return projectStatus == null ? "" : projectStatus;
            }

            public Long getRealityEndDate() {
                return realityEndDate;
            }

            public Long getRealityStartDate() {
                return realityStartDate;
            }

            public String getShortName() {
                return shortName == null ? "" : shortName;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public String getUnderwayStatus() {
                return underwayStatus == null ? "" : underwayStatus;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            public Long getUpdateDate() {
                return updateDate;
            }

            public String getVrBuild() {
                return vrBuild == null ? "" : vrBuild;
            }

            public String getVrPlan() {
                return vrPlan == null ? "" : vrPlan;
            }
        }

        /**
         * Modification record. Amounts and areas are kept as strings exactly as sent, so
         * arithmetic needs a parse by the caller. An empty string returned by a getter for a
         * missing key fails Double.parseDouble with NumberFormatException.
         */
        public static class GModifyDTO implements Serializable {

            @SerializedName("modifyProperties")
            public String modifyProperties;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("content")
            public String content;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("uid")
            public String uid;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("reason")
            public String reason;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("modifyName")
            public String modifyName;
            @SerializedName("applicant")
            public String applicant;
            /**
             * The is* values are strings, not booleans. Their getters return the raw text, or ""
             * when it is null, and callers decide by comparing that text.
             */
            @SerializedName("isDelete")
            public String isDelete;
            @SerializedName("isAudit")
            public String isAudit;
            @SerializedName("isConfirmedAmount")
            public String isConfirmedAmount;
            /**
             * The confirmed area and amount are separate keys from modifyArea and modifyAmount.
             * Each pair is read on its own, and nothing here combines or checks them against each
             * other.
             */
            @SerializedName("confirmedAddModifyArea")
            public String confirmedAddModifyArea;
            @SerializedName("confirmedAddModifyAmount")
            public String confirmedAddModifyAmount;

            public String getApplicant() {
                return applicant == null ? "" : applicant;
            }

            public String getAuditStatus() {
                return auditStatus == null ? "" : auditStatus;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            /**
             * Reads createBy, which is declared at the end of the class. Java lets a method use a
             * field declared later in the same class, so this compiles and returns "" when the key
             * is absent.
             */
            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            /**
             * The only getter in this class that passes a null Long through, unlike the string
             * getters around it.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public String getConfirmedAddModifyArea() {
                return confirmedAddModifyArea == null ? "" : confirmedAddModifyArea;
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

            public String getIsAudit() {
                return isAudit == null ? "" : isAudit;
            }

            public String getIsConfirmedAmount() {
                return isConfirmedAmount == null ? "" : isConfirmedAmount;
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

            /**
             * Gson maps this field by its annotation like the others, even though it comes after
             * the getters. Moving it within the class does not change which JSON key fills it.
             */
            @SerializedName("createBy")
            public String createBy;


        }

        /**
         * One entry of gModifyPlanList. It follows the same rules as the other records: string
         * getters give "" for null, and Long and Integer getters may return null.
         */
        public static class GModifyPlanListDTO implements Serializable {

            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("reason")
            public String reason;
            /**
             * Stored and returned as plain text. This class does no lookup with it, so any
             * matching against other records is done by callers.
             */
            @SerializedName("gModifyUid")
            public String gModifyUid;
            /**
             * createDate and updateDate are passed through unchanged by their getters, so either
             * may be null when the key is missing.
             */
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("uid")
            public String uid;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("modifyAmount")
            public String modifyAmount;
            /**
             * The name key maps straight to this field, and getName returns "" when it is missing.
             */
            @SerializedName("name")
            public String name;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("modifyProperties")
            public String modifyProperties;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("content")
            public String content;

            public String getAuditStatus() {
                return auditStatus == null ? "" : auditStatus;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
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

            public String getModifyProperties() {
                return modifyProperties == null ? "" : modifyProperties;
            }

            public String getModifyType() {
                return modifyType == null ? "" : modifyType;
            }

            public String getName() {
                return name == null ? "" : name;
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

            /**
             * Returns "" when the key is missing, like the other string getters. The method name
             * keeps the field's lowercase g right after get.
             */
            public String getgModifyUid() {
                return gModifyUid == null ? "" : gModifyUid;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            /**
             * Passes null through, so a caller sorting entries by this date must decide where
             * entries without one go.
             */
            public Long getUpdateDate() {
                return updateDate;
            }
        }

    }
}
