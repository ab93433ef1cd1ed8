/*
 * Shows picture group names in item_see_pic_indicator tabs and colours the tab at index click red
 * and the rest white. setClick moves the highlight and rebinds every tab. A tap does not change
 * click; it only reports its position to the optional listener, so the highlight moves only when
 * setClick is called.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The group tabs under the picture pager ("主图(1)", "周边(3)", ...); the current group is drawn red.
 */
public class SeePicIndicatorAdapter extends RecyclerView.Adapter<SeePicIndicatorAdapter.viewHolder> {
    private final Context mContext;
    private final ArrayList<String> list;
    /**
     * Index of the highlighted tab. It starts at 0, so the first group is red before any setClick,
     * and an index outside the list highlights nothing.
     */
    private int click = 0;
    private OnItemClickListener onItemClickListener;

    public SeePicIndicatorAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        list = data;
    }

    public void setClick(int position) {
        click = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_see_pic_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        holder.name.setText(list.get(position));
        holder.name.setTextColor(mContext.getResources().getColor(position == click ? R.color.color_FF2B1B : R.color.color_ffffff));
        // Each rebind sets a new listener, so the captured position comes from the latest bind.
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

    class viewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.indicator_tv);
        }
    }
}
