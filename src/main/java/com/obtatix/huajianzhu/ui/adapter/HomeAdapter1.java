/*
 * Shows HomeBean1.ResultDTO items as a row of keys. The entry whose solrKey equals result is drawn
 * larger and in a darker colour, with its indicator image shown. A tap stores that key in result,
 * reports the view, position and key to the listener and redraws all rows. setData replaces the
 * list and the selected key in one step.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.HomeBean1;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter1 extends RecyclerView.Adapter<HomeAdapter1.ViewHolder> {
    private List<HomeBean1.ResultDTO> listData=new ArrayList<>();
    private Context context;
    private OnDeviceItemClickListener onDeviceItemClickListener ;
    /**
     * Selected key; it must not be null, because each bind calls equals on it. Rows with the same
     * solrKey are selected together.
     */
    private String result = "";
    private int selected_position = 0;
    public HomeAdapter1(Context mContext, List<HomeBean1.ResultDTO> mListData) {
        this.context = mContext ;
        this.listData=mListData;
    }

    @NonNull


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home1, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder,final int position) {
        viewHolder.tv1.setText(listData.get(position).solrKey);
        viewHolder.l1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // result is set before notifying so that the rebind marks the tapped key. The
                // listener must be set before any tap, since it is called directly.
                result =listData.get(position).solrKey;
                onDeviceItemClickListener.onClickItem(v,position,result);
                notifyDataSetChanged();
            }
        });

        // Each branch sets the size, the colour and the indicator visibility together, because
        // recycled holders would otherwise keep an earlier row's styling. Example: a selected row
        // gets 16sp text and a visible img1, and any other row gets 14sp text with img1 GONE.
        if (result.equals(listData.get(position).solrKey)){
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_191636));
            viewHolder.img1.setVisibility(View.VISIBLE);

        }else{
            viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_999aa8));
            viewHolder.img1.setVisibility(View.GONE);
            viewHolder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }




    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout l1;
        TextView tv1;
        ImageView img1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            l1 = itemView.findViewById(R.id.rl_1);
            tv1 = itemView.findViewById(R.id.tv_1);
            img1 = itemView.findViewById(R.id.img_1);
        }
    }

    public void setData(List<HomeBean1.ResultDTO> data,String resultdata) {
        result = resultdata;
        listData=data;
        notifyDataSetChanged();
    }

}
