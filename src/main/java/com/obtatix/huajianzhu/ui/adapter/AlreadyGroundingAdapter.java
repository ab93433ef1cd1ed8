/*
 * Binds listed houses to item_already_grounding rows: picture through Glide, name, a type label,
 * price with unit and address. The adapter edits the list given to its constructor in place:
 * setData clears and refills it and addData appends to it, so the caller's list and the shown rows
 * stay one object. typeName is static and package-visible, and AlreadySoldOutAdapter labels its
 * rows with it.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AlreadyGroundingBean;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 已上架的房源：图片、名称、类型、价格和地址
 */
public class AlreadyGroundingAdapter extends RecyclerView.Adapter<AlreadyGroundingAdapter.ViewHolder> {

    private List<AlreadyGroundingBean.ListDTO> list;
    private Context context;

    public AlreadyGroundingAdapter(Context mContext, List<AlreadyGroundingBean.ListDTO> mList) {
        this.list = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_already_grounding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        AlreadyGroundingBean.ListDTO bean = list.get(position);
        viewHolder.houserName.setText(bean.getSourceName());
        viewHolder.typeTv.setText(typeName(bean.getSourceType()));
        // A null ordinary price leaves the field blank instead of showing a unit alone; otherwise,
        // e.g., 350.0 with unit X reads ¥350/X.
        viewHolder.priceTv.setText(bean.getOrdinaryPrice() == null ? "" : "¥" + new DecimalFormat("0.##").format(bean.getOrdinaryPrice()) + "/" + bean.getPriceUnit());
        viewHolder.addressTv.setText(bean.getCityName() + bean.getDetailAddress());
        Glide.with(context).load(bean.getMainPic()).into(viewHolder.imgBg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the constructor's list and copies data into it, so data must not be null; later
     * addData calls append to this same list.
     */
    public void setData(List<AlreadyGroundingBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<AlreadyGroundingBean.ListDTO> newData) {
        list.addAll(newData);
        // The new rows start where the old list ended: 10 rows plus 5 new make size 15, so
        // insertion is reported at position 10 with count 5 and the existing rows keep their
        // views.
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
    }

    /**
     * 房源类型的名称，与待上架列表相同；已下架列表也用它
     */
    static String typeName(String sourceType) {
        // The code string is matched exactly; any other code, and null, give an empty label.
        if ("449700040001".equals(sourceType)) {
            return "郊区小院";
        } else if ("449700040002".equals(sourceType)) {
            return "别墅";
        } else if ("449700040003".equals(sourceType)) {
            return "住宅公寓";
        }
        return "";
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView imgBg;
        TextView houserName, typeTv, priceTv, addressTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgBg = itemView.findViewById(R.id.iv_image);
            houserName = itemView.findViewById(R.id.houser_name_tv);
            typeTv = itemView.findViewById(R.id.order_jichu_tv);
            priceTv = itemView.findViewById(R.id.order_money);
            addressTv = itemView.findViewById(R.id.address_tv);
        }
    }
}
