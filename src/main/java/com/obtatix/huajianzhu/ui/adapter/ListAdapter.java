/*
 * Shows order detail items in a RecyclerView, one row per OmListDTO, with its material name and
 * name in two text views. setData swaps in a new list and redraws every row.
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
import com.obtatix.huajianzhu.javabean.OrderDetailsBean;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.Viewholder> {
    private Context context;
    private List<OrderDetailsBean.ResultDTO.OmListDTO> list;

    public ListAdapter(Context mContext, List<OrderDetailsBean.ResultDTO.OmListDTO> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout params in the item XML are not resolved
        // against the RecyclerView.
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.item_list_view, null));
    }
    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        viewholder.materialNameTv.setText(list.get(position).getMaterialName());
        viewholder.nameTv.setText(list.get(position).getName());
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<OrderDetailsBean.ResultDTO.OmListDTO> data){
        this.list = data;
        notifyDataSetChanged();
    }

    class Viewholder extends RecyclerView.ViewHolder{
        TextView nameTv;
        TextView materialNameTv;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            materialNameTv = itemView.findViewById(R.id.material_name);
            // The name goes into the view whose id is idcard_number.
            nameTv = itemView.findViewById(R.id.idcard_number);
        }
    }
}
