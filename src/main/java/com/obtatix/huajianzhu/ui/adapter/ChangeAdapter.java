/*
 * Lists change records, one card per record, showing its name, audit status, code, reason, amount
 * and formatted creation date. The audit status string chooses the amount caption and the status
 * badge colours, and the modify-properties string chooses the style of a second badge. setData
 * swaps the backing list with a full refresh, while addData appends to the held list. Tapping a
 * card opens ChangeDetilsActivity1 with the record's uid.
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
import com.obtatix.huajianzhu.javabean.ModifyBean;
import com.obtatix.huajianzhu.ui.activity.ChangeDetilsActivity1;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.List;

public class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.viewHolder> {
    private Context mContext;
    private List<ModifyBean.ResultDTO.ModifyListDTO> listData;

    public ChangeAdapter(Context context, List<ModifyBean.ResultDTO.ModifyListDTO> list) {
        this.mContext =context;
        this.listData = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, so the item layout's own layout
        // params apply and RecyclerView attaches the view itself.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change_list,viewGroup,false));

    }
    public void setData(List<ModifyBean.ResultDTO.ModifyListDTO> data) {
        listData = data;
        notifyDataSetChanged();
    }
    /**
     * Appends into the held list itself, so the list passed to the constructor or to setData grows
     * too. The inserted range starts at the old size: with 10 items held and 5 added, the size
     * becomes 15 and rows 10 to 14 are announced. When nothing was held before, the new size
     * equals newData's size and a full refresh follows as well.
     */
    public void addData(List<ModifyBean.ResultDTO.ModifyListDTO> newData) {
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        if ((listData == null ? 0 : listData.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder1, int i) {
        // An isDelete value of "1" shows the tag; any other value, including null, hides it, and
        // calling equals on the literal keeps null from throwing.
        if ("1".equals(listData.get(i).getIsDelete())){
            viewHolder1.tagTv.setVisibility(View.VISIBLE);
        }else {
            viewHolder1.tagTv.setVisibility(View.GONE);
        }
        viewHolder1.nameTv.setText(listData.get(i).getModifyName());
        viewHolder1.typeTv.setText(listData.get(i).getAuditStatus());
        viewHolder1.numberTv.setText(listData.get(i).getModifyCode());
        viewHolder1.reasonTv.setText(listData.get(i).getReason());
        viewHolder1.moneyTv.setText(listData.get(i).getModifyAmount());
        viewHolder1.timeTv.setText(StringUtils.timedate(listData.get(i).getCreateDate()));
        // Each known audit status sets the amount caption, badge text colour and badge background
        // together. The approved, not-passed, owner-confirming and owner-rejected states use the
        // confirmed-amount caption, and the under-review and design-in-progress states use the
        // unconfirmed one. A status matching none of the six leaves caption, colour and background
        // as the recycled holder last had them.
        if ("通过".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
        }else if ("审核中".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("未确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        }else if ("未通过".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }else if ("变更设计中".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("未确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_eaeef8_radius_12dp);
        }else if ("业主确认中".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        }else if ("业主已驳回".equals(listData.get(i).getAuditStatus())){
            viewHolder1.tv_1.setText("确认金额（元）");
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }
        viewHolder1.stateTv.setText(listData.get(i).getModifyProperties());
        // Only the exact value "追加" gets the blue outline style; every other value, including null
        // or empty, gets the orange one.
        if ("追加".equals(listData.get(i).getModifyProperties())){
            viewHolder1.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            viewHolder1.stateTv.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);
        }else {
            viewHolder1.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            viewHolder1.stateTv.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }



    public class viewHolder extends RecyclerView.ViewHolder {

        TextView numberTv,nameTv,timeTv,typeTv,moneyTv,
                reasonTv,stateTv,tagTv;
        TextView tv_1;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tv_1= itemView.findViewById(R.id.tv_1);
            tagTv = itemView.findViewById(R.id.tag_tv);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            numberTv = itemView.findViewById(R.id.item_number_tv);
            stateTv = itemView.findViewById(R.id.item_state_tv);
            reasonTv = itemView.findViewById(R.id.item_reason_tv);
            moneyTv = itemView.findViewById(R.id.item_money_tv);
            timeTv = itemView.findViewById(R.id.item_time_tv);
            // The tap reads listData at the holder's position when clicked, so it follows later
            // setData or addData calls rather than the item bound when the holder was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ChangeDetilsActivity1.class);
                    intent.putExtra("uid",listData.get(getPosition()).getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
