/*
 * Adapts DefineListBean.DefineListDTO entries, or any subtype, for a FlowTagLayout. Each entry's
 * define name is drawn as a tag, and the one at mClickPos is drawn as selected. setData swaps the
 * entries and setClickPos moves the selection, each followed by notifyDataSetChanged. Subclasses
 * in this package read mContext and mClickPos directly.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * Tags of one define group for a FlowTagLayout; the clicked tag is drawn selected.
 */
public class SelectTagAdapter extends BaseAdapter {
    final Context mContext;
    /**
     * The wildcard lets SelectTagAdapter1 pass a list of ResultDTO, a subtype of DefineListDTO.
     */
    private List<? extends DefineListBean.DefineListDTO> mList;
    /**
     * -1 means no tag is selected, since no position equals it.
     */
    int mClickPos = -1;

    public SelectTagAdapter(Context context, List<? extends DefineListBean.DefineListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<? extends DefineListBean.DefineListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setClickPos(int clickPos) {
        mClickPos = clickPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DefineListBean.DefineListDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** One tag view of item_location2, red when selected. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position).getDefineName();
        boolean selected = position == mClickPos;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location2, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        tvTag.setText(name);
        view.findViewById(R.id.rl_bg).setBackgroundResource(selected ? R.drawable.bg_ff2b1b_8dp : R.drawable.bg_e3e7ed_kongxin_6dp);
        tvTag.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.color_191636));
        // Tags the view with its define name, so code that holds only the view can read the name
        // back with getTag.
        view.setTag(name);
        return view;
    }
}
