/*
 * Shows one item_complete card per entry in listData; the entries only decide how many cards
 * appear, since binding writes the same fixed texts into each card without reading the entry.
 * setListData replaces the list and redraws, while addData appends in place and announces the
 * inserted range.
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

import java.util.List;

public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.viewHolder> {

    private Context mContext;
    /**
     * Must be non-null, as getItemCount and addData call it directly.
     */
    private List<String> listData;

    public CompleteAdapter(Context context, List<String> listdata) {
        listData = listdata;
        mContext = context;
    }

    public void setListData(List<String> listdata) {
        listData = listdata;
        notifyDataSetChanged();
    }

    /**
     * Announces only the appended rows; e.g. 4 existing plus 2 new gives size 6, so insertion
     * starts at 6 - 2 = 4 with count 2.
     */
    public void addData(List<String> list) {
        listData.addAll(list);
        notifyItemRangeInserted(listData.size() - list.size(), list.size());

        //原列表为空时整体刷新
        if ((listData == null ? 0 : listData.size()) == list.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToRoot false leaves adding the row to the
        // RecyclerView.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_complete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Each field gets a constant string, so every card shows identical text whatever its
        // position or the string at that index.
        holder.over_work.setText("完工大吉");
        holder.project_start_time.setText("项目开工时间：2023.09.09");
        holder.project_over_time.setText("项目完工时间：2023.09.09");
        holder.alldate_tv.setText("总工期：2023.09.09");
        holder.content_tv.setText("内容：是地方还是发掘客户圣诞节看回放可介");
        holder.change_number.setText("变更次数：6次");
        holder.stop_number.setText("停工次数：6次");


    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView over_work, project_start_time, project_over_time, alldate_tv, content_tv, change_number, stop_number;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            over_work = itemView.findViewById(R.id.over_work);
            project_start_time = itemView.findViewById(R.id.project_start_time);
            project_over_time = itemView.findViewById(R.id.project_over_time);
            alldate_tv = itemView.findViewById(R.id.alldate_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            change_number = itemView.findViewById(R.id.change_number);
            stop_number = itemView.findViewById(R.id.stop_number);
        }
    }
}
