package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * A single-choice list of dictionary names; refreshDatas marks the picked row.
 */
public class ListviewAdapter1 extends BaseAdapter {
    private final Context mContext;
    private final List<DefineListBean.DefineListDTO> mList;
    private final ListView mListView;
    private int checked = -1;

    public ListviewAdapter1(Context context, List<DefineListBean.DefineListDTO> list, ListView listView) {
        mContext = context;
        mList = list;
        mListView = listView;
    }

    public void refreshDatas(int position) {
        checked = position;
        mListView.setItemChecked(position, true);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_define_choice, parent, false);
        TextView name = v.findViewById(R.id.tv_tag);
        name.setText(mList.get(position).getDefineName());
        name.setTextColor(mContext.getResources().getColor(position == checked ? R.color.color_FF2B1B : R.color.color_191636));
        v.findViewById(R.id.img_check).setVisibility(position == checked ? View.VISIBLE : View.INVISIBLE);
        return v;
    }
}
