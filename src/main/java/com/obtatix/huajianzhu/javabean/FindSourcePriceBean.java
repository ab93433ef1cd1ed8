package com.obtatix.huajianzhu.javabean;

/**
 * A model room's price reply; OrderFillInActivity keeps a field of this type but never fills it.
 */
public class FindSourcePriceBean {
}
