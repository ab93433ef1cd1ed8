/*
 * Holds a parsed schedule-detail response that Gson fills from the JSON keys named by
 * @SerializedName. The top level pairs an overall completion rate with three nested records and an
 * activity list: gProject, gProjectCheck as a GProjectChecktDTO, orderProject as an
 * OrderProjectDTO, and activityList. The class declares no getters for these four, so callers read
 * them straight from the public fields. Every completionRate getter in the file renders its Double
 * with the same two-decimal pattern. String getters replace null with an empty string, while the
 * Long, Double and Integer getters return null unchanged.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The two nested classes here are Serializable, but serializing a whole bean also needs the values
 * held in gProject and activityList to be Serializable whenever they are non-null.
 */
public class ScheduleDetailsBean implements Serializable {
    @SerializedName("completionRate")
    public Double completionRate;
    @SerializedName("gProject")
    public GProjectTopDTO gProject;
    @SerializedName("gProjectCheck")
    public GProjectChecktDTO gProjectCheck;
    @SerializedName("orderProject")
    public OrderProjectDTO orderProject;
    @SerializedName("activityList")
    public List<ActivityListDTO> activityList;

    /**
     * The "#.00" pattern rounds half-even to two places: 45.678 becomes "45.68" and 0.25 becomes
     * ".25" with no leading zero. A null rate becomes "", keeping an absent rate distinct from
     * "0".
     */
    public String getCompletionRate() {
        if (completionRate!=null){
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(completionRate);
        }
        return "";
    }


    /**
     * Holds an order's plan dates (planStarDate and planEndDate) alongside its actual dates
     * (startDate and endDate), and timeLimit alongside realTimeLimit. Each of these is a separate
     * JSON key and a separately nullable number, so one being present says nothing about the
     * others.
     */
    public static class OrderProjectDTO implements Serializable {
        @SerializedName("acceptanceCheckStatus")
        public String acceptanceCheckStatus;
        @SerializedName("commander")
        public String commander;
        @SerializedName("completionRate")
        public Double completionRate;
        /**
         * Dates here are Long values copied from the JSON as-is; no unit conversion or parsing
         * happens in this class.
         */
        @SerializedName("endDate")
        public Long endDate;
        @SerializedName("mid")
        public String mid;
        @SerializedName("payStatus")
        public String payStatus;
        @SerializedName("payType")
        public String payType;
        @SerializedName("planEndDate")
        public Long planEndDate;
        @SerializedName("planStarDate")
        public Long planStarDate;
        @SerializedName("price")
        public Double price;
        @SerializedName("procedureName")
        public String procedureName;
        @SerializedName("procedureType")
        public String procedureType;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("realTimeLimit")
        public Double realTimeLimit;
        @SerializedName("startDate")
        public Long startDate;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("timeLimit")
        public Double timeLimit;
        @SerializedName("uid")
        public String uid;

        public Long getEndDate() {
            return endDate;
        }

        public Double getRealTimeLimit() {
            return realTimeLimit;
        }

        public Long getStartDate() {
            return startDate;
        }

        public String getAcceptanceCheckStatus() {
            return acceptanceCheckStatus==null?"":acceptanceCheckStatus;
        }

        public String getCommander() {
            return commander==null?"":commander;
        }

        /**
         * Returns formatted text, so 3.0 gives "3.00" and null gives "". Code that needs to
         * compare or compute with the rate must read the public completionRate field instead.
         */
        public String getCompletionRate() {
            if (completionRate!=null){
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(completionRate);
            }
            return "";

        }

        public String getMid() {
            return mid==null?"":mid;
        }

        public String getPayStatus() {
            return payStatus==null?"":payStatus;
        }

        public String getPayType() {
            return payType==null?"":payType;
        }

        public Long getPlanEndDate() {
            return planEndDate;
        }

        public Long getPlanStarDate() {
            return planStarDate;
        }

        /**
         * price stays a nullable Double with no rounding or currency formatting applied, so
         * display formatting is left to the caller.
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

        /**
         * sort is boxed and may be null, so sorting by it needs a null check before unboxing.
         */
        public Integer getSort() {
            return sort;
        }

        public Double getTimeLimit() {
            return timeLimit;
        }

        public String getUid() {
            return uid==null?"":uid;
        }
    }

    /**
     * Mirrors OrderProjectDTO but reads checkStatus where that class reads acceptanceCheckStatus,
     * and adds code, commentNum, createDate, imgUrl, opId and remarks.
     */
    public static class GProjectChecktDTO implements Serializable {
        @SerializedName("checkStatus")
        public String checkStatus;
        @SerializedName("code")
        public String code;
        @SerializedName("commander")
        public String commander;
        /**
         * commentNum is declared as a String here, so a count arrives as text and must be parsed
         * before any arithmetic.
         */
        @SerializedName("commentNum")
        public String commentNum;
        @SerializedName("completionRate")
        public Double completionRate;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("endDate")
        public Long endDate;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("mid")
        public String mid;
        @SerializedName("opId")
        public String opId;
        @SerializedName("payStatus")
        public String payStatus;
        @SerializedName("payType")
        public String payType;
        @SerializedName("planEndDate")
        public Long planEndDate;
        @SerializedName("planStarDate")
        public Long planStarDate;
        @SerializedName("price")
        public Double price;
        @SerializedName("procedureName")
        public String procedureName;
        @SerializedName("procedureType")
        public String procedureType;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("realTimeLimit")
        public Double realTimeLimit;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("startDate")
        public Long startDate;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("timeLimit")
        public Double timeLimit;
        @SerializedName("uid")
        public String uid;

        public String getCode() {
            return code==null?"":code;
        }

        /**
         * Returns "" rather than "0" when the count is absent, so parsing this result needs an
         * empty-string check.
         */
        public String getCommentNum() {
            return commentNum==null?"":commentNum;
        }

        public Long getCreateDate() {
            return createDate;
        }

        /**
         * An absent image URL comes back as "", so callers deciding whether to load an image
         * should test for an empty string, not for null.
         */
        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public String getOpId() {
            return opId==null?"":opId;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public Long getEndDate() {
            return endDate;
        }

        public Double getRealTimeLimit() {
            return realTimeLimit;
        }

        public Long getStartDate() {
            return startDate;
        }

        public String getCheckStatus() {
            return checkStatus==null?"":checkStatus;
        }

        public String getCommander() {
            return commander==null?"":commander;
        }

        /**
         * Formatted like the other completionRate getters in this file: 100 gives "100.00" and
         * 9.999 gives "10.00".
         */
        public String getCompletionRate() {
            if (completionRate!=null){
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(completionRate);
            }
            return "";
        }

        public String getMid() {
            return mid==null?"":mid;
        }

        public String getPayStatus() {
            return payStatus==null?"":payStatus;
        }

        public String getPayType() {
            return payType==null?"":payType;
        }

        public Long getPlanEndDate() {
            return planEndDate;
        }

        public Long getPlanStarDate() {
            return planStarDate;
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

        public Integer getSort() {
            return sort;
        }

        public Double getTimeLimit() {
            return timeLimit;
        }

        public String getUid() {
            return uid==null?"":uid;
        }
    }
}
