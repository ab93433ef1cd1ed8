package com.obtatix.huajianzhu.javabean.param;

import java.io.Serializable;

/**
 * Traffic and scenic spots around a listing (kept by SourceDetailActivity, not shown).
 */
public class CountryAroundRecordEntity implements Serializable {

    public static class ListDTO implements Serializable {

        public static class TrafficDTO implements Serializable {
        }

        public static class ScenicSpotListDTO implements Serializable {
        }
    }
}
