/*
 * Binds a landlord's orders to item_all_order rows and opens LandLordOrderDetailsActivity for the
 * tapped row. onBindViewHolder fills each row from one ListDTO: statusName turns the status code
 * into a label, the price is formatted, and Glide loads the picture with the adapter's context.
 * The list from the constructor or from setData is held by reference and read again at tap time,
 * so a click always finds its order in the current list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordAllOrderBean;
import com.obtatix.huajianzhu.ui.activity.LandLordOrderDetailsActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 房东的全部订单：房源、入住日期、订单号、金额和状态；点一行打开订单详情
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.viewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<LandlordAllOrderBean.ListDTO> mList;

    public AllOrderAdapter(Context context, List<LandlordAllOrderBean.ListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        LandlordAllOrderBean.ListDTO bean = mList.get(position);
        holder.houserNameTv.setText(bean.sourceName);
        holder.orderType1.setText(statusName(bean.orderStatus));
        // The dates and the night count are joined as given, e.g. days 3 ends the text with 共3晚.
        holder.orderTimeTv.setText(bean.startDate + "至" + bean.endDate + "  共" + bean.days + "晚");
        holder.orderNumberTv.setText("订单号：" + bean.orderCode);
        // "0.##" drops trailing zeros and keeps at most two decimals: 128.50 shows as ¥128.5,
        // 200.0 as ¥200, and 99.999 rounds to ¥100.
        holder.orderMoneyTv.setText("¥" + new DecimalFormat("0.##").format(bean.price));
        Glide.with(mContext).load(bean.mainPic).into(holder.imgIv);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the reference rather than copying, and redraws every row because the new list may
     * differ anywhere.
     */
    public void setData(List<LandlordAllOrderBean.ListDTO> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Compares the code against the six order-status constants, calling equals on the constant, so
     * a null status does not throw and, like any unmatched code, gives an empty label.
     */
    public static String statusName(String orderStatus) {
        if (Constants.ORDER_STATUS_TO_BE_PAID.equals(orderStatus)) {
            return "待支付";
        } else if (Constants.ORDER_STATUS_PAID.equals(orderStatus)) {
            return "待确认";
        } else if (Constants.ORDER_STATUS_STAY_IN.equals(orderStatus)) {
            return "待入住";
        } else if (Constants.ORDER_STATUS_ALREADY_CHECK_IN.equals(orderStatus)) {
            return "已入住";
        } else if (Constants.ORDER_STATUS_CANCEL.equals(orderStatus)) {
            return "已取消";
        } else if (Constants.ORDER_STATUS_FINISH.equals(orderStatus)) {
            return "已完成";
        }
        return "";
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView orderType1;
        TextView houserNameTv;
        RoundCornerImageView imgIv;
        TextView orderTimeTv;
        TextView orderNumberTv;
        TextView orderMoneyTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            orderType1 = itemView.findViewById(R.id.order_type1);
            houserNameTv = itemView.findViewById(R.id.houser_name_tv);
            imgIv = itemView.findViewById(R.id.iv_image);
            orderTimeTv = itemView.findViewById(R.id.order_time_tv);
            orderNumberTv = itemView.findViewById(R.id.order_number_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            // Set once per holder in the constructor; getAdapterPosition is read at tap time, so a
            // recycled holder opens the order it shows now, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LandLordOrderDetailsActivity.class);
                    // The extra key "orderCode" must match the key the receiving activity reads.
                    intent.putExtra("orderCode", mList.get(getAdapterPosition()).orderCode);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
