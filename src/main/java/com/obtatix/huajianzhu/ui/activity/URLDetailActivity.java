package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 * Shows the web page of the DiscoveryEntity.ListBean passed as "value" (e.g. a VR panorama), with
 * its topic name as the title.
 */
public class URLDetailActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_url_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryEntity.ListBean bean = (DiscoveryEntity.ListBean) getIntent().getSerializableExtra("value");
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (bean != null) {
            ((TextView) findViewById(R.id.title_tv)).setText(bean.getTopicName());
            webView.loadUrl(bean.getShareUrl());
        }
    }
}
