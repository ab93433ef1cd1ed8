/*
 * Binds AppearanceMapDTO rows, each showing the name of its nested devise entry and loading that
 * entry's pic into a rounded image through Glide. Every row gets the same text color and
 * backgrounds, whatever its position. A tap passes the view and position to the listener set
 * through setOnItemClickListener, records the tapped code and rebinds the whole list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AppearanceMapDTO;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class SelectTypeAdapter2 extends RecyclerView.Adapter<SelectTypeAdapter2.viewHolder> {
    private  Context context;
    private List<AppearanceMapDTO> list;

    private String result = "" ;
    public SelectTypeAdapter2(Context mContext, List<AppearanceMapDTO> mList){
        this.context=mContext;
        this.list=mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_type_item,viewGroup,false));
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
        // bean is captured by the click handler below, so the code stored on a tap is the one
        // bound to this row.
        DeBean bean = list.get(position).devise;
        holder.typeName.setText(bean.name);
        // Glide.with(context) ties the load to that context's lifecycle, and loading into a
        // recycled view replaces the request it held for its previous row.
        Glide.with(context).load(bean.pic).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(view,position);
                result = bean.code;
                notifyDataSetChanged();
            }
        });

        // These styles are set on every bind with no branch, so no row looks different after a
        // tap.
        holder.typeName.setTextColor(context.getResources().getColor(R.color.color_FF2B1B));
            holder.typeName.setBackground(context.getResources().getDrawable(R.drawable.bg_33ff2b1b_6dp));

            holder.bg_ly.setBackground(context.getResources().getDrawable(R.drawable.bg_33ff2b1b_kongxin_6dp));

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
    /**
     * Clears the list object in place, which is the caller's list when it was passed straight to
     * the constructor or setData.
     */
    public void cleranData(){
        this.list.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces the list reference only; the code stored by earlier taps is kept.
     */
    public void setData(List<AppearanceMapDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    class viewHolder extends RecyclerView.ViewHolder{

        RelativeLayout bg_ly;
        RoundCornerImageView img;
        TextView typeName;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            bg_ly = itemView.findViewById(R.id.item_bg_ly);
            img = itemView.findViewById(R.id.item_type_image);
            typeName = itemView.findViewById(R.id.type_name_tv);
        }
    }
}
