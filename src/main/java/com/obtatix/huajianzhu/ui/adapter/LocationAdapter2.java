/*
 * Backs a list-style view of name tags: each row shows one entry's define name and is painted
 * highlighted or plain, depending on whether its position equals a single stored click position.
 * Callers supply the list, can swap it with setData and pick the highlighted row with setClickPos;
 * both calls trigger a full redraw.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectNameBean;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter2 extends BaseAdapter {
    private final Context mContext;
    /**
     * Position of the highlighted row; -1 matches no row, so every row starts plain.
     */
    private int mClickPos = -1;
    //历史数据
    private List<SelectNameBean.DefineListDTO> mHistoryList = new ArrayList<SelectNameBean.DefineListDTO>();

    /**
     * The caller's list object itself is kept, so the caller's later changes to it show on the
     * next redraw.
     */
    public LocationAdapter2(Context context, List<SelectNameBean.DefineListDTO> mList) {
        this.mContext = context;
        mHistoryList = mList;
    }

    @Override
    public int getCount() {
        return mHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call with no parent, and its whole look is set from
        // scratch below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location2, null);
        RelativeLayout rlBg= view.findViewById(R.id.rl_bg);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        String name = mHistoryList.get(position).getDefineName();

        tvTag.setText(name);

        if (mClickPos == position){
            rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_ff2b1b_8dp));
            tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_e3e7ed_kongxin_6dp));
            tvTag.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        }

        // The tag carries the row's name so a click handler can read it from the view alone.
        view.setTag(name);
        return view;
    }

    public void setData(List<SelectNameBean.DefineListDTO> datas) {
        mHistoryList = datas;
        notifyDataSetChanged();//通知更新数据
    }

    public void setClickPos(int clickPos) {
        mClickPos = clickPos;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list object in place; no change notification is sent here.
     */
    public void clear() {
        mHistoryList.clear();
    }
}
