/*
 * Maps a JSON reply through Gson: the "result" object becomes ResultDTO, which carries an order
 * evaluation, a label string and a model room record, and the room in turn nests its designer in
 * TDesignerDTO. Each @SerializedName ties a Java field to its JSON key, so a field can be renamed
 * without changing which key is read. Every class implements Serializable so the whole tree can go
 * through Java serialization, which works only while each field type stays serializable. String
 * getters turn null into an empty string, while the Long and Double getters and the nested-object
 * fields return null as stored.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentBean implements Serializable {

    /**
     * Entry point for the whole tree. It stays null when the JSON has no "result" key, so callers
     * check it before reaching into ResultDTO.
     */
    @SerializedName("result")
    public ResultDTO result;

    /**
     * Has no setters, and only lable gets a getter, so orderEvaluate and tModelRoom are read
     * straight from the public fields and may be null.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("orderEvaluate")
        public OrderEvaluateDTO orderEvaluate;
        /**
         * The annotation, not the field name, decides which JSON key fills lable, so changing this
         * string changes what is read.
         */
        @SerializedName("lable")
        public String lable;
        /**
         * Gson matches the key tModelRoom exactly, lowercase t included; the Java field can be
         * renamed freely as long as this annotation text stays.
         */
        @SerializedName("tModelRoom")
        public TModelRoomDTO tModelRoom;

        /**
         * Returns "" in place of null so callers can put the label straight into text or call
         * length() without a null check; the field itself stays null.
         */
        public String getLable() {
            return lable == null ? "" : lable;
        }

        /**
         * Order-side view of an evaluated model, with every value kept as a string. Every getter
         * maps null to "", so a missing key reads as an empty value.
         */
        public static class OrderEvaluateDTO implements Serializable {
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("payPrice")
            public String payPrice;
            /**
             * OrderEvaluateDTO and TModelRoomDTO both carry houseStyle, mainPic and modelName
             * under the same keys, but each is read from its own JSON object, so the two values
             * can differ.
             */
            @SerializedName("houseStyle")
            public String houseStyle;
            @SerializedName("picEvaluation")
            public String picEvaluation;
            @SerializedName("wordsEvaluation")
            public String wordsEvaluation;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("orderCode")
            public String orderCode;
            @SerializedName("designer")
            public String designer;
            @SerializedName("businessTypes")
            public String businessTypes;
            /**
             * modelUid is a separate key from the room's uid; linking an evaluation to its room by
             * comparing them is left to callers.
             */
            @SerializedName("modelUid")
            public String modelUid;

            /**
             * Setters store the value as given, null included, and the getter applies the default
             * on each read. For example, setModelName(null) followed by getModelName() yields "".
             */
            public String getModelName() {
                return modelName == null ? "" : modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getWordsEvaluation() {
                return wordsEvaluation == null ? "" : wordsEvaluation;
            }

            public void setWordsEvaluation(String wordsEvaluation) {
                this.wordsEvaluation = wordsEvaluation;
            }

            /**
             * payPrice arrives as text and reads as "" when absent. Double.parseDouble("") throws
             * NumberFormatException, so an empty price must be checked for before any numeric
             * parse.
             */
            public String getPayPrice() {
                return payPrice == null ? "" : payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public String getHouseStyle() {
                return houseStyle == null ? "" : houseStyle;
            }

            public void setHouseStyle(String houseStyle) {
                this.houseStyle = houseStyle;
            }

            public String getPicEvaluation() {
                return picEvaluation == null ? "" : picEvaluation;
            }

            public void setPicEvaluation(String picEvaluation) {
                this.picEvaluation = picEvaluation;
            }

            public String getMainPic() {
                return mainPic == null ? "" : mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getOrderCode() {
                return orderCode == null ? "" : orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getDesigner() {
                return designer == null ? "" : designer;
            }

            public void setDesigner(String designer) {
                this.designer = designer;
            }

            public String getBusinessTypes() {
                return businessTypes == null ? "" : businessTypes;
            }

            public void setBusinessTypes(String businessTypes) {
                this.businessTypes = businessTypes;
            }

            public String getModelUid() {
                return modelUid == null ? "" : modelUid;
            }

            public void setModelUid(String modelUid) {
                this.modelUid = modelUid;
            }
        }

        /**
         * Full model room record, mostly strings. createDate and updateDate are Long and deposit
         * is Double, and their getters pass null through, so unboxing one into long or double
         * throws NullPointerException when its key was absent.
         */
        public static class TModelRoomDTO implements Serializable {
            @SerializedName("allScore")
            public String allScore;
            @SerializedName("appearance")
            public String appearance;
            @SerializedName("area")
            public String area;
            @SerializedName("bedRoom")
            public String bedRoom;
            @SerializedName("buildingStyle")
            public String buildingStyle;
            /**
             * Boxed Long, so an absent key leaves null rather than 0, which lets callers tell a
             * missing value from zero.
             */
            @SerializedName("createDate")
            public Long createDate;
            @SerializedName("deliveryStatus")
            public String deliveryStatus;
            /**
             * Boxed Double with no default; getDeposit returns it as stored, unlike price, which
             * is a string and defaults to "".
             */
            @SerializedName("deposit")
            public Double deposit;
            @SerializedName("depth")
            public String depth;
            @SerializedName("designerUid")
            public String designerUid;
            @SerializedName("detail")
            public String detail;
            @SerializedName("detialPic")
            public String detialPic;
            @SerializedName("floor")
            public String floor;
            @SerializedName("houseStyle")
            public String houseStyle;
            @SerializedName("livingRoom")
            public String livingRoom;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("materialType")
            public String materialType;
            @SerializedName("modelCode")
            public String modelCode;
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("modelType")
            public String modelType;
            @SerializedName("price")
            public String price;
            @SerializedName("special")
            public String special;
            @SerializedName("structure")
            public String structure;
            @SerializedName("studyRoom")
            public String studyRoom;
            /**
             * Nested designer object, null when the JSON omits "tDesigner". gettDesigner does not
             * substitute an empty TDesignerDTO, so a chained call such as
             * gettDesigner().getDesignerName() needs a null check first.
             */
            @SerializedName("tDesigner")
            public TDesignerDTO tDesigner;
            @SerializedName("toiletNum")
            public String toiletNum;
            @SerializedName("toiletRoom")
            public String toiletRoom;
            @SerializedName("uid")
            public String uid;
            @SerializedName("updateDate")
            public Long updateDate;
            @SerializedName("wideFace")
            public String wideFace;

            /**
             * The score arrives as a string and reads as "" when missing, so numeric display or
             * sorting must parse it first.
             */
            public String getAllScore() {
                return allScore == null ? "" : allScore;
            }

            public void setAllScore(String allScore) {
                this.allScore = allScore;
            }

            public String getAppearance() {
                return appearance == null ? "" : appearance;
            }

            public void setAppearance(String appearance) {
                this.appearance = appearance;
            }

            public String getArea() {
                return area == null ? "" : area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBedRoom() {
                return bedRoom == null ? "" : bedRoom;
            }

            public void setBedRoom(String bedRoom) {
                this.bedRoom = bedRoom;
            }

            public String getBuildingStyle() {
                return buildingStyle == null ? "" : buildingStyle;
            }

            public void setBuildingStyle(String buildingStyle) {
                this.buildingStyle = buildingStyle;
            }

            /**
             * Returns the boxed value unchanged, null included; assigning it to a long unboxes it
             * and throws NullPointerException when the key was missing.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Long createDate) {
                this.createDate = createDate;
            }

            /**
             * The status is kept as a raw string and reads as "" when absent; this class maps it
             * to no named states.
             */
            public String getDeliveryStatus() {
                return deliveryStatus == null ? "" : deliveryStatus;
            }

            public void setDeliveryStatus(String deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            /**
             * Like getCreateDate, null passes through, so check it before unboxing to double.
             */
            public Double getDeposit() {
                return deposit;
            }

            public void setDeposit(Double deposit) {
                this.deposit = deposit;
            }

            public String getDepth() {
                return depth == null ? "" : depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getDesignerUid() {
                return designerUid == null ? "" : designerUid;
            }

            public void setDesignerUid(String designerUid) {
                this.designerUid = designerUid;
            }

            public String getDetail() {
                return detail == null ? "" : detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getDetialPic() {
                return detialPic == null ? "" : detialPic;
            }

            public void setDetialPic(String detialPic) {
                this.detialPic = detialPic;
            }

            public String getFloor() {
                return floor == null ? "" : floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getHouseStyle() {
                return houseStyle == null ? "" : houseStyle;
            }

            public void setHouseStyle(String houseStyle) {
                this.houseStyle = houseStyle;
            }

            public String getLivingRoom() {
                return livingRoom == null ? "" : livingRoom;
            }

            public void setLivingRoom(String livingRoom) {
                this.livingRoom = livingRoom;
            }

            public String getMainPic() {
                return mainPic == null ? "" : mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getMaterialType() {
                return materialType == null ? "" : materialType;
            }

            public void setMaterialType(String materialType) {
                this.materialType = materialType;
            }

            public String getModelCode() {
                return modelCode == null ? "" : modelCode;
            }

            public void setModelCode(String modelCode) {
                this.modelCode = modelCode;
            }

            public String getModelName() {
                return modelName == null ? "" : modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelType() {
                return modelType == null ? "" : modelType;
            }

            public void setModelType(String modelType) {
                this.modelType = modelType;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpecial() {
                return special == null ? "" : special;
            }

            public void setSpecial(String special) {
                this.special = special;
            }

            public String getStructure() {
                return structure == null ? "" : structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }

            public String getStudyRoom() {
                return studyRoom == null ? "" : studyRoom;
            }

            public void setStudyRoom(String studyRoom) {
                this.studyRoom = studyRoom;
            }

            /**
             * gettDesigner and settDesigner take their names from the field tDesigner. Gson reads
             * fields and the annotation fixes the JSON key, so these method names do not affect
             * parsing.
             */
            public TDesignerDTO gettDesigner() {
                return tDesigner;
            }

            public void settDesigner(TDesignerDTO tDesigner) {
                this.tDesigner = tDesigner;
            }

            public String getToiletNum() {
                return toiletNum == null ? "" : toiletNum;
            }

            public void setToiletNum(String toiletNum) {
                this.toiletNum = toiletNum;
            }

            public String getToiletRoom() {
                return toiletRoom == null ? "" : toiletRoom;
            }

            public void setToiletRoom(String toiletRoom) {
                this.toiletRoom = toiletRoom;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Null passes through here too, so callers comparing updateDate with createDate must
             * handle either one being missing.
             */
            public Long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Long updateDate) {
                this.updateDate = updateDate;
            }

            public String getWideFace() {
                return wideFace == null ? "" : wideFace;
            }

            public void setWideFace(String wideFace) {
                this.wideFace = wideFace;
            }

            /**
             * Designer attached to the model room, with text, picture, level, sort and status
             * values as strings plus two Long dates. As in the enclosing room, string getters
             * default to "" and the dates pass null through. isEnable and authenticationStatus are
             * strings, so any check on them is a string comparison, not a boolean test.
             */
            public static class TDesignerDTO implements Serializable {
                @SerializedName("authenticationStatus")
                public String authenticationStatus;
                @SerializedName("createDate")
                public Long createDate;
                @SerializedName("describes")
                public String describes;
                @SerializedName("designerCode")
                public String designerCode;
                @SerializedName("designerName")
                public String designerName;
                @SerializedName("headPic")
                public String headPic;
                @SerializedName("isEnable")
                public String isEnable;
                @SerializedName("level")
                public String level;
                @SerializedName("mainPic")
                public String mainPic;
                @SerializedName("modelRoomNum")
                public String modelRoomNum;
                /**
                 * sort is a string, so ordering designers with String.compareTo gives text order,
                 * where "10" comes before "9" unless the caller parses it.
                 */
                @SerializedName("sort")
                public String sort;
                @SerializedName("uid")
                public String uid;
                @SerializedName("updateDate")
                public Long updateDate;

                public String getAuthenticationStatus() {
                    return authenticationStatus == null ? "" : authenticationStatus;
                }

                public void setAuthenticationStatus(String authenticationStatus) {
                    this.authenticationStatus = authenticationStatus;
                }

                /**
                 * Boxed and returned as stored, so it is null when the key is absent.
                 */
                public Long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(Long createDate) {
                    this.createDate = createDate;
                }

                public String getDescribes() {
                    return describes == null ? "" : describes;
                }

                public void setDescribes(String describes) {
                    this.describes = describes;
                }

                public String getDesignerCode() {
                    return designerCode == null ? "" : designerCode;
                }

                public void setDesignerCode(String designerCode) {
                    this.designerCode = designerCode;
                }

                public String getDesignerName() {
                    return designerName == null ? "" : designerName;
                }

                public void setDesignerName(String designerName) {
                    this.designerName = designerName;
                }

                public String getHeadPic() {
                    return headPic == null ? "" : headPic;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }

                /**
                 * Returns "" when missing, so an equals check against an expected flag value is
                 * false for absent data rather than throwing.
                 */
                public String getIsEnable() {
                    return isEnable == null ? "" : isEnable;
                }

                public void setIsEnable(String isEnable) {
                    this.isEnable = isEnable;
                }

                public String getLevel() {
                    return level == null ? "" : level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getMainPic() {
                    return mainPic == null ? "" : mainPic;
                }

                public void setMainPic(String mainPic) {
                    this.mainPic = mainPic;
                }

                public String getModelRoomNum() {
                    return modelRoomNum == null ? "" : modelRoomNum;
                }

                public void setModelRoomNum(String modelRoomNum) {
                    this.modelRoomNum = modelRoomNum;
                }

                public String getSort() {
                    return sort == null ? "" : sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                /**
                 * Both the designer and the room carry a uid, and the room also has designerUid;
                 * nothing in these classes checks that the two agree.
                 */
                public String getUid() {
                    return uid == null ? "" : uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * Null passes through, so unbox only after a check.
                 */
                public Long getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(Long updateDate) {
                    this.updateDate = updateDate;
                }
            }
        }
    }
}
