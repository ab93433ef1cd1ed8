/*
 * Lists the areas of one picker level in item_select_area rows, showing each
 * AddressEntity.ListBean's name. A tapped row's position is reported to the OnItemClickListener.
 * setData replaces the list and redraws, so one adapter can show successive lists.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddressEntity;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The areas of one level of the area picker; a tap reports the row's position.
 */
public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.viewHolder> {
    private final Context mContext;
    private ArrayList<AddressEntity.ListBean> list;
    private OnItemClickListener onItemClickListener;

    public SelectAreaAdapter(Context context, ArrayList<AddressEntity.ListBean> data) {
        mContext = context;
        list = data;
    }

    /**
     * Keeps the passed list itself, and the position reported on a tap indexes into it, so the
     * caller looks up the tapped area in the list it last passed.
     */
    public void setData(ArrayList<AddressEntity.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before rows can be tapped, as this call does not check
                // for null. The position is the one captured when the row was bound.
                onItemClickListener.onClickItem(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.area_name_tv);
        }
    }
}
