/*
 * Opens the URL from the "mDownloadUrl" extra in a WebView under the title from "name", fitted to
 * the screen with pinch zoom. JavaScript is left at the WebView default. The WebView is destroyed
 * in onDestroy.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 * Shows a contract or change-plan document: the file at the extra "mDownloadUrl" under the title
 * "name".
 */
public class ShowContractActivity extends SwipeRefreshBaseActivity {

    private WebView mWebView;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_url_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title_tv);
        title.setText(getIntent().getStringExtra("name"));
        mWebView = findViewById(R.id.view_web);
        WebSettings settings = mWebView.getSettings();
        // The wide viewport plus overview mode fit the page to the screen width at first, and the
        // built-in zoom lets the user enlarge the document.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps navigations inside this WebView instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("mDownloadUrl"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView's resources go with the activity.
        mWebView.destroy();
        super.onDestroy();
    }
}
