/*
 * Displays ChecklistMapDTO rows with the same two-text layout as the installations list, putting
 * the nested DeDTOX entry's secondLevelName in the item_type_image field and its name in
 * type_name_tv. Rows take no clicks, and setData swaps the list and rebinds every row.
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
import com.obtatix.huajianzhu.javabean.ChecklistMapDTO;
import com.obtatix.huajianzhu.javabean.DeDTOX;

import java.util.List;

public class SelectTypeAdapter4 extends RecyclerView.Adapter<SelectTypeAdapter4.viewHolder> {
    private  Context context;
    private List<ChecklistMapDTO> list;

    private String result = "" ;
    public SelectTypeAdapter4(Context mContext, List<ChecklistMapDTO> mList){
        this.context=mContext;
        this.list=mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_type_item2,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Unlike the installations adapter, the label comes straight from secondLevelName instead
        // of a lookup on a type code.
        DeDTOX bean = list.get(position).getDevise();
        holder.img.setText(bean.secondLevelName);
        holder.typeName.setText(bean.name);

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
    /**
     * Holds the new list by reference; a caller that later edits it must notify again for the rows
     * to update.
     */
    public void setData(List<ChecklistMapDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    class viewHolder extends RecyclerView.ViewHolder{

        TextView img;
        TextView typeName;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.item_type_image);
            typeName = itemView.findViewById(R.id.type_name_tv);
        }
    }
}
