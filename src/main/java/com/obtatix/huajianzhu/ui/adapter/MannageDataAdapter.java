/*
 * Feeds a RecyclerView one row per month-data entry, each row showing five values from that entry
 * in five text views. The holder looks the views up once when it is created, and binding only
 * copies the entry's fields into them. setData swaps the whole list and redraws every row.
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
import com.obtatix.huajianzhu.javabean.MannageDataBean;

import java.util.List;

public class MannageDataAdapter extends RecyclerView.Adapter<MannageDataAdapter.viewHolder> {

    private Context context;
    private List<MannageDataBean.StoreManagementDTO.MonthDataDTO> list;

    public MannageDataAdapter(Context mContext, List<MannageDataBean.StoreManagementDTO.MonthDataDTO> mList) {
        context = mContext;
        list = mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating with the parent but without attaching lets the row take the parent's layout
        // parameters while RecyclerView adds the row itself.
        return new MannageDataAdapter.viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mannage_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.tvOne.setText(list.get(position).day);
        holder.twoTv.setText(list.get(position).exposureNum);
        holder.threeTv.setText(list.get(position).browseNum);
        holder.fourTv.setText(list.get(position).checkinDay);
        // waitCheck is joined with an empty string so that setText receives its text form rather
        // than the raw field.
        holder.fiveTv.setText(list.get(position).waitCheck+"");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The new list replaces the old reference rather than being copied into it, and a full refresh
     * follows.
     */
    public void setData(List<MannageDataBean.StoreManagementDTO.MonthDataDTO> data) {
        list = data;
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        TextView tvOne;
        TextView twoTv;
        TextView threeTv;
        TextView fourTv;
        TextView fiveTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            tvOne = itemView.findViewById(R.id.one_tv);
            twoTv = itemView.findViewById(R.id.two_tv);
            threeTv = itemView.findViewById(R.id.three_tv);
            fourTv = itemView.findViewById(R.id.four_tv);
            fiveTv = itemView.findViewById(R.id.five_tv);
        }
    }
}
