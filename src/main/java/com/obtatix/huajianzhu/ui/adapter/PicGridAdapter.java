/*
 * Shows a grid of image URLs, each loaded by Glide into a rounded image view. A tap opens
 * SeeMorePicAcitivity3 with picList, a single string kept beside the URL list, and the tapped
 * index. setData replaces both the list and picList and redraws. The constructor sets only the
 * list, so picList stays null until setData runs.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class PicGridAdapter extends RecyclerView.Adapter<PicGridAdapter.viewHolder> {

    private Context mContext;

    private String picList;


    private List<String>  listData;


    public PicGridAdapter(Context context, List<String> list) {
        mContext = context;
        this.listData = list;
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_grid_view, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int i) {

        // Glide loads the URL at this position and drops any earlier request for the same recycled
        // image view.
        Glide.with(mContext).load(listData.get(i)).into(holder.img);


        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, SeeMorePicAcitivity3.class);
                intent.putExtra("picList",picList);

                // Position of the image that was tapped.
                intent.putExtra("clickPosition",holder.getAdapterPosition());

                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Both values are stored before notifyDataSetChanged, so the redraw and any later taps see the
     * new list and string together.
     */
    public void setData(List<String> listData,String picList) {


        this.picList=picList;
        this.listData = listData;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return listData.size();

    }

    public class viewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);

        }
    }


}
