/*
 * Lists the orders of one income and expense detail, one row per order, from the list held in
 * mList. Rows are inflated from item_details, and their text views are filled through ButterKnife
 * bindings set up in the holder. setData swaps the whole list reference and redraws every row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.IncomeAndExpensesDetailBean;

import java.util.List;

public class IncomeAndExpensesDetailsAdapter extends RecyclerView.Adapter<IncomeAndExpensesDetailsAdapter.ViewHolder> {

    private Context mContext;
    private List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList;

    public IncomeAndExpensesDetailsAdapter(Context mContext, List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_details, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.houserName.setText(mList.get(i).sourceName);
        // The order price is always shown with a leading plus sign; for example, price 200
        // displays "+200".
        viewHolder.moneyTv.setText("+" + mList.get(i).price);
        viewHolder.oderNumberTv.setText(mList.get(i).orderCode);
        // Joins the start and end dates with "至" into one range string.
        viewHolder.orderTimeTv.setText(mList.get(i).startDate + "至" + mList.get(i).endDate);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_time_tv)
        TextView orderTimeTv;
        @Bind(R.id.order_number_tv)
        TextView oderNumberTv;
        @Bind(R.id.money_tv)
        TextView moneyTv;
        @Bind(R.id.houser_name)
        TextView houserName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @Bind fields through the matching ViewBinder, so the row layout must
            // contain all four ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
