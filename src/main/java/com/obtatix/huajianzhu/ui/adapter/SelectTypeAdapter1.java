/*
 * Shows DeBean entries as selectable rows, each labelled with its name, and keeps the selected
 * code in result. A tap passes the row to the listener, stores that row's code and rebinds every
 * row, so onBindViewHolder restyles the old and new selection by comparing each row's code with
 * result. setData replaces the list and the selected code together, so a caller can restore an
 * earlier choice. setOnItemClickListener must be called before any row is tapped.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeBean;

import java.util.List;

public class SelectTypeAdapter1 extends RecyclerView.Adapter<SelectTypeAdapter1.viewHolder> {
    private  Context context;
    private List<DeBean> list;
    /**
     * Code of the selected entry; the empty default highlights no row unless some entry's code is
     * also empty.
     */
    private String result = "" ;
    public SelectTypeAdapter1(Context mContext, List<DeBean> mList){
        this.context=mContext;
        this.list=mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_type_item1,viewGroup,false));
    }
    public interface OnItemClickListener{
        void OnItemClickListener(View view, int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        DeBean bean = list.get(position);
        holder.typeName.setText(bean.name);
        // The listener runs before result changes. notifyDataSetChanged rebinds all rows, not just
        // the tapped one, because the row selected before must also lose its highlight. Example:
        // codes A, B, C with result empty; tapping row 1 sets result to B, and only row 1 takes
        // the first drawable set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(view,position);
                result = list.get(position).code;
                notifyDataSetChanged();
            }
        });

        // highlight the selected item
        if (result.equals(list.get(position).code)){

            // Every row whose code equals result takes this branch, so entries that share a code
            // are highlighted together.
            holder.img.setImageResource(R.drawable.icon_se_false);
            holder.typeName.setBackground(context.getResources().getDrawable(R.drawable.bg_ffff2b1b_bottom_6dp));
            holder.bg_ly.setBackground(context.getResources().getDrawable(R.drawable.bg_33ff2b1b_shixin_6dp));
        }else {
            holder.img.setImageResource(R.drawable.icon_se_true);
            holder.typeName.setBackground(context.getResources().getDrawable(R.drawable.bg_ffbabac4_bottom_6dp));
            holder.bg_ly.setBackground(context.getResources().getDrawable(R.drawable.bg_fff6f8fb_shixin_6dp));

        }

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
    /**
     * Clears the list object in place, which is the caller's own list when it was handed straight
     * to the constructor.
     */
    public void cleranData(){
        this.list.clear();
        notifyDataSetChanged();
    }
    public void setData(List<DeBean> list,String result) {
        this.result = result;
        this.list = list;
        notifyDataSetChanged();
    }
    class viewHolder extends RecyclerView.ViewHolder{

        RelativeLayout bg_ly;
        ImageView img;
        TextView typeName;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            bg_ly = itemView.findViewById(R.id.item_bg_ly);
            img = itemView.findViewById(R.id.item_type_image);
            typeName = itemView.findViewById(R.id.type_name_tv);
        }
    }
}
