/*
 * Shows up to three picture URLs as image cells, loading each with Glide. A tap on any image opens
 * SeeMorePicAcitivity3 with one shared picture string. The holder's ImageView is assigned by
 * ButterKnife through its generated binder, and the string for the full view comes only from the
 * three-argument constructor.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.LogUtils;

import java.util.List;

public class ShowFollowPicAdapter extends RecyclerView.Adapter<ShowFollowPicAdapter.ViewHolder> {
    /**
     * Each instance keeps its own context and picture string. The two-argument constructor leaves
     * picList unset.
     */
    private Context mContext;
    private List<String> mData;
    private String picList;
    private OnItemClickListener onItemClickListener;

    /**
     * With this constructor, a tap sends a null picList extra.
     */
    public ShowFollowPicAdapter(Context context, List<String> data) {
        mContext = context;
        this.mData = data;
    }

    public ShowFollowPicAdapter(Context context, List<String> data,String pic) {
        mContext = context;
        this.mData = data;
        picList=pic;
        LogUtils.i("pic  == " + pic);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_follow_pic, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.i("图片 " + mData.get(position));
        // An empty URL skips the load and clears any image left from a recycled cell.
        if (!TextUtils.isEmpty(mData.get(position))) {
            Glide.with(mContext).load(mData.get(position)).into(holder.ivPic);
        } else {
            Glide.with(mContext).clear(holder.ivPic);
            holder.ivPic.setImageDrawable(null);
        }
        // Every cell passes the same picList string, whatever its position, so the full view
        // gets the whole set rather than the tapped image.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2=new Intent(mContext, SeeMorePicAcitivity3.class);
                intent2.putExtra("picList",picList);
                mContext.startActivity(intent2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the cell count at three: five URLs give three cells and two URLs give two, so
        // binding never reads past index 2.
        return mData.size() > 3 ? 3 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    /**
     * ivPic is package-private so the generated binder in the same package can assign it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // An empty listener still makes the row clickable, so row taps do nothing. Picture
            // taps are handled by the listener set on ivPic during binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}
