/*
 * Lists work-stoppage records: each row shows the stop reason, the expected length of the stop, a
 * status, the start date, the owner's confirmation details and a four-column grid of confirmation
 * photos. The host fills the adapter through the constructor, replaces the list with setData or
 * appends with addData. Two listeners are used: onItemClickListener gets taps on a whole row
 * through the holder, and onItemClickListener1 gets taps on the submit button; both must be set
 * before the matching view is tapped. A tap on a photo opens SeeMorePicAcitivity3 with every photo
 * of that row and the tapped index.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.StopLogBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StopLogAdapter extends RecyclerView.Adapter<StopLogAdapter.viewHolder> {

    private Context mContext;
    private List<StopLogBean.GProjectDowntimeListDTO> listData;

    /**
     * One list reused by every bind: it is cleared and refilled for the row being bound and then
     * handed to that row's PicListAdapter; picString holds the same row's photos joined by commas.
     */
    private ArrayList<String> listPic = new ArrayList<>();
    private String picString = "";

    /**
     * Used for taps on the whole row.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Used for taps on the submit button.
     */
    private OnItemClickListener onItemClickListener1;

    public StopLogAdapter(Context context, List<StopLogBean.GProjectDowntimeListDTO> listdata) {
        this.mContext = context;
        this.listData = listdata;
    }

    public void setData(List<StopLogBean.GProjectDowntimeListDTO> listdata) {
        this.listData = listdata;
        notifyDataSetChanged();
    }

    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener1(OnItemClickListener onItemClickListener) {
        onItemClickListener1 = onItemClickListener;
    }

    /**
     * Appends to the current list, so it must be non-null and mutable. The inserted range starts
     * at the old size: 10 items plus 5 new gives start 10, count 5. When the list held nothing
     * before, its size equals the new count and the whole set is redrawn.
     */
    public void addData(List<StopLogBean.GProjectDowntimeListDTO> newData) {
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int size = listData == null ? 0 : listData.size();
        if (size == newData.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stop_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.project_name_tv.setText(listData.get(position).getDownReasonStr());
        holder.predict_stop_time.setText("预计停工时长：" + listData.get(position).getDowntime() + "天");

        // A down status of "0" means the work is still stopped, so the actual-duration text is
        // cleared; if the stop is not yet confirmed, the label becomes "to confirm" in orange and
        // the submit button is shown. Any other status counts as resumed and shows the actual stop
        // length.
        if ("0".equals(listData.get(position).getDownStatus())) {
            holder.project_status_tv.setText("已停工");
            holder.project_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            holder.realityDowntime_tv.setText("");
            if ("0".equals(listData.get(position).getIsConfirm())) {
                holder.submittv.setVisibility(View.VISIBLE);
                holder.project_status_tv.setText("待确认");
                holder.project_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            } else {
                holder.submittv.setVisibility(View.GONE);
            }
        } else {
            holder.project_status_tv.setText("已复工");
            holder.project_status_tv.setTextColor(mContext.getResources().getColor(R.color.color_006CFF));
            holder.submittv.setVisibility(View.GONE);
            holder.realityDowntime_tv.setText("实际停工时长：" + listData.get(position).getRealityDowntime() + "天");
        }
        holder.downdate_tv.setText("停工开始时间：" + StringUtils.timedate3(listData.get(position).getDownDate()));
        // A confirmation flag of "0" hides the owner block; "1" means confirmed in the app, and
        // any other value is shown as confirmed by sales on the owner's behalf.
        if ("0".equals(listData.get(position).getIsConfirm())) {
            holder.owner_isly.setVisibility(View.GONE);
        } else {
            holder.owner_isly.setVisibility(View.VISIBLE);
            holder.owner_is_time.setText("业主确认时间：" + StringUtils.timedate3(listData.get(position).getConfirmDate()));
            if ("1".equals(listData.get(position).getIsConfirm())) {
                holder.isConfirm_tv.setText("花间住app确认");
            } else {
                holder.isConfirm_tv.setText("销售代替确认");
            }
        }

        if (TextUtils.isEmpty(listData.get(position).getConfirmImg())) {
            holder.img_ly.setVisibility(View.GONE);
        } else {
            holder.img_ly.setVisibility(View.VISIBLE);
            listPic.clear();
            // Photo paths may be separated by "|" or ","; both become commas before the split, so
            // "a.jpg|b.jpg,c.jpg" gives three entries.
            picString = listData.get(position).getConfirmImg().replaceAll("\\|", ",");
            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                listPic.add(sourcePicsAry[j]);
            }
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(listPic);
            // Four photos per grid row.
            holder.img_lv.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.img_lv.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int clickPosition) {
                    // The photo string is rebuilt from this row's record at tap time, not taken
                    // from listPic, because later binds overwrite that shared list.
                    String picStr = listData.get(position).getConfirmImg().replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picStr);
                    intent.putExtra("clickPosition", clickPosition);
                    mContext.startActivity(intent);
                }
            });
        }

        // Reports the position captured at bind time, then redraws every row so changes the
        // listener makes to the data are shown.
        holder.submittv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener1.onClickItem(v, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        RecyclerView img_lv;

        TextView project_name_tv, project_status_tv, predict_stop_time, downdate_tv, owner_is_time, isConfirm_tv;

        TextView submittv;
        TextView realityDowntime_tv;

        LinearLayout owner_isly;
        LinearLayout img_ly;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            project_name_tv = itemView.findViewById(R.id.project_name_tv);
            project_status_tv = itemView.findViewById(R.id.project_status_tv);
            predict_stop_time = itemView.findViewById(R.id.predict_stop_time);
            downdate_tv = itemView.findViewById(R.id.downdate_tv);

            owner_isly = itemView.findViewById(R.id.owner_isly);
            img_ly = itemView.findViewById(R.id.img_ly);

            owner_is_time = itemView.findViewById(R.id.owner_is_time);
            isConfirm_tv = itemView.findViewById(R.id.isConfirm_tv);

            img_lv = itemView.findViewById(R.id.img_lv);

            submittv = itemView.findViewById(R.id.submit_tv);
            realityDowntime_tv = itemView.findViewById(R.id.realityDowntime_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position at tap time, unlike the submit and photo
                    // handlers, which use the position from binding.
                    onItemClickListener.onClickItem(v, getPosition());
                }
            });
        }
    }
}
