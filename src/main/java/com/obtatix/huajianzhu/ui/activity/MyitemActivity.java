/*
 * Shows seven swipeable fragment pages under a row of seven tabs, with a title, a back button and
 * a search button. onCreate stores the user code and project code in static fields, copies the
 * project code and stage id to MyitemActivity1's static fields, builds the fragments and hands
 * them to a pager adapter. The current page decides the selected tab's colour and indicator, the
 * title text and the search button's visibility; both the tab click handlers and onPageSelected
 * set these. Tab N belongs to MyitemFragmentN, but the pages are ordered 1, 6, 7, 2, 3, 4, 5.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment1;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment2;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment3;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment4;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment5;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment6;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment7;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.ViewPagerForScrollView;

import java.util.ArrayList;

/**
 * onCreate uses the bound view fields as soon as super.onCreate returns, so binding must be
 * complete by that point.
 */
public class MyitemActivity extends SwipeRefreshBaseActivity {

    /**
     * Every binding in MyitemActivity$$ViewBinder is required, so this layout must contain each id
     * bound below.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.acitivity_my_item;
    }

    /**
     * The tabs come in triples that share a number N. rl_N is the clickable area. tv_N is its
     * label, coloured color_191636 when selected and color_999aa8 otherwise. img_N is an indicator
     * that is visible only on the selected tab.
     */
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rl_1)
    RelativeLayout rl_1;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.rl_6)
    RelativeLayout rl_6;
    @Bind(R.id.tv_6)
    TextView tv_6;
    @Bind(R.id.img_6)
    ImageView img_6;
    @Bind(R.id.rl_7)
    RelativeLayout rl_7;
    @Bind(R.id.tv_7)
    TextView tv_7;
    @Bind(R.id.img_7)
    ImageView img_7;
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
    @Bind(R.id.rl_4)
    RelativeLayout rl_4;
    @Bind(R.id.tv_4)
    TextView tv_4;
    @Bind(R.id.img_4)
    ImageView img_4;
    @Bind(R.id.rl_5)
    RelativeLayout rl_5;
    @Bind(R.id.tv_5)
    TextView tv_5;
    @Bind(R.id.img_5)
    ImageView img_5;
    /**
     * The search button is made visible by tab 4 or page position 5 (MyitemFragment4), and hidden
     * by every other tab and page.
     */
    @Bind(R.id.img_search)
    ImageView img_search;



    /**
     * Pager that holds the seven fragment pages. Its current position is what all the tab styling
     * follows.
     */
    @Bind(R.id.myitem_viewpager)
    ViewPagerForScrollView viewpager;

    /**
     * There is one instance per page, each created once in onCreate and handed out by the adapter.
     * The numbers follow the tabs, not the pager order.
     */
    MyitemFragment1 myitemFragment1;
    MyitemFragment2 myitemFragment2;
    MyitemFragment3 myitemFragment3;
    MyitemFragment4 myitemFragment4;
    MyitemFragment5 myitemFragment5;
    MyitemFragment6 myitemFragment6;
    MyitemFragment7 myitemFragment7;

    /**
     * Pages in pager order: index i is the page at pager position i. This order therefore decides
     * which tab each position highlights in onPageSelected and which position each tab click jumps
     * to.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Serves the prebuilt fragments from the fragments list instead of creating new ones.
     */
    private FragmentStatePagerAdapter mPagerAdapter;
    @Bind(R.id.finish_back_img)
    ImageView backImg;
    //这个是userCode
    public static String userCode = "";
    /**
     * Static, so it outlives this instance and can be read without a reference to it. Each
     * onCreate overwrites it, so it holds the project of the most recently created MyitemActivity.
     * The search button passes it on to SearchChangeActivity.
     */
    public static String projectCode = "";


    /**
     * Reads the launch data first, then wires up the back button, the pages, the pager listener
     * and the tab clicks. The listeners only change views and the pager position, so their order
     * relative to each other doesn't matter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no stored local user the code is an empty string; otherwise it comes from the
        // stored user's record. Like projectCode, it is static and replaced on every onCreate.
        if (null == SPUitl.getLocalUser()){
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Taken from the launching Intent's projectCode extra; getStringExtra returns null when
        // the caller did not supply that extra.
        projectCode = getIntent().getStringExtra("projectCode");
        // The to-do page (MyitemFragment1) and the payment page (MyitemFragment5) read the project
        // and its stage from MyitemActivity1.
        MyitemActivity1.projectCode = projectCode;
        MyitemActivity1.projectStageId = getIntent().getStringExtra("projectStageId");

        // The back button only closes this screen, returning to whatever started it.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyitemActivity.this.finish();
            }
        });

        // The fragments are created and added in pager order 1, 6, 7, 2, 3, 4, 5, so
        // MyitemFragment6 is page 1 and MyitemFragment2 is page 3. Adding, removing or reordering
        // a page means changing this list, the switch in onPageSelected and the matching tab click
        // handler together.
        fragments = new ArrayList<Fragment>();
        //初始化各个fragment
        myitemFragment1 = new MyitemFragment1();
        myitemFragment6 = new MyitemFragment6();
        myitemFragment7 = new MyitemFragment7();
        myitemFragment2 = new MyitemFragment2();
        myitemFragment3 = new MyitemFragment3();
        myitemFragment4 = new MyitemFragment4();
        myitemFragment5 = new MyitemFragment5();
        //将各个fragment添加进fragments
        fragments.add(myitemFragment1);
        fragments.add(myitemFragment6);
        fragments.add(myitemFragment7);
        fragments.add(myitemFragment2);
        fragments.add(myitemFragment3);
        fragments.add(myitemFragment4);
        fragments.add(myitemFragment5);

        // FragmentStatePagerAdapter may destroy pages that move far off screen, keeping only their
        // saved state, and call getItem again when they come back. Here getItem returns the same
        // prebuilt instance from fragments each time.
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Seven pages, matching switch cases 0 to 6 in onPageSelected.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The pager only asks for positions 0 to getCount() - 1, so the index always falls
                // inside fragments.
                return fragments.get(position);
            }

        };
        viewpager.setAdapter(mPagerAdapter);
        // When a page becomes current, this highlights its tab, dims the others, sets the title
        // and shows or hides the search button. Tab clicks also end up here, because
        // setCurrentItem to a different page selects that page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Scroll progress is not used; only the final page selection changes the tabs.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case sets all seven tabs, not just the old and new ones, so the result
                // doesn't depend on which page was current before. Example: swiping to position 3
                // selects MyitemFragment2. tv_2 turns color_191636, img_2 appears, the other six
                // tabs dim, the title becomes 合同 and the search button is hidden.
                switch (position){
                    // Position 0 holds MyitemFragment1, the to-do page, so tab 1 is selected.
                    case 0:
                        tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                        img_1.setVisibility(View.VISIBLE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("我的待办");

                        img_search.setVisibility(View.GONE);


                        break;
                    // Position 1 holds MyitemFragment6, so tab 6 is selected, not tab 2.
                    case 1:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                        img_6.setVisibility(View.VISIBLE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("进度");

                        img_search.setVisibility(View.GONE);



                        break;
                    // Position 2 holds MyitemFragment7, so tab 7 is selected.
                    case 2:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_191636));
                        img_7.setVisibility(View.VISIBLE);

                        titleTv.setText("验收");

                        img_search.setVisibility(View.GONE);


                        break;
                    // Position 3 holds MyitemFragment2, so tab 2 is selected.
                    case 3:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                        img_2.setVisibility(View.VISIBLE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("合同");

                        img_search.setVisibility(View.GONE);


                        break;
                    // Position 4 holds MyitemFragment3, so tab 3 is selected.
                    case 4:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                        img_3.setVisibility(View.VISIBLE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("图纸");

                        img_search.setVisibility(View.GONE);


                        break;
                    // Position 5 holds MyitemFragment4, so tab 4 is selected. This is the only
                    // case that shows the search button.
                    case 5:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                        img_4.setVisibility(View.VISIBLE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_5.setVisibility(View.GONE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("变更");

                        // Every other case hides the button, so swiping away from this page hides
                        // it again.
                        img_search.setVisibility(View.VISIBLE);


                        break;
                    // Position 6, the last page, holds MyitemFragment5, the payment page, so tab 5
                    // is selected.
                    case 6:
                        tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_1.setVisibility(View.GONE);

                        tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_2.setVisibility(View.GONE);

                        tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_3.setVisibility(View.GONE);

                        tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_4.setVisibility(View.GONE);

                        tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                        img_5.setVisibility(View.VISIBLE);

                        tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_6.setVisibility(View.GONE);

                        tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                        img_7.setVisibility(View.GONE);

                        titleTv.setText("付款单");

                        img_search.setVisibility(View.GONE);



                        break;
                }
            }

            // Scroll-state changes are not used either.
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tab click styles the tabs and title at once, then moves the pager with a smooth
        // scroll. When the position changes, onPageSelected applies its own styling for the new
        // page afterwards. The styling in each click handler must therefore match its switch case,
        // or the case would overwrite what the click set.
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("我的待办");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                img_1.setVisibility(View.VISIBLE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                // Tab 1 maps to position 0.
                viewpager.setCurrentItem(0, true);
            }
        });
        // Tab 6 sits second in the pager, so its click moves to position 1.
        rl_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("进度");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                img_6.setVisibility(View.VISIBLE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                // Position 1 is MyitemFragment6.
                viewpager.setCurrentItem(1, true);
            }
        });
        // Tab 7 maps to position 2.
        rl_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("验收");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_191636));
                img_7.setVisibility(View.VISIBLE);

                viewpager.setCurrentItem(2, true);
            }
        });
        // Tab 2 maps to position 3, which holds MyitemFragment2.
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("合同");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                img_2.setVisibility(View.VISIBLE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                viewpager.setCurrentItem(3, true);
            }
        });
        // Tab 3 maps to position 4.
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("图纸");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                img_3.setVisibility(View.VISIBLE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                viewpager.setCurrentItem(4, true);
            }
        });
        // Tab 4 maps to position 5. It is the only tab that shows the search button, matching case
        // 5 in onPageSelected.
        rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("变更");

                img_search.setVisibility(View.VISIBLE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                img_4.setVisibility(View.VISIBLE);

                tv_5.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_5.setVisibility(View.GONE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                viewpager.setCurrentItem(5, true);
            }
        });
        // Tab 5 maps to the last position, 6.
        rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleTv.setText("付款单");

                img_search.setVisibility(View.GONE);

                tv_1.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_1.setVisibility(View.GONE);

                tv_2.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_2.setVisibility(View.GONE);

                tv_3.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_3.setVisibility(View.GONE);

                tv_4.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_4.setVisibility(View.GONE);

                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                img_5.setVisibility(View.VISIBLE);

                tv_6.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_6.setVisibility(View.GONE);

                tv_7.setTextColor(getResources().getColor(R.color.color_999aa8));
                img_7.setVisibility(View.GONE);

                viewpager.setCurrentItem(6, true);
            }
        });

        // Opens SearchChangeActivity for the current project. Tab 4 and page 5 show this button,
        // and every other tab and page hides it.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyitemActivity.this, SearchChangeActivity.class);
                // Passes the static projectCode, the value read in the most recent onCreate, under
                // the same projectCode key this screen was started with.
                intent.putExtra("projectCode",projectCode);
                startActivity(intent);
            }
        });
    }
}
