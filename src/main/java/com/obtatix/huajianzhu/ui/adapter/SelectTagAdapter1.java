package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;

import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * Tags of a project's changeable parts (DefineListBean.ResultDTO), drawn as SelectTagAdapter draws
 * its tags.
 */
public class SelectTagAdapter1 extends SelectTagAdapter {
    public SelectTagAdapter1(Context context, List<DefineListBean.ResultDTO> list) {
        super(context, list);
    }
}
