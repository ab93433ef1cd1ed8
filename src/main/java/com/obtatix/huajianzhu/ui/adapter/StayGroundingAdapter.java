/*
 * Renders StayGroundingBean entries, each with a name, a type label, a remaining-steps line and an
 * audit-status button. For one status code the button opens CompileHouseActivity with the item's
 * sourceCode, and a six-segment bar shows progress. The other three known codes show a status text
 * with the bar hidden. setData replaces and addData appends to the list given to the constructor,
 * which the adapter changes in place.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.StayGroundingBean;
import com.obtatix.huajianzhu.ui.activity.CompileHouseActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class StayGroundingAdapter extends RecyclerView.Adapter<StayGroundingAdapter.ViewHolder> {

    private List<StayGroundingBean.ListDTO> list;
    private Context context;

    public StayGroundingAdapter(Context mContext, List<StayGroundingBean.ListDTO> mList) {
        this.list = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stay_grounding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // A null name is set to an empty string, so a recycled cell never keeps the previous
        // item's name.
        if (list.get(position).sourceName == null) {
            viewHolder.houserName.setText("");
        } else {
            viewHolder.houserName.setText(list.get(position).sourceName);
        }
        // Maps the type code to a fixed label. An unknown code clears the label.
        if ("449700040001".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("郊区小院");
        } else if ("449700040002".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("别墅");
        } else if ("449700040003".equals(list.get(position).sourceType)) {
            viewHolder.order_jichu_tv.setText("住宅公寓");
        } else {
            viewHolder.order_jichu_tv.setText("");
        }
        // The null branch clears the text but leaves visibility as the layout or an earlier bind
        // set it. A non-null step, such as "3", reads "还差3步，发布后预计月入5000元" and is made visible.
        if (list.get(position).step == null) {
            viewHolder.order_money.setText("");
        } else {
            viewHolder.order_money.setVisibility(View.VISIBLE);
            viewHolder.order_money.setText("还差" + list.get(position).step + "步，发布后预计月入5000元");
        }
        // The step line above is written for every status, while the progress bar and the
        // clickable button belong only to this code.
        if ("449700270001".equals(list.get(position).auditStatus)) {
            viewHolder.gomendTv.setSelected(true);
            viewHolder.gomendTv.setText("去完善");
            viewHolder.gomendTv.setBackgroundResource(R.drawable.bg_ff6a00_4dp);
            viewHolder.view_ly.setVisibility(View.VISIBLE);
            // step is compared as a string. "6", or a value outside "1" to "6", shows every segment grey.
            if ("1".equals(list.get(position).step)) {
                // For steps "1" to "5", the number of orange segments is six minus the step,
                // counted from aView: "1" colours a to e, "3" colours a to c, and "5" colours only
                // a.
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.eView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("2".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("3".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("4".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else if ("5".equals(list.get(position).step)) {
                viewHolder.aView.setBackgroundResource(R.color.color_FF6A00);
                viewHolder.bView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            } else {
                viewHolder.aView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.bView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.cView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.dView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.eView.setBackgroundResource(R.color.color_999aa8);
                viewHolder.fView.setBackgroundResource(R.color.color_999aa8);
            }
            // Only this branch attaches a listener and keeps selected state. The other statuses
            // set text and a plain background and clear any listener set earlier on this
            // holder.
            viewHolder.gomendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this cell was bound, not the holder's
                    // position at tap time.
                    Intent intent = new Intent(context, CompileHouseActivity.class);
                    intent.putExtra("sourceCode", list.get(position).sourceCode);
                    context.startActivity(intent);
                }
            });
        } else if ("449700270002".equals(list.get(position).auditStatus)) {
            viewHolder.gomendTv.setOnClickListener(null);
            viewHolder.gomendTv.setSelected(false);
            viewHolder.gomendTv.setText("审核中");
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.gomendTv.setBackgroundResource(R.color.no_color);
        } else if ("449700270003".equals(list.get(position).auditStatus)) {
            viewHolder.gomendTv.setOnClickListener(null);
            viewHolder.gomendTv.setSelected(false);
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.gomendTv.setText("审核通过");
            viewHolder.gomendTv.setBackgroundResource(R.color.no_color);
        } else if ("449700270004".equals(list.get(position).auditStatus)) {
            viewHolder.gomendTv.setOnClickListener(null);
            viewHolder.gomendTv.setSelected(false);
            viewHolder.view_ly.setVisibility(View.GONE);
            viewHolder.gomendTv.setText("审核失败");
            viewHolder.gomendTv.setBackgroundResource(R.color.no_color);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears before copying, so passing the adapter's own list object as data leaves it empty.
     */
    public void setData(List<StayGroundingBean.ListDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and signals only the new range: 4 existing and 6 new items insert positions 4 to 9.
     * When the list was empty before, its size equals the new batch and a full refresh is also
     * issued.
     */
    public void addData(List<StayGroundingBean.ListDTO> newData) {
        list.addAll(newData);
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        if ((list == null ? 0 : list.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the views once per holder, so binding only sets their contents. The bound cell uses
     * the six segments, the bar container and the four text views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView imgBg;
        RatingBar ratingbar;
        LinearLayout view_ly;

        /**
         * Progress segments, coloured from aView onward, with fewer of them coloured as the step
         * number rises.
         */
        View aView, bView, cView, dView, eView, fView;

        TextView gomendTv, houserName, order_jichu_tv, order_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            aView = itemView.findViewById(R.id.a_view);
            bView = itemView.findViewById(R.id.b_view);
            cView = itemView.findViewById(R.id.c_view);
            dView = itemView.findViewById(R.id.d_view);
            eView = itemView.findViewById(R.id.e_view);
            fView = itemView.findViewById(R.id.f_view);
            view_ly = itemView.findViewById(R.id.view_ly);
            imgBg = itemView.findViewById(R.id.iv_image);
            houserName = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_money = itemView.findViewById(R.id.order_money);
            gomendTv = itemView.findViewById(R.id.go_amend_tv);
        }
    }
}
