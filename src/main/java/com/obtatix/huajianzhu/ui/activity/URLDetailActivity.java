/*
 * Shows a discovery item's page. It reads the serialized DiscoveryEntity.ListBean from "value",
 * sets its topic name as the title and loads its share URL in a WebView with JavaScript and DOM
 * storage on. Back first steps through the WebView history, and the WebView is destroyed with the
 * activity.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 * The app's web page screen: shows the page of the DiscoveryEntity.ListBean handed over as the
 * extra "value" (its shareUrl) under its topicName.
 */
public class URLDetailActivity extends SwipeRefreshBaseActivity {

    private WebView mWebView;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_url_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the bean is null and the screen stays blank with no title.
        DiscoveryEntity.ListBean bean = (DiscoveryEntity.ListBean) getIntent().getSerializableExtra("value");
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title_tv);
        mWebView = findViewById(R.id.view_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links inside the page open here, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (bean != null) {
            title.setText(bean.getTopicName());
            mWebView.loadUrl(bean.getShareUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when there is no page left
        // to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
