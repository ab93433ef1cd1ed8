/*
 * Shows DeviceListDTO names as rows. The one device identified by the code in result gets a filled
 * background and white text, and all others get an outlined background and black text. Tapping the
 * text view, not the row container, stores that device's code, reports the view, position and code
 * to the listener and redraws every row. setResult and setData let the caller preset the chosen
 * code or replace the list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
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
import com.obtatix.huajianzhu.javabean.DeviceListDTO;
import com.obtatix.huajianzhu.widget.wheeldate.RadiusRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HobbiesAdapter7 extends RecyclerView.Adapter<HobbiesAdapter7.ViewHolder> {
    private List<DeviceListDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void OnItemClickListener(View v,int pos,String code);
    }

    private Boolean isMul;
    /**
     * Code of the chosen device; it must stay non-null, because each bind calls equals on it.
     */
    private String result = "";
    private String name="";
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    public HobbiesAdapter7(Context mContext, List<DeviceListDTO> data, Boolean isMul) {
        mData = data;
        this.mContext = mContext;
        this.isMul = isMul;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hobbies7, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DeviceListDTO bean = mData.get(position);
        holder.back.setCornerRadius(10);
        holder.message.setText(bean.getName());
        // The listener must be set before any tap. result is assigned first so that the redraw
        // which follows highlights the tapped device.
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result =bean.getCode();
                onItemClickListener.OnItemClickListener(v,position,result);
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and the text colour, since recycled holders would
        // otherwise keep an earlier row's look. If two devices share a code, both are highlighted.
        if (result.equals(mData.get(position).getCode())){
            holder.back.setBackgroundResource(R.drawable.bg_ff3b1b_4dp);
            holder.message.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.back.setBackgroundResource(R.drawable.bg_e3e7ed_kongxin_4dp);
            holder.message.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setResult(String string){
        this.result=string;
        // Example: "D1|D2" becomes result as a whole and matches only a code equal to "D1|D2",
        // while list gains "D1" and "D2". Empty pieces are skipped, and list is emptied only by
        // clearData, never here.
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

    public void setData(List<DeviceListDTO> mList){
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
