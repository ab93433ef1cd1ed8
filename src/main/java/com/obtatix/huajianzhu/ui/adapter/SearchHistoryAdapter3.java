/*
 * Shows title tags, each with a name and a count badge, and highlights every tag whose name equals
 * the selected result string. Tapping a tag stores its name in result, reports it through
 * OnDeviceItemClickListener and rebinds all rows, so the highlight moves to the tapped name.
 * setData replaces the list and the selection together. mOpen is stored by setOpen, and setting it
 * triggers a redraw.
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
import com.obtatix.huajianzhu.javabean.ChangeTitleBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.List;

public class SearchHistoryAdapter3 extends RecyclerView.Adapter<SearchHistoryAdapter3.viewHolder> {

    private final Context mContext;
    private boolean mOpen = false;
    private String result = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;
    private List<ChangeTitleBean.ModifyStatusNumDTO> mHistoryList;

    public SearchHistoryAdapter3(Context context, List<ChangeTitleBean.ModifyStatusNumDTO> data) {
        mContext = context;
        mHistoryList = data;
    }


    public void setOpen(boolean open) {
        mOpen = open;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_title_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {

        String history = mHistoryList.get(position).getName();
        holder.textView.setText(history);
        // The badge is hidden only for the exact string "0"; any other count, such as "3", is
        // shown as given.
        if ("0".equals(mHistoryList.get(position).getNum())){
            holder.number.setVisibility(View.GONE);
        }else {
            holder.number.setVisibility(View.VISIBLE);
            holder.number.setText(mHistoryList.get(position).getNum());
        }
        // The listener is called without a null check, so setOnDeviceItemClickListener has to run
        // before any tag is tapped.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = mHistoryList.get(position).getName();
                onDeviceItemClickListener.onClickItem(v, position, result);
                notifyDataSetChanged();
            }
        });


        //设置颜色
        if (result.equals(mHistoryList.get(position).getName())) {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
        }
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mHistoryList.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView textView,number;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tag);
            number = itemView.findViewById(R.id.msg_number);
        }
    }


    /**
     * result is assigned before the notify so the rebind highlights the passed selection straight
     * away.
     */
    public void setData(List<ChangeTitleBean.ModifyStatusNumDTO> sortList,String result) {
        this.result = result;
        this.mHistoryList = sortList;
        notifyDataSetChanged();
    }

}
