/*
 * Same name-label selection list as the drawing navigation one, but backed by PicDTO items. The
 * selected name lives in result. setData can preset it, and a tap overwrites it, calls the
 * listener with the position and name, then refreshes all rows. The bind tolerates a null result,
 * so a list shown with no preset selection renders every label in the default color on a
 * transparent background until the first tap.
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
import com.obtatix.huajianzhu.javabean.PicDTO;

import java.util.List;

public class ImgTitleAdapter1 extends RecyclerView.Adapter<ImgTitleAdapter1.viewHolder> {

    private Context mContext;
    private List<PicDTO> itemDataList;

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

    public ImgTitleAdapter1(Context mContext, List<PicDTO> itemDataList) {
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
        holder.nameTv.setOnClickListener(view -> {
            result = itemDataList.get(position).getName();
            // The listener must be set before a tap; it is called before the refresh and after
            // result is updated, so the new name is already stored.
            mOnItemClickListener.onClickItem(view, position, result);
            // 刷新数据
            notifyDataSetChanged();
        });
        // For example, with result "A" and items "A" and "B", only row 0 gets the red text and
        // outlined drawable; with a null result both rows get the default style.
        if (result != null && result.equals(itemDataList.get(position).getName())) {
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

    /**
     * Replaces the items and the selected name together, then redraws; passing a null name leaves
     * no row highlighted.
     */
    public void setData(List<PicDTO> listDtos,String resultDate) {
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
