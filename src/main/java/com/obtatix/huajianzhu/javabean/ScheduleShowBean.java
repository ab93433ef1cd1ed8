/*
 * Holds a parsed schedule-display response whose three nested records, GProjectDTO,
 * GProjectCheckDTO and OrderProjectDTO, Gson fills from the JSON keys named by @SerializedName.
 * The outer class has a getter only for its completion rate, so callers reach the nested records
 * through the public gProject, gProjectCheck and orderProject fields. Both completionRate getters
 * render their Double with the "#.00" pattern, String getters turn null into "", and the Integer,
 * Long and Double getters pass null through. Most dates here are declared as String, including the
 * plan, create, end and reality dates. They therefore arrive as whatever text the JSON holds and
 * are never parsed in this class.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * All three nested classes implement Serializable, so a bean holding only these records can be
 * Java-serialized as a whole.
 */
public class ScheduleShowBean implements Serializable {
    @SerializedName("completionRate")
    public Double completionRate;
    @SerializedName("gProject")
    public GProjectDTO gProject;
    @SerializedName("gProjectCheck")
    public GProjectCheckDTO gProjectCheck;
    @SerializedName("orderProject")
    public OrderProjectDTO orderProject;

    /**
     * Rounds half-even to two fraction digits: 66.666 gives "66.67", 0.05 gives ".05", and null
     * gives "".
     */
    public String getCompletionRate() {
        if (completionRate!=null){
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(completionRate);
        }
        return "";
    }


    /**
     * A narrower order record than the one in ScheduleDetailsBean. Its plan dates are text rather
     * than Long values, and timeLimit is an Integer rather than a Double.
     */
    public static class OrderProjectDTO implements Serializable {
        @SerializedName("commander")
        public String commander;
        @SerializedName("completionRate")
        public Double completionRate;
        @SerializedName("mid")
        public String mid;
        @SerializedName("payStatus")
        public String payStatus;
        @SerializedName("payType")
        public String payType;
        /**
         * Because these plan dates are Strings, any date arithmetic or reformatting has to parse
         * the server's text first; the getters below return it unchanged.
         */
        @SerializedName("planEndDate")
        public String planEndDate;
        @SerializedName("planStarDate")
        public String planStarDate;
        @SerializedName("price")
        public Double price;
        @SerializedName("procedureName")
        public String procedureName;
        @SerializedName("procedureType")
        public String procedureType;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("timeLimit")
        public Integer timeLimit;
        @SerializedName("uid")
        public String uid;

        /**
         * Same two-decimal rendering as the outer getter, so 12.0 gives "12.00" and null gives "".
         */
        public String getCompletionRate() {
            if (completionRate!=null){
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(completionRate);
            }
            return "";

        }

        public String getCommander() {
            return commander==null?"":commander;
        }

        public String getMid() {
            return mid==null?"":mid;
        }

        public String getPayStatus() {
            return payStatus==null?"":payStatus;
        }

        /**
         * Returns the raw date text from the JSON, or "" when the key was absent or null.
         */
        public String getPlanEndDate() {
            return planEndDate==null?"":planEndDate;
        }

        public String getPlanStarDate() {
            return planStarDate==null?"":planStarDate;
        }

        public String getPayType() {
            return payType==null?"":payType;
        }

        /**
         * Nullable, unformatted amount; unboxing it without a null check throws a
         * NullPointerException.
         */
        public Double getPrice() {
            return price;
        }

        public String getProcedureName() {
            return procedureName==null?"":procedureName;
        }

        public String getProcedureType() {
            return procedureType==null?"":procedureType;
        }

        public String getProjectCode() {
            return projectCode==null?"":projectCode;
        }

        public Integer getSort() {
            return sort;
        }

        /**
         * Whole-number time limit that stays null when absent, so there is no zero default.
         */
        public Integer getTimeLimit() {
            return timeLimit;
        }

        public String getUid() {
            return uid==null?"":uid;
        }
    }


    /**
     * Mixes date types: checkDate is a Long, while createDate and endDate are Strings, so code
     * that orders or compares these dates must handle the two forms separately. commentNum is an
     * Integer here, unlike the String count in ScheduleDetailsBean.
     */
    public static class GProjectCheckDTO implements Serializable {
        @SerializedName("checkDate")
        public Long checkDate;
        @SerializedName("checkPerson")
        public String checkPerson;
        @SerializedName("checkStatus")
        public String checkStatus;
        @SerializedName("code")
        public String code;
        @SerializedName("commander")
        public String commander;
        @SerializedName("commentNum")
        public Integer commentNum;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("feedbackContent")
        public String feedbackContent;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("opId")
        public String opId;
        /**
         * pageNo and pageSize are boxed and stay null when the JSON omits them; unboxing them to
         * int before a null check throws.
         */
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("payStatus")
        public String payStatus;
        @SerializedName("price")
        public Double price;
        @SerializedName("procedureName")
        public String procedureName;
        @SerializedName("procedureType")
        public String procedureType;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("rectificationType")
        public String rectificationType;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("timeLimit")
        public Integer timeLimit;
        @SerializedName("type")
        public String type;
        @SerializedName("uid")
        public String uid;

