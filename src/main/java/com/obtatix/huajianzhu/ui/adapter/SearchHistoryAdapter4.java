/*
 * Feeds district entries into an AdapterView as name tags, capped at four unless setOpen(true) has
 * been called. getView inflates a new item_search_history view on each call and tags it with the
 * district name.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AllListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter4 extends BaseAdapter {

    private final Context mContext;
    private boolean mOpen = false;
    private List<AllListBean.ResultDTO.DistrictListDTO> mHistoryList = new ArrayList<>();

    public SearchHistoryAdapter4(Context context, List<AllListBean.ResultDTO.DistrictListDTO> data) {
        mContext = context;
        mHistoryList = data;
    }


    public void setOpen(boolean open) {
        mOpen = open;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // More than four items give 4 while closed and the full size while open, e.g. 9 items give
        // 4 or 9. Four or fewer items always give their actual count, 0 included.
        int count = 4;

        if (mHistoryList.size() > 4) {
            if (mOpen) {
                count = mHistoryList.size();
            }
        } else {
            count = mHistoryList.size();
        }

        return count;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
        TextView textView = v.findViewById(R.id.tv_tag);
        String history = mHistoryList.get(position).name;
        textView.setText(history);
        v.setTag(history);
        return v;
    }


    public void setData(List<AllListBean.ResultDTO.DistrictListDTO> sortList) {
        this.mHistoryList = sortList;
        notifyDataSetChanged();
    }

    /**
     * Clears the same list object the caller passed in, and calls no notify, so the display
     * changes only after a later notify.
     */
    public void clear() {
        mHistoryList.clear();
    }


}
