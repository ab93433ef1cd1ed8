/*
 * Binds delisted houses to item_already_soldout rows, which carry no picture: the address line,
 * the type label from AlreadyGroundingAdapter.typeName, the price with unit, and city plus
 * district. Like the listed-house adapter, it edits the constructor's list in place, clearing it
 * in setData and appending in addData.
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
import com.obtatix.huajianzhu.javabean.AlreadySoldOutBean;

import java.util.List;

/**
 * 已下架的房源：地址、类型和价格
 */
public class AlreadySoldOutAdapter extends RecyclerView.Adapter<AlreadySoldOutAdapter.ViewHolder> {

    private List<AlreadySoldOutBean.ListDTO> list;
    private Context context;

    public AlreadySoldOutAdapter(Context mContext, List<AlreadySoldOutBean.ListDTO> mList) {
        this.list = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_soldout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        AlreadySoldOutBean.ListDTO bean = list.get(position);
        // The name view carries the detail address; these rows show no house name.
        viewHolder.houserName.setText(bean.detailAddress);
        viewHolder.typeTv.setText(AlreadyGroundingAdapter.typeName(bean.sourceType));
        // The price is appended in its own string form, without the two-decimal formatting used
        // for listed houses; a null price blanks the field.
        viewHolder.priceTv.setText(bean.price == null ? "" : "¥" + bean.price + "/" + bean.priceUnit);
        // Each null part becomes empty, so a missing district shows the city alone, and with both
        // missing the field is blank.
        viewHolder.addressTv.setText((bean.cityName == null ? "" : bean.cityName) + (bean.districtName == null ? "" : bean.districtName));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<AlreadySoldOutBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AlreadySoldOutBean.ListDTO> newData) {
        list.addAll(newData);
        // Reports only the appended range, which starts at the old size, so existing rows are not
        // rebound.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView houserName, typeTv, priceTv, addressTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            houserName = itemView.findViewById(R.id.houser_name_tv);
            typeTv = itemView.findViewById(R.id.order_jichu_tv);
            priceTv = itemView.findViewById(R.id.order_money);
            addressTv = itemView.findViewById(R.id.address_tv);
        }
    }
}
