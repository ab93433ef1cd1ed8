/*
 * Adapts a design's evaluation labels for a FlowTagLayout. Each label becomes one text tag that
 * shows its name followed by its count in brackets. setData replaces the list and notifies the
 * layout.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation labels of a design as tags in a FlowTagLayout: "name (count)".
 */
public class SearchHotAdapter5 extends BaseAdapter {
    private final Context mContext;
    private List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> mList = new ArrayList<>();

    public SearchHotAdapter5(Context context, List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> list) {
        mList = list;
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
        // Builds a new TextView on every call instead of reusing convertView, and sets padding,
        // background and colour in code rather than from a layout.
        TextView tv = new TextView(mContext);
        // The padding is 8dp left and right and 4dp top and bottom, converted to pixels: at
        // density 2.0, pad is 16 px and pad / 2 is 8 px.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setBackgroundResource(R.drawable.bg_fff6f8fb_8dp);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO lable = mList.get(position);
        // A label with name A and num 12 reads A(12).
        tv.setText(lable.getName() + "(" + lable.getNum() + ")");
        return tv;
    }
}
