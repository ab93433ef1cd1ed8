/*
 * Gson fills result with entries whose type tells which object is set: gettModelRoom serves a
 * "tModelRoom" entry and getMaterialDelivery the others. Only type is guarded against null; the
 * two object getters return what Gson stored, so the one an entry lacks is null, and the nested
 * String getters return an empty string for null.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of selectMaterialByOrder: entries of type "tModelRoom" carry the model room, the others
 * the user's material delivery for it.
 */
public class FindStepSourceDetailBean {
    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO {
        @SerializedName("type")
        public String type;
        @SerializedName("tModelRoom")
        public TModelRoomDTO tModelRoom;
        @SerializedName("materialDelivery")
        public MaterialDeliveryDTO materialDelivery;

        /**
         * Empty for a missing type, so comparing it with "tModelRoom" never throws.
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public TModelRoomDTO gettModelRoom() {
            return tModelRoom;
        }

        public MaterialDeliveryDTO getMaterialDelivery() {
            return materialDelivery;
        }

        public static class TModelRoomDTO {
            @SerializedName("modelName")
            public String modelName;
            @SerializedName("mainPic")
            public String mainPic;
            @SerializedName("structure")
            public String structure;
            @SerializedName("houseStyle")
            public String houseStyle;
            /**
             * A nullable Double returned as is, so unboxing it for arithmetic or formatting throws
             * when the reply has no deposit.
             */
            @SerializedName("deposit")
            public Double deposit;
            @SerializedName("special")
            public String special;
            /**
             * Refers to the sibling TDesignerDTO under ResultDTO, and it is null when the reply
             * has no tDesigner key.
             */
            @SerializedName("tDesigner")
            public TDesignerDTO tDesigner;

            public String getModelName() {
                return modelName == null ? "" : modelName;
            }

            public String getMainPic() {
                return mainPic == null ? "" : mainPic;
            }

            public String getStructure() {
                return structure == null ? "" : structure;
            }

            public String getHouseStyle() {
                return houseStyle == null ? "" : houseStyle;
            }

            public Double getDeposit() {
                return deposit;
            }

            public String getSpecial() {
                return special == null ? "" : special;
            }

            public TDesignerDTO gettDesigner() {
                return tDesigner;
            }
        }

        /**
         * Gives designerName and level as text, each an empty string when missing, and level is
         * not parsed as a number here.
         */
        public static class TDesignerDTO {
            @SerializedName("designerName")
            public String designerName;
            @SerializedName("level")
            public String level;

            public String getDesignerName() {
                return designerName == null ? "" : designerName;
            }

            public String getLevel() {
                return level == null ? "" : level;
            }
        }

        /**
         * All three lists come back as Gson stored them, so any of them is null when the reply
         * omits it; appearanceMap pairs each chosen device with its category code.
         */
        public static class MaterialDeliveryDTO {
            @SerializedName("appearanceMap")
            public List<AppearanceMapDTO> appearanceMap;
            @SerializedName("installationsMap")
            public List<InstallationsMapDTO> installationsMap;
            @SerializedName("checklistMap")
            public List<ChecklistMapDTO> checklistMap;

            public List<AppearanceMapDTO> getAppearanceMap() {
                return appearanceMap;
            }

            public List<InstallationsMapDTO> getInstallationsMap() {
                return installationsMap;
            }

            public List<ChecklistMapDTO> getChecklistMap() {
                return checklistMap;
            }
        }
    }
}
