/*
 * Shows reason options as item_location2 chips in a RecyclerView, with at most one highlighted. A
 * tap stores the tapped position in mClickPos and redraws every chip so the old highlight clears.
 * It then passes the position and its defineCode to the listener, if one is set. The highlight
 * lives only in the adapter, not in the beans.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * Reason chips; the tapped one is highlighted and its defineCode handed to the listener.
 */
public class FilterListOneAdapter3 extends RecyclerView.Adapter<FilterListOneAdapter3.viewHolder> {
    private Context mContext;
    /**
     * -1 highlights no chip until the first tap.
     */
    private int mClickPos = -1;
    private List<DefineListBean.DefineListDTO> listData;
    private OnDeviceItemClickListener onDeviceItemClickListener;

    public interface OnDeviceItemClickListener {
        void onClickItem(View v, int position, String nameCode);
    }

    public FilterListOneAdapter3(Context context, List<DefineListBean.DefineListDTO> listData) {
        mContext = context;
        this.listData = listData;
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(listData.get(position).getDefineName());
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the previous chip's look.
        if (mClickPos == position) {
            holder.rlBg.setBackgroundResource(R.drawable.bg_ff2b1b_8dp);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.bg_e3e7ed_kongxin_6dp);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        }
        // The listener captures the bind-time position; every tap rebinds all chips, so each
        // listener is renewed with its row's current position.
        holder.rlBg.setOnClickListener(v -> {
            mClickPos = position;
            notifyDataSetChanged();
            // The highlight moves even when no listener is set.
            if (onDeviceItemClickListener != null) {
                onDeviceItemClickListener.onClickItem(v, position, listData.get(position).getDefineCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlBg;
        TextView textView;

        viewHolder(View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            textView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
