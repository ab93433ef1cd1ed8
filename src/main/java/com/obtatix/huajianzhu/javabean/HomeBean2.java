package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Rows of the home feed (LengthwaysAdapter): by type a ranking entry (mustLive), hot styles
 * (hotStyle), hot structures (hotStructure) or a design (modelRoom).
 */
public class HomeBean2 implements Serializable {

    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("modelRoom")
        public ModelRoomDTO modelRoom;
        @SerializedName("mustLive")
        public MustLiveDTO mustLive;
        @SerializedName("hotStyle")
        public List<HotDTO> hotStyle;
        @SerializedName("hotStructure")
        public List<HotDTO> hotStructure;
    }

    /** A ranking the row opens; modCode names it. */
    public static class MustLiveDTO implements Serializable {
        @SerializedName("modCode")
        public String modCode;

        public String getModCode() {
            return modCode == null ? "" : modCode;
        }
    }

    /** A style or structure with its share of searches, e.g. "新中式" and "36%". */
    public static class HotDTO implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("percentage")
        public String percentage;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPercentage() {
            return percentage == null ? "" : percentage;
        }
    }
}
