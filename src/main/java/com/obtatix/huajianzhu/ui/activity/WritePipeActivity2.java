/*
 * Collects a project address from province, city, district, town, country and detail fields and
 * returns it as a PositionBean under "detailAddress". Province, city, district and detail are
 * required; town and country may be empty.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PositionBean;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.ToastUtil;

/**
 * Picks the project address: the region parts and the detail. It hands them back as the
 * PositionBean "detailAddress".
 */
public class WritePipeActivity2 extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_write_pipe2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            String province = text(R.id.province_et);
            String city = text(R.id.city_et);
            String district = text(R.id.district_et);
            String detail = text(R.id.address_et);
            // If any of the four required fields is empty after trimming, the submit stops with a
            // toast and the screen stays open.
            if (province.isEmpty() || city.isEmpty() || district.isEmpty() || detail.isEmpty()) {
                ToastUtil.show("请填写完整地址");
                return;
            }
            // Town and country are read only here and may be passed as empty strings, in the
            // constructor's argument order.
            PositionBean bean = new PositionBean(province, city, district, text(R.id.town_et), text(R.id.country_et), detail);
            setResult(RESULT_OK, new Intent().putExtra("detailAddress", bean));
            finish();
        });
    }

    /**
     * Returns the trimmed text of the view with this id, which the cast expects to be an EditText.
     */
    private String text(int id) {
        return this.<EditText>findViewById(id).getText().toString().trim();
    }
}
