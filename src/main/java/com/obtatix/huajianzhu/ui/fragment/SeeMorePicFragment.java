/*
 * Displays one image in a zoomable PhotoView, loaded through Glide from a URL passed in the
 * fragment arguments; the layout id and the refresh handling come from SwipeRefreshBaseFragment.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;

public class SeeMorePicFragment extends SwipeRefreshBaseFragment {

    @Bind(R.id.iv_image)
    PhotoView ivImage;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // The creator must set an arguments bundle, because getArguments() returns null without
        // one and this line would then throw.
        String imageUrl = getArguments().getString("imageUrl");
        Glide.with(getActivity()).load(imageUrl).into(ivImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_pic;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



}
