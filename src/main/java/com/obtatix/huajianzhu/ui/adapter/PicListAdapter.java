package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;

import java.util.ArrayList;

/**
 * A row of pictures given by URL; a click reports the picture's position.
 */
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.viewHolder> {
    private final Context mContext;
    private ArrayList<String> list;
    private OnItemClickListener onItemClickListener;

    public PicListAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        list = data;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_list_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        Glide.with(mContext).load(list.get(position)).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(ArrayList<String> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_pic_img);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(View v, int position);
    }
}
