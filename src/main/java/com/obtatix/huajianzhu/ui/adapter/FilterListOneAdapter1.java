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
 * Options of a filter popup; the checked option (or the chosen position) is drawn in red.
 */
public class FilterListOneAdapter1 extends BaseAdapter {
    private final Context mContext;
    private List<DefineListBean.DefineListDTO> mList;
    private int choosePosition = -1;

    public FilterListOneAdapter1(Context context, List<DefineListBean.DefineListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<DefineListBean.DefineListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setChoosePosition(int position) {
        choosePosition = position;
        notifyDataSetChanged();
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_filter_list, parent, false);
        TextView nameTv = view.findViewById(R.id.name_tv);
        nameTv.setText(mList.get(position).getDefineName());
        boolean chosen = mList.get(position).isChecked() || position == choosePosition;
        nameTv.setTextColor(mContext.getResources().getColor(chosen ? R.color.color_FF2B1B : R.color.color_191636));
        return view;
    }
}
