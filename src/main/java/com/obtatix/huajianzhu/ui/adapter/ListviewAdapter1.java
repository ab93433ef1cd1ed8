/*
 * Extends SelectTagAdapter for a ListView in single-choice mode. It reuses the inherited list and
 * mClickPos, but draws rows from item_define_choice instead of item_location2 tags. refreshDatas
 * records the chosen position and also marks it checked on the ListView, so the row colouring and
 * the list's own checked state follow the same pick.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * A single-choice list of dictionary names, kept as SelectTagAdapter keeps its tags but drawn as
 * item_define_choice rows; refreshDatas marks the picked row.
 */
public class ListviewAdapter1 extends SelectTagAdapter {
    private final ListView mListView;

    public ListviewAdapter1(Context context, List<DefineListBean.DefineListDTO> list, ListView listView) {
        super(context, list);
        mListView = listView;
    }

    /**
     * Sets mClickPos directly instead of through setClickPos, so no notifyDataSetChanged is issued
     * here.
     */
    public void refreshDatas(int position) {
        mClickPos = position;
        mListView.setItemChecked(position, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_define_choice, parent, false);
        TextView name = v.findViewById(R.id.tv_tag);
        name.setText(getItem(position).getDefineName());
        name.setTextColor(mContext.getResources().getColor(position == mClickPos ? R.color.color_FF2B1B : R.color.color_191636));
        // The check mark uses INVISIBLE, not GONE, so the row keeps its width whether or not it is
        // picked.
        v.findViewById(R.id.img_check).setVisibility(position == mClickPos ? View.VISIBLE : View.INVISIBLE);
        return v;
    }
}
