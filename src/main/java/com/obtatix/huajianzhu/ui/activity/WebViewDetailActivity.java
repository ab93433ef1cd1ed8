/*
 * Loads an order's quotation page from "baseUrl" in a WebView and shows the price from "price"
 * below it. The pay button is visible only when "orderStatus" equals TO_PAY. Tapping it builds an
 * OrderDetailEntity.OrderBean from the order code, business type, parsed price and the signed-in
 * user's name and phone, then starts ModeOfPaymentActivity with it. Back walks the WebView history
 * before closing the screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.SPUitl;

/**
 * The quotation page of a new order (the H5 page "baseUrl") with its price. While the order
 * ("orderStatus") is still to be paid, 去支付 hands "orderCode", "price" and "businessType" to the
 * payment choice.
 */
public class WebViewDetailActivity extends SwipeRefreshBaseActivity {
    /** orderStatus of an order not paid yet. */
    private static final String TO_PAY = "449700180001";

    private WebView mWebView;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_web_view_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and captured by the pay click handler below.
        String orderCode = getIntent().getStringExtra("orderCode");
        String price = getIntent().getStringExtra("price");
        String businessType = getIntent().getStringExtra("businessType");
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        mWebView = findViewById(R.id.view_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("baseUrl"));

        TextView priceTv = findViewById(R.id.price_tv);
        // The price string is shown as given after a yuan sign; a missing extra shows "￥null".
        priceTv.setText("￥" + price);
        TextView payTv = findViewById(R.id.pay_tv);
        // equals is called on the constant, so a missing status just hides the button.
        if (TO_PAY.equals(getIntent().getStringExtra("orderStatus"))) {
            payTv.setVisibility(View.VISIBLE);
        } else {
            payTv.setVisibility(View.GONE);
        }
        payTv.setOnClickListener(v -> {
            OrderDetailEntity.OrderBean model = new OrderDetailEntity.OrderBean();
            model.setOrderCode(orderCode);
            model.setBusinessType(businessType);
            // An empty or missing price becomes 0; otherwise the text is parsed, so "128.50" gives
            // 128.5.
            model.setPayPrice(TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price));
            // Reads the stored local user, so this handler expects a signed-in user.
            model.setCheckUserName(SPUitl.getLocalUser().getUser().getUserName());
            model.setBusinessPhone(SPUitl.getLocalUser().getUser().getPhone());
            Intent intent = new Intent(this, ModeOfPaymentActivity.class);
            // The price goes out twice: as the raw string here and inside the model as payPrice.
            intent.putExtra("price", price);
            intent.putExtra("model", model);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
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
