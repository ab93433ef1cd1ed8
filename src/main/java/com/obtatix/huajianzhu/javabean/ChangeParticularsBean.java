/*
 * Holds the parsed body of a change-details response. A root wrapper carries one detail object.
 * That object groups a project modification record with its nested audit, the order lines, the
 * activity entries and the design entries. Annotated fields are tied to JSON keys for Gson, and
 * unannotated ones are matched by their own field names. Callers go through getters that turn a
 * missing string into "" and a missing list into a fresh empty ArrayList, so text can be shown and
 * lists looped without null checks. Integer fields, nested objects and lists without getters come
 * back as stored and may be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The only root field is detail, and it has no getter. It is null when the JSON lacks the key or
 * holds null there, so callers must check it before reaching any getter below.
 */
public class ChangeParticularsBean implements Serializable {

    @SerializedName("detail")
    public DetailDTO detail;

    /**
     * Only projectModify and activityList have getters here. The other two lists are read through
     * their public fields.
     */
    public static class DetailDTO implements Serializable {

        /**
         * Read directly, this list is null when the response omits the key. This differs from
         * activityList, whose getter substitutes an empty list, so loops over it need their own
         * null check.
         */
        @SerializedName("modifyOrderList")
        public List<ModifyOrderListDTO> modifyOrderList;

        @SerializedName("projectModify")
        public ProjectModifyDTO projectModify;
        @SerializedName("activityList")
        public List<ActivityListDTO> activityList;
        /**
         * Read directly like modifyOrderList and may be null. Each entry's order record and image
         * list use CustomerDetailBean's nested types.
         */
        @SerializedName("desginList")
        public List<DesginListDTO> desginList;

        /**
         * Returns the stored object with no fallback. A response without projectModify yields null
         * here, so every later getter call on it must be guarded.
         */
        public ProjectModifyDTO getProjectModify() {
            return projectModify;
        }

        public List<ActivityListDTO> getActivityList() {
            // The empty list is created anew on each call and never written back to the field. For
            // example, with activityList null, getActivityList().add(x) followed by
            // getActivityList().size() gives 0. To keep added items, assign activityList first.
            return activityList==null?new ArrayList<>():activityList;
        }

        /**
         * Values are typed as String except pageNo, pageSize, the nested audit object and the
         * detail list. Amounts such as modifyAmount and every date arrive as text, so any
         * arithmetic or date parsing is left to callers.
         */
        public static class ProjectModifyDTO implements Serializable {
            /**
             * Kept as text. Because its getter returns "" when the key is absent, a comparison
             * against an expected value evaluates false instead of throwing.
             */
            @SerializedName("isChangeDrawings")
            public String isChangeDrawings;
            @SerializedName("content")
            public String content;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("cutOffDate")
            public String cutOffDate;
            @SerializedName("desginType")
            public String desginType;
            @SerializedName("designDirector")
            public String designDirector;
            @SerializedName("explain")
            public String explain;
            /**
             * Nested audit record. Its getter returns it unchanged, so it may be null when the
             * response carries no audit.
             */
            @SerializedName("gProjectModifyAudit")
            public GProjectModifyAuditDTO gProjectModifyAudit;
            @SerializedName("modifyAmount")
            public String modifyAmount;
            @SerializedName("modifyCode")
            public String modifyCode;
            @SerializedName("modifyName")
            public String modifyName;
            @SerializedName("name")
            public String name;
            @SerializedName("ownerName")
            public String ownerName;
            @SerializedName("ownerPhone")
            public String ownerPhone;
            /**
             * Boxed Integer, so an absent key leaves null. Both paging getters pass that null
             * through, and unboxing it into an int throws NullPointerException.
             */
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("position")
            public String position;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("reason")
            public String reason;
            @SerializedName("sort")
            public String sort;
            @SerializedName("uid")
            public String uid;
            @SerializedName("modifyDetailList")
            public List<ModifyDetailListDTO> modifyDetailList;

            /**
             * Every String getter in this class follows this pattern: null becomes "", and any
             * other value passes through as is. A missing key and an empty string from the server
             * therefore look the same to callers.
             */
            public String getContent() {
                return content==null?"":content;
            }

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public String getCreateDate() {
                return createDate==null?"":createDate;
            }

