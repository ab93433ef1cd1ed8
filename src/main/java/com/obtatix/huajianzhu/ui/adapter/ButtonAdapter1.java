/*
 * Shows sub-devices as tappable text tags, each labelled with its name followed by its
 * second-level name and coloured by its select flag. A tap stores the tapped device's code in
 * result and passes the view, position, that code and the name field to the registered
 * OnDeviceItemClickListener. The adapter never changes the select flags itself, so a caller that
 * wants the highlight to move must update the beans and call setData or notifyDataSetChanged.
 * setResult, clearData and both setData overloads each end with a full refresh.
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
import com.obtatix.huajianzhu.javabean.DeviceListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ButtonAdapter1 extends RecyclerView.Adapter<ButtonAdapter1.viewHolder> {
    private String result = "";//筛选结果
    /**
     * Filled by setResult from the pipe-separated result string and emptied by clearData; binding
     * reads listData, not this list.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    private String name = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;
    HashMap<Integer,View> lmap = new HashMap<Integer,View>();
    private List<DeviceListBean.DeviceListDTO.SubDeviceDTO> listData;
    private Context mContext;
    private Boolean isMul;



    public ButtonAdapter1(Context context, List<DeviceListBean.DeviceListDTO.SubDeviceDTO> list) {
        this.listData = list;
        this.mContext = context;
    }


    /**
     * Splits on a literal '|' (escaped because a bare '|' is regex alternation) and appends each
     * non-empty piece without clearing first, so repeated calls accumulate; e.g. "a||b" adds "a"
     * and "b". Call clearData first to start over.
     */
    public void setResult(String result) {
        this.result = result;
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!res[i].equals("")) {
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }


    public void setData(List<DeviceListBean.DeviceListDTO.SubDeviceDTO> mList ) {
        listData = mList;
        notifyDataSetChanged();
    }
    /**
     * Unlike the one-argument overload, this also replaces result, which the code of the next
     * tapped item overwrites.
     */
    public void setData(List<DeviceListBean.DeviceListDTO.SubDeviceDTO> mList, String resultDa) {
        result = resultDa;
        listData = mList;
        notifyDataSetChanged();
    }
    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    public interface OnDeviceItemClickListener {
        void onClickItem(View v,int pos,String result,String name);
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_button1,null));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder1, int position) {
        // The click listener captures both bean and the bound position, so a tap reports the
        // values from this bind rather than re-reading listData.
        DeviceListBean.DeviceListDTO.SubDeviceDTO bean = listData.get(position);
        viewHolder1.message.setText(listData.get(position).getName()+listData.get(position).getSecondLevelName());
        viewHolder1.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = bean.getCode();
                onDeviceItemClickListener.onClickItem(v,position,result,name);
            }
        });
        // Both branches set background and text colour, so a recycled holder never keeps the other
        // state's styling.
        if (bean.isSelect()){
            viewHolder1.message.setBackgroundResource(R.drawable.bg_ff6a00_8dp);
            viewHolder1.message.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }else {
            viewHolder1.message.setBackgroundResource(R.drawable.bg_fff6f8fb_8dp);
            viewHolder1.message.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder{
        TextView message;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            message =itemView.findViewById(R.id.tv_tag_button);
        }
    }
}
