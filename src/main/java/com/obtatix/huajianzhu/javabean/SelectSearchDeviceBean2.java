/*
 * Models a device search reply whose groups each carry a type, nested device sub-groups, one model
 * room record and a list of second-level entries. The model room record holds text fields for
 * scores, sizes, room counts, pictures, video, price and status, plus two Long dates. Each of its
 * fields has a setter and a getter that turns a null string into "". The groups have no accessors,
 * so their fields are read directly and can be null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSearchDeviceBean2 implements Serializable {



    /**
     * There is no getter for this list, so read it directly and check it for null.
     */
    @SerializedName("searchDevice")
    public List<SearchDeviceDTO> searchDevice;


    public static class SearchDeviceDTO implements Serializable {


        @SerializedName("devise")
        public List<DeviseDTO> devise;
        @SerializedName("type")
        public String type;
        /**
         * The key "tModelRoom" matches the field name. With no getter, this object is null when
         * the key is missing.
         */
        @SerializedName("tModelRoom")
        public TModelRoomDTO tModelRoom;
        /**
         * This is declared as an ArrayList rather than a List, so assigning it a value whose
         * static type is List, such as the result of Arrays.asList, does not compile.
         */
        @SerializedName("secondLevelDevise")
        public ArrayList<SecondLevelDeviseDTO> secondLevelDevise;


        /**
         * A sub-group of one type with its list. Getters fall back to "" and to a new empty list
         * that is not stored, and setters replace the values outright.
         */
        public static class DeviseDTO implements Serializable {


            @SerializedName("de")
            public List<DeBean> de;
            @SerializedName("type")
            public String type;

            public String getType() {
                return type == null ? "":type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<DeBean> getDe() {
                return de == null ? new ArrayList<>():de;
            }

            public void setDe(List<DeBean> de) {
                this.de = de;
            }

        }

        /**
         * One model room record. Nearly every field is text, so values such as area, price and
         * room counts arrive as strings, and any arithmetic needs parsing first.
         */
        public static class TModelRoomDTO implements Serializable {
            /**
             * allScore		string		全部评分
             */
            @SerializedName("allScore")
            public String allScore;
            /**
             * appearance		string		外观
             */
            @SerializedName("appearance")
            public String appearance;
            /**
             * area			string		面积
             */
            @SerializedName("area")
            public String area;
            /**
             * bedRoom		string		卧室
             */
            @SerializedName("bedRoom")
            public String bedRoom;
            /**
             * buildingStyle	string		风格
             */
            @SerializedName("buildingStyle")
            public String buildingStyle;
            /**
             * createDate		date		创建时间
             */
            @SerializedName("createDate")
            public Long createDate;
            /**
             * deliveryStatus	string		交付状态
             */
            @SerializedName("deliveryStatus")
            public String deliveryStatus;
            /**
             * depth			string		深度
             */
            @SerializedName("depth")
            public String depth;
            /**
             * designerUid	string		设计师Id
             */
            @SerializedName("designerUid")
            public String designerUid;
            /**
             * A text field with no note, and getDetail returns "" when it is null.
             */
            @SerializedName("detail")
            public String detail;
            /**
             * detialPic		string		描述图
             */
            @SerializedName("detialPic")
            public String detialPic;
            /**
             * Kept as text, so an absent value reads back as "" and never as "0".
             */
            @SerializedName("floor")
            public String floor;
            /**
             * livingRoom		string		客厅
             */
            @SerializedName("livingRoom")
            public String livingRoom;
            /**
             * mainPic		string		主要图片
             */
            @SerializedName("mainPic")
            public String mainPic;
            /**
             * materialType	string		材料类型
             */
            @SerializedName("materialType")
            public String materialType;
            @SerializedName("modelCode")
            public String modelCode;
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("modelType")
            public String modelType;
            @SerializedName("modelVideo")
            public String modelVideo;
            /**
             * Kept as text, so "1200" and "1200.00" are different values, and comparing prices
             * needs parsing first.
             */
            @SerializedName("price")
            public String price;
            @SerializedName("special")
            public String special;
            /**
             * structure		string		结构
             */
            @SerializedName("structure")
            public String structure;
            /**
             * studyRoom		string		书房
             */
            @SerializedName("studyRoom")
            public String studyRoom;
            /**
             * toiletNum		string		卫生间的房间数
             */
            @SerializedName("toiletNum")
            public String toiletNum;
            /**
             * toiletRoom		string		浴室
             */
            @SerializedName("toiletRoom")
            public String toiletRoom;
            /**
             * uid is a String here, unlike the Integer uid in SelectMaterialBean.
             */
            @SerializedName("uid")
            public String uid;
            /**
             * updateDate		date		更新的最后日期
             */
            @SerializedName("updateDate")
            public Long updateDate;
            /**
             * wideFace		string		面宽
             */
            @SerializedName("wideFace")
            public String wideFace;

            /**
             * This returns "" for null so the value can be shown directly. setAllScore stores
             * whatever it gets, including null, and later reads turn that null into "".
             */
            public String getAllScore() {
                return allScore == null ? "":allScore;
            }

            public void setAllScore(String allScore) {
                this.allScore = allScore;
            }

            public String getAppearance() {
                return appearance == null ? "":appearance;
            }

            public void setAppearance(String appearance) {
                this.appearance = appearance;
            }

            /**
             * This returns the area text as received. The "" fallback for a missing value makes
             * Double.parseDouble throw NumberFormatException, so check isEmpty before parsing.
             */
            public String getArea() {
                return area == null ? "":area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBedRoom() {
                return bedRoom == null ? "":bedRoom;
            }

            public void setBedRoom(String bedRoom) {
                this.bedRoom = bedRoom;
            }

            public String getBuildingStyle() {
                return buildingStyle == null ? "":buildingStyle;
            }

            public void setBuildingStyle(String buildingStyle) {
                this.buildingStyle = buildingStyle;
            }

            /**
             * This returns null when the value is absent, and setCreateDate accepts null too, so
             * unboxing to a long without a check can throw NullPointerException.
             */
            public Long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Long createDate) {
                this.createDate = createDate;
            }

            public String getDeliveryStatus() {
                return deliveryStatus == null ? "":deliveryStatus;
            }

            public void setDeliveryStatus(String deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public String getDepth() {
                return depth == null ? "":depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            /**
             * Because null becomes "", only an isEmpty check, not a null check, tells whether a
             * designer uid is present.
             */
            public String getDesignerUid() {
                return designerUid == null ? "":designerUid;
            }

            public void setDesignerUid(String designerUid) {
                this.designerUid = designerUid;
            }

            public String getDetail() {
                return detail == null ? "":detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            /**
             * The key is spelled "detialPic" like the field, so a JSON key spelled any other way
             * leaves this field null and the getter returns "".
             */
            public String getDetialPic() {
                return detialPic == null ? "":detialPic;
            }

            public void setDetialPic(String detialPic) {
                this.detialPic = detialPic;
            }

            public String getFloor() {
                return floor == null ? "":floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getLivingRoom() {
                return livingRoom == null ? "":livingRoom;
            }

            public void setLivingRoom(String livingRoom) {
                this.livingRoom = livingRoom;
            }

            /**
             * This returns "" when the value is absent, so test isEmpty before using it as an
             * image source; getModelVideo works the same way.
             */
            public String getMainPic() {
                return mainPic == null ? "":mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getMaterialType() {
                return materialType == null ? "":materialType;
            }

            public void setMaterialType(String materialType) {
                this.materialType = materialType;
            }

            public String getModelCode() {
                return modelCode == null ? "":modelCode;
            }

            public void setModelCode(String modelCode) {
                this.modelCode = modelCode;
            }

            public String getModelName() {
                return modelName == null ? "":modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelType() {
                return modelType == null ? "":modelType;
            }

            public void setModelType(String modelType) {
                this.modelType = modelType;
            }

            public String getModelVideo() {
                return modelVideo == null ? "":modelVideo;
            }

            public void setModelVideo(String modelVideo) {
                this.modelVideo = modelVideo;
            }

            /**
             * The "" fallback for a missing price makes new BigDecimal("") or
             * Double.parseDouble("") throw NumberFormatException.
             */
            public String getPrice() {
                return price == null ? "":price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpecial() {
                return special == null ? "":special;
            }

            public void setSpecial(String special) {
                this.special = special;
            }

            public String getStructure() {
                return structure == null ? "":structure;
            }

            public void setStructure(String structure) {
                this.structure = structure;
            }

            public String getStudyRoom() {
                return studyRoom == null ? "":studyRoom;
            }

            public void setStudyRoom(String studyRoom) {
                this.studyRoom = studyRoom;
            }

            /**
             * The count is stored as text, and Integer.parseInt("") on the fallback throws
             * NumberFormatException, so check for an empty value first.
             */
            public String getToiletNum() {
                return toiletNum == null ? "":toiletNum;
            }

            public void setToiletNum(String toiletNum) {
                this.toiletNum = toiletNum;
            }

            public String getToiletRoom() {
                return toiletRoom == null ? "":toiletRoom;
            }

            public void setToiletRoom(String toiletRoom) {
                this.toiletRoom = toiletRoom;
            }

            public String getUid() {
                return uid == null ? "":uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Like getCreateDate, this may return null, and setUpdateDate stores the given value
             * without checks.
             */
            public Long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Long updateDate) {
                this.updateDate = updateDate;
            }

            public String getWideFace() {
                return wideFace == null ? "":wideFace;
            }

            /**
             * The value is stored unchecked, so null or a non-numeric width is accepted and read
             * back by getWideFace, which gives "" for null.
             */
            public void setWideFace(String wideFace) {
                this.wideFace = wideFace;
            }
        }

    }
}
