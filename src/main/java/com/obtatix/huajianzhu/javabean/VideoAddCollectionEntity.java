/*
 * Holds a collection count, type and status as text inside a nested map object. Each value is
 * reached through plain getters and setters that apply no default.
 */
package com.obtatix.huajianzhu.javabean;

public class VideoAddCollectionEntity {

    public MapEntity getMapEntity() {
        return map;
    }

    /**
     * Returns the map just stored, so a caller can set it and keep using it in one expression.
     */
    public MapEntity setMapEntity(MapEntity map) {
        this.map = map;
        return map;
    }

    private MapEntity map;

    /**
     * This is an inner, non-static class, so creating a MapEntity in code needs an enclosing
     * VideoAddCollectionEntity instance.
     */
    public class MapEntity {
        private String collectionNum;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;
    }
}
