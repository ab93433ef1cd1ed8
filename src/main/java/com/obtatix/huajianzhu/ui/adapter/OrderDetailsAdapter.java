/*
 * Binds order entries to item_order_details rows in a RecyclerView. Each row shows the ordered
 * model's picture, name and designer line, the price and a status label. A tap opens
 * OrderDetailsActivity with the order's orderCode extra. setData replaces the list and addData
 * extends it in place for paging, and both refresh the whole list.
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
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderListBean;
import com.obtatix.huajianzhu.ui.activity.OrderDetailsActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

/**
 * Rows of the order list: the ordered model room, its designer, the price and the order status;
 * a row opens OrderDetailsActivity for its orderCode.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.viewHolder> {
    private final Context mContext;
    private List<OrderListBean.ListDTO> list;

    public OrderDetailsAdapter(Context context, List<OrderListBean.ListDTO> data) {
        mContext = context;
        list = data;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        final OrderListBean.ListDTO bean = list.get(position);
        OrderListBean.ListDTO.OrderModelVODTO model = bean.getOrderModelVO();
        // Rows are recycled, so the else branch clears the image and texts; without it, a row with
        // no model would keep the previous order's picture and name.
        if (model != null) {
            Glide.with(mContext).load(model.getMainPic()).into(holder.img);
            holder.title.setText(model.getModelName());
            holder.info.setText(model.getDesignerLevel() + " · " + model.getDesignerName() + " · " + model.getHouseType());
        } else {
            // A new Glide request into this view replaces the earlier one, so a slow load for the
            // previous order cannot land in this row.
            Glide.with(mContext).load((String) null).into(holder.img);
            holder.title.setText("");
            holder.info.setText("");
        }
        // A null price shows as ¥0; any other value is shown as returned, so 1280 gives ¥1280.
        holder.price.setText("¥" + (bean.getPrice() == null ? "0" : bean.getPrice()));
        // Only these two status codes get a label (待支付 and 已支付). Any other status, or null,
        // empties the text, so a recycled row drops its old label.
        if ("449700180001".equals(bean.getOrderStatus())) {
            holder.status.setText("待支付");
        } else if ("449700180002".equals(bean.getOrderStatus())) {
            holder.status.setText("已支付");
        } else {
            holder.status.setText("");
        }
        // The listener captures the bean of this bind and is set again on every bind, so a
        // recycled row opens the order it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("orderCode", bean.getOrderCode());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<OrderListBean.ListDTO> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<OrderListBean.ListDTO> data) {
        // Appends to the list object held since the constructor or the last setData, so the
        // caller's own list grows too.
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;
        TextView title, info, price, status;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.title_name_tv);
            info = itemView.findViewById(R.id.check_in_time);
            price = itemView.findViewById(R.id.check_money_tv);
            status = itemView.findViewById(R.id.order_type1);
        }
    }
}