            public String getCutOffDate() {
                return cutOffDate==null?"":cutOffDate;
            }

            public String getDesginType() {
                return desginType==null?"":desginType;
            }

            public String getDesignDirector() {
                return designDirector==null?"":designDirector;
            }

            public String getExplain() {
                return explain==null?"":explain;
            }

            /**
             * The getter name keeps the field's lower-case g after get. Unlike the String getters,
             * it has no null fallback.
             */
            public GProjectModifyAuditDTO getgProjectModifyAudit() {
                return gProjectModifyAudit;
            }

            public String getIsChangeDrawings() {
                return isChangeDrawings==null?"":isChangeDrawings;
            }

            public String getModifyAmount() {
                return modifyAmount==null?"":modifyAmount;
            }

            public String getModifyCode() {
                return modifyCode==null?"":modifyCode;
            }

            public String getModifyName() {
                return modifyName==null?"":modifyName;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getOwnerName() {
                return ownerName==null?"":ownerName;
            }

            public String getOwnerPhone() {
                return ownerPhone==null?"":ownerPhone;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getPosition() {
                return position==null?"":position;
            }

            public String getProjectCode() {
                return projectCode==null?"":projectCode;
            }

            public String getReason() {
                return reason==null?"":reason;
            }

            public String getSort() {
                return sort==null?"":sort;
            }

            public String getUid() {
                return uid==null?"":uid;
            }

            /**
             * Same fresh-empty-list fallback as getActivityList. Additions to the returned list
             * are lost while the field is null.
             */
            public List<ModifyDetailListDTO> getModifyDetailList() {
                return modifyDetailList==null?new ArrayList<>():modifyDetailList;
            }

            /**
             * Audit record nested inside the modification. It repeats modifyCode and uid, so the
             * audit's own values can be read beside the parent's. All of its getters map null to
             * "".
             */
            public static class GProjectModifyAuditDTO implements Serializable {
                @SerializedName("auditDate")
                public String auditDate;
                @SerializedName("auditRemarks")
                public String auditRemarks;
                @SerializedName("auditSource")
                public String auditSource;
                @SerializedName("auditStatus")
                public String auditStatus;
                @SerializedName("auditUser")
                public String auditUser;
                /**
                 * A single String, not a list. Any splitting into several entries is up to
                 * callers.
                 */
                @SerializedName("auditVouchers")
                public String auditVouchers;
                @SerializedName("modifyCode")
                public String modifyCode;
                @SerializedName("uid")
                public String uid;

                public String getAuditDate() {
                    return auditDate==null?"":auditDate;
                }

                public String getAuditRemarks() {
                    return auditRemarks==null?"":auditRemarks;
                }

                public String getAuditSource() {
                    return auditSource==null?"":auditSource;
                }

                public String getAuditStatus() {
                    return auditStatus==null?"":auditStatus;
                }

                public String getAuditUser() {
                    return auditUser==null?"":auditUser;
                }

                public String getAuditVouchers() {
                    return auditVouchers==null?"":auditVouchers;
                }

                public String getModifyCode() {
                    return modifyCode==null?"":modifyCode;
                }

                public String getUid() {
                    return uid==null?"":uid;
                }
            }

        }

        /**
         * One order or payment line under the detail. Price and completionRate arrive as strings,
         * so a price of "12.50" must be parsed before summing. An absent price reads as "", which
         * Double.parseDouble rejects with NumberFormatException.
         */
        public static class ModifyOrderListDTO implements Serializable {
            @SerializedName("payDate")
            public String payDate;
            @SerializedName("tradeNo")
            public String tradeNo;
            @SerializedName("completionRate")
            public String completionRate;
            @SerializedName("payStatus")
            public String payStatus;
            @SerializedName("payType")
            public String payType;
            @SerializedName("price")
            public String price;
            @SerializedName("procedureName")
            public String procedureName;
            @SerializedName("procedureType")
            public String procedureType;
            @SerializedName("projectCode")
            public String projectCode;
            @SerializedName("remarks")
            public String remarks;
            /**
             * Like every String getter in this class, the getters below return "" for null. A line
             * missing tradeNo or payDate still displays without a null check.
             */
            @SerializedName("uid")
            public String uid;

            public String getPayDate() {
                return payDate==null?"":payDate;
            }

            public String getTradeNo() {
                return tradeNo==null?"":tradeNo;
            }

            public String getCompletionRate() {
                return completionRate==null?"":completionRate;
            }

            public String getPayStatus() {
                return payStatus==null?"":payStatus;
            }

            public String getPayType() {
                return payType==null?"":payType;
            }

            public String getPrice() {
                return price==null?"":price;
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

            public String getRemarks() {
                return remarks==null?"":remarks;
            }

            public String getUid() {
                return uid==null?"":uid;
            }
        }

        public static class ActivityListDTO implements Serializable {

            public String activityId;
            public String activityType;
            public String clockArea;
            public String content;
            public String createBy;
            public String createByUser;
            public String createDate;
            public String customerId;
            /**
             * Img, pdf and video are plain strings. Since their getters return "" when absent, an
             * emptiness test rather than a null test decides whether an item has that media.
             */
            public String img;
            /**
             * Boxed paging values. getPageNo and getPageSize return null untouched.
             */
            public Integer pageNo;
            public Integer pageSize;
            public String pdf;
            public String relationId;
            public String remarks;
            public String resourceType;
            public String video;

            public String getVideo() {
                return video==null?"":video;
            }

            public String getPdf() {
                return pdf==null?"":pdf;
            }

            public String getClockArea() {
                return clockArea==null?"":clockArea;
            }

            public String getActivityId() {
                return activityId==null?"":activityId;
            }

            public String getActivityType() {
                return activityType==null?"":activityType;
            }

            public String getContent() {
                return content==null?"":content;
            }

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public String getCreateByUser() {
                return createByUser==null?"":createByUser;
            }

            public String getCreateDate() {
                return createDate==null?"":createDate;
            }

            public String getCustomerId() {
                return customerId==null?"":customerId;
            }

            public String getImg() {
                return img==null?"":img;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getRelationId() {
                return relationId==null?"":relationId;
            }

            public String getRemarks() {
                return remarks==null?"":remarks;
            }

            public String getResourceType() {
                return resourceType==null?"":resourceType;
            }
        }

        /**
         * Also unannotated, so its keys equal the field names. Code and name fall back to "", and
         * the image list falls back to a fresh empty list. Only orderDegsin can come back null.
         */
        public static class DesginListDTO implements Serializable {

            public String code;
            public String name;
            // Uses the design types of CustomerDetailBean, not the nested classes below
            public CustomerDetailBean.DetailDTO.OdlistDTO.OrderDegsinDTO orderDegsin;
            public List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> projectDesginImgList;

            public String getCode() {
                return code==null?"":code;
            }

            public String getName() {
                return name==null?"":name;
            }

            /**
             * No fallback: a design entry without an order record returns null here.
             */
            public CustomerDetailBean.DetailDTO.OdlistDTO.OrderDegsinDTO getOrderDegsin() {
                return orderDegsin;
            }

            public List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> getProjectDesginImgList() {
                // The returned empty list is not stored, so it cannot be used to fill the field.
                return projectDesginImgList==null?new ArrayList<>():projectDesginImgList;
            }

            /**
             * Inside DesginListDTO the simple name OrderDegsinDTO resolves to this nested class.
             * The fields above must therefore spell out the CustomerDetailBean path to use that
             * type instead. Code outside names this class as DesginListDTO.OrderDegsinDTO.
             */
            public static class OrderDegsinDTO implements Serializable {

                public String clockDate;
                /**
                 * Apart from the paging fields, commission is the only boxed number in this class.
                 * getCommission passes null through, so unboxing a missing commission throws.
                 */
                public Integer commission;
                public String createDate;
                public String cusromerId;
                public String dateUtil;
                public String desginType;
                public String desginZid;
                public String designWithdrawalStatus;
                public String id;
                public String name;
                public String needDate;
                public String orderTakingDate;
                public String orderType;
                public Integer pageNo;
                public Integer pageSize;
                public String planDuration;
                public String planStartDate;
                public String projectCode;
                public String schedule;
                public String status;

                /**
                 * Every String getter of this class returns "" for a null field. Dates such as
                 * needDate and planStartDate stay as raw text from the response.
                 */
                public String getClockDate() {
                    return clockDate==null?"":clockDate;
                }

                public Integer getCommission() {
                    return commission;
                }

                public String getCreateDate() {
                    return createDate==null?"":createDate;
                }

                public String getCusromerId() {
                    return cusromerId==null?"":cusromerId;
                }

                public String getDateUtil() {
                    return dateUtil==null?"":dateUtil;
                }

                public String getDesginType() {
                    return desginType==null?"":desginType;
                }

                public String getDesginZid() {
                    return desginZid==null?"":desginZid;
                }

                public String getDesignWithdrawalStatus() {
                    return designWithdrawalStatus==null?"":designWithdrawalStatus;
                }

                public String getId() {
                    return id==null?"":id;
                }

                public String getName() {
                    return name==null?"":name;
                }

                public String getNeedDate() {
                    return needDate==null?"":needDate;
                }

                public String getOrderTakingDate() {
                    return orderTakingDate==null?"":orderTakingDate;
                }

                public String getOrderType() {
                    return orderType==null?"":orderType;
                }

                public Integer getPageNo() {
                    return pageNo;
                }

                public Integer getPageSize() {
                    return pageSize;
                }

                public String getPlanDuration() {
                    return planDuration==null?"":planDuration;
                }

                public String getPlanStartDate() {
                    return planStartDate==null?"":planStartDate;
                }

                public String getProjectCode() {
                    return projectCode==null?"":projectCode;
                }

                public String getSchedule() {
                    return schedule==null?"":schedule;
                }

                public String getStatus() {
                    return status==null?"":status;
                }
            }

            /**
             * Holds the file links, designer details and owner feedback of one design image entry.
             * vrHtml is declared among the getters rather than with the other fields, but it is
             * filled from JSON the same way. getVrHtml applies the same "" fallback as the other
             * String getters.
             */
            public static class ProjectDesginImgListDTO implements Serializable {

                public String cad;
                public String createBy;
                public String createDate;
                public String desginName;
                public String desginPhone;
                public String desginStatus;
                public String desginZid;
                public String feedbackDate;
                public String feedbackImg;
                public String imgUrl;
                public String orderDegsinId;
                public String ownerFeedback;
                public String pdf;
                public String projectCode;
                public String projectDesginId;
                public String remarks;
                public String totalDuration;
                public String video;

                public String getDesginZid() {
                    return desginZid==null?"":desginZid;
                }

                public String getVideo() {
                    return video==null?"":video;
                }

                public String vrHtml;

                public String getCad() {
                    return cad==null?"":cad;
                }

                public String getCreateBy() {
                    return createBy==null?"":createBy;
                }

                public String getCreateDate() {
                    return createDate==null?"":createDate;
                }

                public String getDesginName() {
                    return desginName==null?"":desginName;
                }

                public String getDesginPhone() {
                    return desginPhone==null?"":desginPhone;
                }

                public String getDesginStatus() {
                    return desginStatus==null?"":desginStatus;
                }

                public String getFeedbackDate() {
                    return feedbackDate==null?"":feedbackDate;
                }

                public String getFeedbackImg() {
                    return feedbackImg==null?"":feedbackImg;
                }

                public String getImgUrl() {
                    return imgUrl==null?"":imgUrl;
                }

                public String getOrderDegsinId() {
                    return orderDegsinId==null?"":orderDegsinId;
                }

                public String getOwnerFeedback() {
                    return ownerFeedback==null?"":ownerFeedback;
                }

                public String getPdf() {
                    return pdf==null?"":pdf;
                }

                public String getProjectCode() {
                    return projectCode==null?"":projectCode;
                }

                public String getProjectDesginId() {
                    return projectDesginId==null?"":projectDesginId;
                }

                public String getRemarks() {
                    return remarks==null?"":remarks;
                }

                public String getTotalDuration() {
                    return totalDuration==null?"":totalDuration;
                }

                public String getVrHtml() {
                    return vrHtml==null?"":vrHtml;
                }
            }
        }
    }
}
