/*
 * Shows a numbered list of modification detail lines, each with its content and an amount whose
 * sign comes from the amount type. setData refills the adapter's existing list in place instead of
 * replacing it.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ModifyDetailListDTO;

import java.util.List;

public class ChangeTitilAdapter1 extends RecyclerView.Adapter<ChangeTitilAdapter1.viewHolder>{


    private Context mContext;
    private List<ModifyDetailListDTO> listData;

    public ChangeTitilAdapter1(Context context , List<ModifyDetailListDTO> listdata){
        mContext = context;
        listData = listdata;
    }

    public void setData(List<ModifyDetailListDTO> listdata){


        // The clear and copy work on the list passed to the constructor, so the caller's list
        // changes too. Passing that same list object here empties it before the copy, which leaves
        // nothing to show.
        listData.clear();
        listData.addAll(listdata);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change_title,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // Numbering is one-based: position 0 displays as "1、".
        int number = position +1;
        viewHolder.number_tv.setText(number +"、");
        viewHolder.content_tv.setText(listData.get(position).getContent());
        //0=不变，1=增加，2=减少
        if("0".equals(listData.get(position).getAmountType())){

            // Type "0" shows the amount unsigned and "1" prefixes "+". Every other value,
            // including null, falls through to the "-" prefix.
            viewHolder.money_tv.setText(listData.get(position).getAmount());
        }else if("1".equals(listData.get(position).getAmountType())){

            viewHolder.money_tv.setText("+"+listData.get(position).getAmount());
        }else{

            viewHolder.money_tv.setText("-"+listData.get(position).getAmount());
        }




    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
     class viewHolder extends RecyclerView.ViewHolder{

         TextView number_tv;
         TextView content_tv;
         TextView money_tv;
         public viewHolder(@NonNull View itemView) {
             super(itemView);
             number_tv = itemView.findViewById(R.id.number_tv);
             content_tv = itemView.findViewById(R.id.content_tv);
             money_tv = itemView.findViewById(R.id.money_tv);
         }
     }
}
