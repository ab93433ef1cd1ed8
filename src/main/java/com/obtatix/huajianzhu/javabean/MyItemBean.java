/*
 * Models a parsed JSON payload whose "project" object holds amount figures as strings and a list
 * of GProjectListDTO entries, each of which may carry one NUserDealtDTO record. Gson populates the
 * public fields through the @SerializedName keys. The getters let callers read strings and lists
 * without null checks by substituting "" or a new empty list. Timestamps, paging numbers and
 * nested objects are returned unchanged by their getters and can be null. All nested classes
 * implement Serializable so a whole tree can be written with Java serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The top-level project field has no getter, so a payload without a "project" key leaves it null,
 * and a chained read such as project.getPaidAmount() then throws NullPointerException.
 */
public class MyItemBean implements Serializable {

    @SerializedName("project")
    public ProjectDTO project;

    /**
     * Amounts stay Strings exactly as received, so the getters do no formatting or arithmetic; an
     * absent amount becomes "" rather than "0".
     */
    public static class ProjectDTO implements Serializable{

        @SerializedName("agreedAmount")
        public String agreedAmount;
        @SerializedName("contractAmount")
        public String contractAmount;
        @SerializedName("gProjectList")
        public List<GProjectListDTO> gProjectList;
        @SerializedName("modifyAmount")
        public String modifyAmount;
        @SerializedName("paidAmount")
        public String paidAmount;
        @SerializedName("unpaidAmount")
        public String unpaidAmount;
        @SerializedName("warrantyDeposit")
        public String warrantyDeposit;

        /**
         * Returns "" for a missing deposit, so code that parses the result as a number must handle
         * the empty string, because Double.parseDouble("") throws NumberFormatException.
         */
        public String getWarrantyDeposit() {
            if (warrantyDeposit == null) {
                return "";
            }
            return warrantyDeposit;
        }

        public String getUnpaidAmount() {
            if (unpaidAmount == null) {
                return "";
            }
            return unpaidAmount;
        }

        public String getModifyAmount() {
            if(modifyAmount == null) {
                return "";
            }
            return modifyAmount;
        }

        public String getContractAmount() {
            if (contractAmount == null) {
                return "";
            }
            return contractAmount;
        }

        public String getAgreedAmount() {
            if (agreedAmount == null) {
                return "";
            }
            return agreedAmount;
        }

        public String getPaidAmount() {
            if (paidAmount == null) {
                return "";
            }
            return paidAmount;
        }

        /**
         * Gives a fresh empty ArrayList when the key was absent and does not store it, so adding
         * to that list does not reach the bean; a parsed list is returned by reference.
         */
        public List<GProjectListDTO> getgProjectList() {
            if (gProjectList == null) {
                return new ArrayList<>();
            }
            return gProjectList;
        }

        /**
         * One project entry. Its createDate and updateDate are Long values, and their getters pass
         * null through untouched.
         */
        public static class GProjectListDTO implements Serializable {

            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public Long createDate;
            /**
             * The "nUserDealt" key maps to a single object, not a list, and stays null when the
             * key is missing.
             */
            @SerializedName("nUserDealt")
            public NUserDealtDTO nUserDealt;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            /**
             * The keys partyaPhone, partybCompany, partybPhone and partybRepresent are matched by
             * exact spelling and case; a mismatch leaves the field null without any parse error.
             */
            @SerializedName("partyaPhone")
            public String partyaPhone;
            @SerializedName("partybCompany")
            public String partybCompany;
            @SerializedName("partybPhone")
            public String partybPhone;
            @SerializedName("partybRepresent")
            public String partybRepresent;
            @SerializedName("planImg")
            public String planImg;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("projectName")
            public String projectName;
            @SerializedName("projectStatus")
            public String projectStatus;
            @SerializedName("uid")
            public String uid;
            @SerializedName("underway")
            public String underway;
            @SerializedName("underwayStatus")
            public String underwayStatus;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("updateDate")
            public Long updateDate;

            public String getCreateBy() {
                if(createBy == null) {
                    return "";
                }
                return createBy;
            }

            /**
             * Returns the boxed Long unchanged, so a statement like long t = getCreateDate()
             * throws NullPointerException when the key was absent.
             */
            public Long getCreateDate() {
                return createDate;
            }

            /**
             * No fallback object is created here, so callers must null-check the result before
             * calling its getters.
             */
            public NUserDealtDTO getnUserDealt() {
                return nUserDealt;
            }

