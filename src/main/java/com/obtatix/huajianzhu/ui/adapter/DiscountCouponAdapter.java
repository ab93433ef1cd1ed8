/*
 * Shows coupons as a single-choice list. Each row displays the coupon amount and a check image,
 * and the chosen coupon is tracked by its uid in result. A tap moves the choice, reports the new
 * and previous uids to the listener, and redraws all rows. After the redraw, rows whose uid equals
 * result show the selected image.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CouponListBean;

import java.util.List;

public class DiscountCouponAdapter extends RecyclerView.Adapter<DiscountCouponAdapter.viewHolder> {

    private List<CouponListBean.ListDTO> list;
    private Context context;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * uid of the selected coupon; it can also be set from outside through setResult, which redraws
     * the rows.
     */
    private String result = "";
    /**
     * Previous value of result, captured just before a tap replaces it.
     */
    private String name = "";
    private CouponListBean.ListDTO bean;

    public DiscountCouponAdapter(Context mContext, List<CouponListBean.ListDTO> mList) {
        this.list = mList;
        this.context = mContext;
    }

    public void setResult(String result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    public void setData(List<CouponListBean.ListDTO> itemdata) {
        this.list = itemdata;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(context).inflate(R.layout.item_discount_coupon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        bean = list.get(position);
        holder.priceTv.setText(bean.getMoney());

        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old uid must be saved to name before result changes. Selecting A then B
                // reports result=B and name=A. Tapping the same coupon again reports its uid as
                // both values, and it stays selected. The listener is called without a check, so
                // it must be set before any tap.
                name = result;
                result = list.get(position).getUid();
                onDeviceItemClickListener.onClickItem(v, position, result, name);
                notifyDataSetChanged();
            }
        });
        // The check image is chosen by comparison against result rather than stored per row, so a
        // recycled holder reflects the current selection.
        if (result.equals(bean.getUid())) {
            holder.checkImg.setImageResource(R.drawable.pic_xz);
        } else {
            holder.checkImg.setImageResource(R.drawable.pic_weixuan);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView priceTv;
        ImageView checkImg;
        RelativeLayout item_rl;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            item_rl = itemView.findViewById(R.id.item_rl);
            priceTv = itemView.findViewById(R.id.price_tv);
            checkImg = itemView.findViewById(R.id.check_img);
        }
    }

    //定义设备item点击的接口
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int position, String result,String name);
    }
}
