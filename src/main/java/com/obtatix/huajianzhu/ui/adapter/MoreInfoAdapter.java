/*
 * Lists selectable options in a RecyclerView, each row a text view with a check icon drawn to its
 * left. In multi-select mode a tap toggles the option's code in a shared list and rebuilds a
 * comma-joined result; in single-select mode a tap makes that code the whole result. Either way
 * the result goes to the registered listener and all rows are redrawn, marking those whose code
 * equals the result or is in the list. setResult preloads a selection.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.NewDeviceAllEntity;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoreInfoAdapter extends RecyclerView.Adapter<MoreInfoAdapter.ViewHolder> {
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Holds either the single chosen code or, in multi-select, the chosen codes joined by commas.
     */
    private String result = "";
    private Boolean isMul;
    private List<String> list = new ArrayList<>();
    private OnDeviceItemClickListener onDeviceItemClickListener;

    /**
     * isMul is unboxed on every tap, so it must not be null; the click listener must also be set
     * before the first tap.
     */
    public MoreInfoAdapter(Context context, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> data, Boolean isMul) {
        mData = data;
        mContext = context;
        this.isMul = isMul;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_rbt, parent, false));
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewDeviceAllEntity.DefineListDTO.ArrayDTO bean = mData.get(position);
        holder.message.setText(bean.defineName);
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMul) {
                    if (list.contains(bean.defineCode)) {
                        list.remove(bean.defineCode);
                    } else {
                        list.add(bean.defineCode);
                    }
                    // Rebuilt from the list in insertion order: with codes A and B the loop gives
                    // A,B, with a trailing comma and the trim yields A,B; with no codes the result
                    // stays empty.
                    result="";
                    for (String str : list) {
                        result += str + ",";
                    }
                    if(result.length()>1){
                        result=result.substring(0,result.length()-1);
                    }
                } else {
                    // Single-select drops any preloaded or earlier codes, so only the tapped code
                    // counts as chosen.
                    list.clear();
                    result = bean.defineCode;
                }
                onDeviceItemClickListener.onClickItem(v, position, result);
                notifyDataSetChanged();
            }
        });
        Drawable selectedDrawable = mContext.getResources().getDrawable(R.drawable.icon_check_default);
        // setCompoundDrawables uses the bounds as set, so each icon is given its natural size
        // first; with empty bounds it would draw nothing.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        Drawable unselectedDrawable = mContext.getResources().getDrawable(R.drawable.icon_check);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());

        if (result.equals(bean.defineCode) || list.contains(bean.defineCode)) {
            holder.message.setCompoundDrawables(selectedDrawable, null, null, null);
            holder.message.setTextColor(mContext.getResources().getColor(R.color.color_191636));
        } else {
            holder.message.setCompoundDrawables(unselectedDrawable, null, null, null);
            holder.message.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.message)
        TextView message;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setResult(String result) {
        this.result = result;
        // The string is split on literal pipes and each non-empty piece is added to the existing
        // list without clearing it, so a|b adds a and b.
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if(!res[i].equals("")) list.add(res[i]);
        }
        notifyDataSetChanged();
    }
}
