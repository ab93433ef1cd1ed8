/*
 * Base screen whose subclasses supply a layout and a title. onCreate shows them in a toolbar whose
 * back area finishes the activity, and it skips each toolbar view the layout lacks.
 */
package com.obtatix.huajianzhu.ui.base2;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;

/**
 * A screen of one layout under a toolbar that shows setTitle() and goes back.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int setLayoutId();

    public abstract String setTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this content.
        setContentView(setLayoutId());
        TextView title = findViewById(R.id.tv_toolbar_title);
        if (title != null) {
            title.setText(setTitle());
        }
        View back = findViewById(R.id.rl_toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }
}
