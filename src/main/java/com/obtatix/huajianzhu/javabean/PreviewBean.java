/*
 * Holds a deserialized preview response as a four-level tree: a result with project-wide text and
 * price fields, then a list of entries, each entry with a list of procedures, and each procedure
 * with a list of processes. Every field is a public string or list, annotated with its JSON key
 * for Gson. Each level pairs its fields with getters that turn null into an empty string or an
 * empty list. Readers that go through the getters can walk the whole tree without null checks, but
 * direct field access still sees nulls.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewBean implements Serializable {
    /**
     * Stays null when the response has no result key. It has no defaulting getter, so callers must
     * check it before reading anything below it.
     */
    @SerializedName("result")
    public ResultDTO result;

    /**
     * Static, so it can be constructed without an enclosing PreviewBean instance.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("company")
        public String company;
        @SerializedName("designBasis")
        public String designBasis;
        @SerializedName("partyAResponsibilities")
        public String partyAResponsibilities;
        @SerializedName("partyADemolishes")
        public String partyADemolishes;
        /**
         * Prices and areas are kept as strings exactly as received, and nothing in this class
         * parses or checks them.
         */
        @SerializedName("unitPrice")
        public String unitPrice;
        @SerializedName("note")
        public String note;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("totalArea")
        public String totalArea;
        @SerializedName("beforeDiscountPrice")
        public String beforeDiscountPrice;
        @SerializedName("discountPrice")
        public String discountPrice;
        @SerializedName("structure")
        public String structure;
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("instructions")
        public String instructions;
        /**
         * Entries of the preview, in the order the JSON array gives them.
         */
        @SerializedName("list")
        public List<ListDTO> list;


        /**
         * Every string getter follows the same rule: a null field reads as an empty string,
         * whether the key was absent or sent as null. Code that parses a numeric getter such as
         * getTotalPrice must therefore handle an empty string as well as a number.
         */
        public String getProjectName() {
            return projectName == null ? "" : projectName;
        }

        public String getCompany() {
            return company == null ? "" : company;
        }

        public String getDesignBasis() {
            return designBasis == null ? "" : designBasis;
        }

        public String getPartyAResponsibilities() {
            return partyAResponsibilities == null ? "" : partyAResponsibilities;
        }

        public String getPartyADemolishes() {
            return partyADemolishes == null ? "" : partyADemolishes;
        }

        public String getUnitPrice() {
            return unitPrice == null ? "" : unitPrice;
        }


        public String getNote() {
            return note == null ? "" : note;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getTotalArea() {
            return totalArea == null ? "" : totalArea;
        }

        public String getBeforeDiscountPrice() {
            return beforeDiscountPrice == null ? "" : beforeDiscountPrice;
        }

        public String getDiscountPrice() {
            return discountPrice == null ? "" : discountPrice;
        }

        public String getStructure() {
            return structure == null ? "" : structure;
        }

        public String getInstructions() {
            return instructions == null ? "" : instructions;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        /**
         * Returns a new empty ArrayList on each call while the field is null. That list is not
         * stored, so anything added to it is lost and the field stays null.
         */
        public List<ListDTO> getList() {
            return list == null ? new ArrayList<>() : list;

        }


        /**
         * One entry of the preview list, with its own unit price and a nested list of procedures.
         * Gson fills one of these from each element of the list array.
         */
        public static class ListDTO implements Serializable {
            @SerializedName("constructionSiteName")
            public String constructionSiteName;
            @SerializedName("constructionSite")
            public String constructionSite;
            @SerializedName("content")
            public String content;
            @SerializedName("menuId")
            public String menuId;
            @SerializedName("menuSiteId")
            public String menuSiteId;
            @SerializedName("unitPrice")
            public String unitPrice;
            /**
             * The annotation binds this field to the exact key bMenuWorkingProcedureList, so the
             * Java field name can change without changing the JSON mapping.
             */
            @SerializedName("bMenuWorkingProcedureList")
            public List<BMenuWorkingProcedureListDTO> bMenuWorkingProcedureList;


            public String getConstructionSite() {
                return constructionSite == null ? "" : constructionSite;
            }

            public String getConstructionSiteName() {
                return constructionSiteName == null ? "" : constructionSiteName;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getMenuId() {
                return menuId == null ? "" : menuId;
            }

            public String getMenuSiteId() {
                return menuSiteId == null ? "" : menuSiteId;
            }

            public String getUnitPrice() {
                return unitPrice == null ? "" : unitPrice;
            }


            /**
             * Defaults the same way as getList: a fresh, unstored empty list when the field is
             * null.
             */
            public List<BMenuWorkingProcedureListDTO> getbMenuWorkingProcedureList() {
                return bMenuWorkingProcedureList == null ? new ArrayList<>() : bMenuWorkingProcedureList;

            }


            /**
             * Second level below an entry. menuSiteId appears both here and on ListDTO, but
             * nothing in this class links or checks the two values.
             */
            public static class BMenuWorkingProcedureListDTO implements Serializable {
                @SerializedName("menuSiteId")
                public String menuSiteId;
                @SerializedName("procedureId")
                public String procedureId;
                @SerializedName("remarks")
                public String remarks;
                @SerializedName("unitPrice")
                public String unitPrice;
                @SerializedName("workingProcedure")
                public String workingProcedure;
                @SerializedName("workingProcedureName")
                public String workingProcedureName;
                @SerializedName("bMenuProcessList")
                public List<BMenuProcessListDTO> bMenuProcessList;


                public String getMenuSiteId() {
                    return menuSiteId == null ? "" : menuSiteId;
                }

                public String getProcedureId() {
                    return procedureId == null ? "" : procedureId;
                }

                public String getRemarks() {
                    return remarks == null ? "" : remarks;
                }

                public String getUnitPrice() {
                    return unitPrice == null ? "" : unitPrice;
                }

                public String getWorkingProcedure() {
                    return workingProcedure == null ? "" : workingProcedure;
                }

                public String getWorkingProcedureName() {
                    return workingProcedureName == null ? "" : workingProcedureName;
                }

                /**
                 * Returns a fresh empty list when the field is null, so looping over a procedure's
                 * processes never throws, but additions to that list do not persist.
                 */
                public List<BMenuProcessListDTO> getbMenuProcessList() {
                    return bMenuProcessList == null ? new ArrayList<>() : bMenuProcessList;

                }


                /**
                 * Deepest level of the tree. It holds both unitPrice and totalPrice as strings and
                 * computes neither from the other.
                 */
                public static class BMenuProcessListDTO implements Serializable {
                    @SerializedName("checkStandard")
                    public String checkStandard;
                    @SerializedName("id")
                    public String id;
                    @SerializedName("procedureId")
                    public String procedureId;
                    @SerializedName("processCode")
                    public String processCode;
                    @SerializedName("processName")
                    public String processName;
                    @SerializedName("status")
                    public String status;
                    @SerializedName("totalPrice")
                    public String totalPrice;
                    @SerializedName("unitPrice")
                    public String unitPrice;


                    public String getCheckStandard() {
                        return checkStandard == null ? "" : checkStandard;
                    }

                    /**
                     * Null maps to an empty string, so the result cannot tell a missing id from
                     * one sent as an empty string.
                     */
                    public String getId() {
                        return id == null ? "" : id;
                    }


                    public String getProcedureId() {
                        return procedureId == null ? "" : procedureId;
                    }

                    public String getProcessCode() {
                        return processCode == null ? "" : processCode;
                    }

                    public String getProcessName() {
                        return processName == null ? "" : processName;
                    }

                    /**
                     * Status is a free-form string, and an absent value reads as empty rather than
                     * as any default status.
                     */
                    public String getStatus() {
                        return status == null ? "" : status;
                    }

                    public String getTotalPrice() {
                        return totalPrice == null ? "" : totalPrice;
                    }

                    public String getUnitPrice() {
                        return unitPrice == null ? "" : unitPrice;
                    }
                }
            }
        }
    }
}
