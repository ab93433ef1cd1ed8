/*
 * Maps the detail reply for one check item. An obj wrapper holds the check record, its project, an
 * order-project summary, a total time limit, a completion rate and two activity lists. Gson fills
 * the public fields from their serialized keys. The getters replace missing Strings with "" and a
 * missing activityList with a new empty list, while boxed numbers and nested objects come back
 * null when absent. ObjDTO's completionRate is turned into a two-decimal string, whereas the order
 * project's own completionRate stays the raw text sent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckAndAcceptDetailsBean implements Serializable {

    /**
     * Top-level wrapper. It is null when the reply lacks obj, so check it before drilling into the
     * nested getters.
     */
    @SerializedName("obj")
    public ObjDTO obj;



    public static class ObjDTO implements Serializable{

        /**
         * gProjectCheck, gProject and orderProject are returned by their getters as is, so each
         * may be null.
         */
        @SerializedName("gProjectCheck")
        public GProjectCheckDTO gProjectCheck;
        @SerializedName("gProject")
        public GProjectDTO gProject;
        /**
         * Double here, while CheckAndAcceptBean maps the same allTimeLimit key to Integer, so code
         * shared between the two must convert.
         */
        @SerializedName("allTimeLimit")
        public Double allTimeLimit;
        @SerializedName("orderProject")
        public OrderProjectDTO orderProject;
        @SerializedName("completionRate")
        public Double completionRate;
        /**
         * activityList and activities are separate keys. Only activityList has a getter with an
         * empty-list default, so activities must be null-checked when read directly.
         */
        @SerializedName("activityList")
        public List<ActivityListDTO> activityList;
        @SerializedName("activities")
        public List<ActivitiesDTO> activities;//所有活动

        public Double getAllTimeLimit() {
            return allTimeLimit;
        }

        /**
         * Uses the same "#.00" formatting as CheckAndAcceptBean: for example, 66.666 gives "66.67"
         * and 100.0 gives "100.00". A null rate returns "", and the separator follows the default
         * locale.
         */
        public String getCompletionRate() {

            String num="";
            if (completionRate!=null){
                DecimalFormat df = new DecimalFormat("#.00");
                num =df.format(completionRate);
            }

            return num;
        }

        public OrderProjectDTO getOrderProject() {
            return orderProject;
        }

        public GProjectDTO getgProject() {
            return gProject;
        }

        public GProjectCheckDTO getgProjectCheck() {
            return gProjectCheck;
        }

        /**
         * Returns a new empty list on each call when activityList is null. Additions to it are
         * lost unless activityList is assigned.
         */
        public List<ActivityListDTO> getActivityList() {
            return activityList == null ? new ArrayList<ActivityListDTO>() : activityList;
        }

        /**
         * The check record itself. Its fields mirror CheckAndAcceptBean.CheckListDTO without
         * commander, feedbackContent, checkDate and checkPerson, and add createBy and endDate, but
         * the two classes are separate.
         */
        public static class GProjectCheckDTO implements Serializable{

            @SerializedName("uid")
            public String uid;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("procedureType")
            public String procedureType;
            /**
             * endDate is a boxed Long returned as is, so a missing value must be handled before
             * unboxing or formatting.
             */
            @SerializedName("endDate")
            public Long endDate;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("checkStatus")
            public String checkStatus;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("opId")
            public String opId;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("code")
            public String code;
            @SerializedName("payStatus")
            public String payStatus;
            /**
             * Integer here, while OrderProjectDTO keeps its timeLimit as a String, so comparing
             * the two needs a conversion.
             */
            @SerializedName("timeLimit")
            public Integer timeLimit;
            @SerializedName("procedureName")
            public String procedureName;
            @SerializedName("type")
            public String type;//资料审核类型
            @SerializedName("commentNum")
            public Integer commentNum;
            @SerializedName("subId")
            public String subId;//资料审核id
            /**
             * A nullable Double, which getPrice returns without any default.
             */
            @SerializedName("price")
            public Double price;
            @SerializedName("createDate")
            public Long createDate;

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCheckStatus() {
                return checkStatus == null ? "" : checkStatus;
            }

            public String getCode() {
                return code == null ? "" : code;
            }

            public Long getEndDate() {
                return endDate;
            }

            public Integer getCommentNum() {
                return commentNum;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getFileUrl() {
                return fileUrl == null ? "" : fileUrl;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getOpId() {
                return opId == null ? "" : opId;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPayStatus() {
                return payStatus == null ? "" : payStatus;
            }

            public Double getPrice() {
                return price;
            }

            public String getProcedureName() {
                return procedureName == null ? "" : procedureName;
            }

            public String getProcedureType() {
                return procedureType == null ? "" : procedureType;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public String getSubId() {
                return subId == null ? "" : subId;
            }

            public Integer getTimeLimit() {
                return timeLimit;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

        }

        /**
         * Project header for the check: the partya and partyb company, representative and phone
         * fields, plus manager, designer, status fields and plan and actual dates.
         */
        public static class GProjectDTO implements Serializable{

            @SerializedName("uid")
            public String uid;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("projectNumber")
            public String projectNumber;
            @SerializedName("partyaCompany")
            public String partyaCompany;
            @SerializedName("designer")
            public String designer;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("partybPhone")
            public String partybPhone;
            /**
             * The planned dates are Strings that read as "" when absent. realityStartDate and
             * realityEndDate are Longs that read as null. The two pairs need different handling
             * when shown side by side.
             */
            @SerializedName("planStartDate")
            public String planStartDate;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("projectStatus")
            public String projectStatus;
            @SerializedName("partybRepresent")
            public String partybRepresent;
            @SerializedName("partyaRepresent")
            public String partyaRepresent;
            @SerializedName("projectManager")
            public String projectManager;
            @SerializedName("shortName")
            public String shortName;
            @SerializedName("partybCompany")
            public String partybCompany;
            @SerializedName("depositMark")
            public String depositMark;
            @SerializedName("planImg")
            public String planImg;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("planEndDate")
            public String planEndDate;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("partyaPhone")
            public String partyaPhone;
            @SerializedName("realityEndDate")
            public Long realityEndDate;
            @SerializedName("realityStartDate")
            public Long realityStartDate;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("projectName")
            public String projectName;
            @SerializedName("underwayStatus")
            public String underwayStatus;

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

            public String getDepositMark() {
                return depositMark == null ? "" : depositMark;
            }

            public String getDesigner() {
                return designer == null ? "" : designer;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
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

            public String getPartybCompany() {
                return partybCompany == null ? "" : partybCompany;
            }

            public String getPartybPhone() {
                return partybPhone == null ? "" : partybPhone;
            }

            public String getPartybRepresent() {
                return partybRepresent == null ? "" : partybRepresent;
            }

            public String getPlanEndDate() {
                return planEndDate == null ? "" : planEndDate;
            }

            public String getPlanStartDate() {
                return planStartDate == null ? "" : planStartDate;
            }

            public String getPlanImg() {
                return planImg == null ? "" : planImg;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getProjectManager() {
                return projectManager == null ? "" : projectManager;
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
        }

        /**
         * Summary of the order-level procedure. Every field except endDate is a String and comes
         * back as "" when absent.
         */
        public static class OrderProjectDTO implements Serializable{

            @SerializedName("acceptanceCheckStatus")
            public String acceptanceCheckStatus;
            @SerializedName("endDate")
            public Long endDate;
            @SerializedName("procedureName")
            public String procedureName;
            @SerializedName("commander")
            public String commander;
            /**
             * Kept as the text sent, with no rounding, unlike ObjDTO.getCompletionRate.
             */
            @SerializedName("completionRate")
            public String completionRate;
            @SerializedName("timeLimit")
            public String timeLimit;
            @SerializedName("planEndDate")
            public String planEndDate;
            /**
             * Gson fills this only from the key planStarDate exactly as written, which differs
             * from the planStartDate key used in GProjectDTO.
             */
            @SerializedName("planStarDate")
            public String planStarDate;

            public String getPlanEndDate() {
                return planEndDate == null ? "" : planEndDate;
            }

            public String getPlanStarDate() {
                return planStarDate == null ? "" : planStarDate;
            }

            public String getAcceptanceCheckStatus() {
                return acceptanceCheckStatus == null ? "" : acceptanceCheckStatus;
            }

            public String getCommander() {
                return commander == null ? "" : commander;
            }

            public String getCompletionRate() {
                return completionRate == null ? "" : completionRate;
            }

            public Long getEndDate() {
                return endDate;
            }

            public String getTimeLimit() {
                return timeLimit == null ? "" : timeLimit;
            }

            public String getProcedureName() {
                return procedureName == null ? "" : procedureName;
            }
        }

        /**
         * One entry of the activities list, holding remarks, an image URL and a time. It is
         * declared without static, so Java ties each instance to an enclosing ObjDTO instance,
         * unlike the other nested types in this file.
         */
        public class ActivitiesDTO implements Serializable{
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("imgUrl")
            public String imgUrl;//活动资料
            @SerializedName("createDate")
            public Long createDate; //活动时间

            /**
             * Returned boxed and unchanged, so it is null when the entry has no createDate.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }
        }
    }
}
