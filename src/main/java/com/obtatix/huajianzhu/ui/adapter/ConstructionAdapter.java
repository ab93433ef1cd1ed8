/*
 * Renders device entries (DeviceListDTO) with name and picture, tracks which device codes are
 * chosen, and reports each tap to the owner's OnDeviceItemClickListener. In multi-select mode a
 * tap toggles the code in list and the name in listName, then rebuilds comma-joined result and
 * name strings; in single mode result becomes the tapped code. A row is highlighted when result
 * equals its code, and its badge shows when its code is in list. setResult seeds list from a
 * pipe-separated string, clearData empties it, and setData replaces devices and result.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeviceListDTO;
import com.obtatix.huajianzhu.ui.activity.gridview.Model;

import java.util.ArrayList;
import java.util.List;

public class ConstructionAdapter extends RecyclerView.Adapter<ConstructionAdapter.viewHolder> {

    private Context mContext;
    private Model bean;
    /**
     * Current selection string: one code in single mode, or chosen codes joined by commas in multi
     * mode.
     */
    private String result = "";
    private String numberStr = "";
    /**
     * Codes marked as chosen; drives badge visibility and the multi-mode result string.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Names toggled alongside codes on multi-mode taps and joined into name for the listener.
     */
    private List<String> listName = new ArrayList<>();
    private List<DeviceListDTO> listData = new ArrayList<>();
    private String name = "";
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * true sends taps down the toggle path; false replaces the selection with the tapped code.
     */
    private Boolean isMul;

    public ConstructionAdapter(Context context,  List<DeviceListDTO> list,Boolean is) {
        listData = list;
        isMul = is;
        mContext =context;
    }

    /**
     * Splits on a literal "|" (escaped because split takes a regex) and adds every non-empty piece
     * without clearing list first, e.g. "A||B|" adds A and B; the raw string also becomes result,
     * and listName is left alone.
     */
    public void setResult(String result1) {
        result = result1;
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!res[i].equals("")) {
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces devices and selection string but leaves list and listName as they were, so badges
     * for earlier codes stay visible.
     */
    public void setData( List<DeviceListDTO>data,String resultDa) {
        result = resultDa;
        listData = data;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener mOnDeviceItemClickListener) {
        onDeviceItemClickListener = mOnDeviceItemClickListener;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_construction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        DeviceListDTO bean = listData.get(position);
        holder.tv.setText(bean.getName());
        Glide.with(mContext).load(bean.getPic()).into(holder.tagIma);
        // Badge visibility is set both ways because holders are recycled.
        if (!list.contains(bean.getCode())){
            holder.number.setVisibility(View.GONE);
        }else {
            holder.number.setVisibility(View.VISIBLE);
        }

        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMul) {
                    if (list.contains(bean.getCode())) {
                        list.remove(bean.getCode());
                    } else {
                        list.add(bean.getCode());
                    }
                    if (listName.contains(bean.getName())) {
                        listName.remove(bean.getName());
                    } else {
                        listName.add(bean.getName());
                    }
                    result = "";
                    name = "";
                    // Joins with a trailing comma and strips the last character when longer than
                    // one, e.g. codes A and B give "A,B," then "A,B"; no selection leaves "".
                    for (String str : listName) {
                        name = name + str + ",";
                    }
                    for (String str : list) {
                        result = result + str + ",";
                    }
                    if (name.length() > 1) {
                        name = name.substring(0, name.length() - 1);
                    }
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                    }
                } else {
                    result = bean.getCode();

                }
                // Passes the bind-time position, the selection string and the name string, which
                // stays empty in single mode because only the multi path builds it.
                onDeviceItemClickListener.onClickItem(v, position, result, name);
                // Redraws all rows so highlight and badge states follow the new selection.
                notifyDataSetChanged();
            }
        });
        // Exact string match: in multi mode with A and B chosen, result is "A,B" and neither row
        // matches; with only A chosen, result is "A" and that row is highlighted.
        if (result.equals(bean.getCode())) {
            holder.back.setBackgroundResource(R.drawable.bg_white);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        } else {
            holder.back.setBackgroundResource(R.drawable.bg_f6f8fb);
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout back;
        ImageView tagIma;
        TextView tv, number;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            back = itemView.findViewById(R.id.bg);
            tagIma = itemView.findViewById(R.id.tag_img);
            tv = itemView.findViewById(R.id.item_name_tv);
            number = itemView.findViewById(R.id.msg_number);

        }
    }

    public interface OnDeviceItemClickListener {

        void onClickItem(View v, int position, String result, String name);
    }


}
