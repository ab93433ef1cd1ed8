/*
 * Maps the list key into entries that carry no fields, so only the number of entries is kept.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类：搜索历史
 */
public class SearchHistoryEntity implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean implements Serializable {
    }
}
