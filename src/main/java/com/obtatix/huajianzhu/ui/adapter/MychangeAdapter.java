/*
 * Lists change requests in a RecyclerView, filling labelled text fields from each item and turning
 * its modify status code into a fixed label. Tapping a row opens MychangeDetilsActivity with that
 * item's uid. setData replaces the backing list by reference and addData appends to it, notifying
 * the adapter either way.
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

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MychangeDTO;
import com.obtatix.huajianzhu.ui.activity.MychangeDetilsActivity;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.List;

public class MychangeAdapter extends RecyclerView.Adapter<MychangeAdapter.viewHolder> {

    private List<MychangeDTO.ListDTO> listData;
    private Context mContext;

    public MychangeAdapter(Context ctx, List<MychangeDTO.ListDTO> listData) {
        this.listData = listData;
        this.mContext = ctx;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than mContext; mContext serves only the click
        // intent.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mychange_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.title_tv.setText(listData.get(position).getModifyName());
        holder.type_tv.setText("发起人：" + listData.get(position).getCreateBy());
        holder.tv1.setText("编号：" + listData.get(position).getModifyCode());
        holder.tv2.setText("变更部位：" + listData.get(position).getPosition());
        holder.tv3.setText("变更原因：" + listData.get(position).getReason());
        holder.tv4.setText("变更内容：" + listData.get(position).getContent());
        // tv5 always shows fixed text, not a value taken from the item.
        holder.tv5.setText("设计方：示例设计事务所");
        holder.tv6.setText("设计负责人：" + listData.get(position).getDesignDirector());
        holder.tv7.setText("授权人：" + listData.get(position).getAuthorizer());

        // Default label of the prefix followed by the raw status, kept only when the status
        // matches none of the codes checked below.
        holder.flow_tv.setText("方案处理中" + listData.get(position).getModifyStatus());
        holder.top_tv.setText("发起时间：" + StringUtils.timedate(listData.get(position).getCreateDate()));

        // Each of the seven known status codes replaces the default with its own fixed label; a
        // null status matches none, so the default stays and string concatenation shows the prefix
        // followed by "null".
        if ("449700190001".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("待我授权");
        } else if ("449700190002".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("方案处理中");
        } else if ("449700190003".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("待我确认");
        } else if ("449700190004".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("我已驳回");
        } else if ("449700190005".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("待现场经理确认");
        } else if ("449700190006".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("现场经理驳回");
        } else if ("449700190007".equals(listData.get(position).getModifyStatus())) {
            holder.flow_tv.setText("变更流程结束");
        }


    }

    /**
     * Replaces the list reference, so later addData calls append into the list passed here.
     */
    public void setData(List<MychangeDTO.ListDTO> datas) {
        this.listData = datas;
        notifyDataSetChanged();
    }


    /**
     * Appends and notifies the inserted range starting at the old size; when the list was empty
     * before, the sizes match and notifyDataSetChanged also runs.
     */
    public void addData(List<MychangeDTO.ListDTO> datas) {
        this.listData.addAll(datas);
        notifyItemRangeInserted(listData.size() - datas.size(), datas.size());
        if ((listData == null ? 0 : listData.size()) == datas.size()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView title_tv,type_tv,tv1,tv2,tv3,tv4,tv5,tv6,tv7,flow_tv,top_tv;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tv6 = itemView.findViewById(R.id.tv6);
            tv7 = itemView.findViewById(R.id.tv7);
            flow_tv = itemView.findViewById(R.id.flow_tv);
            top_tv = itemView.findViewById(R.id.top_tv);
            // getPosition is read on click, so the uid comes from the row's current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MychangeDetilsActivity.class);
                    intent.putExtra("uid", listData.get(getPosition()).getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
