/*
 * Binds each failed acceptance record into a row that shows its formatted time, its remarks and a
 * three-column grid of its pictures. The adapter holds the record list by reference, and setData
 * swaps in a whole new list and redraws every row. The picture field arrives as one string whose
 * entries are separated by "|" or ","; it is split into a list for PicListAdapter. Tapping a
 * picture opens SeeMorePicAcitivity3 with the whole normalised string and the index that was
 * tapped.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CheckAndAcceptDetailsBean;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Failed acceptance records of a check: when, the remarks and the pictures taken.
 */
public class DisqualificationAdapter extends RecyclerView.Adapter<DisqualificationAdapter.viewHolder> {
    private Context mContext;
    /**
     * The adapter reads this list directly rather than a copy, and getItemCount reads its size, so
     * it must not be null.
     */
    private List<CheckAndAcceptDetailsBean.ObjDTO.ActivitiesDTO> listData;

    public DisqualificationAdapter(Context context, List<CheckAndAcceptDetailsBean.ObjDTO.ActivitiesDTO> list) {
        this.mContext = context;
        this.listData = list;
    }

    /**
     * Replaces the list reference and redraws all rows at once, without comparing old and new
     * items.
     */
    public void setData(List<CheckAndAcceptDetailsBean.ObjDTO.ActivitiesDTO> data) {
        listData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_disqualification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        CheckAndAcceptDetailsBean.ObjDTO.ActivitiesDTO item = listData.get(position);
        holder.timeTv.setText(StringUtils.timedate(item.getCreateDate()));
        holder.contentTv.setText(item.getRemarks());
        // Holders are recycled, so the else branch must set the grid VISIBLE again after another
        // row has hidden it.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            holder.rvPic.setVisibility(View.GONE);
        } else {
            holder.rvPic.setVisibility(View.VISIBLE);
            // replaceAll takes a regex, so the pipe has to be escaped; for example
            // "a.jpg|b.jpg,c.jpg" becomes "a.jpg,b.jpg,c.jpg", which splits into three entries.
            String picStr = item.getImgUrl().replaceAll("\\|", ",");
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; each
            // bind builds a new adapter and a new layout manager.
            PicListAdapter picListAdapter = new PicListAdapter(mContext, new ArrayList<>(Arrays.asList(picStr.split(","))));
            holder.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rvPic.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener((v, i) -> {
                Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                // The viewer receives the comma-joined string rather than the list, together with
                // the tapped index i.
                intent.putExtra("picList", picStr);
                intent.putExtra("clickPosition", i);
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView timeTv, contentTv;
        RecyclerView rvPic;

        viewHolder(View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
            contentTv = itemView.findViewById(R.id.tv_content);
            rvPic = itemView.findViewById(R.id.rv_pic);
        }
    }
}
