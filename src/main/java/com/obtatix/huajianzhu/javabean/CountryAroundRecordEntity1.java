package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * Surroundings of a listing, grouped by kind (kept by BuildingSourceDetailActivity, not shown).
 */
public class CountryAroundRecordEntity1 implements Serializable {

    public static class ListDTO implements Serializable {

        public static class ArrayDTO implements Serializable {
        }
    }
}
