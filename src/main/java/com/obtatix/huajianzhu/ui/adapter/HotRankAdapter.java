/*
 * Lists hot-ranked models, showing each one's picture, model name, price in yuan, designer and
 * house style. Tapping a row opens DesignStickyActivity1 with that model's uid and mdUid if a
 * local user is stored, and goes to the login screen otherwise. setData replaces the list and
 * redraws it all. addData appends a page to the current list and announces only the inserted
 * range. The list object is the one the caller passed in, so appends change it for the caller too.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.HotRankEntity;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;

import java.util.ArrayList;
import java.util.List;

public class HotRankAdapter extends RecyclerView.Adapter<HotRankAdapter.viewHolder> {
    private Context mContext;
    private List<HotRankEntity.ListDTO> list = new ArrayList<>();

    public HotRankAdapter(Context context, List<HotRankEntity.ListDTO> listdata) {
        mContext = context;
        list = listdata;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // No placeholder is set, so a recycled holder may show the previous image until this one
        // loads; Glide cancels the earlier request on the same view.
        Glide.with(mContext)
                .load(list.get(position).getMainPic())
                .into(holder.imgIv);
        holder.houser_name_tv.setText(list.get(position).getModelName());
        // Price is shown with the yuan unit appended, e.g. 199 becomes "199元".
        holder.order_money.setText(list.get(position).getPayPrice() + "元");
        holder.order_jichu_tv.setText(list.get(position).getDesigner());
        holder.order_time_tv.setText(list.get(position).getHouseStyle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<HotRankEntity.ListDTO> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void addData(List<HotRankEntity.ListDTO> newData) {
        // Example: with 10 items and a page of 5, the list grows to 15 and positions 10 to 14 are
        // announced as inserted.
        list.addAll(newData);
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        // If the list was empty before the append, its new size equals the page size (0 + 5 = 5),
        // and a full refresh follows the range insert.
        if ((list == null ? 0 : list.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;
        TextView houser_name_tv, order_money, order_jichu_tv, order_time_tv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.iv_image);
            houser_name_tv = itemView.findViewById(R.id.houser_name_tv);
            order_money = itemView.findViewById(R.id.order_money);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_time_tv = itemView.findViewById(R.id.order_time_tv);
            // The listener is attached once per holder and reads the position at click time, so it
            // follows the row the holder currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked on every tap, so a user who signs in later can open the
                    // detail without the list being rebuilt.
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else {
                        Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                        // The detail screen receives the model uid under "uid" and the md uid
                        // under "mdUid".
                        intent.putExtra("uid", list.get(getPosition()).getModelUid());
                        intent.putExtra("mdUid", list.get(getPosition()).getMdUid());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
