/*
 * Shows a list of groups of design entries. Each outer row from item_change hosts a nested
 * vertical RecyclerView with its own Adapter1 for that group. Adapter1 lists the entry names and
 * marks one selected index in red bold. Tapping a name makes it the selected index, notifies an
 * optional listener and redraws the inner list. Every outer bind builds a fresh inner adapter and
 * selects index 0, so a selection made earlier does not survive a rebind.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeParticularsBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.util.List;

public class ChangePicAdapter extends RecyclerView.Adapter<ChangePicAdapter.viewHolder>{

    private Context mContext;
    private List<List<ChangeParticularsBean.DetailDTO.DesginListDTO>> listData;

    public ChangePicAdapter(Context context , List<List<ChangeParticularsBean.DetailDTO.DesginListDTO>> listdata){
        mContext = context;
        listData = listdata;
    }

    public void setData( List<List<ChangeParticularsBean.DetailDTO.DesginListDTO>> listdata){

        listData = listdata;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {


        // A new inner adapter per bind means the inner selection state is owned by this bind only
        // and is reset whenever the row is recycled.
        Adapter1 adapter1 =new Adapter1(listData.get(position));
        holder.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView1.setAdapter(adapter1);
        // Marks the first entry of the group as selected before the list is shown. For an empty
        // group, nothing gets highlighted.
        adapter1.setClickPos(0);
        adapter1.setData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class Adapter1 extends RecyclerView.Adapter<Adapter1.viewholder1>{
        /**
         * A value of -1 means no entry is highlighted until setClickPos or a tap sets one.
         */
        private int mClickPos = -1;
        private List<ChangeParticularsBean.DetailDTO.DesginListDTO> list2DTOS ;
        private OnItemClickListener onItemClickListener;
        public Adapter1(List<ChangeParticularsBean.DetailDTO.DesginListDTO> list2DTOSs){
            list2DTOS = list2DTOSs;
        }

        public void setData( List<ChangeParticularsBean.DetailDTO.DesginListDTO> List2s){

            list2DTOS = List2s;
            notifyDataSetChanged();
        }

        @Override
        public viewholder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new viewholder1(LayoutInflater.from(mContext).inflate(R.layout.item_passenger_source_item4,parent,false));
        }


        /**
         * Accepts any index. One that is outside the list simply highlights no row.
         */
        public void setClickPos(int position){
            mClickPos = position;
            notifyDataSetChanged();

        }

        public void setItemClickListener(OnItemClickListener onItemClickListener1) {
            this.onItemClickListener = onItemClickListener1;
        }

        @Override
        public void onBindViewHolder(viewholder1 holder, @SuppressLint("RecyclerView") final int position) {

            holder.name_tv.setText(list2DTOS.get(position).getName());
            holder.name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped row's bind-time index and then redraws every row, so the
                    // entry that was highlighted before goes back to normal.
                    mClickPos = position;
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(v,position);
                    }
                    notifyDataSetChanged();
                }
            });

            // Both branches set colour and weight on every bind, because recycled views would
            // otherwise keep the styling of another entry.
            if (mClickPos == position){
                holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                holder.name_tv.setTypeface(null, Typeface.BOLD);
            }else {
                holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                holder.name_tv.setTypeface(null, Typeface.NORMAL);
            }
        }

        @Override
        public int getItemCount() {
            return list2DTOS.size();
        }


        public class viewholder1 extends  RecyclerView.ViewHolder{

            TextView name_tv;
            public viewholder1(View itemView) {
                super(itemView);
                name_tv = itemView.findViewById(R.id.name_tv);
            }
        }
    }

    /**
     * Holds the views of one outer row. The binding in this adapter fills only recyclerView1.
     */
    class viewHolder extends RecyclerView.ViewHolder{
        LinearLayout pdf_ly;
        RecyclerView recyclerView1;
        RecyclerView pdf_lv;
        TextView pic_status_tv;
        TextView up_time_tv;
        TextView stylist_tv;
        TextView owner_feedback_tv;
        TextView feedback_time_tv;
        TextView owner_tall_tv;
        RecyclerView pic_lv1;
        LinearLayout no_ly;
        TextView stylist_tv2;
        TextView time_limit_tv2;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView1 = itemView.findViewById(R.id.recyclerView1);
            pdf_ly = itemView.findViewById(R.id.pdf_ly);
            pdf_lv = itemView.findViewById(R.id.pdf_lv);
            pic_status_tv = itemView.findViewById(R.id.pic_status_tv);
            up_time_tv = itemView.findViewById(R.id.up_time_tv);
            stylist_tv = itemView.findViewById(R.id.stylist_tv);
            owner_feedback_tv = itemView.findViewById(R.id.owner_feedback_tv);
            feedback_time_tv = itemView.findViewById(R.id.feedback_time_tv);
            owner_tall_tv = itemView.findViewById(R.id.owner_tall_tv);
            pic_lv1 = itemView.findViewById(R.id.pic_lv1);
            no_ly = itemView.findViewById(R.id.no_ly);
            stylist_tv2 = itemView.findViewById(R.id.stylist_tv2);
            time_limit_tv2 = itemView.findViewById(R.id.time_limit_tv2);
        }
    }



}
