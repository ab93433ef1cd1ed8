package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtatix.huajianzhu.javabean.DefineListBean;

import java.util.List;

/**
 * Tags of a project's changeable parts (DefineListBean.ResultDTO) for a FlowTagLayout; the clicked
 * part is drawn selected.
 */
public class SelectTagAdapter1 extends BaseAdapter {
    private final Context mContext;
    private List<DefineListBean.ResultDTO> mList;
    private int mClickPos = -1;

    public SelectTagAdapter1(Context context, List<DefineListBean.ResultDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<DefineListBean.ResultDTO> list) {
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
        return SelectTagAdapter.tag(mContext, parent, mList.get(position).getDefineName(), position == mClickPos);
    }
}
