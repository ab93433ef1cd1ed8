package com.obtatix.huajianzhu.utils;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Fits the layouts' dp to a design width of 360dp, whatever the screen's own density.
 */
public class ScreenMatcher {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void fix(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
