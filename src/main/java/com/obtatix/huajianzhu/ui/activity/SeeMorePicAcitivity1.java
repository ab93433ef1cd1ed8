/*
 * Shows an estate's photos in a pager with a horizontal tab strip, reading an
 * AHousingEstateBean.EstateDTO from the intent and splitting its comma-separated photos string
 * into picList. Tabs are built as parallel lists: titleList holds labels with counts, titles holds
 * header text, numList holds each tab's first page, and numPagerList1 holds each tab's page
 * indices as strings. The "主图" tab is always present and starts at page 0, and a "周边" tab starting
 * at page 1 is added when the split yields any photo. Tab taps jump to a tab's first page, and
 * swipes highlight the tab whose group contains the page.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AHousingEstateBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.adapter.SeePicIndicatorAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.SeeMorePicFragment;
import com.obtatix.huajianzhu.widget.HorizontalRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SeeMorePicAcitivity1 extends SwipeRefreshBaseActivity
{
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_indicator)
    HorizontalRecycleView rvIndicator;
    private int clickPosition;
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> numList = new ArrayList<>();

    private List<List<String>> numPagerList1 = new ArrayList<>();

    @Override
    public int providerLayoutId()
    {
        return R.layout.activity_see_pic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        clickPosition = intent.getIntExtra("clickPosition",0);
        // The "pse" extra must hold an EstateDTO, since getPhotos is called on it right after.
        AHousingEstateBean.EstateDTO mPSE = (AHousingEstateBean.EstateDTO) intent.getSerializableExtra("pse");


        String roundPic = mPSE.getPhotos();
        int roundPicInt = 0;
        int sourcePicInt = 0;
        int outSidePicInt = 0;

        // Page 0 alone forms the group for the "主图" tab.
        List<String> firstPageList = new ArrayList<>();
        firstPageList.add("0");
        numPagerList1.add(firstPageList);
        if (!TextUtils.isEmpty(roundPic))
        {
            // Empty entries from the split, as in "a,,b", are skipped below.
            String[] roundPicsAry = roundPic.split("\\,");
            List<String> roundPageList = new ArrayList<>();
            // The loop runs from last to first, so "a,b,c" gives picList [c, b, a].
            for (int i = roundPicsAry.length - 1; i > -1; i--)
            {
                if (!TextUtils.isEmpty(roundPicsAry[i]))
                {
                    picList.add(roundPicsAry[i]);
                    roundPicInt++;
                    // The counter rises before its string is stored, so for "a,b,c" the group is
                    // "1", "2", "3".
                    roundPageList.add(roundPicInt+"");
                }

            }
            // The "周边" group is added only when at least one non-empty photo was found.
            if (roundPageList.size() > 0)
                numPagerList1.add(roundPageList);
        }
        // The "主图" tab always shows a count of 1 and starts at page 0.
        titleList.add("主图"+"("+1+")");
        titles.add("主图");
        numList.add(0);

        // The "周边" tab, when present, starts at page 1.
        if (roundPicInt != 0) {
            titleList.add("周边"+"("+roundPicInt+")");
            titles.add("周边");
            numList.add(1);
        }
        if (outSidePicInt != 0){
            titleList.add("室外"+"("+outSidePicInt+")");
            titles.add("室外");

            numList.add(roundPicInt + 1 );
        }
        if (sourcePicInt != 0){
            titleList.add("室内"+"("+sourcePicInt+")");
            titles.add("室内");
            numList.add( roundPicInt+  outSidePicInt + 1);
        }

        // This reassigns the view the binder already bound to R.id.view_pager.
        viewPager = findViewById(R.id.view_pager);


        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(llManager);
        SeePicIndicatorAdapter seePicIndicatorAdapter = new SeePicIndicatorAdapter(this,titleList);
        rvIndicator.setAdapter(seePicIndicatorAdapter);
        seePicIndicatorAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onClickItem(View v, int position)
            {
                seePicIndicatorAdapter.setClick(position);
                tvTitle.setText(titles.get(position));
                // A tap selects the tab, sets the header and moves the pager to that tab's first
                // page from numList.
                viewPager.setCurrentItem(numList.get(position));
            }
        });

        viewPager.setAdapter(new MorePicPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                for (int i = 0; i < numPagerList1.size(); i++)
                {
                    // Every group is checked, so a page index held by more than one group ends on
                    // the last matching tab.
                    if (numPagerList1.get(i).contains(position+""))
                    {
                        seePicIndicatorAdapter.setClick(i);
                        tvTitle.setText(titles.get(i));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // Opens the pager on the page the caller chose.
        viewPager.setCurrentItem(clickPosition);

        // The tab is marked here because setCurrentItem on the page already shown, such as
        // clickPosition 0, does not call onPageSelected.
        for (int i = 0 ; i < numPagerList1.size(); i++){
            if (numPagerList1.get(i).contains(clickPosition+"")){
                seePicIndicatorAdapter.setClick(i);
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onClick()
    {
        finish();
    }


    public class MorePicPagerAdapter extends FragmentStatePagerAdapter
    {

        public MorePicPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The page title is the photo URL.
            return picList.get(position);
        }

        @Override
        public int getCount()
        {
            // The page count follows picList, i.e. the non-empty photo entries.
            return picList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each page gets a fresh fragment whose arguments carry the URL, so a fragment
            // restored by FragmentStatePagerAdapter can still load it.
            Fragment fragment = new SeeMorePicFragment();
            Bundle args = new Bundle();
            args.putString("imageUrl", picList.get(position));
            fragment.setArguments(args);
            return fragment;
        }


    }

        @Override
        protected void onResume()
        {
            super.onResume();
        }

        @Override
        protected void onPause()
        {
            super.onPause();
        }
    }
