/*
 * Shows sub-devices as text buttons and highlights the one whose code equals result. A tap stores
 * that button's code in result, passes it to the click listener and redraws, which moves the
 * highlight to the tapped button. Views are cached per position in lmap and reused from there, not
 * from convertView.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeviceListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ButtonAdapter extends BaseAdapter {
    /**
     * Compared by equals in getView, so it must stay non-null; setData must not be given a null
     * resultDa.
     */
    private String result = "";
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    private List<DeviceListBean.DeviceListDTO.SubDeviceDTO> listData = new ArrayList<>();
    private String name = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;
    private Boolean isMul;
    // 创建一个HashMap,Key存放item的位置,value存放View
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    private Context mContext;

    public ButtonAdapter(Context context, List<DeviceListBean.DeviceListDTO.SubDeviceDTO> s) {
        this.listData = s;
        this.mContext = context;

    }

    public void setResult(String result) {
        this.result = result;
        // Splits on a literal pipe and drops empty pieces. For example, "a||b|" adds a and b,
        // appended to list without clearing it first.
        String res[] = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!(res[i].equals(""))) {
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties only the parsed list; the buttons shown come from listData and stay as they are.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setData(List<DeviceListBean.DeviceListDTO.SubDeviceDTO> mList) {
        listData = mList;
        notifyDataSetChanged();
    }

    /**
     * Sets result directly, without splitting, so the button whose code equals resultDa becomes
     * the highlighted one.
     */
    public void setData(List<DeviceListBean.DeviceListDTO.SubDeviceDTO> mList, String resultDa) {
        this.result = resultDa;
        listData = mList;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // The first call for a position inflates and caches a view. Later calls reuse that view
        // even if the data changed, and the code below rebinds its text and style.
        if (lmap.get(position) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_button, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            lmap.put(position, view);

        } else {
            view = lmap.get(position);
            holder = (ViewHolder) view.getTag();
        }

        //设置数据，改变界面
        DeviceListBean.DeviceListDTO.SubDeviceDTO bean = listData.get(position);

        // The label is the name followed directly by the second-level name, with no separator.
        holder.tv_name.setText(listData.get(position).getName() + listData.get(position).getSecondLevelName());

        ViewHolder boundHolder = holder;
        // The focus listener is added once per cached view. The cast requires tv_name to
        // sit in a LinearLayout.
        if (!holder.focusListenerAdded) {
            holder.focusListenerAdded = true;
            // Registered on the view tree observer, so it fires on focus changes anywhere in that
            // tree, not just on this button.
            holder.tv_name.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    int h = boundHolder.tv_name.getMeasuredHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) boundHolder.tv_name.getLayoutParams();
                    // 宽度固定为264，高度沿用测量值
                    params.width = 264;
                    params.height = h;
                    boundHolder.tv_name.setLayoutParams(params);

                }
            });
        }

        // Replaced on each getView so the handler uses the current position and bean.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped code before calling the listener, which must already be set.
                ButtonAdapter.this.result = bean.getCode();
                onDeviceItemClickListener.onClickItem(v, position, result, name);
                // Reruns getView for every position, so only the button whose code now equals
                // result gets the highlighted style.
                notifyDataSetChanged();
            }
        });
        if (result.equals(bean.getCode())) {
            //新的选中了设置选中样式
            holder.tv_name.setBackgroundResource(R.drawable.bg_ff6a00_8dp);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        } else {
            //设置未选中样式
            holder.tv_name.setBackgroundResource(R.drawable.bg_fff6f8fb_8dp);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        }

        return view;
    }

    class ViewHolder {
        public TextView tv_name;//按钮
        /**
         * Set once the focus listener is added, so a cached view never gets a second one.
         */
        boolean focusListenerAdded;

        public ViewHolder(View convertView) {
            tv_name = convertView.findViewById(R.id.tv_tag_button);
        }

    }

    public interface OnDeviceItemClickListener {
        void onClickItem(View v, int position, String result, String name);
    }
}
