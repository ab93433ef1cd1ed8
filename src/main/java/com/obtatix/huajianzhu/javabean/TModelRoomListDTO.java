/*
 * Holds one room-model record as parsed from JSON by Gson, each field bound to the JSON key named
 * in its @SerializedName annotation. Gson fills the public fields directly, so a key missing from
 * the payload leaves its field null. The getters fall into two groups. Most text getters turn null
 * into an empty string. The getters for area, the room and toilet counts, depth, living room,
 * price, uid and wide face return the field as stored and may yield null, as do the getters for
 * the two timestamps and the deposit. Setters store the given value unchanged, so a later getter
 * applies the same null rule.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TModelRoomListDTO implements Serializable {

    /**
     * Score is kept as text, like most counts and measures in this class. Only createDate and
     * updateDate (Long) and deposit (Double) are numeric, so callers parse any other value
     * themselves before doing arithmetic.
     */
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
     * Declared as a Long wrapper rather than a primitive long, so an absent key leaves null
     * instead of 0, and getCreateDate passes that null on unchanged.
     */
    @SerializedName("createDate")
    public Long createDate;
    @SerializedName("deliveryStatus")
    public String deliveryStatus;
    /**
     * A boxed Double, so a reply without a deposit key leaves this null rather than 0.0.
     */
    @SerializedName("deposit")
    public Double deposit;
    @SerializedName("depth")
    public String depth;
    @SerializedName("designerUid")
    public String designerUid;
    @SerializedName("detail")
    public String detail;
    /**
     * The JSON key is spelled detialPic, and Gson matches keys exactly, so changing the annotation
     * value would stop this field from being filled from existing replies.
     */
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
    @SerializedName("mdUid")
    public String mdUid;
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
     * Null-safe getters like this one return "" when the key was absent. For example, a payload
     * without mdUid gives getMdUid() equal to "", while the public mdUid field itself stays null.
     */
    public String getMdUid() {
        return mdUid == null ? "" : mdUid;
    }

    public String getAllScore() {
        return allScore == null ? "" : allScore;
    }

    public String getAppearance() {
        return appearance == null ? "" : appearance;
    }

    /**
     * Unlike the null-safe text getters, this returns area as stored, so a missing key reaches the
     * caller as null. Code that calls methods on the result needs its own check.
     */
    public String getArea() {
        return area;
    }

    public String getBedRoom() {
        return bedRoom;
    }

    public String getBuildingStyle() {
        return buildingStyle == null ? "" : buildingStyle;
    }

    /**
     * Returns the boxed Long as stored; assigning it to a long when the key was absent throws
     * NullPointerException.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus == null ? "" : deliveryStatus;
    }

    /**
     * Same rule as the timestamps: unboxing a missing deposit to double throws
     * NullPointerException.
     */
    public Double getDeposit() {
        return deposit;
    }

    public String getDepth() {
        return depth;
    }

    public String getDesignerUid() {
        return designerUid == null ? "" : designerUid;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public String getDetialPic() {
        return detialPic == null ? "" : detialPic;
    }

    public String getHouseStyle() {
        return houseStyle == null ? "" : houseStyle;
    }

    public String getFloor() {
        return floor == null ? "" : floor;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public String getMainPic() {
        return mainPic == null ? "" : mainPic;
    }

    public String getMaterialType() {
        return materialType == null ? "" : materialType;
    }

    public String getModelCode() {
        return modelCode == null ? "" : modelCode;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public String getModelType() {
        return modelType == null ? "" : modelType;
    }

    /**
     * Price is returned raw, so an absent key gives null here, not "".
     */
    public String getPrice() {
        return price;
    }

    public String getSpecial() {
        return special == null ? "" : special;
    }

    public String getStructure() {
        return structure == null ? "" : structure;
    }

    public String getStudyRoom() {
        return studyRoom;
    }

    public String getToiletNum() {
        return toiletNum;
    }

    public String getToiletRoom() {
        return toiletRoom;
    }

    /**
     * Returned without a default, while designerUid and mdUid are defaulted to "", so an absent
     * uid reads as null.
     */
    public String getUid() {
        return uid;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public String getWideFace() {
        return wideFace;
    }

    /**
     * Setters store without any defaulting. Passing null here still makes getAllScore() return "",
     * whereas passing null to setArea makes getArea() return null.
     */
    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBedRoom(String bedRoom) {
        this.bedRoom = bedRoom;
    }

    public void setBuildingStyle(String buildingStyle) {
        this.buildingStyle = buildingStyle;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setDesignerUid(String designerUid) {
        this.designerUid = designerUid;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetialPic(String detialPic) {
        this.detialPic = detialPic;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setStudyRoom(String studyRoom) {
        this.studyRoom = studyRoom;
    }

    public void setToiletNum(String toiletNum) {
        this.toiletNum = toiletNum;
    }

    public void setToiletRoom(String toiletRoom) {
        this.toiletRoom = toiletRoom;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public void setWideFace(String wideFace) {
        this.wideFace = wideFace;
    }
}
