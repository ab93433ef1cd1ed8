/*
 * Models a parsed JSON "result" object holding a designer phone, a ProjectDTO and an "alist" of
 * AlistDTO groups. Each group carries a design URL, a VR image value and its own list of ListDTO
 * image records. Gson fills the fields named in @SerializedName, and the getters swap null strings
 * for "" and null lists for a fresh empty ArrayList. AlistDTO also holds two boolean flags, test
 * and open, with setters, so callers can change them after parsing and keep that state on the same
 * object. Dates and paging values in ListDTO and ProjectDTO are returned as boxed values that can
 * be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyItemPicBean implements Serializable {
    /**
     * result has no getter and is null when the payload lacks the "result" key; every other value
     * here is reached through it.
     */
    @SerializedName("result")
    public ResultDTO result;

    public static class ResultDTO implements Serializable{
        @SerializedName("alist")
        public List<AlistDTO> alist;
        @SerializedName("designerPhone")
        public String designerPhone;
        @SerializedName("project")
        public ProjectDTO project;

        public String getDesignerPhone() {
            if (designerPhone == null) {
                return "";
            }
            return designerPhone;
        }

        /**
         * Returns project without a fallback, so a missing "project" key yields null here.
         */
        public ProjectDTO getProject() {
            return project;
        }

        /**
         * A parsed list is returned by reference, which lets flag changes on its elements persist;
         * the empty fallback list is new on each call and not stored.
         */
        public List<AlistDTO> getAlist() {
            if(alist == null) {
                return new ArrayList<>();
            }
            return alist;
        }

        public static class AlistDTO implements Serializable{

            @SerializedName("desginUrl")
            public String desginUrl;
            @SerializedName("list")
            public List<ListDTO> list;
            @SerializedName("activityType")
            public String activityType;
            @SerializedName("payType")
            public String payType;
            /**
             * The annotation keeps the upper-case key "VRImg"; Gson matches keys case-sensitively,
             * so a "vrImg" key would leave this field null.
             */
            @SerializedName("VRImg")
            public String VRImg;

            public boolean test;

            public String getVRImg() {
                if (VRImg == null ) {
                    return "";
                }
                return VRImg;
            }

            public boolean isTest() {
                return test;
            }

            /**
             * Mutates the parsed object in place. Because getAlist returns the parsed list itself,
             * a flag set on an element stays set for later reads of the same list.
             */
            public void setTest(boolean test) {
                this.test = test;
            }

            /**
             * This is an ordinary field even though it is declared among the methods: Gson parses
             * it from the "open" key, it reads false when the key is missing, and setOpen lets
             * callers flip it afterwards.
             */
            @SerializedName("open")
            public boolean open;

            public String getDesginUrl() {
                if (desginUrl == null) {
                    return "";
                }
                return desginUrl;
            }

            public String getActivityType() {
                if(activityType == null) {
                    return "";
                }
                return activityType;
            }

            public String getPayType() {
                if (payType == null) {
                    return "";
                }
                return payType;
            }

            /**
             * As with getAlist, an absent list gives a new empty ArrayList that is not stored
             * back.
             */
            public List<ListDTO> getList() {
                if (list == null) {
                    return new ArrayList<>();
                }
                return list;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            /**
             * One record inside an alist group. Its activityType comes from its own key and is
             * read independently of the group's activityType.
             */
            public static class ListDTO implements Serializable{

                @SerializedName("activityType")
                public String activityType;
                @SerializedName("content")
                public String content;
                @SerializedName("createBy")
                public String createBy;
                @SerializedName("createDate")
                public Long createDate;
                @SerializedName("pageNo")
                public Integer pageNo;
                @SerializedName("pageSize")
                public Integer pageSize;
                @SerializedName("projectCode")
                public String projectCode;
                @SerializedName("remarks")
                public String remarks;
                @SerializedName("uid")
                public String uid;
                /**
                 * imgUrl is declared last, but Gson maps fields by key name, so field order does
                 * not affect parsing.
                 */
                @SerializedName("imgUrl")
                public String imgUrl;

                public String getActivityType() {
                    if (activityType == null) {
                        return "";
                    }
                    return activityType;
                }

                public String getContent() {
                    if (content == null ) {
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

                /**
                 * Returns the boxed Long unchanged; null means the key was missing.
                 */
                public Long getCreateDate() {
                    return createDate;
                }

                public Integer getPageNo() {
                    return pageNo;
                }

                public Integer getPageSize() {
                    return pageSize;
                }

                public String getProjectCode() {
                    if (projectCode == null) {
                        return "";
                    }
                    return projectCode;
                }

                public String getRemarks() {
                    if(remarks == null) {
                        return "";
                    }
                    return remarks;
                }

                public String getUid() {
                    if (uid == null) {
                        return "";
                    }
                    return uid;
                }

                public String getImgUrl() {
                    if (imgUrl == null) {
                        return "";
                    }
                    return imgUrl;
                }
            }
        }

        /**
         * Project summary under result. Its dates are Long values that may be null, and its
         * strings follow the same "" fallback as the other classes.
         */
        public static class ProjectDTO implements Serializable{

            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("partyaPhone")
            public String partyaPhone;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("projectName")
            public String projectName;
            /**
             * projectNumber is a separate key from projectCode, and each falls back to ""
             * independently.
             */
            @SerializedName("projectNumber")
            public String projectNumber;
            @SerializedName("projectStatus")
            public String projectStatus;
            @SerializedName("uid")
            public String uid;
            @SerializedName("underway")
            public String underway;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("updateDate")
            public Long updateDate;

            public String getCreateBy() {
                if (createBy == null) {
                    return "";
                }
                return createBy;
            }

            public Long getCreateDate() {
                return createDate;
            }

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

            public String getProjectCode() {
                if (projectCode == null) {
                    return "";
                }
                return projectCode;
            }

            public String getProjectName() {
                if (projectName == null ) {
                    return "";
                }
                return projectName;
            }

            public String getProjectNumber() {
                if (projectNumber == null) {
                    return "";
                }
                return projectNumber;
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
                if(underway == null) {
                    return "";
                }
                return underway;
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

        }
    }
}
