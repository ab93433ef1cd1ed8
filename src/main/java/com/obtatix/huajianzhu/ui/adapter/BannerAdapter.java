package com.obtatix.huajianzhu.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.VideoActivity;

import java.util.ArrayList;

/**
 * A full-width picture banner: a picture opens the picture viewer, a VR item the web page, a
 * video item the player.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    private final Activity mActivity;
    private ArrayList<PicBean> list;
    private ArrayList<String> picList = new ArrayList<>();

    public BannerAdapter(Activity activity, ArrayList<PicBean> list) {
        mActivity = activity;
        this.list = list;
    }

    /** The items to show and the pictures the viewer pages through. */
    public void setPicList(ArrayList<PicBean> list, ArrayList<String> picList) {
        this.list = list;
        this.picList = picList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mActivity);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(mActivity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView badge = new ImageView(mActivity);
        int size = (int) (48 * mActivity.getResources().getDisplayMetrics().density);
        frame.addView(badge, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return new ViewHolder(frame, image, badge);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicBean bean = list.get(position);
        Glide.with(mActivity).load(bean.getImgUrl()).into(holder.image);
        if ("1".equals(bean.getStatus())) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setImageResource(R.drawable.icon_vr);
        } else if ("2".equals(bean.getStatus())) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setImageResource(R.drawable.icon_video);
        } else {
            holder.badge.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if ("1".equals(bean.getStatus())) {
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(bean.getUrlStr());
                mActivity.startActivity(new Intent(mActivity, URLDetailActivity.class).putExtra("value", lb));
            } else if ("2".equals(bean.getStatus())) {
                mActivity.startActivity(new Intent(mActivity, VideoActivity.class).putExtra("videoUrl", bean.getUrlStr()));
            } else {
                Intent intent = new Intent(mActivity, SeeMorePicAcitivity.class);
                intent.putExtra("pse", picList);
                intent.putExtra("clickPosition", holder.getAdapterPosition());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView badge;

        ViewHolder(View itemView, ImageView image, ImageView badge) {
            super(itemView);
            this.image = image;
            this.badge = badge;
        }
    }
}