        /**
         * Returned as the stored Long; it is null if the check date was not sent.
         */
        public Long getCheckDate() {
            return checkDate;
        }


        public String getCheckPerson() {
            return checkPerson==null?"":checkPerson;
        }

        public String getCheckStatus() {
            return checkStatus==null?"":checkStatus;
        }

        public String getCode() {
            return code==null?"":code;
        }

        public String getCommander() {
            return commander==null?"":commander;
        }

        /**
         * May be null, so treat a null count separately from a count of zero before displaying or
         * adding to it.
         */
        public Integer getCommentNum() {
            return commentNum;
        }

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        /**
         * Returns the date text as sent by the server, "" when absent, with no parsing or
         * reformatting.
         */
        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        public String getEndDate() {
            return endDate==null?"":endDate;
        }

        /**
         * feedbackContent and the other free-text getters below return "" for null, so an empty
         * result cannot tell an absent key from an empty string.
         */
        public String getFeedbackContent() {
            return feedbackContent==null?"":feedbackContent;
        }

        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public String getOpId() {
            return opId==null?"":opId;
        }

        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getPayStatus() {
            return payStatus==null?"":payStatus;
        }

        public Double getPrice() {
            return price;
        }

        public String getProcedureName() {
            return procedureName==null?"":procedureName;
        }

        public String getProcedureType() {
            return procedureType==null?"":procedureType;
        }

        public String getProjectCode() {
            return projectCode==null?"":projectCode;
        }

        /**
         * Returns the raw rectificationType text, and "" when absent; this class does not map it
         * to any fixed set of values.
         */
        public String getRectificationType() {
            return rectificationType==null?"":rectificationType;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public Integer getTimeLimit() {
            return timeLimit;
        }

        public String getType() {
            return type==null?"":type;
        }

        public String getUid() {
            return uid==null?"":uid;
        }
    }

    /**
     * Project-level record with two parallel party blocks, the partya fields and the partyb
     * fields, each holding a code, company, phone and representative. Every field except pageNo
     * and pageSize is a String, and every String field has a getter that returns "" for null.
     */
    public static class GProjectDTO implements Serializable {
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("depositMark")
        public String depositMark;
        @SerializedName("designer")
        public String designer;
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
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
        @SerializedName("planEndDate")
        public String planEndDate;
        @SerializedName("planStartDate")
        public String planStartDate;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("projectManager")
        public String projectManager;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("projectNumber")
        public String projectNumber;
        @SerializedName("projectStatus")
        public String projectStatus;
        /**
         * The reality start and end dates are separate keys from the plan dates and may be absent
         * even when plan dates are present; each getter returns "" independently.
         */
        @SerializedName("realityEndDate")
        public String realityEndDate;
        @SerializedName("realityStartDate")
        public String realityStartDate;
        @SerializedName("shortName")
        public String shortName;
        @SerializedName("uid")
        public String uid;
        @SerializedName("underwayStatus")
        public String underwayStatus;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("updateDate")
        public String updateDate;

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        public String getDepositMark() {
            return depositMark==null?"":depositMark;
        }

        public String getDesigner() {
            return designer==null?"":designer;
        }

        /**
         * Boxed paging values that stay null when absent, unlike the String getters in this class.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        /**
         * Like every String getter in this record, returns "" for null, so a blank company name
         * cannot be told apart from an absent one.
         */
        public String getPartyaCompany() {
            return partyaCompany==null?"":partyaCompany;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getPartyaCode() {
            return partyaCode==null?"":partyaCode;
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

        public String getPlanEndDate() {
            return planEndDate==null?"":planEndDate;
        }

        public String getPlanStartDate() {
            return planStartDate==null?"":planStartDate;
        }

        public String getProjectCode() {
            return projectCode==null?"":projectCode;
        }

        public String getProjectManager() {
            return projectManager==null?"":projectManager;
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

        public String getRealityEndDate() {
            return realityEndDate==null?"":realityEndDate;
        }

        public String getRealityStartDate() {
            return realityStartDate==null?"":realityStartDate;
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

        public String getUpdateDate() {
            return updateDate==null?"":updateDate;
        }
    }

}
