package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeDTOX;
import com.obtatix.huajianzhu.widget.wheeldate.RadiusRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The material options of one part of the house. setResult takes a material type and selects the
 * option of that type; a tap selects the tapped option and reports its code with the code selected
 * before.
 */
public class HobbiesAdapter2 extends RecyclerView.Adapter<HobbiesAdapter2.ViewHolder> {
    private List<DeDTOX> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private String selected = "";

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position, String result, String upResult);
    }

    public HobbiesAdapter2(Context mContext, List<DeDTOX> data) {
        mData = data;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setResult(String materialType) {
        selected = "";
        for (DeDTOX de : mData) {
            if (de.getType().equals(materialType)) {
                selected = de.getCode();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hobbies, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeDTOX bean = mData.get(position);
        holder.message.setText(bean.getName());
        holder.back.setCornerRadius(10);
        holder.back.setOnClickListener(v -> {
            String before = selected;
            selected = bean.getCode();
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClickListener(v, holder.getAdapterPosition(), selected, before);
            }
            notifyDataSetChanged();
        });
        if (selected.equals(bean.getCode())) {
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
