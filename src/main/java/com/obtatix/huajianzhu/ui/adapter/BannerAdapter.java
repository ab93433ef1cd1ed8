/*
 * Pages a design's media through item_banner views, one PicBean per page. Glide center-crops each
 * picture into its page and shows a default drawable while it loads, and a badge appears for
 * entries whose status is not "0". setPicList swaps the media list and the picture-file list
 * together, then redraws every page.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PicBean;

import java.util.ArrayList;

/**
 * Full-width media banner of a design, one page per picture. Videos ("2") and VR entries ("1")
 * show their cover with a play badge.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<PicBean> list;
    /**
     * Starts as an empty list, so it is never null before setPicList is called.
     */
    private ArrayList<String> picList = new ArrayList<>();

    public BannerAdapter(Activity activity, ArrayList<PicBean> mList) {
        mActivity = activity;
        list = mList;
    }

    /**
     * pics: the plain picture files of the same design, kept for the picture viewer.
     */
    public void setPicList(ArrayList<PicBean> mList, ArrayList<String> pics) {
        list = mList;
        picList = pics;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicBean item = list.get(position);
        Glide.with(mActivity).load(item.getImgUrl()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren))
                .into(holder.imageView);
        // Only the exact status "0" hides the badge; any other value, null included, shows it.
        // Setting the visibility on every bind keeps a recycled page from holding on to a stale
        // badge.
        holder.img_type.setVisibility("0".equals(item.getStatus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView img_type;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            img_type = itemView.findViewById(R.id.img_type);
        }
    }
}
