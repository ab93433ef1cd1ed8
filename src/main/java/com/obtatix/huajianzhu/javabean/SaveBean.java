/*
 * Holds a saved source record under the obj key. It carries identifier, contact and location
 * strings, Double prices and scores, Integer areas and ordering, Long timestamps, a step-progress
 * object and a bed list. There are no accessors, so every value is read from public fields and any
 * absent key stays null. The boxed numeric types keep absent values distinguishable from zero.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaveBean implements Serializable {

    @SerializedName("obj")
    public ObjDTO obj;

    public static class ObjDTO implements Serializable {
        @SerializedName("uid")
        public String uid;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("townCode")
        public String townCode;
        @SerializedName("sourceCode")
        public String sourceCode;
        @SerializedName("sourceType")
        public String sourceType;
        /**
         * The annotation string must match the received key letter for letter. The Java field name
         * itself can change without affecting the mapping.
         */
        @SerializedName("exchanage")
        public String exchanage;
        @SerializedName("step")
        public String step;
        @SerializedName("detailAddress")
        public String detailAddress;
        @SerializedName("belongCode")
        public String belongCode;
        @SerializedName("phone")
        public String phone;
        @SerializedName("mobilePhoneBak")
        public String mobilePhoneBak;
        /**
         * Coordinates are kept as strings, so any numeric use needs parsing and a null check.
         */
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("latitude")
        public String latitude;
        /**
         * Prices are boxed Doubles, and unboxing one that was absent from the JSON throws
         * NullPointerException.
         */
        @SerializedName("winterPrice")
        public Double winterPrice;
        @SerializedName("summerPrice")
        public Double summerPrice;
        @SerializedName("score")
        public Double score;
        @SerializedName("useYear")
        public String useYear;
        @SerializedName("priceUnit")
        public String priceUnit;
        @SerializedName("fullScore")
        public Double fullScore;
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("deleteFlag")
        public String deleteFlag;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("ordinaryPrice")
        public Double ordinaryPrice;
        @SerializedName("wholeArea")
        public Integer wholeArea;
        @SerializedName("houseArea")
        public Integer houseArea;
        @SerializedName("status")
        public String status;
        @SerializedName("authenticationStatus")
        public String authenticationStatus;
        @SerializedName("auditStatus")
        public String auditStatus;
        /**
         * A single nested object rather than a list, and null when the key is missing.
         */
        @SerializedName("sourceSteps")
        public SourceStepsDTO sourceSteps;
        @SerializedName("sourceRoomBedList")
        public List<SourceRoomBedListDTO> sourceRoomBedList;

        /**
         * Each step is an Integer, so a step absent from the response is null rather than 0.
         */
        public static class SourceStepsDTO implements Serializable {
            @SerializedName("uid")
            public String uid;
            @SerializedName("sacilitiesServices")
            public Integer sacilitiesServices;
            @SerializedName("sourceDescription")
            public Integer sourceDescription;
            @SerializedName("sourcePic")
            public Integer sourcePic;
            @SerializedName("certification")
            public Integer certification;
            @SerializedName("rentPrice")
            public Integer rentPrice;
            @SerializedName("sourceCode")
            public String sourceCode;
            @SerializedName("sourceSituation")
            public Integer sourceSituation;
        }

        /**
         * A separate type from the bed classes in RoomBedTypeBean, holding only room code, count,
         * size and type. Values of one type cannot be assigned to the other.
         */
        public static class SourceRoomBedListDTO implements Serializable {
            @SerializedName("roomCode")
            public String roomCode;
            @SerializedName("bedNum")
            public Integer bedNum;
            @SerializedName("bedSize")
            public String bedSize;
            @SerializedName("bedType")
            public String bedType;
        }
    }
}
