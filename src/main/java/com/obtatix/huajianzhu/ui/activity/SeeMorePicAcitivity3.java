package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, one page each: "picList" holds the URLs joined by commas, "clickPosition"
 * the page to open on. The title shows the page number.
 */
public class SeeMorePicAcitivity3 extends SwipeRefreshBaseActivity {

    private final List<String> picList = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_see_pic3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pics = getIntent().getStringExtra("picList");
        if (pics != null) {
            for (String url : pics.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    picList.add(url.trim());
                }
            }
        }
        int clickPosition = getIntent().getIntExtra("clickPosition", 0);
        TextView titleTv = findViewById(R.id.tv_title);
        ViewPager viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                Glide.with(SeeMorePicAcitivity3.this).load(picList.get(position)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleTv.setText((position + 1) + "/" + picList.size());
            }
        });
        viewPager.setCurrentItem(clickPosition);
        titleTv.setText((viewPager.getCurrentItem() + 1) + "/" + picList.size());
    }
}
