/*
 * Offers define options as text items and shows the chosen ones in color_FF6A00, with color_191636
 * for the rest. It works in single- or multi-select mode, set once by the constructor. Chosen
 * codes are kept in list, and result is the string passed to the OnDeviceItemClickListener. Each
 * click updates both fields, notifies the listener, and redraws all items so every color is
 * recomputed. setResult can seed the selection from a string split on bars.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.NewDeviceAllEntity;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.ui.activity.BodySearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectFeatureAdapter extends RecyclerView.Adapter<SelectFeatureAdapter.viewHolder> {
    private Activity context;
    /**
     * Unboxed on each click, so passing null makes the first click throw.
     */
    private Boolean isMul;
    private List<String> list = new ArrayList<>();
    private OnDeviceItemClickListener onDeviceItemClickListener;
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData;
    private String result = "";

    /**
     * Only a BodySearchActivity is accepted. It is kept as an Activity and used to inflate rows and
     * read colors.
     */
    public SelectFeatureAdapter(BodySearchActivity context, List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData, Boolean isMul) {
        this.context = context;
        this.mData = mData;
        this.isMul = isMul;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(context).inflate(R.layout.item_feature, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder viewHolder, final int i) {
        final NewDeviceAllEntity.DefineListDTO.ArrayDTO bean = mData.get(i);
        viewHolder.message.setText(bean.defineName);
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi mode adds or removes the tapped code, then joins list with commas. For
                // example, [] then tapping X gives "X", tapping Y gives "X,Y", and tapping X again
                // gives "Y".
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
                    // Strips the comma left after the last code. With an empty list result is ""
                    // and the check skips the cut.
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                    }
                } else {
                    // Single mode drops any multi-select codes, and the tapped code alone becomes
                    // result. There is no way to deselect by tapping it again.
                    list.clear();
                    result = bean.defineCode;
                }
                onDeviceItemClickListener.onClickItem(view, i, result);
                // A tap can change the color of items other than the tapped one, so all items are
                // rebound.
                notifyDataSetChanged();
            }
        });
        // Single mode matches through result, and multi mode through list, since its joined result
        // equals no single code once two are chosen.
        if (result.equals(bean.defineCode) || list.contains(bean.defineCode)) {
            // Both branches set a color, so a recycled item never keeps the highlight of the item
            // it showed before.
            viewHolder.message.setTextColor(context.getResources().getColor(R.color.color_FF6A00));

        } else {
            viewHolder.message.setTextColor(context.getResources().getColor(R.color.color_191636));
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
        // The bar is escaped because split reads a regex, and empty pieces are ignored. New codes
        // are appended to list without removing existing ones, and result holds the unsplit input.
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if (!res[i].equals("")) {
                list.add(res[i]);
            }
        }

        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView message;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.item_name_tv);
        }
    }
}
