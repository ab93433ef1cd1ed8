/*
 * Shows a list of image URLs from the intent in a pager, one SeeMorePicFragment per URL, with a
 * horizontal tab strip above it. Tabs are described by parallel lists: titleList holds tab labels
 * with counts, titles holds the header text, numList holds each tab's first page, and
 * numPagerList1 holds each tab's page indices as strings. Tapping a tab jumps to its first page,
 * and swiping finds the tab whose group contains the new index and highlights it. Here every page
 * falls into a single tab.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.adapter.SeePicIndicatorAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.SeeMorePicFragment;
import com.obtatix.huajianzhu.widget.HorizontalRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SeeMorePicAcitivity extends SwipeRefreshBaseActivity
{
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_indicator)
    HorizontalRecycleView rvIndicator;
    /**
     * Index of the picture to open first; it defaults to 0.
     */
    private int clickPosition;
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> numList = new ArrayList<>();

    /**
     * Page indices are stored as strings and matched with position+"" in onPageSelected.
     */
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
        // The "pse" extra must be present, since picList.size() is read right after this line.
        picList = intent.getStringArrayListExtra("pse");
        // The callers pass a plain URL list with no categories, so every page is in one tab.
        List<String> allPageList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++)
        {
            // For three URLs the group becomes "0", "1", "2".
            allPageList.add(i+"");
        }
        numPagerList1.add(allPageList);
        // The label carries the count, e.g. five URLs give "全部(5)".
        titleList.add("全部"+"("+picList.size()+")");
        titles.add("全部");
        // The single tab starts at page 0.
        numList.add(0);
        // This reassigns the same view the binder already set from R.id.view_pager.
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
                // numList gives the tab's first page, so a tap jumps to the start of that group.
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
                    // The string match checks every group, and any group holding the index updates
                    // the highlight and title.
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

        // Opens the pager on the picture the caller tapped.
        viewPager.setCurrentItem(clickPosition);

        // The starting tab is highlighted directly because ViewPager only dispatches
        // onPageSelected when the page changes, so clickPosition 0 produces no callback.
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
            // The page title is the image URL itself.
            return picList.get(position);
        }

        @Override
        public int getCount()
        {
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
            // A new fragment is built for each request, and the URL travels in its arguments so a
            // fragment restored by FragmentStatePagerAdapter still knows its image.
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
