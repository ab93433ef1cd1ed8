/*
 * Lists the exchange rules of a points record with a check icon on each row, where result holds
 * the index of the one row drawn with icon_check_default. The first row shows only the rule's
 * content text, while the others show a fixed label, the price and the points. A tap only passes
 * the view and position to the listener and redraws. The marked row moves only when setCleck or
 * setData sets a new index.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.UserPointsRecordBean;

import java.util.ArrayList;
import java.util.List;

public class HobbiesAdapter6 extends RecyclerView.Adapter<HobbiesAdapter6.ViewHolder> {
    private List<UserPointsRecordBean.UserPointsRecordDTO.ExchangeRulesDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    public interface OnDeviceItemClickListener {
        void onClickItem(View v, int pos);
    }

    private Boolean isMul;
    /**
     * Index of the marked row. Its default of 0 marks the first row until setCleck or setData says
     * otherwise, and an index outside the list marks no row.
     */
    private int result;
    private String name="";
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    public HobbiesAdapter6(Context mContext, List<UserPointsRecordBean.UserPointsRecordDTO.ExchangeRulesDTO> data) {
        mData = data;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hobbies6, parent, false);
        return new ViewHolder(view);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserPointsRecordBean.UserPointsRecordDTO.ExchangeRulesDTO bean = mData.get(position);

        // Row 0 clears tv1 and tv2 so that a recycled holder which showed a priced rule does not
        // keep its label and price.
        if (position==0){
            holder.tv1.setText("");
            holder.tv2.setText("");
            holder.tv3.setText(bean.getContent());
        }else{
            holder.tv1.setText("抵扣");
            holder.tv2.setText(bean.getPrice()+"元");
            holder.tv3.setText("最高可使用"+bean.getPoints()+"花粉");
        }
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any tap, since it is called directly;
                // notifyDataSetChanged rebinds every row but does not change result itself.
                onDeviceItemClickListener.onClickItem(v,position);
                notifyDataSetChanged();
            }
        });

        if (result==position){
            holder.img.setImageResource(R.drawable.icon_check_default);
        }else{
            holder.img.setImageResource(R.drawable.icon_check);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearData(){
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setCleck(int posi){
        this.result=posi;
        notifyDataSetChanged();
    }
    /**
     * Sets the index together with the list so one full redraw shows both; posi refers to
     * positions in mList.
     */
    public void setData(List<UserPointsRecordBean.UserPointsRecordDTO.ExchangeRulesDTO> mList,int posi){
        result = posi;
        mData=mList;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.back)
        LinearLayout back;
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        @Bind(R.id.tv3)
        TextView tv3;
        @Bind(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