            /**
             * Paging values are passed through as boxed Integers and may be null.
             */
            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPartyaPhone() {
                if (partyaPhone == null) {
                    return "";
                }
                return partyaPhone;
            }

            public String getPartybCompany() {
                if (partybCompany == null) {
                    return "";
                }
                return partybCompany;
            }

            public String getPartybPhone() {
                if(partybPhone == null) {
                    return "";
                }
                return partybPhone;
            }

            public String getPartybRepresent() {
                if(partybRepresent == null) {
                    return "";
                }
                return partybRepresent;
            }

            /**
             * planImg is a plain String, so an absent value gives "" and image-loading code
             * receives an empty string rather than null.
             */
            public String getPlanImg() {
                if (planImg == null) {
                    return "";
                }
                return planImg;
            }

            public String getProjectCode() {
                if (projectCode == null) {
                    return "";
                }
                return projectCode;
            }

            public String getProjectName() {
                if (projectName == null) {
                    return "";
                }
                return projectName;
            }

            public String getProjectStatus() {
                if (projectStatus == null) {
                    return "";
                }
                return projectStatus;
            }

            public String getUid() {
                if (uid == null) {
                    return "";
                }
                return uid;
            }

            public String getUnderway() {
                if (underway == null) {
                    return "";
                }
                return underway;
            }

            public String getUnderwayStatus() {
                if(underwayStatus == null) {
                    return "";
                }
                return underwayStatus;
            }

            public String getUpdateBy() {
                if (updateBy == null) {
                    return "";
                }
                return updateBy;
            }

            public Long getUpdateDate() {
                return updateDate;
            }

            /**
             * A single record nested under a project entry. Its String getters default to "",
             * while createDate, expectDate, pageNo and pageSize come back as boxed values that may
             * be null.
             */
            public static class NUserDealtDTO implements Serializable {

                @SerializedName("content")
                public String content;
                @SerializedName("createBy")
                public String createBy;
                @SerializedName("createDate")
                public Long createDate;
                @SerializedName("dealtType")
                public String dealtType;
                @SerializedName("expectDate")
                public Long expectDate;
                @SerializedName("handleImg")
                public String handleImg;
                /**
                 * isDelete and isExpect are Strings rather than booleans, so their meaning depends
                 * on the text the server sends, and a missing key reads as "".
                 */
                @SerializedName("isDelete")
                public String isDelete;
                @SerializedName("isExpect")
                public String isExpect;
                @SerializedName("operateType")
                public String operateType;
                @SerializedName("pageNo")
                public Integer pageNo;
                @SerializedName("pageSize")
                public Integer pageSize;
                @SerializedName("price")
                public String price;
                @SerializedName("projectCode")
                public String projectCode;
                @SerializedName("relationId")
                public String relationId;
                @SerializedName("relationType")
                public String relationType;
                @SerializedName("title")
                public String title;
                @SerializedName("uid")
                public String uid;

                public String getContent() {
                    if (content == null) {
                        return "";
                    }
                    return content;
                }

                public String getCreateBy() {
                    if (createBy == null ) {
                        return "";
                    }
                    return createBy;
                }

                public Long getCreateDate() {
                    return createDate;
                }

                public String getDealtType() {
                    if(dealtType == null) {
                        return "";
                    }
                    return dealtType;
                }

                /**
                 * Returns the boxed expectDate unchanged, so comparing it against the current time
                 * needs a null check first.
                 */
                public Long getExpectDate() {
                    return expectDate;
                }

                public String getHandleImg() {
                    if (handleImg == null) {
                        return "";
                    }
                    return handleImg;
                }

                public String getIsDelete() {
                    if (isDelete == null) {
                        return "";
                    }
                    return isDelete;
                }

                public String getIsExpect() {
                    if (isExpect == null) {
                        return "";
                    }
                    return isExpect;
                }

                public String getOperateType() {
                    if(operateType == null) {
                        return "";
                    }
                    return operateType;
                }

                public Integer getPageNo() {
                    return pageNo;
                }

                public Integer getPageSize() {
                    return pageSize;
                }

                /**
                 * The price stays text; an absent price reads as "" and must be handled before any
                 * numeric parse.
                 */
                public String getPrice() {
                    if(price == null) {
                        return "";
                    }
                    return price;
                }

                public String getProjectCode() {
                    if (projectCode == null) {
                        return "";
                    }
                    return projectCode;
                }

                public String getRelationId() {
                    if(relationId == null) {
                        return "";
                    }
                    return relationId;
                }

                public String getRelationType() {
                    if (relationType == null) {
                        return "";
                    }
                    return relationType;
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

            }
        }
    }
}
