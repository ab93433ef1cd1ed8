/*
 * Base for a sub-page that keeps its context and URL and builds its root view in the constructor;
 * initData is left for the owner to call.
 */
package com.obtatix.huajianzhu.ui.base;

import android.content.Context;
import android.view.View;

public abstract class BasePager {
    public  Context context;
    public  View view;

    public String url;


    public BasePager(Context context,String url) {
        this.context = context;
        this.url = url;
        // initView runs inside the superclass constructor, before any subclass field initializers,
        // so at that point it can rely only on context and url.
        view = initView();
    }

    //创建子页面的view对象
    public abstract View initView();
    //初始化页面数据
    public abstract void initData();


    //返回View对象
    public View getRootView() {
        return view;
    }


}
