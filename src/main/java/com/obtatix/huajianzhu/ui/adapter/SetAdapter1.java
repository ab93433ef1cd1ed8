/*
 * Shows strings from a list, one per item_rv2 row in its tv_is_master text view, with the row
 * count capped so at most the first two entries appear. setData replaces the list reference and
 * rebinds.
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

import java.util.List;

public class SetAdapter1 extends RecyclerView.Adapter<SetAdapter1.setViewHolder> {
    private Context context;
    List<String> featuresList;
    public SetAdapter1(Context mContext, List<String> mList){
        this.context=mContext;
        this.featuresList=mList;
    }

    @NonNull
    @Override
    public setViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new setViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv2,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull setViewHolder holder, int position) {

        // toString on a String returns the same text.
        holder.name.setText(featuresList.get(position).toString());


    }

    // shows at most two items
    @Override
    public int getItemCount() {
        // Example: four entries give 2 rows, two give 2, and an empty list gives 0, so only
        // positions 0 and 1 are ever bound.
        if (featuresList.size()>2){
            return 2;
        }else {
            return featuresList.size();
        }

    }

    class setViewHolder extends RecyclerView.ViewHolder{
        TextView name;

        public setViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.tv_is_master);
        }
    }


    /**
     * The new list is held by reference, and the two-row cap applies to it as well.
     */
    public void setData(List<String> list) {
        this.featuresList = list;
        notifyDataSetChanged();
    }
}
