/*
 * Asks for a courtyard address and returns it to the caller as the "detailAddress" string with
 * RESULT_OK. The affirm button trims the text and refuses an empty value with a toast, leaving the
 * screen open. The back arrow closes without setting a result.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.ToastUtil;

/**
 * 填写院子地址: hands the written address back to the caller as "detailAddress".
 */
public class WritePipeActivity1 extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_write_pipe1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText addressEt = findViewById(R.id.address_et);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.affirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressEt.getText().toString().trim();
                // Whitespace-only input counts as empty because the text was trimmed first.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("请填写您的院子地址");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("detailAddress", address);
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
