/*
 * Models one customer-detail JSON response as a tree of public fields that Gson fills by matching
 * each @SerializedName key. The root holds one DetailDTO, which holds a CustomerDTO (with its
 * CusromerBehaviorDTO) and three lists: BhListDTO rows, OdlistDTO rows (each with one
 * OrderDegsinDTO and a list of ProjectDesginImgListDTO), and ProjectPlanListDTO rows (each with
 * CustomerProjectPlanHouseListDTO rows). Callers read through getters that turn a null String into
 * "" and a null list into an empty list, while Integer and nested-object getters pass null
 * through. Every class implements Serializable, so the whole tree can be written with Java
 * serialization.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. It has no getter, so callers read detail directly and must check it for null
 * when the key is missing. No serialVersionUID is declared, so the JVM derives one from each
 * class's structure, and adding or removing a field changes it for that class.
 */
public class CustomerDetailBean implements Serializable{

    /**
     * Gson matches the JSON key in the annotation, not the Java name. Renaming the field is
     * harmless, but changing the annotation string makes the field stay null without any error.
     */
    @SerializedName("detail")
    public DetailDTO detail;

    /**
     * Holds the customer, the project fields and the three child lists. Its String getters never
     * return null, but a missing key and an empty string both read back as "".
     */
    public static class DetailDTO implements Serializable{
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("customer")
        public CustomerDTO customer;
        /**
         * Gson reads this as a JSON number, and a quoted numeric string such as "12" also parses.
         * A non-numeric value makes the whole parse fail with a JsonSyntaxException. CustomerDTO
         * maps the same key to a String, so that level accepts any value.
         */
        @SerializedName("customerId")
        public Integer customerId;
        @SerializedName("id")
        public String id;
        @SerializedName("isInteriorDesign")
        public String isInteriorDesign;
        @SerializedName("orderType")
        public String orderType;
        /**
         * pageNo and pageSize are nullable Integers that Gson leaves null when the key is absent.
         */
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("projectNumber")
        public String projectNumber;
        @SerializedName("sale")
        public String sale;
        @SerializedName("salePhone")
        public String salePhone;
        @SerializedName("stageType")
        public String stageType;
        @SerializedName("bhList")
        public List<BhListDTO> bhList;
        @SerializedName("odlist")
        public List<OdlistDTO> odlist;
        @SerializedName("projectPlanList")
        public List<ProjectPlanListDTO> projectPlanList;

        /**
         * Same pattern as the other String getters: the ternary substitutes "" for null, so
         * callers can call equals or length without a null check. The field itself stays null.
         */
        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        /**
         * Returns the raw field, which can be null when the JSON has no customer object. Callers
         * must check before calling CustomerDTO getters.
         */
        public CustomerDTO getCustomer() {
            return customer;
        }

