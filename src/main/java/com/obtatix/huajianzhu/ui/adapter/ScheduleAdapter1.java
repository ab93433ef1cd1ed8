/*
 * Binds schedule entries, each of which may carry its own list of sub-entries, into rows that show
 * either a summary block or a nested list of sub-rows. For each row, onBindViewHolder checks
 * whether sub-entries exist and, if so, uses the entry's isOpen flag to choose between the nested
 * RecyclerView and the summary layout, building a new CommonAdapter for the sub-entries on every
 * bind. Both levels map the same status text and acceptance codes onto labels and colours. Their
 * click listeners open ScheduleDetailsActivity or GoCheckAcceptActivity with the entry id, a
 * "parent" or "sub" type and the static MyitemActivity.projectCode. The expand icon flips isOpen
 * on the data item and redraws, so open state lives in the list, not in the views.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ScheduleBean;
import com.obtatix.huajianzhu.ui.activity.GoCheckAcceptActivity;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.activity.ScheduleDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter1 extends RecyclerView.Adapter<ScheduleAdapter1.viewHolder> {
    /**
     * Used to inflate rows, read colours and drawables, and start activities; the intents carry no
     * FLAG_ACTIVITY_NEW_TASK, so it needs to be an Activity context.
     */
    private Context mContext;

    /**
     * Holds the sub-entry list of whichever row was bound last. Each bind reassigns it and hands
     * the current reference to that row's nested adapter, so each nested adapter keeps its own
     * row's list after the field moves on.
     */
    private List<ScheduleBean.ScheduleListDTO.ProjectScheduleListDTO> scheduleList = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up after any
     * notify call.
     */
    public ScheduleAdapter1(Context context, List<ScheduleBean.ScheduleListDTO> data) {
        this.mContext = context;
        this.listData = data;
    }


    /**
     * Top-level entries read by position in every bind and click handler; their isOpen flags are
     * the only record of which rows are expanded.
     */
    private List<ScheduleBean.ScheduleListDTO> listData;

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the row's layout params apply.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_schedule1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Rows with at least one sub-entry get the expand icon and a nested list. Rows with none
        // go to the else branch, which hides the icon and the nested list and always shows the
        // summary, whatever isOpen holds.
        if (listData.get(position).getProjectScheduleList().size() > 0){
            holder.imag_jia.setVisibility(View.VISIBLE);
            holder.item_content_ly.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            // Open rows show the dash_jian icon and the nested list; closed rows show dash_jia and
            // the summary block.
            if (listData.get(position).isOpen()){
                holder.imag_jia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dash_jian));
                holder.item_content_ly.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }else {
                holder.imag_jia.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dash_jia));
                holder.recyclerView.setVisibility(View.GONE);
                holder.item_content_ly.setVisibility(View.VISIBLE);
            }

            scheduleList = listData.get(position).getProjectScheduleList();

            holder.recyclerView.setFocusable(false);//禁止获得焦点
            // A new layout manager and adapter are attached on each bind because a recycled holder
            // may still hold another row's sub-entries.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(new CommonAdapter<ScheduleBean.ScheduleListDTO.ProjectScheduleListDTO>(mContext, R.layout.item_list_schedule2, scheduleList) {
                @Override
                protected void convert(ViewHolder viewHolder, ScheduleBean.ScheduleListDTO.ProjectScheduleListDTO item, final int position) {
                    TextView item_number_tv = viewHolder.getView(R.id.item_number_tv);
                    TextView item_status_tv = viewHolder.getView(R.id.item_status_tv);
                    TextView type_tv = viewHolder.getView(R.id.type_tv);
                    TextView item_check_accept_time_tv = viewHolder.getView(R.id.item_check_accept_time_tv);
                    TextView item_project_time_tv = viewHolder.getView(R.id.item_project_time_tv);
                    TextView urge_he_tv = viewHolder.getView(R.id.urge_he_tv);
                    TextView item_principal_name_tv = viewHolder.getView(R.id.item_principal_name_tv);
                    TextView principal_tv = viewHolder.getView(R.id.principal_tv);

                    // Tapping the plan-date area of a sub-row opens the details screen for that
                    // sub-entry, marked "sub".
                    viewHolder.setOnClickListener(R.id.check_accept_time_ly, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ScheduleDetailsActivity.class);
                            intent.putExtra("id",item.getId());//多传一个参数子项id
                            intent.putExtra("type","sub");
                            intent.putExtra("projectCode", MyitemActivity.projectCode);//标识id
                            mContext.startActivity(intent);
                        }
                    });
                    item_number_tv.setText(item.getName());
                    item_status_tv.setText(item.getStatus());
                    // A sub-row status of "超期" is drawn in color_FF2B1B and any other status in
                    // blue.
                    if ("超期".equals(item.getStatus())){
                        item_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                    }else {
                        item_status_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
                    }
                    item_check_accept_time_tv.setText(item.getPlanDateStr());
                    // The raw numbers are given units by string concatenation, e.g. timeLimit 30
                    // gives "30天" and completionRate 45 gives "45%".
                    item_project_time_tv.setText(item.getTimeLimit()+"天");
                    item_principal_name_tv.setText(item.getCommander());
                    principal_tv.setText(item.getCompletionRate() + "%");

                    // Each of seven acceptance codes sets the badge text, colour and background.
                    // Only the first code makes urge_he_tv visible, captioned "去验收". The fifth to
                    // seventh codes also set a caption but keep the button hidden. A code outside
                    // the seven leaves the badge and button as the recycled sub-row last showed
                    // them.
                    if ("449700380001".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("待验收");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                        type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
                        urge_he_tv.setText("去验收");
                        urge_he_tv.setVisibility(View.VISIBLE);
                    }else if("449700380002".equals(item.getAcceptanceCheckStatus())){//合格
                        type_tv.setText("合格");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
                        type_tv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
                        urge_he_tv.setVisibility(View.GONE);
                    }else if("449700380003".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("不合格");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                        type_tv.setBackgroundResource(R.drawable.bg_fff0ed_12dp);
                        urge_he_tv.setVisibility(View.GONE);
                    }else if("449700380004".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("整改中");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                        type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
                        urge_he_tv.setVisibility(View.GONE);
                    }else if("449700380005".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("未提交验收");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                        type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
                        urge_he_tv.setText("提交验收");
                        urge_he_tv.setVisibility(View.GONE);
                    }else if("449700380006".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("未开工");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                        type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
                        urge_he_tv.setText("开工打卡");
                        urge_he_tv.setVisibility(View.GONE);
                    }else if("449700380007".equals(item.getAcceptanceCheckStatus())){
                        type_tv.setText("未完工");
                        type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                        type_tv.setBackgroundResource(R.drawable.bg_fff0ed_12dp);
                        urge_he_tv.setText("填报进度");
                        urge_he_tv.setVisibility(View.GONE);
                    }

                    // Opens the acceptance screen for this sub-entry, passing its id as relationId
                    // together with type "sub".
                    viewHolder.setOnClickListener(R.id.urge_he_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,GoCheckAcceptActivity.class);
                            intent.putExtra("relationId", item.getId());
                            intent.putExtra("type","sub");
                            intent.putExtra("projectCode", MyitemActivity.projectCode);//标识id
                            mContext.startActivity(intent);
                        }
                    });
                }
            });
        }else {
            // With no sub-entries there is nothing to expand, so only the summary block is shown.
            holder.imag_jia.setVisibility(View.GONE);
            holder.item_content_ly.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
        }
        // The summary fields are filled for every row, even while the nested list hides the
        // summary block, so a later toggle never reveals stale text.
        holder.item_nameTv.setText(listData.get(position).getName());
        holder.item_status_tv.setText(listData.get(position).getStatus());
        // Parent rows use color_06BF62 for a non-"超期" status, where sub-rows use blue.
        if ("超期".equals(listData.get(position).getStatus())){
            holder.item_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }else {
            holder.item_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
        }
        holder.item_check_accept_time_tv.setText(listData.get(position).getPlanDateStr());
        holder.item_project_time_tv.setText(listData.get(position).getTimeLimit()+"天");
        holder.item_principal_name_tv.setText(listData.get(position).getCommander());
        holder.principal_tv.setText(listData.get(position).getCompletionRate() + "%");

        // Same seven codes as the sub-rows, but here only is_qualified_tv's text and colour
        // change, with no badge background. The button shows only for the first code, and an
        // unmatched code leaves the recycled row's previous values.
        if ("449700380001".equals(listData.get(position).getAcceptanceCheckStatus())){
                    holder.is_qualified_tv.setText("待验收");
                    holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                    holder.urge_he_tv.setText("去验收");
                    holder.urge_he_tv.setVisibility(View.VISIBLE);
        }else if ("449700380002".equals(listData.get(position).getAcceptanceCheckStatus())){
                    holder.is_qualified_tv.setText("合格");
                    holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
                 holder.urge_he_tv.setVisibility(View.GONE);
        }else if ("449700380003".equals(listData.get(position).getAcceptanceCheckStatus())){
                    holder.is_qualified_tv.setText("不合格");
                    holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                 holder.urge_he_tv.setVisibility(View.GONE);
        }else if ("449700380004".equals(listData.get(position).getAcceptanceCheckStatus())){
                    holder.is_qualified_tv.setText("整改中");
                    holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                 holder.urge_he_tv.setVisibility(View.GONE);
        }else if ("449700380005".equals(listData.get(position).getAcceptanceCheckStatus())){
                    holder.is_qualified_tv.setText("未提交验收");
                    holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                    holder.urge_he_tv.setText("提交验收");
                 holder.urge_he_tv.setVisibility(View.GONE);
        }else if ("449700380006".equals(listData.get(position).getAcceptanceCheckStatus())){
            holder.is_qualified_tv.setText("未开工");
            holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            holder.urge_he_tv.setText("开工打卡");
            holder.urge_he_tv.setVisibility(View.GONE);
        }else if ("449700380007".equals(listData.get(position).getAcceptanceCheckStatus())){
            holder.is_qualified_tv.setText("未完工");
            holder.urge_he_tv.setText("填报进度");
            holder.is_qualified_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            holder.urge_he_tv.setVisibility(View.GONE);
        }

        // Tapping the row name opens the details screen for the parent entry. The listener reads
        // listData at click time using the position captured when the row was bound.
        holder.item_nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScheduleDetailsActivity.class);
                intent.putExtra("projectCode", MyitemActivity.projectCode);//标识id
                intent.putExtra("id",listData.get(position).getId());
                intent.putExtra("type","parent");
                mContext.startActivity(intent);
            }
        });




        // Opens the acceptance screen with the parent entry's id as relationId and type "parent".
        holder.urge_he_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoCheckAcceptActivity.class);
                intent.putExtra("relationId", listData.get(position).getId());
                intent.putExtra("type","parent");
                intent.putExtra("projectCode", MyitemActivity.projectCode);//标识id
                mContext.startActivity(intent);
            }
        });
        // Flips isOpen on the data item. The visibility set in this handler is replaced when
        // notifyDataSetChanged rebinds the row from the new flag. For example, tapping a closed
        // row sets isOpen to true, and the rebind then shows the nested list with the dash_jian
        // icon.
        holder.imag_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.get(position).isOpen()){
                    listData.get(position).setOpen(false);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.item_content_ly.setVisibility(View.GONE);
                }else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.item_content_ly.setVisibility(View.VISIBLE);
                    listData.get(position).setOpen(true);
                }
                //刷新数据
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the list reference and redraws every row. Expand state carries over only through
     * isOpen on the item objects, so new objects start in whatever state their flag holds.
     */
    public void setData(List<ScheduleBean.ScheduleListDTO> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the views of item_list_schedule1 once per created row, so binds reuse the cached
     * references instead of calling findViewById.
     */
    public class viewHolder extends RecyclerView.ViewHolder{

        TextView item_status_tv,item_nameTv,is_qualified_tv,item_check_accept_time_tv,urge_he_tv,
                  item_principal_name_tv,principal_tv,item_project_time_tv;
        LinearLayout item_content_ly;
        ImageView imag_jia;
        RecyclerView recyclerView;



        public viewHolder(View itemView) {
            super(itemView);

            // item_lv is the nested list that holds the sub-rows.
            recyclerView =  itemView.findViewById(R.id.item_lv);
            imag_jia = itemView.findViewById(R.id.imag_jia);
            item_nameTv = itemView.findViewById(R.id.item_name_tv);
            is_qualified_tv = itemView.findViewById(R.id.is_qualified_tv);
            item_content_ly = itemView.findViewById(R.id.item_content_ly);
            item_status_tv = itemView.findViewById(R.id.item_status_tv);
            item_check_accept_time_tv = itemView.findViewById(R.id.item_check_accept_time_tv);
            item_project_time_tv = itemView.findViewById(R.id.item_project_time_tv);
            urge_he_tv = itemView.findViewById(R.id.urge_he_tv);
            item_principal_name_tv = itemView.findViewById(R.id.item_principal_name_tv);
            principal_tv = itemView.findViewById(R.id.principal_tv);

        }
    }
}
