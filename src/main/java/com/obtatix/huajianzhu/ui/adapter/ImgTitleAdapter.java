/*
 * Shows a list of drawing navigation entries as selectable name labels, with one entry highlighted
 * in red text on an outlined background. The highlighted entry is tracked only by its name string
 * in result. setData seeds that name, and a tap replaces it, reports the item to the registered
 * listener and redraws every row so the old highlight clears. Because selection is matched by
 * name, any entries sharing that name are highlighted together.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;

import java.util.List;

public class ImgTitleAdapter extends RecyclerView.Adapter<ImgTitleAdapter.viewHolder> {

    private Context mContext;
    private List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> itemDataList;

    /**
     * Name of the selected entry, compared against each row's name on every bind.
     */
    private String result;
    /**
     * 单击item触发的点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置item点击事件的回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ImgTitleAdapter(Context mContext, List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> itemDataList) {
        this.mContext = mContext;
        this.itemDataList = itemDataList;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_imagview_title, parent, false);
        return new viewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameTv.setText(itemDataList.get(position).getName());
        // The lambda captures this bind's position, and the full refresh recolors every row so
        // only the newly stored name stays highlighted.
        holder.nameTv.setOnClickListener(view -> {
            result = itemDataList.get(position).getName();
            mOnItemClickListener.onClickItem(view, position, result);
            // 刷新数据
            notifyDataSetChanged();
        });
        if (result.equals(itemDataList.get(position).getName())) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_red));
            holder.nameTv.setBackgroundResource(R.drawable.bg_33ffffff_kongxin_13dp);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            holder.nameTv.setBackgroundResource(R.drawable.background_transparent);
        }
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }

    public void setData(List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> listDtos,String resultDate) {
        result = resultDate;
        itemDataList = listDtos;
        notifyDataSetChanged();
    }

    /**
     * item和item里面的控件初始化
     */
    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public viewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_name_tv);
        }
    }

    /**
     * 该接口用于回调按钮点击事件
     */
    public interface OnItemClickListener {
        void onClickItem(View view, int position, String name);
    }
}
