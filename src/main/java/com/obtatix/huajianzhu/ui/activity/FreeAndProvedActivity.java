/*
 * Copies eleven string extras that describe a design into public static fields, then adds
 * PictureFragment1 into the content container. The static fields are shared by all instances, and
 * each launch overwrites them with the last design that was started.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.PictureFragment1;

/**
 * 图纸试看: a design's drawings to look at for free and to buy (PictureFragment1). The design it
 * is started for is kept in the static fields its page reads.
 */
public class FreeAndProvedActivity extends SwipeRefreshBaseActivity {
    /**
     * An extra missing from the intent leaves its field null, and the values stay in place after
     * the activity ends until the next launch.
     */
    public static String uid, modelCode, houseStyle, structure, buildingStyle, floor, depth, wideface,
            price, handPrice, reduction;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_free_and_proved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        modelCode = getIntent().getStringExtra("modelCode");
        houseStyle = getIntent().getStringExtra("houseStyle");
        structure = getIntent().getStringExtra("structure");
        buildingStyle = getIntent().getStringExtra("buildingStyle");
        floor = getIntent().getStringExtra("floor");
        depth = getIntent().getStringExtra("depth");
        wideface = getIntent().getStringExtra("wideface");
        price = getIntent().getStringExtra("price");
        handPrice = getIntent().getStringExtra("handPrice");
        reduction = getIntent().getStringExtra("reduction");
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the old fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.free_proved_content, new PictureFragment1()).commit();
        }
    }
}
