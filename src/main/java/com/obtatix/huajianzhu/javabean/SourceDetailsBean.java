/*
 * Models a design-detail reply as a tree of nested static classes rooted at one TModelRoomDTO. No
 * field carries @SerializedName, so name-based JSON mapping needs keys spelled exactly like the
 * fields, including detialPic, desginPlans and vRvideo. Text getters pass through the shared
 * helper s(), which turns null into "". List getters turn null into a new empty ArrayList. Getters
 * for nested objects and boxed numbers hand back null unchanged. Every class here implements
 * Serializable, so the whole tree can go through Java serialization as one graph.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of sourceDetail: one featured design (model room) with its pictures, parameters,
 * evaluation summary, designer and similar designs. Getters give "" for a missing text.
 */
public class SourceDetailsBean implements Serializable {
    /**
     * Null when the reply has no tModelRoom key; nothing here puts an empty object in its place.
     */
    public TModelRoomDTO tModelRoom;

    /**
     * Returns the field as stored, so check for null before reading any detail. The lowercase t
     * after get keeps the field's spelling.
     */
    public TModelRoomDTO gettModelRoom() {
        return tModelRoom;
    }

    /**
     * Keeps numeric-looking values such as area, price and floorHeight as Strings. Callers parse
     * them and must handle the "" that a missing value becomes.
     */
    public static class TModelRoomDTO implements Serializable {
        public String uid;
        public String mdUid;
        public String modelCode;
        public String modelType;
        public String modelName;
        public String mainPic;
        public String detialPic;
        public String detail;
        public String houseStyle;
        public String buildingStyle;
        public String structure;
        public String floor;
        public String depth;
        public String wideFace;
        public String area;
        public String floorHeight;
        public String price;
        public String deposit;
        public String salesNum;
        public String special;
        /**
         * Raw String flag; getIsCollection gives "" when the key is absent rather than any default
         * flag value.
         */
        public String isCollection;
        public String shareUrl;
        public String shareContent;
        public String modelVideo;
        public String vRvideo;
        /**
         * Media tabs in reply order. Read directly, this list is null when the key is absent.
         */
        public List<DrawingNavigationListDTO> drawingNavigationList;
        public List<SimilarModelRoomDTO> similarModelRoom;
        /**
         * The three plan prices share PlansDTO, and each is null when its key is missing.
         * desginPlans keeps the reply's spelling.
         */
        public PlansDTO desginPlans;
        public PlansDTO constructionPlans;
        public PlansDTO fullSetPlans;
        public ModelRoomEvaluateDTO modelRoomEvaluate;
        public TDesignerDTO tDesigner;
        /** The caller's material choices for this kind of design: appearance, installation and checklist. */
        public List<AppearanceMapDTO> appearanceMap;
        public List<InstallationsMapDTO> installationsMap;
        public List<ChecklistMapDTO> checklistMap;

        /**
         * The nested classes below call this private static helper, which they can reach because
         * they sit inside TModelRoomDTO. For example, s(null) gives "" and s("12") gives "12".
         */
        private static String s(String v) {
            return v == null ? "" : v;
        }

        /**
         * Each text getter turns a missing value into "". getArea() on a reply without area
         * returns "", and parsing that as a number still fails.
         */
        public String getUid() { return s(uid); }
        public String getMdUid() { return s(mdUid); }
        public String getModelCode() { return s(modelCode); }
        public String getModelType() { return s(modelType); }
        public String getModelName() { return s(modelName); }
        public String getMainPic() { return s(mainPic); }
        public String getDetialPic() { return s(detialPic); }
        public String getDetail() { return s(detail); }
        public String getHouseStyle() { return s(houseStyle); }
        public String getBuildingStyle() { return s(buildingStyle); }
        public String getStructure() { return s(structure); }
        public String getFloor() { return s(floor); }
        public String getDepth() { return s(depth); }
        public String getWideFace() { return s(wideFace); }
        public String getArea() { return s(area); }
        public String getFloorHeight() { return s(floorHeight); }
        public String getPrice() { return s(price); }
        public String getDeposit() { return s(deposit); }
        public String getSalesNum() { return s(salesNum); }
        public String getSpecial() { return s(special); }
        public String getIsCollection() { return s(isCollection); }
        public String getShareUrl() { return s(shareUrl); }
        public String getShareContent() { return s(shareContent); }
        public String getModelVideo() { return s(modelVideo); }
        public String getVRvideo() { return s(vRvideo); }

        /**
         * When the field is null, each call makes a new empty list, so items added to it are not
         * kept in the bean.
         */
        public List<SimilarModelRoomDTO> getSimilarModelRoom() {
            return similarModelRoom == null ? new ArrayList<>() : similarModelRoom;
        }

