/*
 * Binds a list of SubMaterialDeviceDTO items into rows of the item_details_dial layout for a
 * RecyclerView. The showType string given to the constructor picks the row style for every item.
 * When showType is empty, the first name row and the view_bg view are hidden, and the second text
 * shows the name followed by the sub-name. Otherwise both texts are shown apart. setData swaps the
 * whole list and redraws it.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SubMaterialDeviceDTO;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.viewHolder> {
    /**
     * The constructor and setData replace this by reference. getItemCount and onBindViewHolder
     * read it directly, so it must not be null while the list is shown.
     */
    private List<SubMaterialDeviceDTO> listData = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch text rebuilt on every bind. It carries nothing between rows, because both branches
     * of onBindViewHolder overwrite it before it is used.
     */
    private String name="";
    private String showType;

    public DetailAdapter(Context context, List<SubMaterialDeviceDTO> listdata, String type) {
        this.mContext = context;
        listData = listdata;
        this.showType=type;
    }

    public void setData(List<SubMaterialDeviceDTO> mList) {
        // notifyDataSetChanged redraws every row, since no per-item change is worked out.
        this.listData = mList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public DetailAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DetailAdapter.viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_details_dial, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAdapter.viewHolder viewHolder, int i) {
        SubMaterialDeviceDTO bean = listData.get(i);
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed.
        if (TextUtils.isEmpty(showType)){
            viewHolder.name1_ly.setVisibility(View.GONE);
            viewHolder.name1.setVisibility(View.GONE);
            viewHolder.view.setVisibility(View.GONE);
            // Example: name "A" and sub-name "B" give "AB" in name2.
            name=bean.getName()+bean.getSubName();
        }else{
            viewHolder.name1_ly.setVisibility(View.VISIBLE);
            viewHolder.name1.setVisibility(View.VISIBLE);
            viewHolder.view.setVisibility(View.VISIBLE);
            name=""+bean.getSubName();
        }
        // name1 is filled in both cases, even while it is hidden.
        viewHolder.name1.setText(bean.getName());
        viewHolder.name2.setText(name);
    }


    class viewHolder extends RecyclerView.ViewHolder {
        LinearLayout name1_ly;
        View view;
        TextView name1;
        TextView name2;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            name1_ly = itemView.findViewById(R.id.name1_ly);
            view = itemView.findViewById(R.id.view_bg);
            name1 = itemView.findViewById(R.id.name1);
            name2= itemView.findViewById(R.id.name2);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
