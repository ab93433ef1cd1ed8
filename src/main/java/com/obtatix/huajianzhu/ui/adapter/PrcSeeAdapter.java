/*
 * Binds rows from item_see_pic_list and switches the arrow drawable on each row's unfold text
 * between two icons when it is tapped. No constructor is shown: a caller assigns the public
 * mContext and listData fields directly.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;

import java.util.List;

public class PrcSeeAdapter extends RecyclerView.Adapter<PrcSeeAdapter.viewHolder> {

    /**
     * mContext must be set before onCreateViewHolder runs, because inflation and the drawable
     * lookups use it.
     */
    public Context mContext;
    public List<String> listData;
    /**
     * One flag is shared by all rows, so a tap on any row flips the state the next tap on another
     * row starts from.
     */
    private boolean isCheck =false;

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_see_pic_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int i) {

        // Toggles the arrow icon on the right of the unfold text
        holder.unfold_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets
                // bounds equal to its minimum size.
                Drawable topdrawable = mContext.getResources().getDrawable(R.drawable.icon_top_ss);
                topdrawable.setBounds(0, 0, topdrawable.getMinimumWidth(), topdrawable.getMinimumHeight());
                Drawable bottomdrawable = mContext.getResources().getDrawable(R.drawable.icon_xx_bottom_arrow);
                bottomdrawable.setBounds(0, 0, bottomdrawable.getMinimumWidth(), bottomdrawable.getMinimumHeight());

                // Starting from false, the first tap shows the bottom arrow and sets the flag, and
                // the second tap shows the top icon and clears it.
                if (isCheck){
                    holder.unfold_tv.setCompoundDrawables(null, null, topdrawable, null);
                    isCheck=false;
                }else {
                    holder.unfold_tv.setCompoundDrawables(null, null, bottomdrawable, null);
                    isCheck=true;
                }  }
        });




    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView step_name_tv, pay_state_tv, pic_number_tv, unfold_tv;
        LinearLayout pic_ly;
        RecyclerView pic_lv,recycler;

        /**
         * Each view is looked up once per holder and reused across binds.
         */
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            step_name_tv = itemView.findViewById(R.id.step_name_tv);
            pay_state_tv = itemView.findViewById(R.id.pay_state_tv);
            pic_ly = itemView.findViewById(R.id.pic_ly);
            pic_lv = itemView.findViewById(R.id.pic_lv);
            pic_number_tv = itemView.findViewById(R.id.pic_number_tv);
            unfold_tv = itemView.findViewById(R.id.unfold_tv);
            recycler = itemView.findViewById(R.id.recycler);

        }
    }
}
