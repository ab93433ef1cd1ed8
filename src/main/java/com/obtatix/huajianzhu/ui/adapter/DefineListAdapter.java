/*
 * Shows names as selectable tags, with at most one tag, the one at mClickPos, highlighted. A tap
 * is passed to the listener with the bound position, and the adapter does not move the highlight
 * by itself. The host calls setClickPos to move it, which rebinds every row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectNameBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DefineListAdapter extends RecyclerView.Adapter<DefineListAdapter.viewHolder> {
    private Context mContext;
    /**
     * -1 matches no position, so no tag is highlighted until setClickPos is called.
     */
    private int mClickPos=-1;
    private OnItemClickListener onItemClickListener;
    private List<SelectNameBean.DefineListDTO> listData = new ArrayList<>();

    public DefineListAdapter(Context context, List<SelectNameBean.DefineListDTO> listData) {
        mContext = context;
        this.listData = listData;
    }

    public void setData(List<SelectNameBean.DefineListDTO> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DefineListAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DefineListAdapter.viewHolder holder, @SuppressLint("RecyclerView") int position) {
        String defineName = listData.get(position).getDefineName();
        holder.textView.setText(defineName);
        // Both branches set the background and the text colour, so a recycled row never keeps an
        // earlier highlight.
        if (mClickPos == position){
            holder.rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_ff2b1b_8dp));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_e3e7ed_kongxin_6dp));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        }
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap. The position passed is the one
                // captured at bind time.
                onItemClickListener.onClickItem(v,position);
            }
        });
    }

    /**
     * Rebinds all rows because both the old and the new highlighted rows change. Passing -1 clears
     * the highlight.
     */
    public void setClickPos(int position){
        mClickPos = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout rlBg;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            textView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
