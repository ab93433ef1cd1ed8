/*
 * Displays InstallationsMapDTO rows as two text fields: a category label picked from the nested
 * devise entry's type code, and the entry's name. Rows take no clicks, and setData swaps in a new
 * list and rebinds everything.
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
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.javabean.InstallationsMapDTO;

import java.util.List;

public class SelectTypeAdapter3 extends RecyclerView.Adapter<SelectTypeAdapter3.viewHolder> {
    private  Context context;
    private List<InstallationsMapDTO> list;

    private String result = "" ;
    public SelectTypeAdapter3(Context mContext, List<InstallationsMapDTO> mList){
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
        DeBean bean = list.get(position).getDevise();
        // Putting the constant first keeps a null bean.type from throwing. For any type other than
        // these two, the label text is cleared here.
        if ("44970007".equals(bean.type)){
            holder.img.setText("交付状态");
        }else if ("44970008".equals(bean.type)){
            holder.img.setText("材料套餐");
        }else {
            holder.img.setText("");
        }
        // The name is set for every type, including rows whose label was cleared.
        holder.typeName.setText(bean.name);


    }

    @Override
    public int getItemCount() {
        // Counts the whole list; an empty list shows no rows.
        return this.list.size();
    }
    /**
     * Replaces the list reference and redraws all rows, so later edits to the old list no longer
     * show.
     */
    public void setData(List<InstallationsMapDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    class viewHolder extends RecyclerView.ViewHolder{

        /**
         * Holds the category label text; it is bound to the item_type_image id but typed as a
         * TextView.
         */
        TextView img;
        TextView typeName;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.item_type_image);
            typeName = itemView.findViewById(R.id.type_name_tv);
        }
    }
}
