/*
 * Shows amendment options as selectable rows and tracks the picks in one of two modes chosen at
 * construction. In single mode a tap stores the row's code as the result. In multi mode a tap
 * toggles the row's code, name and price in three lists, then rebuilds comma-joined codes and
 * names plus a summed price. Every tap reports these strings to the registered listener and
 * redraws all rows, and each row's style depends on whether its code is picked. setResult,
 * setPrice and setName preload the lists from pipe-separated strings, and clearData empties them.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AmendEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AmendDrawingAdapter extends RecyclerView.Adapter<AmendDrawingAdapter.ViewHolder> {
    private List<AmendEntity.ResultDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * Holds the tapped code in single mode; in multi mode each tap rebuilds it as the comma-joined
     * codes.
     */
    private String result = "";//多选的编码
    private String price = "";//多选金额
    private String name = "";//多选的名称
    /**
     * Scratch value for each price parsed while summing.
     */
    private Double money = 0.0;//单个金额
    private Double pice = 0.0;//多选金额
    private Boolean isMul;//是否多选

    public AmendDrawingAdapter(Context context, List<AmendEntity.ResultDTO> data,Boolean isMul) { // 构造器
        mData = data;
        mContext = context;
        this.isMul=isMul;
    }
    @Override
    public AmendDrawingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmendDrawingAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_amend_drawing, parent, false));
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnDeviceItemClickListener(AmendDrawingAdapter.OnDeviceItemClickListener listener) {
        this.onDeviceItemClickListener = listener;
    }

    public void setResult(String result) {
        this.result = result;
        // The pipe is escaped because split takes a regex, and empty parts are skipped, so "A||B"
        // adds A and B. Parts are appended to what the list already holds. The raw string stays in
        // result, so in single mode a row matches only if its code equals the whole string.
        String[] res = result.split("\\|");
        for (int i = 0; i < res.length; i++) {
        if(!res[i].equals("")){
            list.add(res[i]);
        }
        }
        notifyDataSetChanged();

    }
    /**
     * Picked codes, names and prices; a multi-mode tap adds or removes the three together.
     */
    private List<String> list =new ArrayList<>();
    private List<String> listName =new ArrayList<>();
    private List<String>  listPice =new ArrayList<>();
    public void setPrice(String price) {
        this.price = price;
        // Same parsing as setResult, feeding the price list that the next multi-mode tap sums.
        String[] res = price.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if(!res[i].equals("")){
                listPice.add(res[i]);
            }
        }
        notifyDataSetChanged();

    }
    public void setName(String name) {
        this.name = name;
        String[] res = name.split("\\|");
        for (int i = 0; i < res.length; i++) {
            if(!res[i].equals("")){
                listName.add(res[i]);
            }
        }
        notifyDataSetChanged();

    }
    /**
     * Empties the code, name and price lists and the single-choice result.
     */
    public void clearData() {
        list.clear();
        listName.clear();
        listPice.clear();
        result = "";
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(AmendDrawingAdapter.ViewHolder holder, int position) {
        AmendEntity.ResultDTO bean = mData.get(position);
        holder.tvName1.setText(bean.getName());
        holder.itembg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMul){
                    // Removal is by value, so each list loses its first entry equal to this row's
                    // code, name or price.
                    if(list.contains(bean.getCode())){
                        list.remove(bean.getCode());
                        listName.remove(bean.getName());
                        listPice.remove(bean.getPrice());
                    }else {
                        list.add(bean.getCode());
                        listName.add(bean.getName());
                        listPice.add(bean.getPrice());
                    }

                    result="";
                    price="";
                    name="";
                    pice=0.0;
                    // BigDecimal sums the prices without binary drift: "0.1" and "0.2" give 0.3,
                    // not 0.30000000000000004. price is only set inside the loop, so with no picks
                    // it stays empty rather than "0.0". Each entry must parse as a double.
                    BigDecimal total=BigDecimal.ZERO;
                    for (String item : listPice) {
                        money=Double.valueOf(item);
                        total=total.add(BigDecimal.valueOf(money));
                        pice=total.doubleValue();
                        price=String.valueOf(pice);
                    }
                    for (String item : listName) {
                        name=name+item+",";
                    }
                    for (String item : list) {
                        result=result+item+",";
                    }

                    // Drops the trailing comma left by the join, so "A,B," becomes "A,B"; an empty
                    // string is left as is.
                    if(name.length()>1){
                        name=name.substring(0,name.length()-1);
                    }

                    if(result.length()>1){
                        result=result.substring(0,result.length()-1);
                    }
                }else {
                    // Single mode only replaces result; price and name go out as whatever was last
                    // stored.
                    result=bean.getCode();
                }
                // setOnDeviceItemClickListener must have been called before any tap, since the
                // listener is called directly.
                onDeviceItemClickListener.onClickItem(v,position,result,price,name);
                // Redraws every row so that a row which lost its pick also loses its style.
                notifyDataSetChanged();


            }
        });
        // A row gets the first style when its code matches neither the single-choice result nor,
        // in multi mode, the multi-choice list. Any match gets the second style.
        if (!result.equals(bean.getCode()) && !(isMul && list.contains(bean.getCode()))){
            holder.imag1.setImageResource(R.drawable.icon_se_true);
            holder.tvName1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffbabac4_bottom_6dp));
            holder.itembg1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fff6f8fb_shixin_6dp));
        }else {
            holder.imag1.setImageResource(R.drawable.icon_se_false);
            holder.tvName1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffff2b1b_bottom_6dp));
            holder.itembg1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_33ff2b1b_shixin_6dp));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.type_name_tv1)
        TextView tvName1;
        @Bind(R.id.item_bg_1)
        RelativeLayout itembg1;
        @Bind(R.id.item_type_image1)
        ImageView imag1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 接口
     */
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int position,String result,String price,String name);
    }

    /**
     * Only the rows change; the picked codes, names and prices are kept.
     */
    public void setData(List<AmendEntity.ResultDTO> mList) {
        mData = mList;
        notifyDataSetChanged();
    }
}
