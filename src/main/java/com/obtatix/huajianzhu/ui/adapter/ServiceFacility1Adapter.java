/*
 * Lists the core device entries of a SourceDetailsBean1 listing as plain text rows, one name per
 * item_service_facility row. The list is held by reference from the constructor or setData, and
 * setData rebinds every row at once.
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
import com.obtatix.huajianzhu.javabean.SourceDetailsBean1;

import java.util.List;

public class ServiceFacility1Adapter extends RecyclerView.Adapter<ServiceFacility1Adapter.setViewHolder> {
    private Context context;
    List<SourceDetailsBean1.ListDTO.CoreDeviceListDTO> featuresList;
    private String type;
    public ServiceFacility1Adapter(Context mContext, List<SourceDetailsBean1.ListDTO.CoreDeviceListDTO> mList){
        this.context=mContext;
        this.featuresList=mList;
    }

    @NonNull
    @Override
    public setViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context rather than the parent's, and passes false so
        // the RecyclerView attaches the row itself.
        return new setViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_facility,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull setViewHolder holder, int position) {

        holder.name.setText(featuresList.get(position).name);


    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the RecyclerView asks for its count.
        return featuresList.size();
    }

    class setViewHolder extends RecyclerView.ViewHolder{
        TextView name;

        public setViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name_tv);
        }
    }


    /**
     * Swaps in a new list reference; getItemCount then reports its size.
     */
    public void setData(List<SourceDetailsBean1.ListDTO.CoreDeviceListDTO> list) {
        this.featuresList = list;
        notifyDataSetChanged();
    }
}