        /**
         * Returns the Integer unchanged. Assigning a null result to an int auto-unboxes it and
         * throws NullPointerException.
         */
        public Integer getCustomerId() {
            return customerId;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getIsInteriorDesign() {
            return isInteriorDesign==null?"":isInteriorDesign;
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

        public String getProjectCode() {
            return projectCode==null?"":projectCode;
        }

        public String getProjectNumber() {
            return projectNumber==null?"":projectNumber;
        }

        public String getSale() {
            return sale==null?"":sale;
        }

        public String getSalePhone() {
            return salePhone==null?"":salePhone;
        }

        public String getStageType() {
            return stageType==null?"":stageType;
        }

        /**
         * A null field yields a fresh ArrayList on each call, and nothing stores it. Items added
         * to that list are lost, and two calls return different instances. When Gson has filled
         * the field, the stored list itself comes back, so changes to it show in the bean.
         */
        public List<BhListDTO> getBhList() {
            return bhList==null?new ArrayList<>():bhList;
        }

        public List<OdlistDTO> getOdlist() {
            return odlist==null?new ArrayList<>():odlist;
        }

        public List<ProjectPlanListDTO> getProjectPlanList() {
            return projectPlanList==null?new ArrayList<>():projectPlanList;
        }

        /**
         * Customer record nested under detail. Its String getters default to "", and pageNo,
         * pageSize, willingness and cusromerBehavior can come back null.
         */
        public static class CustomerDTO implements Serializable{
            @SerializedName("cityCode")
            public String cityCode;
            @SerializedName("cityName")
            public String cityName;
            @SerializedName("countryCode")
            public String countryCode;
            @SerializedName("countryName")
            public String countryName;
            @SerializedName("createBy")
            public String createBy;
            @SerializedName("createDate")
            public String createDate;
            /**
             * The JSON key is spelled exactly as in the annotation. A response using any other
             * spelling leaves this field null.
             */
            @SerializedName("cusromerBehavior")
            public CusromerBehaviorDTO cusromerBehavior;
            /**
             * A String here, whereas DetailDTO.customerId is an Integer, so a non-numeric id
             * parses at this level but fails at the parent.
             */
            @SerializedName("customerId")
            public String customerId;
            @SerializedName("customerName")
            public String customerName;
            @SerializedName("customerStatusId")
            public String customerStatusId;
            @SerializedName("deleteFlag")
            public String deleteFlag;
            @SerializedName("detailAddress")
            public String detailAddress;
            @SerializedName("districtCode")
            public String districtCode;
            @SerializedName("districtName")
            public String districtName;
            @SerializedName("latitudeAndLongitude")
            public String latitudeAndLongitude;
            @SerializedName("lossReason")
            public String lossReason;
            @SerializedName("mobilePhone")
            public String mobilePhone;
            @SerializedName("owner")
            public String owner;
            @SerializedName("pageNo")
            public Integer pageNo;
            @SerializedName("pageSize")
            public Integer pageSize;
            @SerializedName("reasonRemarks")
            public String reasonRemarks;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("status")
            public String status;
            @SerializedName("townCode")
            public String townCode;
            @SerializedName("townName")
            public String townName;
            @SerializedName("updateBy")
            public String updateBy;
            @SerializedName("updateDate")
            public String updateDate;
            @SerializedName("weChat")
            public String weChat;
            /**
             * A nullable Integer. A fractional or non-numeric JSON value makes Gson throw and
             * abort the whole parse.
             */
            @SerializedName("willingness")
            public Integer willingness;

            public String getCityCode() {
                return cityCode==null?"":cityCode;
            }

            public String getCityName() {
                return cityName==null?"":cityName;
            }

            public String getCountryCode() {
                return countryCode==null?"":countryCode;
            }

            public String getCountryName() {
                return countryName==null?"":countryName;
            }

            public String getCreateBy() {
                return createBy==null?"":createBy;
            }

            public String getCreateDate() {
                return createDate==null?"":createDate;
            }

            /**
             * Returns the raw nested object, which can be null. It is the only nested object
             * inside CustomerDTO.
             */
            public CusromerBehaviorDTO getCusromerBehavior() {
                return cusromerBehavior;
            }

            public String getCustomerId() {
                return customerId==null?"":customerId;
            }

            public String getCustomerName() {
                return customerName==null?"":customerName;
            }

            public String getCustomerStatusId() {
                return customerStatusId==null?"":customerStatusId;
            }

            public String getDeleteFlag() {
                return deleteFlag==null?"":deleteFlag;
            }

            public String getDetailAddress() {
                return detailAddress==null?"":detailAddress;
            }

            public String getDistrictCode() {
                return districtCode==null?"":districtCode;
            }

            public String getDistrictName() {
                return districtName==null?"":districtName;
            }

            public String getLatitudeAndLongitude() {
                return latitudeAndLongitude==null?"":latitudeAndLongitude;
            }

            public String getLossReason() {
                return lossReason==null?"":lossReason;
            }

            public String getMobilePhone() {
                return mobilePhone==null?"":mobilePhone;
            }

            public String getOwner() {
                return owner==null?"":owner;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public String getReasonRemarks() {
                return reasonRemarks==null?"":reasonRemarks;
            }

            public String getRemarks() {
                return remarks==null?"":remarks;
            }

            public String getStatus() {
                return status==null?"":status;
            }

            public String getTownCode() {
                return townCode==null?"":townCode;
            }

            public String getTownName() {
                return townName==null?"":townName;
            }

            public String getUpdateBy() {
                return updateBy==null?"":updateBy;
            }

            public String getUpdateDate() {
                return updateDate==null?"":updateDate;
            }

            public String getWeChat() {
                return weChat==null?"":weChat;
            }

            public Integer getWillingness() {
                return willingness;
            }

            /**
             * Holds two String ids. Both getters default to "".
             */
            public static class CusromerBehaviorDTO implements Serializable {
                @SerializedName("customerId")
                public String customerId;
                @SerializedName("id")
                public String id;

                public String getCustomerId() {
                    return customerId==null?"":customerId;
                }

                public String getId() {
                    return id==null?"":id;
                }
            }
        }

        /**
         * Flat entry of the bhList array. The four String fields read back as "" when absent, and
         * relationId is defaulted separately.
         */
        public static class BhListDTO implements Serializable {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("relationId")
            public Integer relationId;
            @SerializedName("type")
            public String type;
            @SerializedName("value")
            public String value;

            public String getType() {
                return type==null?"":type;
            }

            public String getCode() {
                return code==null?"":code;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getValue() {
                return value==null?"":value;
            }

            /**
             * The only Integer getter in this file that substitutes a default. A missing
             * relationId reads as 0, so unboxing to int cannot throw, but a real 0 and an absent
             * value look the same.
             */
            public Integer getRelationId() {
                return relationId==null?0:relationId;
            }
        }

        /**
         * Entry of the odlist array. It pairs code and name with one OrderDegsinDTO and a list of
         * ProjectDesginImgListDTO.
         */
        public static class OdlistDTO implements Serializable{
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("orderDegsin")
            public OrderDegsinDTO orderDegsin;
            @SerializedName("projectDesginImgList")
            public List<ProjectDesginImgListDTO> projectDesginImgList;

            public String getCode() {
                return code==null?"":code;
            }

            public String getName() {
                return name==null?"":name;
            }

            /**
             * Can return null when the entry has no orderDegsin object.
             */
            public OrderDegsinDTO getOrderDegsin() {
                return orderDegsin;
            }

            /**
             * Same null-to-new-list rule as the other list getters: additions to the empty default
             * are not kept.
             */
            public List<ProjectDesginImgListDTO> getProjectDesginImgList() {
                return projectDesginImgList==null?new ArrayList<>():projectDesginImgList;
            }

            /**
             * All of its date-like fields are plain Strings copied from the JSON with no parsing
             * or validation here. When the JSON sends a number for one of these String fields,
             * Gson stores its text.
             */
            public static class OrderDegsinDTO implements Serializable{
                @SerializedName("clockDate")
                public String clockDate;
                /**
                 * Parsed as an Integer, so a value such as 12.5 makes Gson throw a
                 * JsonSyntaxException for the whole response.
                 */
                @SerializedName("commission")
                public Integer commission;
                @SerializedName("createDate")
                public String createDate;
                @SerializedName("cusromerId")
                public String cusromerId;
                @SerializedName("dateUtil")
                public String dateUtil;
                @SerializedName("desginType")
                public String desginType;
                @SerializedName("desginZid")
                public String desginZid;
                @SerializedName("designWithdrawalStatus")
                public String designWithdrawalStatus;
                @SerializedName("id")
                public String id;
                @SerializedName("name")
                public String name;
                @SerializedName("needDate")
                public String needDate;
                @SerializedName("orderTakingDate")
                public String orderTakingDate;
                @SerializedName("orderType")
                public String orderType;
                @SerializedName("pageNo")
                public Integer pageNo;
                @SerializedName("pageSize")
                public Integer pageSize;
                @SerializedName("planDuration")
                public String planDuration;
                @SerializedName("planStartDate")
                public String planStartDate;
                @SerializedName("projectCode")
                public String projectCode;
                @SerializedName("schedule")
                public String schedule;
                @SerializedName("status")
                public String status;

                public String getClockDate() {
                    return clockDate==null?"":clockDate;
                }

                /**
                 * Returns the raw Integer, which is null when absent. Unboxing it to int then
                 * throws.
                 */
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

                /**
                 * pageNo and pageSize come back as raw, nullable Integers, unlike the String
                 * getters around them.
                 */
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
             * Every field is a String, and each has a getter mapping null to "". The getters
             * therefore never return null, though the public fields can still be null when read
             * directly.
             */
            public static class ProjectDesginImgListDTO implements Serializable {
                @SerializedName("cad")
                public String cad;
                @SerializedName("createBy")
                public String createBy;
                @SerializedName("createDate")
                public String createDate;
                @SerializedName("desginName")
                public String desginName;
                @SerializedName("desginPhone")
                public String desginPhone;
                @SerializedName("desginStatus")
                public String desginStatus;
                @SerializedName("desginZid")
                public String desginZid;
                @SerializedName("feedbackDate")
                public String feedbackDate;
                @SerializedName("feedbackImg")
                public String feedbackImg;
                @SerializedName("imgUrl")
                public String imgUrl;
                @SerializedName("orderDegsinId")
                public String orderDegsinId;
                @SerializedName("ownerFeedback")
                public String ownerFeedback;
                @SerializedName("pdf")
                public String pdf;
                @SerializedName("projectCode")
                public String projectCode;
                @SerializedName("projectDesginId")
                public String projectDesginId;
                @SerializedName("remarks")
                public String remarks;
                @SerializedName("totalDuration")
                public String totalDuration;
                @SerializedName("video")
                public String video;
                @SerializedName("vrHtml")
                public String vrHtml;

                public String getDesginZid() {
                    return desginZid==null?"":desginZid;
                }

                public String getVideo() {
                    return video==null?"":video;
                }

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

        /**
         * Plan row. Most counts are Strings, but bathroomNum is an Integer here while the nested
         * house rows map the same key to a String.
         */
        public static class ProjectPlanListDTO implements Serializable{

            /**
             * A nullable Integer. A non-integer JSON value aborts the whole parse, unlike the
             * String count fields beside it.
             */
            @SerializedName("bathroomNum")
            public Integer bathroomNum;
            @SerializedName("customerId")
            public String customerId;
            @SerializedName("deliveryStatus")
            public String deliveryStatus;
            @SerializedName("deliveryStatusStr")
            public String deliveryStatusStr;
            @SerializedName("floor")
            public String floor;
            @SerializedName("floorStr")
            public String floorStr;
            @SerializedName("kitchenNum")
            public String kitchenNum;
            @SerializedName("livingroomNum")
            public String livingroomNum;
            @SerializedName("mainStructure")
            public String mainStructure;
            @SerializedName("mainStructureStr")
            public String mainStructureStr;
            @SerializedName("planId")
            public String planId;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("roomNum")
            public String roomNum;
            @SerializedName("studyNum")
            public String studyNum;
            @SerializedName("terraceNum")
            public String terraceNum;
            @SerializedName("type")
            public String type;

            @SerializedName("multifunctionalNum")
            public String multifunctionalNum;

            @SerializedName("floorHeightStr")
            public String floorHeightStr;

            @SerializedName("wallThicknessStr")
            public String wallThicknessStr;

            @SerializedName("roofFormStr")
            public String roofFormStr;

            @SerializedName("eaveSizeStr")
            public String eaveSizeStr;

            @SerializedName("parapetHeightStr")
            public String parapetHeightStr;

            @SerializedName("gutterStr")
            public String gutterStr;

            /**
             * Plain String copied from JSON. Its getter defaults to "" like the fields above.
             */
            @SerializedName("noRoom")
            public String noRoom;


            @SerializedName("customerProjectPlanHouseList")
            public List<CustomerProjectPlanHouseListDTO> customerProjectPlanHouseList;

            @SerializedName("restaurantLayout")
            public String restaurantLayout;

            @SerializedName("restaurantLayoutStr")
            public String restaurantLayoutStr;



            /**
             * The *Str getters follow the same rule: null becomes "" and the field is left
             * unchanged.
             */
            public String getFloorHeightStr() {
                return floorHeightStr==null?"":floorHeightStr;
            }

            public String getWallThicknessStr() {
                return wallThicknessStr==null?"":wallThicknessStr;
            }
            public String getRoofFormStr() {
                return roofFormStr==null?"":roofFormStr;
            }

            public String getEaveSizeStr() {
                return eaveSizeStr==null?"":eaveSizeStr;
            }

            public String getParapetHeightStr() {
                return parapetHeightStr==null?"":parapetHeightStr;
            }

            public String getGutterStr() {
                return gutterStr==null?"":gutterStr;
            }

            public String getNoRoom() {
                return noRoom==null?"":noRoom;
            }




            /**
             * Returns null when bathroomNum is absent. Callers unboxing to int must check first.
             */
            public Integer getBathroomNum() {
                return bathroomNum;
            }

            public String getCustomerId() {
                return customerId==null?"":customerId;
            }

            public String getDeliveryStatus() {
                return deliveryStatus==null?"":deliveryStatus;
            }

            public String getDeliveryStatusStr() {
                return deliveryStatusStr==null?"":deliveryStatusStr;
            }

            public String getFloor() {
                return floor==null?"":floor;
            }

            public String getFloorStr() {
                return floorStr==null?"":floorStr;
            }

            public String getKitchenNum() {
                return kitchenNum==null?"":kitchenNum;
            }

            public String getLivingroomNum() {
                return livingroomNum==null?"":livingroomNum;
            }

            public String getMainStructure() {
                return mainStructure==null?"":mainStructure;
            }

            public String getMainStructureStr() {
                return mainStructureStr==null?"":mainStructureStr;
            }

            public String getPlanId() {
                return planId==null?"":planId;
            }

            public String getRemarks() {
                return remarks==null?"":remarks;
            }

            public String getRoomNum() {
                return roomNum==null?"":roomNum;
            }

            public String getStudyNum() {
                return studyNum==null?"":studyNum;
            }

            public String getTerraceNum() {
                return terraceNum==null?"":terraceNum;
            }

            public String getType() {
                return type==null?"":type;
            }

            public String getMultifunctionalNum() {
                return multifunctionalNum==null?"":multifunctionalNum;
            }

            public String getRestaurantLayout() {
                return restaurantLayout==null?"":restaurantLayout;
            }

            public String getRestaurantLayoutStr() {
                return restaurantLayoutStr==null?"":restaurantLayoutStr;
            }

            /**
             * The default empty list is created per call and not stored, so adding to it does not
             * change the bean.
             */
            public List<CustomerProjectPlanHouseListDTO> getCustomerProjectPlanHouseList() {
                return customerProjectPlanHouseList==null?new ArrayList<>():customerProjectPlanHouseList;
            }

            /**
             * House row under a plan. bathroomNum is a String here, so any JSON value parses. id
             * and planId are read through the public fields and can be null.
             */
            public static class CustomerProjectPlanHouseListDTO implements Serializable{


                @SerializedName("bathroomNum")
                public String bathroomNum;

                @SerializedName("restaurantLayout")
                public String restaurantLayout;

                @SerializedName("roomNum")
                public String roomNum;

                @SerializedName("id")
                public String id;

                @SerializedName("planId")
                public String planId;

                /**
                 * "" when absent, matching the other String getters.
                 */
                public String getBathroomNum() {
                    return bathroomNum==null?"":bathroomNum;
                }

                public String getRestaurantLayout() {
                    return restaurantLayout==null?"":restaurantLayout;
                }

                public String getRoomNum() {
                    return roomNum==null?"":roomNum;
                }
            }

        }
    }
}
