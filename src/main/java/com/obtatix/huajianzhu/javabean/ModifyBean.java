/*
 * Maps a Gson response whose result holds a project, a set of amount totals stored as strings, and
 * a modifyList of entries. ResultDTO nests ProjectDTO and ModifyListDTO, and these and the outer
 * bean implement Serializable, so the whole graph can be serialized. Getters return empty strings
 * for null String fields and an empty list for a null modifyList, while Long dates, Integer paging
 * values and getProject pass nulls through. Because the amounts stay Strings, any arithmetic must
 * parse them and handle the empty string that a null becomes.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifyBean implements Serializable {

    /**
     * Top-level wrapper with no getter, so callers read result directly and get null if the key
     * was missing.
     */
    @SerializedName("result")
    public ResultDTO result;

    /**
     * Payload under result: one project, the amount strings and the list of entries, each
     * reachable through a getter.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("project")
        public ProjectDTO project;
        /**
         * Amounts are kept as the strings the JSON carries, with no parsing here, so formatting
         * and sums are up to the caller.
         */
        @SerializedName("totalAddAmount")
        public String totalAddAmount;
        @SerializedName("totalReduceAmount")
        public String totalReduceAmount;
        /**
         * totalAmount is stored on its own and not computed from the add and reduce totals, so it
         * shows whatever the JSON sent.
         */
        @SerializedName("totalAmount")
        public String totalAmount;
        /**
         * Nothing here ties these four values to totalAddAmount or totalReduceAmount; each is read
         * independently.
         */
        @SerializedName("confirmedAddAmount")
        public String confirmedAddAmount;
        @SerializedName("noConfirmedAddAmount")
        public String noConfirmedAddAmount;
        @SerializedName("confirmedReduceAmount")
        public String confirmedReduceAmount;
        @SerializedName("noConfirmedReduceAmount")
        public String noConfirmedReduceAmount;
        @SerializedName("modifyList")
        public List<ModifyListDTO> modifyList;

        /**
         * Returns an empty string when totalAddAmount is null, so passing the result to
         * Double.parseDouble throws NumberFormatException rather than NullPointerException.
         */
        public String getTotalAddAmount() {
            return totalAddAmount==null?"":totalAddAmount;
        }

        public String getTotalAmount() {
            return totalAmount==null?"":totalAmount;
        }

        public String getConfirmedAddAmount() {
            return confirmedAddAmount==null?"":confirmedAddAmount;
        }

        public String getNoConfirmedAddAmount() {
            return noConfirmedAddAmount==null?"":noConfirmedAddAmount;
        }

        public String getTotalReduceAmount() {
            return totalReduceAmount==null?"":totalReduceAmount;
        }

        /**
         * Returns project unchanged, so it is null when the response had no project object.
         */
        public ProjectDTO getProject() {
            return project;
        }

        public String getConfirmedReduceAmount() {
            return confirmedReduceAmount==null?"":confirmedReduceAmount;
        }

        public String getNoConfirmedReduceAmount() {
            return noConfirmedReduceAmount==null?"":noConfirmedReduceAmount;
        }

        /**
         * On null, hands back a new ArrayList that is not kept, so adding to it leaves modifyList
         * null; assign the field to keep entries.
         */
        public List<ModifyListDTO> getModifyList() {
            return modifyList==null?new ArrayList<>():modifyList;
        }

        /**
         * Project details inside result; String getters default to empty strings, while the six
         * Long dates and the two paging Integers return null when absent.
         */
        public static class ProjectDTO implements Serializable{

            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("uid")
            public String uid;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("projectName")
            public String projectName;
            @SerializedName("shortName")
            public String shortName;
            @SerializedName("projectNumber")
            public String projectNumber;
            /**
             * Two parallel groups, partya and partyb, each have code, company, phone and represent
             * fields, with one null-to-empty getter per field.
             */
            @SerializedName("partyaCode")
            public String partyaCode;
            @SerializedName("partyaCompany")
            public String partyaCompany;
            @SerializedName("partyaPhone")
            public String partyaPhone;
            @SerializedName("partyaRepresent")
            public String partyaRepresent;
            @SerializedName("partybCode")
            public String partybCode;
            @SerializedName("partybCompany")
            public String partybCompany;
            @SerializedName("partybPhone")
            public String partybPhone;
            @SerializedName("partybRepresent")
            public String partybRepresent;
            @SerializedName("planImg")
            public String planImg;
            @SerializedName("vrBuild")
            public String vrBuild;
            @SerializedName("elevationImg")
            public String elevationImg;
            @SerializedName("vrPlan")
            public String vrPlan;
            /**
             * Date fields are boxed Long values taken straight from JSON numbers; no unit or
             * conversion is applied here.
             */
            @SerializedName("planStartDate")
            public Long planStartDate;
            @SerializedName("planEndDate")
            public Long planEndDate;
            @SerializedName("realityStartDate")
            public Long realityStartDate;
            @SerializedName("realityEndDate")
            public Long realityEndDate;
            @SerializedName("depositMark")
            public String depositMark;
            @SerializedName("projectStatus")
            public String projectStatus;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("underwayStatus")
            public String underwayStatus;
            /**
             * Boxed paging values; getPageNo and getPageSize return them unchanged, so unboxing a
             * missing one to int throws NullPointerException.
             */
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getDepositMark() {
                return depositMark==null?"":depositMark;
            }

            public String getElevationImg() {
                return elevationImg==null?"":elevationImg;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPartyaCode() {
                return partyaCode==null?"":partyaCode;
            }

            public String getPartyaCompany() {
                return partyaCompany==null?"":partyaCompany;
            }

            public String getPartyaPhone() {
                return partyaPhone==null?"":partyaPhone;
            }

            public String getPartyaRepresent() {
                return partyaRepresent==null?"":partyaRepresent;
            }

            public String getPartybCode() {
                return partybCode==null?"":partybCode;
            }

            public String getPartybCompany() {
                return partybCompany==null?"":partybCompany;
            }

            public String getPartybPhone() {
                return partybPhone==null?"":partybPhone;
            }

            public String getPartybRepresent() {
                return partybRepresent==null?"":partybRepresent;
            }

            public Long getPlanEndDate() {
                return planEndDate;
            }

            public String getPlanImg() {
                return planImg==null?"":planImg;
            }

            public Long getPlanStartDate() {
                return planStartDate;
            }

            public String getProjectCode() {
                return projectCode==null?"":projectCode;
            }

            public String getProjectName() {
                return projectName==null?"":projectName;
            }

            public String getProjectNumber() {
                return projectNumber==null?"":projectNumber;
            }

            public String getProjectStatus() {
                return projectStatus==null?"":projectStatus;
            }

            public Long getRealityEndDate() {
                return realityEndDate;
            }

            public Long getRealityStartDate() {
                return realityStartDate;
            }

            public String getShortName() {
                return shortName==null?"":shortName;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            public String getUnderwayStatus() {
                return underwayStatus==null?"":underwayStatus;
            }

            public String getUpdateBy() {
                return updateBy==null?"":updateBy;
            }

            public Long getUpdateDate() {
                return updateDate;
            }

            public String getVrBuild() {
                return vrBuild==null?"":vrBuild;
            }

            public String getVrPlan() {
                return vrPlan==null?"":vrPlan;
            }
        }

        /**
         * One entry of modifyList; like ProjectDTO, its String getters default to empty strings,
         * and its createDate, pageNo and pageSize getters pass null through.
         */
        public static class ModifyListDTO implements Serializable{

            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("uid")
            public String uid;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyName")
            public String modifyName;
            @SerializedName("modifyType")
            public String modifyType;
            @SerializedName("modifyProperties")
            public String modifyProperties;
            @SerializedName("modifyArea")
            public String modifyArea;
            @SerializedName("content")
            public String content;
            @SerializedName("fileUrl")
            public String fileUrl;
            /**
             * Flag fields such as isAudit, isDelete and isConfirmedAmount are Strings, not
             * booleans, so callers compare their text; no allowed values are defined here.
             */
            @SerializedName("isAudit")
            public String isAudit;
            /**
             * Amount kept as a string; getModifyAmount turns null into an empty string, so a
             * caller summing entries must skip or reject empty values before parsing.
             */
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("isDelete")
            public String isDelete;
            @SerializedName("isConfirmedAmount")
            public String isConfirmedAmount;
            @SerializedName("auditStatus")
            public String auditStatus;
            @SerializedName("applicant")
            public String applicant;
            @SerializedName("reason")
            public String reason;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;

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

            /**
             * Returns the boxed date unchanged, so it may be null where every String getter of
             * this entry gives an empty string.
             */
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

            public String getModifyProperties() {
                return modifyProperties==null?"":modifyProperties;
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
    }
}
