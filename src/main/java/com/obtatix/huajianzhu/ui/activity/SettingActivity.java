/*
 * Settings screen that links to the privacy policy and the user agreement and offers sign-out. The
 * sign-out entry is visible only when SPUitl has a stored user. Tapping it saves null as the local
 * user, shows a toast and closes the screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

/**
 * Settings: the privacy policy, the agreement, and signing out (shown only while signed in).
 */
public class SettingActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.privacy_tv).setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        findViewById(R.id.protocol_tv).setOnClickListener(v ->
                startActivity(new Intent(this, ProtocolActivity.class)));
        TextView logout = findViewById(R.id.logout_tv);
        // Checked once in onCreate; a sign-in made while this screen stays open does not reveal
        // the entry.
        logout.setVisibility(SPUitl.getLocalUser() == null ? View.GONE : View.VISIBLE);
        logout.setOnClickListener(v -> {
            // Saving null is what later getLocalUser checks see as signed out.
            SPUitl.saveLocalUser(null);
            ToastUtil.show("已退出登录");
            finish();
        });
    }
}
