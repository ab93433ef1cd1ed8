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
    private final Context mContext;
    private List<DefineListBean.DefineListDTO> mList;
    private int mClickPos = -1;

    public SelectTagAdapter(Context context, List<DefineListBean.DefineListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<DefineListBean.DefineListDTO> list) {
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
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return tag(mContext, parent, mList.get(position).getDefineName(), position == mClickPos);
    }

    /** One tag view of item_location2, red when selected. */
    static View tag(Context context, ViewGroup parent, String name, boolean selected) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location2, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        tvTag.setText(name);
        view.findViewById(R.id.rl_bg).setBackgroundResource(selected ? R.drawable.bg_ff2b1b_8dp : R.drawable.bg_e3e7ed_kongxin_6dp);
        tvTag.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.color_191636));
        view.setTag(name);
        return view;
    }
}
