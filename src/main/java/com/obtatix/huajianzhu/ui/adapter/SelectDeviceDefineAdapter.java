/*
 * Shows define options as checkable buttons, in single- or multi-select mode fixed at
 * construction. The selection lives in two fields: list holds the chosen defineCodes and result
 * holds the string reported to the listener. A click updates both, sends result to the
 * OnDeviceItemClickListener and rebinds every row. Each bind checks a row when its code equals
 * result or appears in list. setResult preloads a selection from a bar-separated string.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.NewDeviceAllEntity;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceDefineAdapter extends RecyclerView.Adapter<SelectDeviceDefineAdapter.viewHolder> {
    private Context context;
    private String result = "";
    /**
     * Boxed Boolean, unboxed on every click, so a null passed in throws at the first click.
     */
    private Boolean isMul;
    private List<String> list = new ArrayList<>();
    private OnDeviceItemClickListener onDeviceItemClickListener;
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData;

    public SelectDeviceDefineAdapter(Context mContext, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mList, Boolean isMul) {
        this.mData = mList;
        this.context = mContext;
        this.isMul = isMul;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_more_info_button, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder viewHolder, final int i) {
        final NewDeviceAllEntity.DefineListDTO.ArrayDTO bean = mData.get(i);
        viewHolder.message.setText(bean.defineName);
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi mode toggles the code in list, then rebuilds result as the codes joined by
                // commas in list order. For example, list [A] plus a click on B gives [A, B] and
                // "A,B". Clicking A again gives [B] and "B".
                if (isMul) {//多选
                    if (list.contains(bean.defineCode)) {
                        list.remove(bean.defineCode);
                    } else {
                        list.add(bean.defineCode);
                    }
                    result = "";
                    for (String r : list) {
                        result += r + ",";
                    }
                    // Cuts the trailing comma the loop added. When no codes are left, result stays
                    // empty and nothing is cut.
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                    }
                } else {
                    // Single mode empties list, so the check comes from result alone. Clicking the
                    // chosen row again keeps it selected rather than clearing it.
                    list.clear();
                    result = bean.defineCode;
                }
                onDeviceItemClickListener.onClickItem(view, i, result);
                // Rebinds every row because one click can uncheck rows other than the one tapped.
                notifyDataSetChanged();
            }
        });
        // Both fields are consulted because single mode leaves list empty. In multi mode result is
        // a joined string that matches no single code once two or more are chosen.
        if (result.equals(bean.defineCode) || list.contains(bean.defineCode)) {
            viewHolder.message.setChecked(true);
        } else {
            viewHolder.message.setChecked(false);
        }
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mlist) {
        this.mData = mlist;
        notifyDataSetChanged();
    }

    public void setResult(String result) {
        this.result = result;
        // split takes a regex, so the bar is escaped. Empty pieces, such as those from "A||B" or a
        // leading bar, are skipped. Codes are added on top of whatever list already holds, and
        // result keeps the raw string.
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!res[i].equals("")) {
                list.add(res[i]);
            }
        }

        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        CheckBox message;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
        }
    }
}
