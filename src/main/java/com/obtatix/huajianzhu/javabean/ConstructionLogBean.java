/*
 * Holds a construction-log response as parsed by Gson. The top-level result list carries one
 * ResultDTO per entry, and each entry carries its own list of logListDTO records. Each
 * @SerializedName annotation binds a public field to the JSON key of the same spelling, so
 * renaming a Java field keeps the mapping but changing an annotation value breaks it. The getters
 * turn a missing or null String into an empty string and a missing list into a fresh empty list,
 * so callers can read them without null checks; the Integer page fields are passed through
 * unchanged.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConstructionLogBean implements Serializable {

    /**
     * Read directly, with no getter; it stays null when the JSON has no result key or holds a null
     * value, so callers must check it before iterating.
     */
    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("orderCheckId")
        public String orderCheckId;
        @SerializedName("planStartDate")
        public String planStartDate;
        @SerializedName("status")
        public String status;
        @SerializedName("statusName")
        public String statusName;
        @SerializedName("img")
        public String img;
        @SerializedName("video")
        public String video;
        /**
         * Nested records for this one entry; read them through getLogList when a non-null list is
         * needed.
         */
        @SerializedName("logList")
        public List<logListDTO> logList;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getStatusName() {
            return statusName == null ? "" : statusName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getPlanStartDate() {
            return planStartDate == null ? "" : planStartDate;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getVideo() {
            return video == null ? "" : video;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getOrderCheckId() {
            return orderCheckId == null ? "" : orderCheckId;
        }

        /**
         * While logList is null, each call returns a new empty ArrayList that is not stored, so
         * items added to that returned list are lost; once logList is set, the same list object is
         * returned and changes to it affect this entry.
         */
        public List<logListDTO> getLogList() {
            return logList == null ? new ArrayList<>() : logList;
        }

        /**
         * Unlike ResultDTO, this class is not static, so each instance is an inner object that
         * keeps a reference to an enclosing ResultDTO, and Java serialization writes that
         * enclosing reference along with it.
         */
        public class logListDTO implements Serializable {

            @SerializedName("activityType")
            public String activityType;
            @SerializedName("content")
            public String content;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("imgUrl")
            public String imgUrl;
            @SerializedName("operateType")
            public String operateType;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("relationId")
            public String relationId;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("uid")
            public String uid;
            @SerializedName("video")
            public String video;


            public String getActivityType() {
                return activityType == null ? "" : activityType;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateDate() {
                return createDate == null ? "" : createDate;
            }

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public String getOperateType() {
                return operateType == null ? "" : operateType;
            }

            /**
             * pageNo and pageSize are returned as stored and may be null, so unboxing the result
             * to int throws NullPointerException when the JSON omits them.
             */
            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getProjectCode() {
                return projectCode == null ? "" : projectCode;
            }

            public String getRelationId() {
                return relationId == null ? "" : relationId;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public String getVideo() {
                return video == null ? "" : video;
            }
        }

    }
}
