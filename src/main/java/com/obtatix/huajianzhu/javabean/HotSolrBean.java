package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A popular search term, as a search-device reply may carry it (no screen reads its fields).
 */
public class HotSolrBean implements Serializable {
}
