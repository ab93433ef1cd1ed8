/*
 * Lists change plans, one card per plan, showing its name, audit status badge, amount in yuan,
 * content text and a signed area in square metres. The audit status picks the badge colours, and
 * the modify-properties value picks both the sign of the area and the style of the properties
 * badge. setData empties the old list before swapping in the new one, and tapping a card opens
 * ChangeSchemeActivity with the plan's gModifyUid and uid.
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

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeDetilsBean;
import com.obtatix.huajianzhu.ui.activity.ChangeSchemeActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangeAdapter2 extends RecyclerView.Adapter<ChangeAdapter2.viewHolder> {

    private Context mContext;
    private List<ChangeDetilsBean.ResultDTO.GModifyPlanListDTO> listData;
    private ArrayList<String> listPic = new ArrayList<>();

    public ChangeAdapter2(Context context, List<ChangeDetilsBean.ResultDTO.GModifyPlanListDTO> list) {
        this.listData = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change_list2,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder1, int i) {
        viewHolder1.nameTv.setText(listData.get(i).getName());
        viewHolder1.typeTv.setText(listData.get(i).getAuditStatus());
        // Only three statuses are styled; any other status leaves the colour and background from
        // the holder's previous bind.
        if ("已通过".equals(listData.get(i).getAuditStatus())){
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
        }else if ("确认中".equals(listData.get(i).getAuditStatus())){
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        }else if ("已驳回".equals(listData.get(i).getAuditStatus())){
            viewHolder1.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            viewHolder1.typeTv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }
        // The amount is shown as returned with the yuan suffix appended; string concatenation
        // prints a null amount as "null".
        viewHolder1.moneyTv.setText(listData.get(i).getModifyAmount() + "元");
        viewHolder1.contentTv.setText("方案内容：" + listData.get(i).getContent());
        viewHolder1.stateTv.setText(listData.get(i).getModifyProperties());
        if ("追加".equals(listData.get(i).getModifyProperties())){
            viewHolder1.areaTv.setText("变更面积：" + "+" + listData.get(i).getModifyArea() + "m\u00B2");
            viewHolder1.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            viewHolder1.stateTv.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);
        }else {
            viewHolder1.areaTv.setText("变更面积：" + "-" + listData.get(i).getModifyArea() + "m\u00B2");
            viewHolder1.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            viewHolder1.stateTv.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);
        }
    }

    /**
     * The held list is cleared before the reference is replaced, which also empties a list the
     * caller passed in earlier. Passing the list already held keeps its items.
     */
    public void setData(List<ChangeDetilsBean.ResultDTO.GModifyPlanListDTO> data) {
        if (listData != data) {
            listData.clear();
        }
        listData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView nameTv,stateTv,contentTv,areaTv,typeTv,moneyTv,
            picNumberTv;
        RecyclerView rv_pic;
        LinearLayout rl_rv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            typeTv = itemView.findViewById(R.id.type_tv);
            areaTv = itemView.findViewById(R.id.tv4);
            stateTv = itemView.findViewById(R.id.item_state_tv);
            moneyTv = itemView.findViewById(R.id.item_number_tv1);
            contentTv = itemView.findViewById(R.id.tv6);
            picNumberTv = itemView.findViewById(R.id.pic_number);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            // Reads listData at the tapped holder's current position, so both extras match the
            // list held at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChangeSchemeActivity.class);
                    intent.putExtra("gModifyUid",listData.get(getPosition()).getgModifyUid());
                    intent.putExtra("uid",listData.get(getPosition()).getUid());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
