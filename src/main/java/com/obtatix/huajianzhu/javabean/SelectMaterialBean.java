/*
 * Describes one material record found under the key "list". It holds text choices for doors, roof,
 * window, material type and value and model type, plus a delivery status, a user code, two
 * timestamps, and lists for appearance, checklist and installations. String getters turn null into
 * "", and list getters turn null into a new empty list. uid and the two dates come back exactly as
 * stored.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMaterialBean implements Serializable {


    /**
     * This is a single object even though the key is named list. It has no getter, so it may be
     * null when read.
     */
    @SerializedName("list")
    public ListDTO list;

    public static class ListDTO implements Serializable {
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
         * doors			string		门
         */
        @SerializedName("doors")
        public String doors;
        /**
         * materialType	string		材料类型
         */
        @SerializedName("materialType")
        public String materialType;
        @SerializedName("materialValue")
        public String materialValue;
        @SerializedName("modelType")
        public String modelType;
        /**
         * roof			string		屋顶
         */
        @SerializedName("roof")
        public String roof;
        /**
         * uid is an Integer here, while the other beans in this package declare uid as a String,
         * so a non-numeric uid in the JSON would not map.
         */
        @SerializedName("uid")
        public Integer uid;
        @SerializedName("updateDate")
        public Long updateDate;
        @SerializedName("userCode")
        public String userCode;
        /**
         * window			string		窗户
         */
        @SerializedName("window")
        public String window;
        @SerializedName("appearanceMap")
        public List<AppearanceMapDTO> appearanceMap;
        @SerializedName("checklistMap")
        public List<ChecklistMapDTO> checklistMap;
        @SerializedName("installationsMap")
        public List<InstallationsMapDTO> installationsMap;

        /**
         * This returns null when the key is absent, and getUpdateDate behaves the same way.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public String getDeliveryStatus() {
            return deliveryStatus == null ? "":deliveryStatus;
        }

        public String getDoors() {
            return doors == null ? "":doors;
        }

        public String getMaterialType() {
            return materialType == null ? "":materialType;
        }

        public String getMaterialValue() {
            return materialValue == null ? "":materialValue;
        }

        public String getModelType() {
            return modelType == null ? "":modelType;
        }

        public String getRoof() {
            return roof == null ? "":roof;
        }

        public Integer getUid() {
            return uid;
        }

        public Long getUpdateDate() {
            return updateDate;
        }

        public String getUserCode() {
            return userCode == null ? "":userCode;
        }

        public String getWindow() {
            return window == null ? "":window;
        }

        /**
         * The fallback list is created on each call and never saved, so adding to it leaves the
         * record unchanged. The other two list getters behave the same way.
         */
        public List<AppearanceMapDTO> getAppearanceMap() {
            return appearanceMap == null ? new ArrayList<>(): appearanceMap;
        }

        public List<ChecklistMapDTO> getChecklistMap() {
            return checklistMap == null ? new ArrayList<>():checklistMap;
        }

        public List<InstallationsMapDTO> getInstallationsMap() {
            return installationsMap == null ? new ArrayList<>():installationsMap;
        }
    }
}
