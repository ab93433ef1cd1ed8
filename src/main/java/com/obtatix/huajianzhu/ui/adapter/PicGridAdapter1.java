/*
 * Shows a grid of pictures loaded by URL, with a VR icon on the first cell when a VR link is set.
 * Tapping the icon opens URLDetailActivity with that link, and tapping a picture reports its
 * position to the registered OnItemClickListener. setData swaps both the picture list and the VR
 * link and then redraws every cell.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter1 extends RecyclerView.Adapter<PicGridAdapter1.viewHolder> {

    private Context mContext;
    private List<String> picList;

    private OnItemClickListener onItemClickListener;

    public PicGridAdapter1(Context mContext, String value,List<String> picList) {
        this.mContext = mContext;
        this.picList = picList;
        this.vrUrl = value;
    }

    private List<String> listPic = new ArrayList<>();
    private String[] split;

    /**
     * An empty or null value hides the VR icon on every cell. The constructor and setData both
     * overwrite it.
     */
    private String vrUrl = "";

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PicGridAdapter1.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_grid_view1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicGridAdapter1.viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each cell loads the URL at its own position, so picList must hold one URL per cell and
        // must not be null.
        Glide.with(mContext).load(picList.get(position)).into(holder.img);

        // The VR icon is only shown on the first picture when a VR link exists
        if (TextUtils.isEmpty(vrUrl)){
            holder.vrImg.setVisibility(View.GONE);
        }else {
            if (position==0){
                holder.vrImg.setVisibility(View.VISIBLE);
            }else {
                holder.vrImg.setVisibility(View.GONE);
            }
        }

        holder.vrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is wrapped in a ListBean whose share URL is vrUrl and whose title and
                // subtitle are fixed. It is passed under the "value" extra, which
                // URLDetailActivity reads.
                if (position==0){
                    Intent intent =new Intent(mContext, URLDetailActivity.class);
                    DiscoveryEntity.ListBean lb =new DiscoveryEntity.ListBean();
                    lb.setTopicName("vr全景");
                    lb.setTopicSubtitle("vr全景");
                    lb.setShareUrl(vrUrl);
                    intent.putExtra("value",lb);
                    mContext.startActivity(intent);
                }
            }
        });

        //传入下标
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before a picture is tapped. The
                // position passed is the one captured when this cell was last bound.
                onItemClickListener.onClickItem(v, position);
            }
        });
    }

    /**
     * Swapping both values and calling notifyDataSetChanged rebinds all cells, so the VR icon
     * moves or disappears along with the new data.
     */
    public void setData(String value ,List<String> picList) {
        this.picList = picList;
        this.vrUrl = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    public class  viewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView img;
        ImageView vrImg;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            vrImg = itemView.findViewById(R.id.vr_img);

        }
    }

}
