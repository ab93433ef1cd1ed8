/*
 * Lists selectable names in a ListView and colours each row by whether the ListView reports it as
 * checked. getView reads the check state from the parent ListView, adds checked names to listName
 * and removes unchecked ones, then rebuilds joinedNames as a comma-joined string. A row is drawn
 * orange on white when its name appears in that string, and grey otherwise. listName lives on the
 * adapter and changes only when rows are bound, so it reflects rows drawn since their check state
 * last changed.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.NewDeviceAllEntity;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddress1Adapter extends BaseAdapter {

    private Activity mContext;
    private int mFindPos = -1;//找到的位置
    private int mClickPos = -1;//点击的位置
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData;
    private ListView listView;

    public ChooseAddress1Adapter(Activity context, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Copies the given list with clone, a shallow copy, so later adds or removes on the caller's
     * list do not reach the adapter, though the element objects are shared.
     */
    public void setData(ArrayList<NewDeviceAllEntity.DefineListDTO.ArrayDTO> data, int position) {
        mData = (ArrayList<NewDeviceAllEntity.DefineListDTO.ArrayDTO>) data.clone();
        mClickPos = position;
        notifyDataSetChanged();
    }

    public void setRefreshData(int position) {
        mClickPos = position;
        notifyDataSetChanged();
    }

    /**
     * Empties the adapter's own list: after a setData call that is the copy, but after
     * construction it is the caller's list itself. listName is left unchanged.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The parent must be a ListView, or this cast throws; the row's check state is read from
        // it.
        listView = (ListView) viewGroup;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_counties, viewGroup, false);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mData.get(position).defineName);
        // A click checks or unchecks the row in listView; the bind only brings listName in line
        // with that, so binding the same row again changes nothing.
        if (listView.isItemChecked(position)){
            if (!listName.contains(mData.get(position).defineName)) {
                listName.add(mData.get(position).defineName);
            }
        } else {
            listName.remove(mData.get(position).defineName);
        }
        joinedNames="";
        for (String selectedName : listName) {

            joinedNames= joinedNames + selectedName + ",";
        }
        // The test is a substring search within the comma-joined selection, so a row matches when
        // its name occurs anywhere in that string.
        if (joinedNames.equals(mData.get(position).defineName)||joinedNames.contains(mData.get(position).defineName)){
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            holder.tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F8FB));
        }


        return convertView;
    }

    /**
     * Like the two-argument setData, this takes a shallow clone, but it leaves the click position
     * unchanged.
     */
    public void setData(ArrayList<NewDeviceAllEntity.DefineListDTO.ArrayDTO> data) {
        mData = (ArrayList<NewDeviceAllEntity.DefineListDTO.ArrayDTO>) data.clone();
        notifyDataSetChanged();
    }

    public void setClickPos(int clickPos) {
        mClickPos = clickPos;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView tv_name;
    }

    private List<String> list=new ArrayList<>();
    private List<String> listName=new ArrayList<>();
    private String joinedNames="";
}
