/*
 * Shows a list of steps, each row with the step's name and a status label, colour and icon chosen
 * from the step's type and value. The host supplies the list through the constructor or setData,
 * which also stores a customer id and redraws every row. A tap on a row sends the position and the
 * step's name to the registered OnDeviceItemClickListener, so that listener must be set before any
 * row can be tapped.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomerDetailBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.viewholder> {

    private Context mContext;
    private String customerId = "";
    private List<CustomerDetailBean.DetailDTO.BhListDTO> listData;

    private OnDeviceItemClickListener onDeviceItemClickListener;

    public StepAdapter(Context context, List<CustomerDetailBean.DetailDTO.BhListDTO> listdata) {
        this.mContext = context;
        this.listData = listdata;
    }

    /**
     * Keeps the given list itself rather than a copy made here, and notifyDataSetChanged makes
     * every visible row bind again against it.
     */
    public void setData(List<CustomerDetailBean.DetailDTO.BhListDTO> listdata, String CustomerId) {
        this.listData = listdata;
        this.customerId = CustomerId;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public viewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_step, viewGroup, false);
        //实例化viewholder
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(viewholder holder, @SuppressLint("RecyclerView") final int position) {

        holder.nameTv.setText(listData.get(position).getName());

        // Type "2" steps have three states taken from the value: "finish" is green with the
        // complete icon, "toComplete" is red and "wait" is orange. Any other value sets nothing
        // here, so a recycled row keeps the label and icon from its earlier binding.
        if ("2".equals(listData.get(position).getType())) {
            if ("finish".equals(listData.get(position).getValue())) {
                holder.stateTv.setText("（已完成）");
                holder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_2BCF16));
                holder.img.setImageResource(R.drawable.aicon_complete);
            } else if ("toComplete".equals(listData.get(position).getValue())) {
                holder.stateTv.setText("（去完成）");
                holder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_FF4945));
                holder.img.setImageResource(R.drawable.red_icon_incomplete);
            } else if ("wait".equals(listData.get(position).getValue())) {
                holder.stateTv.setText("（等待中）");
                holder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                holder.img.setImageResource(R.drawable.icon_completh);
            }
        } else {
            // Every other type has two states: only the exact string "true" counts as finished,
            // and any other value, null included, shows the red "to complete" state.
            if ("true".equals(listData.get(position).getValue())) {
                holder.stateTv.setText("（已完成）");
                holder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_2BCF16));
                holder.img.setImageResource(R.drawable.aicon_complete);
            } else {
                holder.stateTv.setText("（去完成）");
                holder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_FF4945));
                holder.img.setImageResource(R.drawable.red_icon_incomplete);
            }
        }


        // The handler uses the position captured at bind time; the full refresh after the callback
        // lets any change the listener made to the list appear.
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = listData.get(position).getName();
                onDeviceItemClickListener.onClickItem(v, position, result);
                notifyDataSetChanged();
            }
        });
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor and setData need a non-null list.
        return listData.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class viewholder extends RecyclerView.ViewHolder {

        LinearLayout item_view;
        TextView nameTv;
        TextView stateTv;
        ImageView img;

        /**
         * Looks the child views up once, so binding only sets their contents.
         */
        public viewholder(View view) {
            super(view);
            item_view = view.findViewById(R.id.item_view);
            nameTv = view.findViewById(R.id.item_name_tv);
            stateTv = view.findViewById(R.id.item_state_tv);
            img = view.findViewById(R.id.item_state_img);
        }
    }
}
