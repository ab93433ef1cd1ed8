/*
 * Binds a list of modification records to rows of item_change_list4. Each row shows the name, the
 * audit status text coloured by its status code, and the code, reason, process, amount, initiator
 * and creation date. Only rows with the first status code show the submit button and a countdown
 * to the record's cut-off date. The countdown runs on a CountDownTimer kept on the row holder, so
 * every rebind cancels the holder's earlier timer before anything else is decided. Tapping submit
 * reports the bound position to the listener from setOnItemClickListener. Tapping the row opens
 * ChangeParticularsActivity with the record's modifyCode.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ModifyList2Bean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.ChangeParticularsActivity;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.TimeTools;

import java.util.List;

public class ChangeAdapter4 extends RecyclerView.Adapter<ChangeAdapter4.viewHolder>{

    private Context mContext;
    /**
     * The adapter keeps the list it is given and does not copy it, so addData appends into the
     * caller's list as well.
     */
    private List<ModifyList2Bean.ListDTO> listData;


    private OnItemClickListener mOnItemClickListener;
    public ChangeAdapter4(Context context , List<ModifyList2Bean.ListDTO> listdata){
        mContext = context;
        listData = listdata;
    }

    /**
     * 替换为新的数据源
     */
    public void setData(List<ModifyList2Bean.ListDTO> newdata) {
        this.listData = newdata;
        notifyDataSetChanged();
    }

    /**
     * 追加数据到已有的数据源
     */
    public void addData(List<ModifyList2Bean.ListDTO> newData) {
        // Appends first and then announces the inserted range starting at the old size: with 10
        // rows and 5 new ones, the size becomes 15 and the range starts at 15 - 5 = 10 with a
        // count of 5.
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int totalSize = (listData == null ? 0 : listData.size());
        // The totals match only when the list was empty before this call, for example 0 + 3 = 3,
        // and in that case the whole list is refreshed as well.
        if (totalSize == newData.size()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change_list4,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.modifyName_tv.setText(listData.get(position).getName());
        viewHolder.type_tv.setText(listData.get(position).getgProjectModifyAudit().getAuditStatusStr());

        // 复用的视图可能仍显示倒计时，先隐藏
        viewHolder.count_down_ly.setVisibility(View.GONE);
        viewHolder.hint_tv.setVisibility(View.GONE);
        // Each row view holds its own timer, so binding it again cancels only the timer it ran for
        // its previous record.
        if(viewHolder.countDownTimer != null){
            viewHolder.countDownTimer.cancel();
        }

        // Only this status code makes the submit button, countdown and hint visible. The five
        // other codes hide submit and change only the status colour. A status matching none of the
        // six codes leaves submit_tv's visibility and type_tv's colour as this reused view's
        // previous bind set them.
        if("449900300001".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){

            viewHolder.submit_tv.setVisibility(View.VISIBLE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8B5A));
            viewHolder.count_down_ly.setVisibility(View.VISIBLE);
            viewHolder.hint_tv.setVisibility(View.VISIBLE);
            //倒计时
            long currentTimestamp = System.currentTimeMillis();

            Log.d("当前时间", StringUtils.timedate(currentTimestamp));

            // Remaining time in milliseconds between the cut-off date and now. For example, a
            // cut-off one hour ahead gives 3,600,000, which the timer counts down in 1000 ms
            // ticks.
            Long currentLast = listData.get(position).getCutOffDate() - currentTimestamp;

            if(currentLast > 0){

                // Shows the remaining time as of this bind, then counts it down.
                viewHolder.count_down_tv.setText(TimeTools.getCountTimeByLong(currentLast));
                // The timer writes through this captured TextView. That is safe across reuse only
                // because the holder cancels this timer when the view is bound again.
                final TextView countDownTv = viewHolder.count_down_tv;
                viewHolder.countDownTimer = new CountDownTimer(currentLast, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countDownTv.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // onFinish may fire after the last tick has shown a nonzero value, so the
                        // display is set to zero explicitly.
                        countDownTv.setText("00:00:00");
                    }
                }.start();
            }else{

                // If the cut-off is now or already past, zero is shown and no timer is started.
                // The holder keeps its previous timer, which was already cancelled above.
                viewHolder.count_down_tv.setText("00:00:00");
            }

        }  else if("449900300002".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){
            viewHolder.submit_tv.setVisibility(View.GONE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }  else if("449900300003".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){
            viewHolder.submit_tv.setVisibility(View.GONE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8B5A));
        }  else if("449900300004".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){
            viewHolder.submit_tv.setVisibility(View.GONE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
        }  else if("449900300005".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){
            viewHolder.submit_tv.setVisibility(View.GONE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }  else if("449900300006".equals(listData.get(position).getgProjectModifyAudit().getAuditStatus())){
            viewHolder.submit_tv.setVisibility(View.GONE);
            viewHolder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }


        viewHolder.projectCode_tv.setText("变更单编号："+listData.get(position).getModifyCode());
        viewHolder.reason_tv.setText("变更原因："+listData.get(position).getReason());
        viewHolder.position_tv.setText("变更工序："+listData.get(position).getPosition());
        viewHolder.change_area_tv.setText(listData.get(position).getModifyAmount());
        viewHolder.initiator_tv.setText("变更发起人："+listData.get(position).getCreateBy());
        viewHolder.start_time.setText(StringUtils.timedate3(listData.get(position).getCreateDate()));

        // The listener is replaced on every bind and captures the position at bind time, not at
        // the moment of the tap.
        viewHolder.submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickItem(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's views once per inflated view. The row-level click handler is registered
     * here, not in onBindViewHolder.
     */
    class viewHolder extends RecyclerView.ViewHolder{
        TextView modifyName_tv;
        TextView type_tv;
        TextView projectCode_tv;
        TextView reason_tv;
        TextView position_tv;
        TextView change_area_tv;
        TextView submit_tv;
        TextView hint_tv;
        TextView initiator_tv;
        TextView start_time;
        LinearLayout count_down_ly;
        TextView count_down_tv;
        /**
         * Set only for rows with the first status that still have time left. It is cancelled at
         * the start of every bind, so at most one timer writes to this row's views.
         */
        CountDownTimer countDownTimer;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            modifyName_tv = itemView.findViewById(R.id.modifyName_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
            projectCode_tv = itemView.findViewById(R.id.projectCode_tv);
            reason_tv = itemView.findViewById(R.id.reason_tv);
            position_tv = itemView.findViewById(R.id.position_tv);
            change_area_tv = itemView.findViewById(R.id.change_area_tv);
            submit_tv = itemView.findViewById(R.id.submit_tv);
            initiator_tv = itemView.findViewById(R.id.initiator_tv);
            start_time = itemView.findViewById(R.id.start_time);
            count_down_ly = itemView.findViewById(R.id.count_down_ly);
            count_down_tv = itemView.findViewById(R.id.count_down_tv);
            hint_tv = itemView.findViewById(R.id.hint_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChangeParticularsActivity.class);
                    // The position is read when the row is tapped, not captured at bind time, so
                    // the modifyCode comes from whichever record the row shows now.
                    intent.putExtra("modifyCode",listData.get(getPosition()).getModifyCode());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
