/*
 * Supplies one item_filter_list row per DeviceListDTO name, drawing the chosen row red and the
 * others dark. setChoosePosition stores the chosen index and redraws. The list is final and read
 * directly, so changes made to it show after the next redraw.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeviceListBean;

import java.util.List;

/**
 * Options of a pick dialog (structure, floor); the chosen row is drawn red.
 */
public class FilterListAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<DeviceListBean.DeviceListDTO> list;
    /**
     * -1 matches no row, so nothing is red until a position is chosen.
     */
    private int choosePosition = -1;

    public FilterListAdapter(Activity activity, List<DeviceListBean.DeviceListDTO> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setChoosePosition(int position) {
        choosePosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_filter_list, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name_tv);
        name.setText(list.get(position).getName());
        // The colour is set on every call, because a reused convertView may still carry the red of
        // another row.
        name.setTextColor(activity.getResources().getColor(position == choosePosition ? R.color.color_FF2B1B : R.color.color_191636));
        return convertView;
    }
}
