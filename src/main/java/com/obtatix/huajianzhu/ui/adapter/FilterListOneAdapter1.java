package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * Options of a filter popup, kept as SelectTagAdapter keeps its tags but drawn as item_filter_list
 * rows; the checked option (or the chosen position) is drawn in red.
 */
public class FilterListOneAdapter1 extends SelectTagAdapter {
    public FilterListOneAdapter1(Context context, List<DefineListBean.DefineListDTO> list) {
        super(context, list);
    }

    public void setChoosePosition(int position) {
        setClickPos(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_filter_list, parent, false);
        TextView nameTv = view.findViewById(R.id.name_tv);
        nameTv.setText(getItem(position).getDefineName());
        boolean chosen = getItem(position).isChecked() || position == mClickPos;
        nameTv.setTextColor(mContext.getResources().getColor(chosen ? R.color.color_FF2B1B : R.color.color_191636));
        return view;
    }
}
