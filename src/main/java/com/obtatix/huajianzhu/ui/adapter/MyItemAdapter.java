/*
 * Lists the user's projects in a RecyclerView, one item_my_item_list row per GProjectListDTO,
 * showing plan image, name, status, representative and current stage. When a project has an
 * nUserDealt entry, the bind also shows a backlog block. Its badge, title prefix and action button
 * come from the entry's dealt-type and operate-type codes, and the button opens GoPayActivity or
 * GoAffirmActivity. Tapping the row itself, wired once per holder, opens MyitemActivity for that
 * project's code. setData swaps in a new list and addData appends a batch, and both notify the
 * adapter.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MyItemBean;
import com.obtatix.huajianzhu.ui.activity.GoAffirmActivity;
import com.obtatix.huajianzhu.ui.activity.GoPayActivity;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.viewHolder> {

    public Context mContext;
    /**
     * Held by reference: setData stores the caller's list itself and addData appends into whatever
     * list is current, so the caller's list changes too.
     */
    public List<MyItemBean.ProjectDTO.GProjectListDTO> listData;

    public MyItemAdapter(Context context,List<MyItemBean.ProjectDTO.GProjectListDTO> listData) {
        this.mContext = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder,@SuppressLint("RecyclerView")  int position) {
        // Plan image is center-cropped into the rounded view, with pic_moren shown while it loads.
        Glide.with(mContext).load(listData.get(position).getPlanImg()).
                apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.pic_moren)
                )
                .into(holder.img);
        holder.houser_name_tv.setText(listData.get(position).getProjectName());
        holder.projectStatus_tv.setText(listData.get(position).getProjectStatus());
        // Representative and stage values are shown after fixed label prefixes.
        holder.order_jichu_tv.setText("项目负责人："+listData.get(position).getPartybRepresent());
        holder.order_time_tv.setText("当前阶段："+listData.get(position).getUnderway());
        holder.underwayStatusTv.setText(listData.get(position).getUnderwayStatus());
        // A project with no dealt entry hides the backlog block; setting GONE here matters because
        // a recycled holder may still show a previous row's block.
        if (listData.get(position).getnUserDealt() == null){
            holder.backlogLy.setVisibility(View.GONE);
        }else {
            holder.backlogLy.setVisibility(View.VISIBLE);
            // Dealt type picks the badge text for three known codes; any other code leaves the
            // badge untouched, so a recycled row keeps whatever label it last showed.
            if ("449800020001".equals(listData.get(position).getnUserDealt().getDealtType())){
                holder.backlogTv.setText("待办");
            }else if ("449800020002".equals(listData.get(position).getnUserDealt().getDealtType())){
                holder.backlogTv.setText("已办");
            }else if ("449800020003".equals(listData.get(position).getnUserDealt().getDealtType())){
                holder.backlogTv.setText("通知");
            }
            // Operate type sets the title prefix and the button: each of the three known codes
            // shows the button with matching text, and any other code shows the bare title and
            // hides the button.
            if ("449800010001".equals(listData.get(position).getnUserDealt().getOperateType())){
                holder.title_nameTv.setText("待支付："+listData.get(position).getnUserDealt().getTitle());
                holder.buttonTv.setText("去支付");
                holder.buttonTv.setVisibility(View.VISIBLE);
            }else if ("449800010002".equals(listData.get(position).getnUserDealt().getOperateType())){
                holder.title_nameTv.setText("待确认："+listData.get(position).getnUserDealt().getTitle());
                holder.buttonTv.setText("去确认");
                holder.buttonTv.setVisibility(View.VISIBLE);
            }else if ("449800010003".equals(listData.get(position).getnUserDealt().getOperateType())){
                holder.title_nameTv.setText("待验收："+listData.get(position).getnUserDealt().getTitle());
                holder.buttonTv.setText("去验收");
                holder.buttonTv.setVisibility(View.VISIBLE);
            }else {
                holder.title_nameTv.setText(listData.get(position).getnUserDealt().getTitle());
                holder.buttonTv.setVisibility(View.GONE);
            }

            // Re-reads the operate type from listData at the bound position when clicked. The pay
            // code passes the price turned into a string by concatenation, plus the relation id as
            // paymentUid. Both confirm codes open GoAffirmActivity with projectCode and uid, and
            // any other code does nothing on click.
            holder.buttonTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("449800010001".equals(listData.get(position).getnUserDealt().getOperateType())){
                        Intent intent = new Intent(mContext, GoPayActivity.class);
                        intent.putExtra("price",listData.get(position).getnUserDealt().getPrice()+"");
                        intent.putExtra("paymentUid",listData.get(position).getnUserDealt().getRelationId());
                        mContext.startActivity(intent);
                    }else if ("449800010002".equals(listData.get(position).getnUserDealt().getOperateType())){
                        Intent intent = new Intent(mContext, GoAffirmActivity.class);
                        intent.putExtra("projectCode",listData.get(position).getProjectCode());
                        intent.putExtra("uid",listData.get(position).getUid());
                        mContext.startActivity(intent);
                    }else if ("449800010003".equals(listData.get(position).getnUserDealt().getOperateType())){
                        Intent intent = new Intent(mContext, GoAffirmActivity.class);
                        intent.putExtra("projectCode",listData.get(position).getProjectCode());
                        intent.putExtra("uid",listData.get(position).getUid());
                        mContext.startActivity(intent);
                    }
                }
            });
        }


    }


    /**
     * Replaces the list reference instead of copying, then redraws every row.
     */
    public  void setData(List<MyItemBean.ProjectDTO.GProjectListDTO> data){
        listData=data;
        notifyDataSetChanged();
    }

    /**
     * Appends first, then notifies the inserted range starting at the old size: with 10 rows and 5
     * new ones, positions 10 to 14. If the list was empty before, its size equals the new batch
     * size after appending, and a full refresh is issued as well.
     */
    public void addData(List<MyItemBean.ProjectDTO.GProjectListDTO> newData) {
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        if ((listData == null ? 0 : listData.size()) == newData.size()){
            notifyDataSetChanged();
        }

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row views once per inflated row; only fields set here are reached by the bind.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView houser_name_tv,order_jichu_tv,order_time_tv,projectStatus_tv,underwayStatusTv;
        RoundCornerImageView img;
        LinearLayout backlogLy;
        TextView backlogTv;
        TextView title_nameTv;
        TextView buttonTv;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            projectStatus_tv = itemView.findViewById(R.id.projectStatus_tv);
            img = itemView.findViewById(R.id.iv_image);
            houser_name_tv = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_time_tv = itemView.findViewById(R.id.order_time_tv);
            backlogLy = itemView.findViewById(R.id.backlog_ly);
            backlogTv = itemView.findViewById(R.id.backlog_tv);
            title_nameTv = itemView.findViewById(R.id.title_name_tv);
            buttonTv = itemView.findViewById(R.id.button_tv);
            underwayStatusTv = itemView.findViewById(R.id.underwayStatus_tv);
              // Set once per holder rather than per bind, so it looks up the project at the
              // holder's position at tap time instead of capturing one at bind time.
              itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String projectCode = listData.get(getPosition()).getProjectCode();
                    Intent intent = new Intent(mContext, MyitemActivity.class);
                    intent.putExtra("projectCode",projectCode);
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
