/*
 * Shows a grid of picture and video thumbnails and opens either a picture viewer or a video player
 * when an item is tapped. setData swaps in the item list together with a "|"-separated string of
 * image addresses, then refreshes every row. Each bind loads the thumbnail with Glide and uses the
 * item's status to choose both the badge and what a tap opens.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.ui.activity.VideoActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class VideoPicAdapter  extends RecyclerView.Adapter<VideoPicAdapter.viewHolder>{

    private List<PicBean> list;// item数据源
    private PicListAdapter.OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Pipe-separated image string, assigned only in setData; a tapped picture item passes all of
     * it to the viewer, not just its own image.
     */
    private String picStr;

    public VideoPicAdapter(Context context,List<PicBean> mList) {
        list = mList;
        this.mContext = context;

    }

    /**
     * 设置条目的点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(PicListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(View v, int position);
    }

    public void setData(List<PicBean> mList,String imgStr ){
        this.list = mList;
        this.picStr = imgStr;
        notifyDataSetChanged();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_video,parent,false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Status "0" marks a plain picture with no badge. Any other value is treated as a video
        // and gets the video icon, and so is null, since "0".equals(null) is false.
        if ("0".equals(list.get(position).getStatus())){
            holder.img_type.setVisibility(View.GONE);
        }else {
            holder.img_type.setVisibility(View.VISIBLE);
            holder.img_type.setImageResource(R.drawable.icon_video);
        }
        String img =  list.get(position).getImgUrl();
        Log.d("img---->",img+"");
        // centerCrop fills the rounded view, and the default picture shows until the image
        // arrives.
        Glide.with(mContext).load(img).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren))
                .into(holder.imageView);

        // The handler keeps the position captured at bind time but reads the list again when
        // tapped, so it sees whatever list setData last installed.
        holder.vr_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(list.get(position).getStatus())){
                    // The pipe is escaped because a bare | means alternation in a regex; for
                    // example "a.jpg|b.jpg" becomes "a.jpg,b.jpg". The viewer always opens at
                    // index 0, whichever picture was tapped.
                    String picString = picStr.replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList",picString);
                    intent.putExtra("clickPosition",0);
                    mContext.startActivity(intent);
                }else {
                    Intent intoVideo = new Intent(mContext, VideoActivity.class);
                    // A video item hands only its own URL string to the player.
                    intoVideo.putExtra("videoUrl",list.get(position).getUrlStr());
                    mContext.startActivity(intoVideo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    class viewHolder extends RecyclerView.ViewHolder {
        ImageView img_type;
        RoundCornerImageView imageView;
        RelativeLayout vr_rl;
        public viewHolder(View itemView) {
            super(itemView);
            vr_rl = itemView.findViewById(R.id.vr_rl);
            imageView = itemView.findViewById(R.id.iv_image);
            img_type = itemView.findViewById(R.id.img_type);
        }
    }


}
