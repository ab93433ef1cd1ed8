/*
 * Feeds a list of DeBean names into an AdapterView as tag views, showing at most four unless
 * expanded. getCount applies the cap, and setOpen lifts it and redraws. getView inflates a new
 * item_search_history view on each call, ignoring convertView, and stores the name as the view's
 * tag.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SearchHistoryAdapter2
 */
public class SearchHistoryAdapter2 extends BaseAdapter {

    private final Context mContext;
    private boolean mOpen = false;
    private List<DeBean> mHistoryList = new ArrayList<>();

    public SearchHistoryAdapter2(Context context, List<DeBean> data) {
        mContext = context;
        mHistoryList = data;
    }


    public void setOpen(boolean open) {
        mOpen = open;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // With more than four items the count stays 4 unless mOpen is set: 7 items give 4 when
        // closed and 7 when open. With four or fewer items the actual size is used, so 0 items
        // give 0.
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


    public void setData(List<DeBean> sortList) {
        this.mHistoryList = sortList;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, which the caller also sees, and calls no notify, so the
     * widget redraws only after a later notify.
     */
    public void clear() {
        mHistoryList.clear();
    }


}
