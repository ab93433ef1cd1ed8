/*
 * Shows media entries as pictures with an overlay icon chosen by status: "0" is a plain picture,
 * "1" a VR entry and "2" a video. Tapping an entry opens a picture viewer for status "0", a URL
 * screen carrying the entry's URL for "1", or a video screen for "2". setData also stores picStr,
 * the "|"-separated string of plain picture URLs. The picture branch reads that string, so setData
 * must supply it before a picture is tapped.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.VideoActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class DesginPicAdapter extends RecyclerView.Adapter<DesginPicAdapter.viewHolder> {
    private Context mContext;
    private List<PicBean> list;
    /**
     * Holds only the plain picture URLs, unlike list, which also holds the VR and video entries.
     */
    private String picStr;
    private OnItemClickListener onItemClickListener;
    public DesginPicAdapter( Context mContext,List<PicBean> list) {
        this.list = list;
        this.mContext = mContext;
    }
    public void setOnItemClickListener(OnItemClickListener onBusItemClickListener){
        this.onItemClickListener = onBusItemClickListener;
    }

    public void setData(List<PicBean> list, String imgStr) {
        this.list=list;
        this.picStr = imgStr;
        notifyDataSetChanged();
    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_vr, parent,false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Status "0" hides the overlay, while "1" and "2" show it with their own icon.
        if ("0".equals(list.get(position).getStatus())) {
            holder.img_type.setVisibility(View.GONE);
        } else if ("1".equals(list.get(position).getStatus())) {
            holder.img_type.setVisibility(View.VISIBLE);
            holder.img_type.setImageResource(R.drawable.icon_vr);
        } else if ("2".equals(list.get(position).getStatus())) {
            holder.img_type.setVisibility(View.VISIBLE);
            holder.img_type.setImageResource(R.drawable.icon_video);
        }
        Glide.with(mContext).load(list.get(position).getImgUrl()).into(holder.imageView);
        holder.vr_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(list.get(position).getStatus())) {
                    // Turns the pipe-separated list into a comma-separated one, e.g. "a.jpg|b.jpg"
                    // becomes "a.jpg,b.jpg". The viewer opens at the tapped picture: the VR and
                    // video entries come before the pictures, so its index in picStr is its
                    // position less their count.
                    String picString = picStr.replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picString);
                    // Example: if list holds 5 entries and picString splits into 3 pictures, 2
                    // entries are not pictures, so tapping position 3 opens the viewer at index 1.
                    intent.putExtra("clickPosition", position - (list.size() - picString.split("\\,").length));
                    mContext.startActivity(intent);
                } else if ("1".equals(list.get(position).getStatus())) {
                    Intent intent = new Intent(mContext, URLDetailActivity.class);
                    // The VR URL is sent as the share URL of a ListBean with a fixed title and
                    // subtitle, under the "value" extra.
                    DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                    lb.setTopicName("vr全景");
                    lb.setTopicSubtitle("vr全景");
                    lb.setShareUrl(list.get(position).getUrlStr());
                    intent.putExtra("value", lb);
                    mContext.startActivity(intent);
                } else if ("2".equals(list.get(position).getStatus())) {
                    // The entry's URL is passed under "videoUrl".
                    Intent intoVideo = new Intent(mContext, VideoActivity.class);
                    intoVideo.putExtra("videoUrl", list.get(position).getUrlStr());
                    mContext.startActivity(intoVideo);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the tap area, the picture and the overlay icon once per inflated row.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout vr_rl;
        RoundCornerImageView imageView;
        ImageView img_type;
        public viewHolder(View view) {
            super(view);
            vr_rl = view.findViewById(R.id.vr_rl);
            imageView = view.findViewById(R.id.iv_image);
            img_type = view.findViewById(R.id.img_type);
        }
    }

    public interface OnItemClickListener{
        void onClickItem(View view, int pos);
    }
}
