/*
 * Builds display text for an AMap bus route: a title from its line names, and a description of
 * duration, distance and walking distance.
 */
package com.obtatix.huajianzhu.utils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

/**
 * 高德公交路线的文字：线路名连成标题，时长、距离和步行距离作描述
 */
public class AMapUtil {

    /**
     * 例如 "5路 > 地铁1号线"，线路名去掉括号里的起止站
     */
    public static String getBusPathTitle(BusPath busPath) {
        StringBuilder title = new StringBuilder();
        if (busPath == null || busPath.getSteps() == null) {
            return "";
        }
        for (BusStep step : busPath.getSteps()) {
            if (step.getBusLines() == null) {
                continue;
            }
            for (RouteBusLineItem line : step.getBusLines()) {
                // The lazy pattern removes each bracketed part, so 5路(A--B) becomes 5路; only ASCII
                // parentheses match, and a null name adds an empty entry.
                String name = line.getBusLineName() == null ? "" : line.getBusLineName().replaceAll("\\(.*?\\)", "");
                // The separator goes only between names, so a single line gives no arrows.
                if (title.length() > 0) {
                    title.append(" > ");
                }
                title.append(name);
            }
        }
        return title.toString();
    }

    /**
     * 例如 "35分钟 | 8.2公里 | 步行600米"
     */
    public static String getBusPathDes(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        // Duration is in seconds and integer division drops the remainder: 2130 seconds gives 35.
        long minutes = busPath.getDuration() / 60;
        // Distance is in metres: 8230 gives 8.2公里; the format follows the default locale.
        String distance = String.format("%.1f公里", busPath.getDistance() / 1000);
        // Walking distance is cut, not rounded, to whole metres.
        return minutes + "分钟 | " + distance + " | 步行" + (int) busPath.getWalkDistance() + "米";
    }
}
