/*
 * Hosts a six-page pager under a row of six tab cells and keeps the highlighted tab and the
 * visible page in step. onCreate reads the user code and two intent extras into static fields,
 * builds the six fragments in a fixed order and hands them to FragmentVPAdapter. Tapping a tab
 * restyles all six cells and scrolls to that tab's index. A swipe fires onPageSelected, which
 * applies the same styling for the new index. The static viewpager lets clickPosition switch pages
 * from outside, and onDestroy clears it only while it still belongs to the instance being
 * destroyed.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.ChangeFragment;
import com.obtatix.huajianzhu.ui.fragment.CompleteFragment;
import com.obtatix.huajianzhu.ui.fragment.ConstructionLogFragment;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment1;
import com.obtatix.huajianzhu.ui.fragment.MyitemFragment5;
import com.obtatix.huajianzhu.ui.fragment.StopLogFragament;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.ViewPagerForScrollView;

import java.util.ArrayList;

public class MyitemActivity1 extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    ImageView backImg;
    /**
     * These are public and static, so every instance shares them and other code can read them
     * without holding the activity. Each onCreate overwrites both with the launching intent's
     * extras. getStringExtra yields null for an absent extra, so the "" start value does not
     * survive a launch that lacks them.
     */
    public static  String projectStageId = "",projectCode = "";
    /**
     * Static so that the static clickPosition() can reach it. It points at the pager of the last
     * instance that ran onCreate, and is null before that and after that instance is destroyed.
     */
    private static ViewPagerForScrollView viewpager;
    /**
     * The six pages, created in onCreate and referenced again only through the fragments list.
     */
    MyitemFragment1 myitemFragment1;
    MyitemFragment5 myitemFragment5;
    ChangeFragment changeFragment;
    ConstructionLogFragment constructionLogFragment;
    StopLogFragament stopLogFragment;
    CompleteFragment completeFragment;
    private FragmentStatePagerAdapter mPagerAdapter;
    /**
     * List handed to FragmentVPAdapter; its order is the page order and its size, six, is the page
     * count.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Code of the signed-in user, or "" when SPUitl returns no local user; like the project
     * fields, each onCreate rewrites it.
     */
    public static String userCode = "";

    /**
     * Layout this screen supplies through the base class hook; it must contain every id bound in
     * this class plus myitem_viewpager, or binding and the lookup in onCreate fail.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.acitivity_my_item1;
    }

    /**
     * Tab cells rl_1 to rl_6 and their labels tv_1 to tv_6 stand for pages 0 to 5 in that order.
     */
    @Bind(R.id.rl_1)
    RelativeLayout rl_1;
    @Bind(R.id.tv_1)
    TextView tv_1;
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
    @Bind(R.id.rl_4)
    RelativeLayout rl_4;
    @Bind(R.id.tv_4)
    TextView tv_4;
    @Bind(R.id.rl_5)
    RelativeLayout rl_5;
    @Bind(R.id.tv_5)
    TextView tv_5;
    @Bind(R.id.rl_6)
    RelativeLayout rl_6;
    @Bind(R.id.tv_6)
    TextView tv_6;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // backImg and the tab fields are used below, so they must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // SPUitl.getLocalUser() is called twice; when no local user is stored, the code falls back
        // to an empty string instead of reading a user code.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        }else{
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Stored in the static field so clickPosition can reach it; a second live instance
        // replaces the first one's pager here.
        viewpager = findViewById(R.id.myitem_viewpager);
        projectStageId = getIntent().getStringExtra("projectStageId");
        projectCode = getIntent().getStringExtra("projectCode");
        // The back image simply closes this screen.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The insertion order fixes each page index: 0 MyitemFragment1, 1 MyitemFragment5, 2
        // ChangeFragment, 3 ConstructionLogFragment, 4 StopLogFragament, 5 CompleteFragment.
        // Reordering here shifts which tab shows which page.
        fragments = new ArrayList<>();
        myitemFragment1 = new MyitemFragment1();
        myitemFragment5 = new MyitemFragment5();
        changeFragment = new ChangeFragment();
        constructionLogFragment = new ConstructionLogFragment();
        stopLogFragment = new StopLogFragament();
        completeFragment = new CompleteFragment();

        fragments.add(myitemFragment1);
        fragments.add(myitemFragment5);
        fragments.add(changeFragment);
        fragments.add(constructionLogFragment);
        fragments.add(stopLogFragment);
        fragments.add(completeFragment);

        // The adapter keeps this same list rather than a copy, so getItem hands out exactly these
        // instances.
        FragmentVPAdapter pagerAdapter = new FragmentVPAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);

        // The pager fires this after swipes and after setCurrentItem calls that change the page,
        // including calls from clickPosition. It is what keeps the tab styling right when the page
        // moves without a tap.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_1.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                }else if (position == 1){
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_2.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                }else if (position == 2){
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_3.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                }else if (position == 3){
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_4.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                }else if (position == 4){
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_5.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                }else if (position == 5){
                    tv_6.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_ffffff));
                    rl_6.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                    tv_1.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_3.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_4.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_5.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                    tv_2.setTextColor(MyitemActivity1.this.getResources().getColor(R.color.color_191636));
                    rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tab listener styles the tabs first and then scrolls, and onPageSelected repeats the
        // same styling when the page actually changes. Styling here as well covers a tap on the
        // tab that is already current, where no page change and so no onPageSelected follows. Tab
        // rl_n maps to page n minus 1.
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_1.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_1.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                // The second argument true asks for a smooth scroll instead of an instant jump.
                viewpager.setCurrentItem(0,true);
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_2.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_2.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                // Page 1 is also the page that clickPosition selects.
                viewpager.setCurrentItem(1,true);
            }
        });
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_3.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_3.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                viewpager.setCurrentItem(2,true);
            }
        });
        rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_4.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_4.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                viewpager.setCurrentItem(3,true);
            }
        });
        rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_5.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_5.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_6.setTextColor(getResources().getColor(R.color.color_191636));
                rl_6.setBackgroundResource(R.drawable.bg_white_8dp);
                viewpager.setCurrentItem(4,true);
            }
        });
        rl_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_6.setTextColor(getResources().getColor(R.color.color_ffffff));
                rl_6.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
                tv_1.setTextColor(getResources().getColor(R.color.color_191636));
                rl_1.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_3.setTextColor(getResources().getColor(R.color.color_191636));
                rl_3.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_4.setTextColor(getResources().getColor(R.color.color_191636));
                rl_4.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_5.setTextColor(getResources().getColor(R.color.color_191636));
                rl_5.setBackgroundResource(R.drawable.bg_white_8dp);
                tv_2.setTextColor(getResources().getColor(R.color.color_191636));
                rl_2.setBackgroundResource(R.drawable.bg_white_8dp);
                // Page 5 is the last index; it matches the last fragment added in onCreate.
                viewpager.setCurrentItem(5,true);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Clears the static only if it still points at this instance's pager. If a newer instance
        // has replaced it since, that reference is kept, so clickPosition keeps working on the
        // live screen. The check runs before super.onDestroy.
        if (viewpager == findViewById(R.id.myitem_viewpager)) {
            viewpager = null;
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so each adapter holds a reference to its activity. It serves pages
     * directly from the list it is given. FragmentPagerAdapter calls getItem only for a position
     * that has no fragment in the FragmentManager yet.
     */
    class FragmentVPAdapter extends FragmentPagerAdapter {

        /**
         * Same list object as the activity's fragments field, so changing either one changes what
         * the pager sees.
         */
        private ArrayList<Fragment> fragments;

        public FragmentVPAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // i runs from 0 to getCount minus 1; a larger index would make ArrayList.get throw.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Returns six, the size of the list built in onCreate, which limits the valid page
            // indexes to 0 through 5.
            return fragments.size();
        }
    }

    /**
     * Jumps to page 1 (MyitemFragment5) with a smooth scroll on the pager of the last-created
     * instance. When viewpager is null (no live instance), this does nothing. It touches a view,
     * so it belongs on the main thread. If the page changes, onPageSelected restyles the tabs to
     * match.
     */
    public static void clickPosition(){
        if (viewpager != null) {
            viewpager.setCurrentItem(1,true);
        }

    }
}
