/*
 * Backs a ListView column with one item_listview_value row per string, drawing the row at the
 * selected index red and the rest dark. refreshDatas stores the index and redraws.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;

import java.util.List;

/**
 * A picker column of values (e.g. lengths in metres); the row at the selected position is drawn red.
 */
public class ListviewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private final ListView listView;
    /**
     * -1 matches no row, so nothing is red until refreshDatas is called.
     */
    private int selected = -1;

    public ListviewAdapter(Context context, List<String> list, ListView listView) {
        this.context = context;
        this.list = list;
        this.listView = listView;
    }

    /** Marks the row at this position as the chosen one. */
    public void refreshDatas(int position) {
        selected = position;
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
            // Inflates against the held ListView so the row gets that parent's layout params;
            // false leaves attaching the row to the ListView itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_value, listView, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_value);
        tv.setText(list.get(position));
        // The colour is set on every call, because a reused view may still carry the red of
        // another row.
        tv.setTextColor(context.getResources().getColor(position == selected ? R.color.color_FF2B1B : R.color.color_191636));
        return convertView;
    }
}
