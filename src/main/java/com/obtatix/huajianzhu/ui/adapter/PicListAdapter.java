/*
 * Shows image URLs in item_pic_list_img cells, loading each one with Glide. A tap on an image
 * passes that cell's index to the optional OnItemClickListener. setData replaces the list and
 * rebinds everything.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;

/**
 * Grid of picture URLs; a tap reports the picture's index.
 */
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.viewHolder> {

    private Context mContext;
    private ArrayList<String> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(View v, int position);
    }

    public PicListAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_list_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        Glide.with(mContext).load(list.get(position)).into(holder.img);
        // Reads the position at tap time through getAdapterPosition, so the index still matches
        // the cell after changes that did not rebind it. The value can be NO_POSITION (-1) while
        // the cell is being removed.
        holder.img.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;

        viewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