        /**
         * These return null as stored; only the text and list getters give empty defaults.
         */
        public PlansDTO getDesginPlans() { return desginPlans; }
        public PlansDTO getConstructionPlans() { return constructionPlans; }
        public PlansDTO getFullSetPlans() { return fullSetPlans; }
        public ModelRoomEvaluateDTO getModelRoomEvaluate() { return modelRoomEvaluate; }
        public TDesignerDTO gettDesigner() { return tDesigner; }

        /**
         * A missing list yields a fresh empty one on each call. A stored list is returned itself,
         * so changes to it show in the bean.
         */
        public List<AppearanceMapDTO> getAppearanceMap() {
            return appearanceMap == null ? new ArrayList<>() : appearanceMap;
        }

        public List<InstallationsMapDTO> getInstallationsMap() {
            return installationsMap == null ? new ArrayList<>() : installationsMap;
        }

        public List<ChecklistMapDTO> getChecklistMap() {
            return checklistMap == null ? new ArrayList<>() : checklistMap;
        }

        /** One tab of the design's pictures: type "pic", "vr" or "video". */
        public static class DrawingNavigationListDTO implements Serializable {
            public String name;
            public String type;
            public String remarks;
            /**
             * picStr is declared as ArrayList while vrStr and videoStr1 are List, so getPicStr can
             * be passed where an ArrayList is required.
             */
            public ArrayList<String> picStr;
            public List<String> vrStr;
            public List<String> videoStr1;

            public String getName() { return s(name); }
            public String getType() { return s(type); }
            public String getRemarks() { return s(remarks); }

            public ArrayList<String> getPicStr() {
                return picStr == null ? new ArrayList<>() : picStr;
            }

            public List<String> getVrStr() {
                return vrStr == null ? new ArrayList<>() : vrStr;
            }

            public List<String> getVideoStr1() {
                return videoStr1 == null ? new ArrayList<>() : videoStr1;
            }
        }

        /**
         * Only price has a getter; handPrice and reduction are read as fields and stay null when
         * absent.
         */
        public static class PlansDTO implements Serializable {
            public String price;
            public String handPrice;
            public String reduction;

            public String getPrice() { return s(price); }
        }

        /**
         * allEvaluateNum is a primitive int, so a missing key leaves it at 0 rather than null.
         */
        public static class ModelRoomEvaluateDTO implements Serializable {
            public int allEvaluateNum;
            public ScoreDTO score;
            public EvaluateDTO evaluate;
            public List<LableDTO> lable;

            public int getAllEvaluateNum() { return allEvaluateNum; }
            public ScoreDTO getScore() { return score; }
            public EvaluateDTO getEvaluate() { return evaluate; }

            public List<LableDTO> getLable() {
                return lable == null ? new ArrayList<>() : lable;
            }

            /**
             * Scores are boxed Double and null when absent. Unboxing a null one into a double
             * throws NullPointerException.
             */
            public static class ScoreDTO implements Serializable {
                public Double allScore;
                public Double houseStyle;
                public Double practical;
                public Double style;
                public Double pretty;

                public Double getAllScore() { return allScore; }
                public Double getHouseStyle() { return houseStyle; }
                public Double getPractical() { return practical; }
                public Double getStyle() { return style; }
                public Double getPretty() { return pretty; }
            }

            /** The latest evaluation. */
            public static class EvaluateDTO implements Serializable {
                public String userName;
                public String headPic;
                public String remarks;
                public String pic;
                public String labels;
                /**
                 * Boxed Long, null when the reply has no createDate; getCreateDate passes the null
                 * on.
                 */
                public Long createDate;

                public String getUserName() { return s(userName); }
                public String getHeadPic() { return s(headPic); }
                public String getRemarks() { return s(remarks); }
                public String getPic() { return s(pic); }
                public String getLabels() { return s(labels); }
                public Long getCreateDate() { return createDate; }
            }

            /** An evaluation label with how many evaluations chose it. */
            public static class LableDTO implements Serializable {
                public String name;
                /**
                 * Primitive int, so a label without num reads as 0.
                 */
                public int num;

                public String getName() { return s(name); }
                public int getNum() { return num; }
            }
        }

        /**
         * modelRoomNum is a String count, so getModelRoomNum gives "" when it is missing rather
         * than 0.
         */
        public static class TDesignerDTO implements Serializable {
            public String uid;
            public String designerName;
            public String headPic;
            public String level;
            public String authenticationStatus;
            public String modelRoomNum;
            /** The designer's designs. */
            public List<TModelRoomListDTO> tModelRoomList;

            public String getUid() { return s(uid); }
            public String getDesignerName() { return s(designerName); }
            public String getHeadPic() { return s(headPic); }
            public String getLevel() { return s(level); }
            public String getAuthenticationStatus() { return s(authenticationStatus); }
            public String getModelRoomNum() { return s(modelRoomNum); }

            /**
             * Same fresh-empty-list rule as the other list getters.
             */
            public List<TModelRoomListDTO> gettModelRoomList() {
                return tModelRoomList == null ? new ArrayList<>() : tModelRoomList;
            }
        }
    }
}
