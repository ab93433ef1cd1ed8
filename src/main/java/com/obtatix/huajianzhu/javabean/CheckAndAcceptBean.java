/*
 * Maps a check-and-accept list reply: a project header, an overall time limit, a completion rate
 * and the list of check entries, each a CheckListDTO. Gson fills the public fields from their
 * serialized keys. The getters then smooth over missing data: "" for Strings, an empty list for
 * checkList, and a two-decimal string for completionRate.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckAndAcceptBean implements Serializable {

    @SerializedName("gProject")
    public GProjectTopDTO gProject;
    /**
     * Integer, so a missing total stays null, and getAllTimeLimit returns it unchanged.
     */
    @SerializedName("allTimeLimit")
    public Integer allTimeLimit;
    @SerializedName("checkList")
    public List<CheckListDTO> checkList;
    @SerializedName("completionRate")
    public Double completionRate;

    public GProjectTopDTO getgProject() {
        return gProject;
    }


    public Integer getAllTimeLimit() {
        return allTimeLimit;
    }
    /**
     * Formats the Double with the pattern "#.00", which gives two decimals and no forced integer
     * digit, rounding half-even. For example, 85.456 becomes "85.46" and 0.5 becomes ".50". A null
     * rate gives "". The decimal separator follows the default locale.
     */
    public String getCompletionRate() {
        String num="";
        if (completionRate!=null){
            DecimalFormat df = new DecimalFormat("#.00");
            num =df.format(completionRate);
        }

        return num;
    }

    /**
     * Builds a fresh empty list on each call when checkList is null, so adding to the result does
     * not change the bean.
     */
    public List<CheckListDTO> getCheckList() {
        return checkList == null ? new ArrayList<CheckListDTO>() : checkList;
    }

    /**
     * One check step of the project: its procedure, check and pay status, price, time limit, and
     * who checked it and when. Strings read as "" when absent.
     */
    public static class CheckListDTO implements Serializable{

        @SerializedName("uid")
        public String uid;
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("procedureType")
        public String procedureType;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("fileUrl")
        public String fileUrl;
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
         * Price stays a nullable Double here, with no formatting, unlike completionRate.
         */
        @SerializedName("price")
        public Double price;
        @SerializedName("commander")
        public String commander;
        @SerializedName("checkStatus")
        public String checkStatus;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("feedbackContent")
        public String feedbackContent;
        /**
         * checkDate and createDate are raw Long values that their getters pass through, so they
         * are null when absent.
         */
        @SerializedName("checkDate")
        public Long checkDate;
        @SerializedName("checkPerson")
        public String checkPerson;

        public Long getCheckDate() {
            return checkDate;
        }

        public String getFeedbackContent() {
            return feedbackContent == null ? "" : feedbackContent;
        }

        public String getCheckPerson() {
            return checkPerson == null ? "" : checkPerson;
        }

        public String getCheckStatus() {
            return checkStatus == null ? "" : checkStatus;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getCommander() {
            return commander == null ? "" : commander;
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
}
