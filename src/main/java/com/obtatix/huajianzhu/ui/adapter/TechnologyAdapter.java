/*
 * Lists device or technology options, each with a picture, name, price text, the share of users
 * who chose it and a tick. A row is ticked when its code matches result, so normally one row at a
 * time. Tapping a tick moves result to that row, reports the new and old codes through
 * OnDeviceItemClickListener and redraws the list. The ticked row also shows a time range button
 * whose taps go to OnItemClickListener. setRemarks supplies a remark and price that can replace
 * the ticked row's description and price text.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeviceListDTO;

import java.util.ArrayList;
import java.util.List;

public class TechnologyAdapter extends RecyclerView.Adapter<TechnologyAdapter.viewHolder> {

    private Context mContext;
    private List<DeviceListDTO> listData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * Code of the ticked row; it starts empty and is set by setData, setResult or a tick tap.
     */
    private String result = "";
    /**
     * Code that was ticked before the latest tick tap; it is handed to the device listener.
     */
    private String previousCode = "";
    private List<String> listName = new ArrayList<>();
    /**
     * Remark and price text used only on the ticked row, and only when remarks is non-empty.
     */
    private String remarks = "";
    private String prices = "";
    private Boolean isMul;

    public TechnologyAdapter(Context context, List<DeviceListDTO> list, boolean isMul) {
        this.isMul = isMul;
        this.mContext = context;
        this.listData = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(View view, int i);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int i, String code, String previousCode);
    }

    /**
     * Stores both values and redraws every row so the ticked row picks them up.
     */
    public void setRemarks(String remarks, String price) {
        prices = price;
        this.remarks = remarks;
        notifyDataSetChanged();
    }

    public void setResult(String result) {
        this.result = result;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list and ticks the row whose code equals code in one refresh.
     */
    public void setData(List<DeviceListDTO> mList, String code) {
        result = code;
        this.listData = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_technology, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        DeviceListDTO bean = listData.get(position);
        Glide.with(mContext).load(bean.getPic()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren)).into(holder.iv_image);
        //如果价格为null或者0不需要显示
        if (bean.getPrice() == null || 0.0 == bean.getPrice()) {
            holder.price_tv.setVisibility(View.GONE);
        } else {
            holder.price_tv.setVisibility(View.VISIBLE);
            if ("4497200501".equals(bean.getType())) {
                holder.price_tv.setText(bean.getPrice() + "元");
            } else if ("449700010001".equals(bean.getStatus())) {//自由选配不需要显示（起）
                holder.price_tv.setText(bean.getPrice() + "元/m²");
            } else {
                holder.price_tv.setText(bean.getPrice() + "元/m²起");
            }
        }

        holder.technology_name.setText(bean.getName());
        holder.choiceNumTv.setText(bean.getChoiceNum() + "%的用户选择");

        //得到选中的信息
        holder.check_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: previousCode keeps the old selected code before result takes this
                // row's code, so the listener gets the new code and then the old one (moving from
                // "A" to "B" passes "B", "A"). The full refresh then leaves the tick on the new
                // row only.
                previousCode = result;
                result = bean.getCode();
                onDeviceItemClickListener.onClickItem(v, position, result, previousCode);
                notifyDataSetChanged();
            }
        });

        // On the ticked row, a non-empty remark replaces the description and the price text,
        // except for status "449700010001". The price view keeps the visibility set above, so a
        // null or zero price stays hidden even when prices is set.
        if (result.equals(bean.getCode())) {
            holder.check_img.setImageResource(R.drawable.tick_true);
            if ("449700010001".equals(bean.getStatus())) {//自由选配时效区间没有自由选择选项
                holder.select_birth_tv.setVisibility(View.GONE);
                holder.content_tv.setText(bean.getSelectedContent());
            } else {
                holder.select_birth_tv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(remarks)) {
                    holder.content_tv.setText(bean.getSelectedContent());
                } else {
                    holder.content_tv.setText(remarks);
                    if ("4497200501".equals(bean.getType())) {
                        holder.price_tv.setText(prices + "元");
                    } else {
                        holder.price_tv.setText(prices + "元/m²起");
                    }

                }
            }

        } else {
            // Holders are reused, so an unticked row must reset the tick icon, hide the time range
            // button and restore its own description.
            holder.check_img.setImageResource(R.drawable.icon_check);
            holder.select_birth_tv.setVisibility(View.GONE);
            holder.content_tv.setText(bean.getSelectedContent());
        }
        // The button is only visible on the ticked row; onItemClickListener must be set before it
        // can be tapped, since it is called without a null check.
        holder.select_birth_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickItem(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;//图片
        TextView technology_name;//技术名称
        TextView select_birth_tv;//选择时效区间
        TextView content_tv;//描述
        TextView price_tv;//价格
        ImageView check_img;//选中
        TextView choiceNumTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            technology_name = itemView.findViewById(R.id.technology_name);
            select_birth_tv = itemView.findViewById(R.id.select_birth_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            check_img = itemView.findViewById(R.id.check_img);
            choiceNumTv = itemView.findViewById(R.id.choiceNum_tv);
        }
    }


}
