/*
 * Binds DeBean options to item_hobbies rows and keeps a single selection: the selected option's
 * code, held in result. Each bind draws a row as selected when its code equals result. A tap saves
 * the old code, stores the tapped code, calls the listener with both, then redraws every row.
 * mData and result are package-visible, so HobbiesAdapter2 reads mData to pick a code and reuses
 * setData.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.widget.wheeldate.RadiusRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of device options (e.g. the delivery forms). The selection is the option's
 * code in result; a tap selects the tapped option and reports it with the one selected before.
 */
public class HobbiesAdapter1 extends RecyclerView.Adapter<HobbiesAdapter1.ViewHolder> {
    List<? extends DeBean> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * Must stay non-null, since every bind calls equals on it.
     */
    String result = "";

    public interface OnDeviceItemClickListener {
        void onClickItem(View v, int position, String result, String upResult);
    }

    public HobbiesAdapter1(Context mContext, List<? extends DeBean> data, boolean isMul) {
        mData = data;
        this.mContext = mContext;
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    /**
     * Sets the list and the selected code together, so a selection can be restored by code without
     * a tap; no listener is called.
     */
    public void setData(List<? extends DeBean> mList, String code) {
        mData = mList;
        result = code;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hobbies, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeBean bean = mData.get(position);
        holder.message.setText(bean.getName());
        holder.back.setCornerRadius(10);
        holder.back.setOnClickListener(v -> {
            String before = result;
            result = bean.getCode();
            if (onDeviceItemClickListener != null) {
                // The listener runs before the redraw and receives the new code and the previous
                // one; tapping the already selected option reports the same code twice.
                onDeviceItemClickListener.onClickItem(v, holder.getAdapterPosition(), result, before);
            }
            notifyDataSetChanged();
        });
        // Both branches set the background and the text colour, because holders are reused across
        // options.
        if (result.equals(bean.getCode())) {
            holder.back.setBackgroundResource(R.drawable.bg_ff6a00_4dp);
            holder.message.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        } else {
            holder.back.setBackgroundResource(R.drawable.btn_gray_bg4);
            holder.message.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadiusRelativeLayout back;
        TextView message;

        ViewHolder(View itemView) {
            super(itemView);
            back = itemView.findViewById(R.id.back);
            message = itemView.findViewById(R.id.message);
        }
    }
}
