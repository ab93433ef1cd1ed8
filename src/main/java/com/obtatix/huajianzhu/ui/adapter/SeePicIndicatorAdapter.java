package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The strip of picture group names under the picture viewer; the chosen one is highlighted.
 */
public class SeePicIndicatorAdapter extends RecyclerView.Adapter<SeePicIndicatorAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> titles;
    private int clickPos = -1;
    private OnItemClickListener onItemClickListener;

    public SeePicIndicatorAdapter(Context context, ArrayList<String> titles) {
        mContext = context;
        this.titles = titles;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setClick(int position) {
        clickPos = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(titles.get(position));
        tv.setTextColor(mContext.getResources().getColor(position == clickPos ? R.color.color_FF2B1B : R.color.white));
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
