/*
 * Binds a RecyclerView of order rows from a list of order DTOs, showing a picture, a title, the
 * price and a layout chosen by the row's status. The orderType set by setData or addData is
 * checked together with each row's status and evaluation codes to pick between the rating layout
 * and the payment-status layout. A tap on the whole row opens a detail screen with the row's order
 * code. A tap on the status text opens a homepage screen for the designer uid when an order model
 * exists. A tap on the action button goes to the listener from setOnItemClickListener, which must
 * be set before any button tap.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomizeListBean;
import com.obtatix.huajianzhu.ui.activity.CustomizeDetilsActivity1;
import com.obtatix.huajianzhu.ui.activity.LandLordHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomizeListAdapter3 extends RecyclerView.Adapter<CustomizeListAdapter3.viewHolder> {
    private Context mContext;
    /**
     * The constructor's list replaces this one, and so does the list passed to setData. addData
     * appends to whichever list is current at that moment, so that list must accept addAll.
     */
    private List<CustomizeListBean.ListDTO> listData = new ArrayList<>();;
    /**
     * Stays empty until setData or addData supplies a value, so until then no row matches the
     * rating condition.
     */
    private String orderType="";
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback for the action button; pos is the position captured the last time the row was
     * bound.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int pos);
    }

    public CustomizeListAdapter3(Context mContext, List<CustomizeListBean.ListDTO> listData) {
        this.listData = listData;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public CustomizeListAdapter3.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomizeListAdapter3.viewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customize_layout3, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // A row without an order model still sets an empty label, so a recycled holder does not
        // keep the previous row's label.
        if (listData.get(position).getOrderModelVO() == null) {
            holder.houserNametv.setText("");
        } else {
            holder.houserNametv.setText("改图纸");
        }
        // The main picture and designer details are read from the order model when the item has
        // one.
        Glide.with(mContext).load(listData.get(position).getOrderModelVO() == null ? null
                : listData.get(position).getOrderModelVO().getMainPic())
                .into(holder.imgIv);

        String orderStatus = listData.get(position).orderStatus;
        // The title is a fixed prefix followed by the designer level. With no order model it is
        // the prefix alone.
        String name = "私人定制"+(listData.get(position).getOrderModelVO() == null ? ""
                : listData.get(position).getOrderModelVO().getDesignerLevel());
        holder.order_jichu_tv.setText(name);
        holder.orderMoneyTv.setText(listData.get(position).getPrice() + "元");
        // Each branch sets only the views it lists. A view a branch leaves untouched keeps
        // whatever a recycled holder last showed, so a new branch should set every view it depends
        // on. On the rating tab only a paid, unrated order shows the rating layout; every other
        // row shows its payment status.
        boolean toEvaluate = "449700180004".equals(orderType) && "449700180002".equals(orderStatus)
                && "449700010002".equals(listData.get(position).getIsEvaluate());
        if (toEvaluate) {
            //评价
            holder.arrow_img.setVisibility(View.VISIBLE);
            // With no order model the status text is blank. Otherwise it reads level, a middle
            // dot, then the designer name.
            holder.orderType1.setText(listData.get(position).getOrderModelVO() == null ? "" : listData.get(position).getOrderModelVO().getDesignerLevel()+" · "
                    +listData.get(position).getOrderModelVO().getDesignerName());
            holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            holder.orderMoneyTv.setVisibility(View.GONE);
            holder.order_time_tv.setVisibility(View.GONE);
            holder.number_ly.setVisibility(View.VISIBLE);
            // Points appear only in the number layout, and only this branch makes that layout
            // visible.
            holder.number.setText(""+listData.get(position).getAvailablePoints());
            holder.goEmail.setVisibility(View.VISIBLE);
            holder.goEmail.setText("去评论");
        } else {
            //待付款
            if ("449700180001".equals(orderStatus)) {
                holder.orderType1.setText("待支付");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                holder.orderType1.setClickable(false);
                holder.number_ly.setVisibility(View.GONE);
                holder.goEmail.setVisibility(View.VISIBLE);
                holder.order_time_tv.setVisibility(View.VISIBLE);
                holder.goEmail.setText("立即支付");
            } else if ("449700180002".equals(orderStatus)) {
                holder.orderType1.setText("已支付");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                holder.orderType1.setClickable(false);
                holder.order_time_tv.setVisibility(View.VISIBLE);
                holder.number_ly.setVisibility(View.GONE);
                holder.goEmail.setVisibility(View.GONE);
            } else if ("449700180003".equals(orderStatus)) {
                holder.orderType1.setText("已取消");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.order_time_tv.setVisibility(View.VISIBLE);
                holder.number_ly.setVisibility(View.GONE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                holder.goEmail.setVisibility(View.GONE);
            }
        }
        // A new listener is attached on every bind and captures this bind's position. It returns
        // early when the row has no order model, so no screen opens.
        holder.orderType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.get(position).getOrderModelVO() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, LandLordHomepageActivity.class);
                intent.putExtra("uid",listData.get(position).getOrderModelVO().getDesignerUid());
                mContext.startActivity(intent);
            }
        });
        // setOnClickListener makes a view clickable again, so unpaid and paid rows must have their
        // non-clickable state reapplied after the listener is attached. Rows on the rating layout,
        // and rows with any other status, keep the status text clickable.
        if (!toEvaluate && ("449700180001".equals(orderStatus) || "449700180002".equals(orderStatus))) {
            holder.orderType1.setClickable(false);
        }
        // Passes the bound position to the host, which decides what the button does for that row's
        // status.
        holder.goEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.OnItemClickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Stores the caller's list reference and the order type, then rebinds every row, because a new
     * order type can change the layout of any row.
     */
    public void setData(List<CustomizeListBean.ListDTO> listDatas, String orderTyper) {
        this.orderType = orderTyper;
        this.listData = listDatas;
        notifyDataSetChanged();
    }

    /**
     * The insert range starts at the size after appending minus the page size. For example, 10
     * existing rows plus 5 new gives start 10 and count 5. When the list was empty beforehand,
     * both sizes match and a full refresh follows the insert notice.
     */
    public void addData(List<CustomizeListBean.ListDTO> allData, String orderTyper) {
        this.orderType = orderTyper;
        listData.addAll(allData);
        notifyItemRangeInserted(listData.size() - allData.size(), allData.size());
        int curDataSize = listData == null ? 0 : listData.size();
        if (curDataSize == allData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once per inflated row. The row-level listener set here reads the
     * holder's position at tap time, not at bind time.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        ImageView imgIv,arrow_img;
        TextView houserNametv;
        TextView order_jichu_tv;
        TextView orderType1;
        TextView orderMoneyTv;
        TextView order_time_tv,goEmail;
        TextView number;
        LinearLayout number_ly;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.iv_image);
            orderType1 = itemView.findViewById(R.id.order_type1);
            arrow_img = itemView.findViewById(R.id.arrow_img);
            houserNametv = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_time_tv = itemView.findViewById(R.id.order_time_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            goEmail = itemView.findViewById(R.id.go_email);
            number_ly = itemView.findViewById(R.id.number_ly);
            number = itemView.findViewById(R.id.number);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CustomizeDetilsActivity1.class);
                    intent.putExtra("orderCode", listData.get(getPosition()).getOrderCode());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
