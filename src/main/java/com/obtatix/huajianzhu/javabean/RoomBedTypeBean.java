/*
 * Models a source with its rooms and beds as Gson-mapped nested classes. The source object holds a
 * room list, where each room has its own bed list, and also a separate flat bed list. Two
 * different classes share the name SourceRoomBedListDTO, one nested in the room class and one
 * directly in the source class, and they differ in fields and types. Accessors here return fields
 * as stored, so absent lists and strings come back null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomBedTypeBean implements Serializable {
    @SerializedName("source")
    public SourceDTO source;

    public static class SourceDTO implements Serializable {
        @SerializedName("sourceRoomList")
        public List<SourceRoomListDTO> sourceRoomList;
        /**
         * Inside SourceDTO this name resolves to SourceDTO.SourceRoomBedListDTO, the variant with
         * bedName and a boxed bedNum.
         */
        @SerializedName("sourceRoomBedList")
        public List<SourceRoomBedListDTO> sourceRoomBedList;

        public static class SourceRoomListDTO implements Serializable {
            @SerializedName("roomCode")
            public String roomCode;
            @SerializedName("sourceCode")
            public String sourceCode;
            @SerializedName("uid")
            public String uid;
            /**
             * Inside SourceRoomListDTO the nearer member class shadows the outer one. This list
             * therefore holds SourceRoomListDTO.SourceRoomBedListDTO items, which have isShow but
             * no bedName.
             */
            @SerializedName("sourceRoomBedList")
            public List<SourceRoomBedListDTO> sourceRoomBedList;
            /**
             * roomImg has no getter or setter, so it is read and written only through the public
             * field.
             */
            @SerializedName("roomImg")
            public String roomImg;

            public String getRoomCode() {
                return roomCode;
            }

            public void setRoomCode(String roomCode) {
                this.roomCode = roomCode;
            }

            public String getSourceCode() {
                return sourceCode;
            }

            public void setSourceCode(String sourceCode) {
                this.sourceCode = sourceCode;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Returns the stored list or null. Unlike PreviewBean there is no empty-list default,
             * so callers must check for null before iterating.
             */
            public List<SourceRoomBedListDTO> getSourceRoomBedList() {
                return sourceRoomBedList;
            }

            public void setSourceRoomBedList(List<SourceRoomBedListDTO> sourceRoomBedList) {
                this.sourceRoomBedList = sourceRoomBedList;
            }

            public static class SourceRoomBedListDTO implements Serializable {
                /**
                 * A primitive int, so a missing bedNum key leaves 0, which cannot be told apart
                 * from a count sent as zero.
                 */
                @SerializedName("bedNum")
                public int bedNum;
                @SerializedName("bedSize")
                public String bedSize;
                @SerializedName("bedType")
                public String bedType;
                /**
                 * Also a primitive int that stays 0 when the key is absent. This class gives no
                 * meaning to particular values.
                 */
                @SerializedName("isShow")
                public int isShow;
                @SerializedName("roomCode")
                public String roomCode;
                @SerializedName("sourceCode")
                public String sourceCode;
                @SerializedName("uid")
                public String uid;

                public int getIsShow() {
                    return isShow;
                }

                public void setIsShow(int isShow) {
                    this.isShow = isShow;
                }

                public int getBedNum() {
                    return bedNum;
                }

                public void setBedNum(int bedNum) {
                    this.bedNum = bedNum;
                }

                public String getBedSize() {
                    return bedSize;
                }

                public void setBedSize(String bedSize) {
                    this.bedSize = bedSize;
                }

                public String getBedType() {
                    return bedType;
                }

                public void setBedType(String bedType) {
                    this.bedType = bedType;
                }

                public String getRoomCode() {
                    return roomCode;
                }

                public void setRoomCode(String roomCode) {
                    this.roomCode = roomCode;
                }

                public String getSourceCode() {
                    return sourceCode;
                }

                public void setSourceCode(String sourceCode) {
                    this.sourceCode = sourceCode;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }

        /**
         * The second bed class with this simple name. It has no accessors and uses Integer for
         * bedNum, so an absent count is null here, not 0 as in the room-level variant.
         */
        public static class SourceRoomBedListDTO implements Serializable{
            @SerializedName("roomCode")
            public String roomCode;
            @SerializedName("bedNum")
            public Integer bedNum;
            @SerializedName("bedName")
            public String bedName;
            @SerializedName("sourceCode")
            public String sourceCode;
            @SerializedName("bedSize")
            public String bedSize;
            @SerializedName("uid")
            public String uid;
            @SerializedName("bedType")
            public String bedType;
        }
    }
}
