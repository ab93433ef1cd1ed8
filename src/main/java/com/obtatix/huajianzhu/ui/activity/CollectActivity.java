/*
 * Shows three pages of collected items in a swipeable pager, with a row of three tabs above it
 * that follow the current page. onCreate builds the three fragments in a fixed order and hands
 * them to a FragmentPagerAdapter. It then wires two paths that keep tab and page in step: swiping
 * fires onPageSelected, which restyles all three tabs, and tapping a tab restyles it and moves the
 * pager. Pager positions 0, 1 and 2 pair with the views suffixed _1, _2 and _3.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.ClassicsFragment;
import com.obtatix.huajianzhu.ui.fragment.HouseCollectFragment;
import com.obtatix.huajianzhu.ui.fragment.VideoListFragment;
import com.obtatix.huajianzhu.widget.ViewPagerForScrollView;

import java.util.ArrayList;

public class CollectActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.back_img)
    ImageView back_img;
    /**
     * Holds the pages in display order; a fragment's list index is its pager position and its tab
     * suffix minus one.
     */
    private ArrayList<Fragment> fragments;
    HouseCollectFragment houseCollectFragment;

    ClassicsFragment classicsFragment;
    VideoListFragment videoListFragment;
    @Bind(R.id.my_collect_viewpager)
    ViewPagerForScrollView myCollectviewpager;
    @Bind(R.id.rl_1)
    RelativeLayout rl_1;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.rl_2)
    RelativeLayout rl_2;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.rl_3)
    RelativeLayout rl_3;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.img_3)
    ImageView img_3;

    @Override
    public int providerLayoutId() {
        // The inflated layout must contain every ID bound by the annotated fields, or binding
        // fails.
        return R.layout.activity_my_collect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
        houseCollectFragment = new HouseCollectFragment();
        classicsFragment = new ClassicsFragment();
        videoListFragment=new VideoListFragment();
        // The order of these adds fixes page positions: house at 0, classics at 1, video at 2.
        // Reordering them means changing the tab handlers and onPageSelected to match.
        fragments.add(houseCollectFragment);
        fragments.add(classicsFragment);
        fragments.add(videoListFragment);
        FragmentVPAdapter pagerAdapter = new FragmentVPAdapter(getSupportFragmentManager(), fragments);
        myCollectviewpager.setAdapter(pagerAdapter);
        // setOnPageChangeListener keeps a single listener, so a later call would replace this one.
        // Only onPageSelected does any work here.
        myCollectviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The selected tab gets color_191636, bold text and a visible image; the other two
                // get color_999aa8, normal weight and a hidden image. For example, position 1
                // highlights only tv_2 and img_2.
                if (position==0){
                    tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_1.setVisibility(View.VISIBLE);
                    tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_2.setVisibility(View.GONE);
                    tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_3.setVisibility(View.GONE);
                }else if (position==1){
                    tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                    img_1.setVisibility(View.GONE);
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_2.setVisibility(View.VISIBLE);
                    tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_3.setVisibility(View.GONE);
                }else {
                    tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                    img_1.setVisibility(View.GONE);
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_2.setVisibility(View.GONE);
                    tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_3.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap handlers set colour and the indicator image but not the typeface. When
                // setCurrentItem moves to a different page, onPageSelected then applies bold or
                // normal weight. Tapping the tab that is already showing leaves the typeface as it
                // was.
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                img_1.setVisibility(View.VISIBLE);
                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);
                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);
                // Passing true animates the scroll to page 0 instead of jumping there.
                myCollectviewpager.setCurrentItem(0,true);
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                img_2.setVisibility(View.VISIBLE);
                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);
                myCollectviewpager.setCurrentItem(1,true);
            }
        });
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                img_3.setVisibility(View.VISIBLE);
                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);
                // This handler sets tab 3 before tab 2, but the resulting state matches the other
                // handlers: only the _3 views are highlighted.
                myCollectviewpager.setCurrentItem(2,true);
            }
        });
    }

    /**
     * Serves fragments by index from the list it was given; the size of that list is the page
     * count.
     */
    class FragmentVPAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public FragmentVPAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
