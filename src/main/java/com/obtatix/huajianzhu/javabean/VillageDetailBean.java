package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * Detail of a village; VideoCountryFragment only declares a field of this type.
 */
public class VillageDetailBean implements Serializable {
}
