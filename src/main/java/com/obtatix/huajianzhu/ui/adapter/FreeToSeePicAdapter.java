/*
 * Shows each picture address as an item_free_to_see_pic image through Glide. A tap starts
 * SeeMorePicAcitivity with the whole list and the index of the tapped picture. The constructor
 * keeps only the context and the address list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures free to look at (a design's pictures or a group of drawings); a tap opens them full
 * screen at the tapped one.
 */
public class FreeToSeePicAdapter extends RecyclerView.Adapter<FreeToSeePicAdapter.viewHolder> {
    private final Context mContext;
    private final List<String> pics;

    public FreeToSeePicAdapter(Context context, List<String> pics, String otherPics, String type) {
        mContext = context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_free_to_see_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        Glide.with(mContext).load(pics.get(position)).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SeeMorePicAcitivity.class);
                // Copied into a new ArrayList so the extra is a serializable list whatever List
                // type the caller passed; the viewer gets every picture, not only the tapped one.
                intent.putExtra("pse", new ArrayList<>(pics));
                // The index is the bind-time position, e.g. tapping the third picture passes 2.
                intent.putExtra("clickPosition", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.free_pic_img);
        }
    }
}
