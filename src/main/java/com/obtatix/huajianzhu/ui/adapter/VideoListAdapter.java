/*
 * Lists collected videos as cards that show a cover frame, the author, the title and counts of
 * collections, comments, likes and shares. Each cover is loaded by Glide from the video URL plus
 * an image-processing query that returns a still frame, and tapping a card opens
 * VideoDetailsActivity with the video's id. setData and addData change the list given to the
 * constructor in place and tell RecyclerView which rows changed.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordCollectBean;
import com.obtatix.huajianzhu.javabean.VideoListBean;
import com.obtatix.huajianzhu.ui.activity.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.viewHolder>{

    private static final String TAG = "ViewPagerAdapter";
    private List<VideoListBean.UserCollectionListDTO> list;
    private List<LandlordCollectBean.UserCollectionListDTO.TDesignerDTO.TModelRoomListDTO> entity = new ArrayList<>();

    private Context mContext;

    /**
     * datas is kept by reference, so setData and addData also change the caller's list.
     */
    public VideoListAdapter( Context context, List<VideoListBean.UserCollectionListDTO> datas) {
        mContext = context;
        list = datas;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching to it, so RecyclerView can add the row
        // itself.
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_collect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
//        将视频的第一帧作为封面（可以使用第三方oss图片处理工具包）
        String imgurl=list.get(position).getVideo().getHtml()+"?x-oss-process=video/snapshot,t_1000,m_fast";
        //Glide 加载图片简单用法
        Glide.with(mContext).load(imgurl).into(viewHolder.image);
        viewHolder.createby_tv.setText(list.get(position).getVideo().getCreateBy());
        viewHolder.name_tv.setText(list.get(position).getVideo().getName());
        // Each count follows its Chinese label with no separator; a collect number of 12 shows as
        // 收藏12.
        viewHolder.collect_tv.setText("收藏"+list.get(position).getVideo().getCollectNumber());
        viewHolder.comments_tv.setText("评论"+list.get(position).getVideo().getCommentsNumber());
        viewHolder.like_tv.setText("点赞"+list.get(position).getVideo().getLikeNumber());
        viewHolder.share_tv.setText("分享"+list.get(position).getVideo().getForwardNumber());
        viewHolder.video_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The extra "id" carries the video's id to VideoDetailsActivity; position is the
                // value captured when the row was bound.
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("id",list.get(position).getVideo().getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setData(List<VideoListBean.UserCollectionListDTO> data) {
        // Clearing and refilling keeps the same list object that the constructor received.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoListBean.UserCollectionListDTO> newData) {
        list.addAll(newData);
        // Inserted rows start where the old list ended: 3 existing items plus 2 new ones give a
        // range that starts at 3 with a count of 2.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        // The sizes match only when nothing was there before, as with 0 existing items and 2 new
        // ones.
        if ((list == null ? 0 : list.size())==newData.size() ) {
            //列表原本为空时整体刷新
            notifyDataSetChanged();
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView  createby_tv ;//创建人
        TextView name_tv;//视频名称
        ImageView image;//视频封面
        TextView collect_tv ;//收藏
        TextView comments_tv ;//评论
        TextView like_tv ;//点赞
        TextView share_tv ;//分享
        LinearLayout video_bg;


        public viewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per holder, so binding a row only sets text, the image
            // and the listener.
            createby_tv=itemView .findViewById(R.id.createby_tv);
            name_tv=itemView .findViewById(R.id.name_tv);
            image=itemView .findViewById(R.id.image);
            collect_tv=itemView .findViewById(R.id.collect_tv);
            comments_tv=itemView .findViewById(R.id.comments_tv);
            like_tv=itemView .findViewById(R.id.like_tv);
            share_tv=itemView .findViewById(R.id.share_tv);
            video_bg=itemView .findViewById(R.id.video_bg);
        }
    }
}
