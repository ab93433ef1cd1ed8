/*
 * Shows hot-selling models as rows holding the model name with its house style and the price in
 * yuan, and repeats the data without end. Row positions map into the list with a modulo, so
 * position 7 of a 3-item list shows item 7 % 3 = 1. Tapping the name opens DesignStickyActivity1
 * with the model's uid and mdUid if a local user is stored, and the login screen otherwise.
 * setData swaps the list and redraws.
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
import com.obtatix.huajianzhu.javabean.HotRankEntity;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;

import java.util.List;

public class HotSellListAdapter extends RecyclerView.Adapter<HotSellListAdapter.viewHolder> {
    private List<HotRankEntity.ListDTO> listData;
    private Context mContext;

    public HotSellListAdapter(Context context, List<HotRankEntity.ListDTO> data) {
        listData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_one_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // The modulo only runs when the list is non-empty, since getItemCount returns 0 otherwise
        // and no row is bound.
        HotRankEntity.ListDTO model = listData.get(position % listData.size());
        // Name and house style are joined with no separator.
        holder.nameTv.setText(model.getModelName()+model.getHouseStyle());
        holder.moneyTv.setText(model.getPayPrice() + "元");
        // Only the name label takes taps; the price label does not open the detail.
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, not at bind time.
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(mContext);
                } else {
                    Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                    // The listener keeps the model taken at this bind, which is correct until the
                    // holder is rebound to another row.
                    intent.putExtra("uid", model.getModelUid());
                    intent.putExtra("mdUid", model.getMdUid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    // Endless list: positions wrap around the data; nothing to show when there is no data
    @Override
    public int getItemCount() {
        return listData == null || listData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, moneyTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            moneyTv = itemView.findViewById(R.id.item_money_tv);
        }
    }

    /**
     * A null or empty list makes the count 0, so nothing is shown.
     */
    public void setData(List<HotRankEntity.ListDTO> data) {
        listData = data;
        notifyDataSetChanged();
    }

}
