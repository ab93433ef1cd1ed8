/*
 * Shows order status tabs from OrderTitleBean names and tracks the chosen tab by its name in
 * result. A tap stores the tab's name, reports view, position and name to the
 * OnDeviceItemClickListener, then rebinds all rows so the colours follow the new choice. setData
 * swaps the list and the chosen name together.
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
import com.obtatix.huajianzhu.javabean.OrderTitleBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.List;

/**
 * The status tabs of the order list; the tab whose name equals result is drawn dark, the others grey.
 */
public class OrderTitleAdapter1 extends RecyclerView.Adapter<OrderTitleAdapter1.viewHolder> {

    private final Context mContext;
    /**
     * Starts empty, so no tab is dark until a tap or setData supplies a name; because matching is
     * by name, tabs sharing a name are all dark together.
     */
    private String result = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;
    private List<OrderTitleBean> mList;

    public OrderTitleAdapter1(Context context, List<OrderTitleBean> data) {
        mContext = context;
        mList = data;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        holder.textView.setText(mList.get(position).getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = mList.get(position).getName();
                // setOnDeviceItemClickListener has to be called before any tap, as this call has
                // no null check; it runs before the rebind below.
                onDeviceItemClickListener.onClickItem(v, position, result);
                notifyDataSetChanged();
            }
        });
        // The colour is set on every bind because rows are recycled; if result equals the second
        // tab's name, only that row gets color_191636 and the rest get color_999aa8.
        if (result.equals(mList.get(position).getName())) {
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
        return mList.size();
    }

    public void setData(List<OrderTitleBean> list, String result) {
        this.result = result;
        this.mList = list;
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
