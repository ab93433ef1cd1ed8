package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A past search of the user, as a search-device reply may carry it (no screen reads its fields).
 */
public class HistorySearchDTO implements Serializable {
}
