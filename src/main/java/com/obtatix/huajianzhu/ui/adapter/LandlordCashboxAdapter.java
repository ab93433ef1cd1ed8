/*
 * Lists a landlord's wallet transactions and opens a detail screen when a row is tapped. Each row
 * shows the transaction name, a signed amount, the creation date and the running balance. On a
 * tap, the row's transactAccess picks the destination: entries whose access text contains "房费" go
 * to the income and expense detail screen, and all others go to the withdrawal screen. Both
 * screens receive the row's billNumber as an extra. setData replaces the list and redraws.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectUserWalletBean;
import com.obtatix.huajianzhu.ui.activity.IncomeAndExpensesDetailsActivity;
import com.obtatix.huajianzhu.ui.activity.WithdrawDepositActivity;

import java.util.List;

public class LandlordCashboxAdapter extends RecyclerView.Adapter<LandlordCashboxAdapter.ViewHolder> {

    private List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list;
    private Context context;

    public LandlordCashboxAdapter(final Context context, List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_landlord_cashbox, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.oneName.setText(list.get(position).transactName);
        // Calling equals on the literal tolerates a null transactAccess; only an exact "手动提现" gets
        // a minus sign, so price 50 shows "-50" and any other access shows "50".
        if ("手动提现".equals(list.get(position).transactAccess)) {
            viewHolder.twoName.setText("-" + list.get(position).transactPrice);
        } else {
            viewHolder.twoName.setText("" + list.get(position).transactPrice);
        }
        viewHolder.threeName.setText(list.get(position).createDate);
        viewHolder.fourName.setText("余额：" + list.get(position).balancePrice);
        // Uses the holder's own itemView field (the titem_view LinearLayout), which shadows the
        // base root view, so only that layout responds to taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String billNumber = list.get(position).billNumber;
                // Unlike the display check, contains is called on transactAccess itself, so it
                // must be non-null when a row is tapped; the test is a substring match.
                if (list.get(position).transactAccess.contains("房费")) {
                    Intent intent = new Intent(context, IncomeAndExpensesDetailsActivity.class);
                    intent.putExtra("billNumber", billNumber);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WithdrawDepositActivity.class);
                    intent.putExtra("billNumber", billNumber);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SelectUserWalletBean.UserWalletDTO.UserTransactListDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.titem_view)
        LinearLayout itemView;
        @Bind(R.id.one_name)
        TextView oneName;
        @Bind(R.id.two_name)
        TextView twoName;
        @Bind(R.id.three_name)
        TextView threeName;
        @Bind(R.id.four_name)
        TextView fourName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
