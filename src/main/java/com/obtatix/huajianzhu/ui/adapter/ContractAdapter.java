/*
 * Binds contract records to item_contract rows, and a tap on a row with a file starts
 * ShowContractActivity with the contract's PDF address and name. The list is held by reference:
 * setData swaps it, addData appends to whichever list is current, and both redraw all rows. The
 * click listener is set on every bind and captures that bind's item, so a recycled row always
 * opens the contract it shows.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ContractListBean;
import com.obtatix.huajianzhu.ui.activity.ShowContractActivity;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.List;

/**
 * Contracts of a project: name, number, type, status, signing and amount. A tap opens the
 * contract document.
 */
public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.viewHolder> {
    private Context mContext;
    private List<ContractListBean.ResultDTO> listData;

    public ContractAdapter(Context context, List<ContractListBean.ResultDTO> list) {
        this.mContext = context;
        this.listData = list;
    }

    public void setData(List<ContractListBean.ResultDTO> data) {
        listData = data;
        notifyDataSetChanged();
    }

    public void addData(List<ContractListBean.ResultDTO> newData) {
        // Appends into the held list itself, which is the list passed to the constructor or to
        // setData.
        listData.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        ContractListBean.ResultDTO item = listData.get(position);
        holder.nameTv.setText(item.getName());
        holder.numberTv.setText("合同编号：" + item.getContractCode());
        holder.typeTv.setText(item.getTypeStr());
        holder.stateTv.setText(item.getContractStatus());
        // The company and the representative are joined by two spaces after the party-B prefix.
        holder.partyTv.setText("乙方：" + item.getPartybCompany() + "  " + item.getPartybRepresent());
        // The sign date goes through StringUtils.timedate1 before it is shown.
        holder.timeTv.setText("签订日期：" + StringUtils.timedate1(item.getSignDate()));
        // A null amount leaves the field blank; otherwise 元 follows the amount's string form, e.g.
        // 12000 shows as 12000元.
        holder.moneyTv.setText(item.getSignPrice() == null ? "" : item.getSignPrice() + "元");
        holder.itemView.setOnClickListener(v -> {
            // For a row whose PDF address is null or empty, the tap returns here and no activity
            // starts.
            if (TextUtils.isEmpty(item.getFilePdf())) {
                return;
            }
            Intent intent = new Intent(mContext, ShowContractActivity.class);
            intent.putExtra("mDownloadUrl", item.getFilePdf());
            intent.putExtra("name", item.getName());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, numberTv, typeTv, stateTv, partyTv, timeTv, moneyTv;

        viewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            numberTv = itemView.findViewById(R.id.item_number_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            stateTv = itemView.findViewById(R.id.item_state_tv);
            partyTv = itemView.findViewById(R.id.item_principal_tv);
            timeTv = itemView.findViewById(R.id.item_time_tv);
            moneyTv = itemView.findViewById(R.id.item_money_tv);
        }
    }
}
