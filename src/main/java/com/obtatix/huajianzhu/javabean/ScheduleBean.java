/*
 * Holds a parsed schedule response that Gson fills from the JSON keys named in each
 * @SerializedName, leaving any absent key null. The top level carries an overall completion rate
 * and a list of ScheduleListDTO entries, and each entry nests its own list of
 * ProjectScheduleListDTO entries, so schedule items sit two levels deep. Most String and List
 * getters turn a null field into an empty value so display code can skip null checks, while the
 * Integer, Long and Double getters pass null through. Gson reads and writes the fields, not the
 * getters, so these empty defaults never show up in JSON written back from the bean.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The nested classes here are Serializable too, but Java serialization of the whole bean also
 * needs gProject's type to be Serializable whenever that field is non-null.
 */
public class ScheduleBean implements Serializable {
    @SerializedName("allTimeLimit")
    public Integer allTimeLimit;
    @SerializedName("completionRate")
    public Double completionRate;
    @SerializedName("gProject")
    public GProjectTopDTO gProject;
    @SerializedName("scheduleList")
    public List<ScheduleListDTO> scheduleList;

    public GProjectTopDTO getgProject() {
        return gProject;
    }

    public Integer getAllTimeLimit() {
        return allTimeLimit;
    }

    /**
     * Returns text, not the Double. The "#.00" pattern gives exactly two fraction digits and no
     * forced integer digit, rounds half-even and uses the default locale's decimal separator. For
     * example, 87.456 gives "87.46", 2.125 gives "2.12", 0.5 gives ".50" and 100 gives "100.00". A
     * null rate gives "" rather than "0", so callers can tell an absent value from zero.
     */
    public String getCompletionRate() {
        if (completionRate!=null){
            // A new formatter is built on each call because DecimalFormat is not synchronized, so
            // no instance is shared between threads.
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(completionRate);
        }
        return "";

    }

    /**
     * A null field yields a new empty ArrayList on every call, and items added to that list are
     * not stored in the bean. When the field is set, the live list is returned, so changes to it
     * do alter the bean.
     */
    public List<ScheduleListDTO> getScheduleList() {
        return scheduleList==null?new ArrayList<>():scheduleList;
    }

    /**
     * First-level schedule entry, holding its own rate, plan dates, time limit and child entries.
     */
    public static class ScheduleListDTO implements Serializable {
        @SerializedName("acceptanceCheckStatus")
        public String acceptanceCheckStatus;
        @SerializedName("commander")
        public String commander;
        @SerializedName("completionRate")
        public Double completionRate;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("opId")
        public String opId;
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("planDateStr")
        public String planDateStr;
        @SerializedName("planEndDate")
        public Long planEndDate;
        @SerializedName("planStarDate")
        public Long planStarDate;
        @SerializedName("status")
        public String status;
        @SerializedName("projectScheduleList")
        public List<ProjectScheduleListDTO> projectScheduleList;
        @SerializedName("timeLimit")
        public Double timeLimit;

        /**
         * Unlike the outer bean's getter, this returns the raw Double, null included. Callers must
         * format it themselves, and unboxing a null into double throws a NullPointerException.
         */
        public Double getCompletionRate() {
            return completionRate;
        }

        public Double getTimeLimit() {
            return timeLimit;
        }

        public String getAcceptanceCheckStatus() {
            return acceptanceCheckStatus==null?"":acceptanceCheckStatus;
        }

        public String getCommander() {
            return commander==null?"":commander;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getOpId() {
            return opId==null?"":opId;
        }

        /**
         * pageNo and pageSize are boxed and come back null when the JSON omits them, so check them
         * before any arithmetic.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getPlanDateStr() {
            return planDateStr==null?"":planDateStr;
        }

        public Long getPlanEndDate() {
            return planEndDate;
        }

        public Long getPlanStarDate() {
            return planStarDate;
        }

        public String getStatus() {
            return status==null?"":status;
        }

        /**
         * Same null rule as the outer list getter: each call on a null field returns a separate
         * empty list that is not attached to this entry.
         */
        public List<ProjectScheduleListDTO> getProjectScheduleList() {
            return projectScheduleList==null?new ArrayList<>():projectScheduleList;
        }

        /**
         * Second-level entry. Here completionRate and timeLimit are declared as String, so they
         * come back as the raw text from the JSON, or "" when absent, with no two-decimal
         * formatting.
         */
        public static class ProjectScheduleListDTO implements Serializable {
            @SerializedName("acceptanceCheckStatus")
            public String acceptanceCheckStatus;
            @SerializedName("commander")
            public String commander;
            @SerializedName("completionRate")
            public String completionRate;
            @SerializedName("endDate")
            public Long endDate;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("opId")
            public String opId;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("planDateStr")
            public String planDateStr;
            @SerializedName("planEndDate")
            public Long planEndDate;
            @SerializedName("planStarDate")
            public Long planStarDate;
            @SerializedName("status")
            public String status;
            @SerializedName("timeLimit")
            public String timeLimit;

            public String getAcceptanceCheckStatus() {
                return acceptanceCheckStatus==null?"":acceptanceCheckStatus;
            }

            public String getCommander() {
                return commander==null?"":commander;
            }

            /**
             * Returns the stored text unchanged, so the value is not rounded the way the outer
             * bean's rate is.
             */
            public String getCompletionRate() {
                return completionRate==null?"":completionRate;
            }

            public Long getEndDate() {
                return endDate;
            }

            public String getId() {
                return id==null?"":id;
            }

            public String getName() {
                return name==null?"":name;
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

            public String getPlanDateStr() {
                return planDateStr==null?"":planDateStr;
            }

            public Long getPlanEndDate() {
                return planEndDate;
            }

            public Long getPlanStarDate() {
                return planStarDate;
            }

            public String getStatus() {
                return status==null?"":status;
            }

            public String getTimeLimit() {
                return timeLimit==null?"":timeLimit;
            }
        }
        /**
         * Primitive, so it is false whenever the JSON lacks the key. setOpen changes it only on
         * this object, and because it is an ordinary serialized field, the flag is also written
         * out if the entry is serialized again.
         */
        @SerializedName("open")
        public  boolean open;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
