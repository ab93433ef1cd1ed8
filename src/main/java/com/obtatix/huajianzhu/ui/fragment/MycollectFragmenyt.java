/*
 * Shows a collections screen with three tabs over a pager whose pages are HouseCollectFragment,
 * ClassicsFragment and VideoListFragment, in that order. Each tab header has a label and an
 * indicator image. Swiping fires onPageSelected, which restyles all three headers for the new
 * index. Clicking a header sets the label colors and indicators directly, then moves the pager
 * with setCurrentItem. The pager move fires onPageSelected, which restyles the headers again when
 * the page actually changes. The nested FragmentVPAdapter serves the prebuilt page list by
 * position.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.widget.ViewPagerForScrollView;

import java.util.ArrayList;

public class MycollectFragmenyt  extends SwipeRefreshBaseFragment {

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

    @Bind(R.id.my_collect_viewpager)
    ViewPagerForScrollView myCollectviewpager;



    /**
     * Pages in tab order: indexes 0, 1 and 2 match headers 1, 2 and 3.
     */
    private ArrayList<Fragment> fragments;
    HouseCollectFragment houseCollectFragment;
    ClassicsFragment classicsFragment;
    VideoListFragment videoListFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragmenyt_my_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        // New page fragments are built each time createView runs.
        fragments = new ArrayList<>();
        houseCollectFragment = new HouseCollectFragment();
        classicsFragment = new ClassicsFragment();
        videoListFragment =new VideoListFragment();
        fragments.add(houseCollectFragment);
        fragments.add(classicsFragment);
        fragments.add(videoListFragment);

        // The child fragment manager is used because the pages live inside this fragment.
        myCollectviewpager.setAdapter(new FragmentVPAdapter(getChildFragmentManager(), fragments));
        myCollectviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The selected tab gets the dark color, bold type and a visible indicator, while
                // the other two get the grey color, normal type and a hidden indicator. Any index
                // other than 0 or 1 is styled as the third tab.
                if (i == 0) {
                    tv_1.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_1.setVisibility(View.VISIBLE);

                    tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_2.setVisibility(View.GONE);

                    tv_3.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_3.setVisibility(View.GONE);

                } else if (i == 1) {
                    tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    img_1.setVisibility(View.GONE);
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    tv_2.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_2.setVisibility(View.VISIBLE);

                    tv_3.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_3.setVisibility(View.GONE);

                } else {
                    tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    img_1.setVisibility(View.GONE);
                    tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


                    tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                    tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    img_2.setVisibility(View.GONE);

                    tv_3.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                    tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    img_3.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Clicks set only color and indicator; bold or normal type is applied by onPageSelected
        // once the pager moves to the new page.
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_1.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                img_1.setVisibility(View.VISIBLE);

                tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                // Passing true asks for a smooth scroll to the page.
                myCollectviewpager.setCurrentItem(0, true);
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                img_2.setVisibility(View.VISIBLE);

                tv_3.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                myCollectviewpager.setCurrentItem(1, true);

            }
        });
        // Same pattern for the third tab; the order of the three updates does not matter, since
        // each touches a different header.
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_1.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_3.setTextColor(getContext().getResources().getColor(R.color.color_191636));
                img_3.setVisibility(View.VISIBLE);

                tv_2.setTextColor(getContext().getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);


                myCollectviewpager.setCurrentItem(2, true);


            }
        });

    }
    /**
     * Serves the given list by position: getItem returns the prebuilt instance at index i and
     * getCount is the list's size, so the list's order is the tab order.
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
