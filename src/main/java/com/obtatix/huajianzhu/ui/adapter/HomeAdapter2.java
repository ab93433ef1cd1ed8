/*
 * Shows a list of strings as tappable text rows and highlights the one equal to result with its
 * own text colour and background. A tap makes that string the selection, reports the view,
 * position and string to the listener and redraws. setData replaces the list and the selection
 * together.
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
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.List;

public class HomeAdapter2 extends RecyclerView.Adapter<HomeAdapter2.ViewHolder>
{

    private List<String> poiItems;
    private Context context;
    private OnDeviceItemClickListener onDeviceItemClickListener ;
    /**
     * Selected string; it must be non-null, because each bind calls equals on it. Duplicate
     * strings in the list are highlighted together.
     */
    private String result = "";
    private int selected_position = 0;
    public HomeAdapter2(Context mContext,List<String> mListData)
    {
        this.context = mContext;
        this.poiItems=mListData;
    }

    @NonNull


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listview_data, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder,  int position) {
        viewHolder.title.setText(poiItems.get(position).toString());
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before notifying so that the full rebind moves the highlight. The
                // listener must be set before any tap, because it is called directly.
                result =poiItems.get(position).toString();
                onDeviceItemClickListener.onClickItem(v,position,result);
                notifyDataSetChanged();
            }
        });
        // Both branches set the colour and the background, since recycled holders would otherwise
        // keep an earlier row's look.
        if (result.equals(poiItems.get(position).toString())){
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_FF2B1B));
            viewHolder.title.setBackground(context.getResources().getDrawable(R.drawable.bg_0fff2b1b_8dp));

        }else{
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_191636));
            viewHolder.title.setBackground(context.getResources().getDrawable(R.drawable.bg_fff6f8fb_8dp));
        }


    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title_tv);


        }
    }

    /**
     * resultdata must equal one of the strings in data, compared with equals, for any row to be
     * highlighted.
     */
    public void setData(List<String> data,String resultdata) {
        result = resultdata;
        poiItems=data;
        notifyDataSetChanged();
    }

}
