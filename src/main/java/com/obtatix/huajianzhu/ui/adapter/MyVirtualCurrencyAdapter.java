/*
 * Shows a user's points records in a RecyclerView: each row joins the operation content and type,
 * shows the points signed and coloured by direction, and formats the creation time with
 * StringUtils.timedate. setData refills the list held since construction and addData appends to
 * it, each followed by the matching change notification.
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
import com.obtatix.huajianzhu.javabean.MyVirtualCurrencyBean;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.List;

public class MyVirtualCurrencyAdapter extends RecyclerView.Adapter<MyVirtualCurrencyAdapter.viewHolder>{
    private Context mContext;
    private List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> listData;
    public MyVirtualCurrencyAdapter(Context context, List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> listData ){
        this.mContext = context;
        this.listData=listData;
    }

    /**
     * Clears and refills the list object given to the constructor instead of swapping references,
     * so that caller-owned list is changed in place.
     */
    public void setData(List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> datas) {
        this.listData.clear();
        this.listData.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Appends and notifies the new range: 10 rows plus 5 makes 15 and inserts from index 10. If
     * the list was empty beforehand the sizes match and a full refresh follows.
     */
    public void addData(List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> datas) {
        this.listData.addAll(datas);
        notifyItemRangeInserted(listData.size() - datas.size(), datas.size());
        if ((listData == null ? 0 : listData.size()) == datas.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_virtual_currency,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.contentTv.setText(listData.get(position).getOperateContent()+listData.get(position).getOperateType());
        // The sign comes from the text itself: "-20" contains a minus and shows unchanged in
        // color_00C8FF, while "15" becomes "+15" in color_FF2B1B.
        if (listData.get(position).getOperatePoints().contains("-") ){
            holder.numberTv.setText(listData.get(position).getOperatePoints());
            holder.numberTv.setTextColor(mContext.getResources().getColor(R.color.color_00C8FF));
        }else {
            holder.numberTv.setText("+"+listData.get(position).getOperatePoints());
            holder.numberTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }
        holder.timeTv.setText(StringUtils.timedate(listData.get(position).getCreateDate()));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder{
        TextView timeTv,numberTv,contentTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
            numberTv = itemView.findViewById(R.id.number_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
