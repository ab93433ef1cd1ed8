/*
 * Keeps a list of checked hobby names, which setResult seeds from a '|'-separated string and
 * CheckBox taps then grow or shrink. Rows are matched to list by the hobby's name, so two hobbies
 * with the same name are checked together.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.UserInfoEntity;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows hobby names in CheckBoxes. Binding sets the text and the checked state from the selected
 * names in list, which user clicks keep up to date.
 */
public class HobbiesAssistantAdapter extends RecyclerView.Adapter<HobbiesAssistantAdapter.ViewHolder> {
    private List<UserInfoEntity.UserDTO.HobbiesListDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;

    private Boolean isMul;
    private String result = "";
    private List<String> list = new ArrayList<>();
    public HobbiesAssistantAdapter(Context mContext, List<UserInfoEntity.UserDTO.HobbiesListDTO> data) {
        mData = data;
        this.mContext = mContext;
        isMul=isMul;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_more_info_button, parent, false);
        return new ViewHolder(view);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserInfoEntity.UserDTO.HobbiesListDTO bean = mData.get(position);
        holder.message.setText(bean.name);
        // The checked state is reset on every bind because recycled CheckBoxes would otherwise
        // show the state of an earlier row.
        holder.message.setChecked(list.contains(bean.name));
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so isChecked gives
                // the new state.
                if (((CheckBox) v).isChecked()) {
                    // The contains check keeps a tap from adding a name twice.
                    if (!list.contains(bean.name)) {
                        list.add(bean.name);
                    }
                } else {
                    // remove drops only the first match, so the loop repeats until no match is
                    // left. This clears duplicates that setResult may have added, as "a|a" would.
                    while (list.remove(bean.name)) {
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setResult(String string){
        this.result=string;
        // Pieces are appended without clearing list, so a second call adds to the first; empty
        // pieces, as from "a||b", are skipped.
        String[] res = string.split("\\|");
        for (int i=0;i<res.length;i++){
            if (!res[i].equals("")){
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<UserInfoEntity.UserDTO.HobbiesListDTO> mList){
        mData=mList;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox message;
        public ViewHolder(View itemView) {
            super(itemView);
            message=itemView.findViewById(R.id.message);
        }
    }
}
