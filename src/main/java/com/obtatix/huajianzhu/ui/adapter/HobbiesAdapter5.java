/*
 * Lists AmendEntity.ResultDTO items as tappable rows and marks one as chosen by its code. The
 * chosen code is kept in result, which is set either by a row tap or by setResult. Every bind
 * compares it with the row's code, paints that row highlighted and paints the rest plain. A tap
 * also passes the view, position, code and name to the registered listener, then redraws all rows
 * so the old highlight disappears.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AmendEntity;
import com.obtatix.huajianzhu.widget.wheeldate.RadiusRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HobbiesAdapter5 extends RecyclerView.Adapter<HobbiesAdapter5.ViewHolder> {
    private List<AmendEntity.ResultDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    public interface OnDeviceItemClickListener {
        void onClickItem(View v, int pos, String result, String name);
    }

    private Boolean isMul;
    /**
     * Code of the selected row, compared whole against each item's code; it must not be null,
     * because binding calls equals on it.
     */
    private String result = "";
    private String name="";
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    public HobbiesAdapter5(Context mContext, List<AmendEntity.ResultDTO> data) {
        mData = data;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hobbies, parent, false);
        return new ViewHolder(view);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AmendEntity.ResultDTO bean = mData.get(position);
        holder.message.setText(bean.getName());
        holder.back.setCornerRadius(10);
        // A listener must be set before any row is tapped, since the handler calls it directly.
        // The code is stored before notifying so that the rebind highlights the tapped row.
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result =bean.getCode();
                onDeviceItemClickListener.onClickItem(v,position,result, name);
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and the text colour, because recycled holders would
        // otherwise keep the look of an earlier row.
        if (result.equals(bean.getCode())){
            holder.back.setBackgroundResource(R.drawable.bg_ff6a00_4dp);
            holder.message.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }else{
            holder.back.setBackgroundResource(R.drawable.btn_gray_bg4);
            holder.message.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setResult(String string){
        this.result=string;
        // Example: setResult("A|B") stores "A|B" as result, so only an item whose code is exactly
        // "A|B" is highlighted, while list gains "A" and "B". Empty pieces, such as the middle of
        // "A||B", are skipped, and earlier entries of list are kept.
        String[] res = string.split("\\|");
        for (int i=0;i<res.length;i++){
            if (!res[i].equals("")){
                list.add(res[i]);
            }
        }
        notifyDataSetChanged();
    }
    public void clearData(){
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setData(List<AmendEntity.ResultDTO> mList){
        mData=mList;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.back)
        RadiusRelativeLayout back;
        @Bind(R.id.message)
        TextView message;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
