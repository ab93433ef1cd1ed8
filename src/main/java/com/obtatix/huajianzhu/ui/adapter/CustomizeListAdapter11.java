/*
 * Binds customized-order rows into a RecyclerView list, filling the model name and picture, the
 * business types, a designer-and-structure line and the price from each CustomizeListBean.ListDTO.
 * Rows with orderStatus 449700180002 are restyled by their isEvaluate code: 449700010001 gives a
 * grey "已支付" badge, and 449700010002 gives a rating layout with available points and a "去评论"
 * button. Each holder records its layout's initial text, color and visibility when it is created,
 * and every bind restores those before applying the status overrides. This keeps a recycled view
 * from carrying an earlier row's look. Taps on the row, the badge and the button start the detail,
 * designer homepage and comment screens.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomizeListBean;
import com.obtatix.huajianzhu.ui.activity.CommentActivity1;
import com.obtatix.huajianzhu.ui.activity.CustomizeDetilsActivity1;
import com.obtatix.huajianzhu.ui.activity.LandLordHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomizeListAdapter11 extends RecyclerView.Adapter<CustomizeListAdapter11.viewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference: the constructor and setData keep the caller's list itself, so addData's
     * addAll also grows that list, and the initial empty ArrayList is replaced at once by the
     * constructor.
     */
    private List<CustomizeListBean.ListDTO> listData = new ArrayList<>();
    private Context mContext;

    public CustomizeListAdapter11(Context context, List<CustomizeListBean.ListDTO> data) {
        this.listData = data;
        this.mContext = context;

    }

    /**
     * 自定义点击事件1
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with attachToRoot false because RecyclerView attaches the item view itself; the
        // parent is still passed so the layout's LayoutParams are resolved against it.
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customize_layout1, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // A row without orderModelVO gets empty text here, an empty name line and a badge tap that
        // does nothing; the same null test guards every later getOrderModelVO() call.
        if (listData.get(position).getOrderModelVO() == null) {
            holder.houserNametv.setText("");
        } else {
            holder.houserNametv.setText(listData.get(position).getOrderModelVO().getModelName());
        }

        // With no orderModelVO, null is passed to Glide as the model instead of a picture address.
        Glide.with(mContext).load(listData.get(position).getOrderModelVO() == null ? null : listData.get(position).getOrderModelVO().getMainPic()).into(holder.imgIv);


        String orderStatus = listData.get(position).orderStatus;


        // Level and name are joined with no separator, then structure and house type with " · ",
        // so level L, name N, structure S and house type H give "LN · S · H". A missing
        // orderModelVO yields an empty string, because the ternary covers the whole concatenation.
        String name = listData.get(position).getOrderModelVO() == null ? "" : listData.get(position).getOrderModelVO().getDesignerLevel() + listData.get(position).getOrderModelVO().getDesignerName() + " · " + listData.get(position).getOrderModelVO().getStructure()
                + " · " + listData.get(position).getOrderModelVO().getHouseType();
        holder.order_jichu_tv.setText(listData.get(position).getBusinessTypes());
        holder.order_time_tv.setText(name);
        holder.orderMoneyTv.setText(listData.get(position).getPrice() + "元");

        // Holders are recycled, so every field the status branch below may change is first reset.
        // Without this, a row that matches no branch would show the badge, colors and button of
        // whichever row the holder displayed before.
        holder.orderType1.setText(holder.defaultType1Text);
        holder.orderType1.setTextColor(holder.defaultType1Colors);
        holder.orderMoneyTv.setVisibility(holder.defaultMoneyVisibility);
        holder.arrow_img.setVisibility(holder.defaultArrowVisibility);
        holder.order_time_tv.setVisibility(holder.defaultTimeVisibility);
        holder.number_ly.setVisibility(holder.defaultNumberLyVisibility);
        holder.number.setText(holder.defaultNumberText);
        holder.goEmail.setVisibility(holder.defaultGoEmailVisibility);
        holder.goEmail.setText(holder.defaultGoEmailText);
        // Only this status is restyled; any other status, or this status with another isEvaluate
        // code, keeps the defaults just restored.
        if ("449700180002".equals(orderStatus)) {
            if ("449700010001".equals(listData.get(position).getIsEvaluate())) {
                holder.orderType1.setText("已支付");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                holder.number_ly.setVisibility(View.GONE);
                holder.goEmail.setVisibility(View.GONE);
            } else if ("449700010002".equals(listData.get(position).getIsEvaluate())) {
                holder.arrow_img.setVisibility(View.VISIBLE);
                // The badge shows "L · N" (level, a dot, then name) in the dark color, and because
                // it stays clickable it links to the designer's page.
                holder.orderType1.setText(listData.get(position).getOrderModelVO() == null ? "" : listData.get(position).getOrderModelVO().getDesignerLevel() + " · " + listData.get(position).getOrderModelVO().getDesignerName());
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                holder.orderMoneyTv.setVisibility(View.GONE);
                holder.order_time_tv.setVisibility(View.GONE);
                holder.number_ly.setVisibility(View.VISIBLE);
                // The empty-string prefix hands setText a String, which it shows as is; an int
                // argument would instead be looked up as a string resource id.
                holder.number.setText("" + listData.get(position).getAvailablePoints());
                holder.goEmail.setVisibility(View.VISIBLE);
                holder.goEmail.setText("去评论");
            }
        }

        // The listener uses the bind-time position, and with no orderModelVO a tap does nothing
        // because there is no designer uid to pass. Setting the listener also makes the badge
        // clickable again on every bind, which undoes a setClickable(false) left over from a
        // previous row.
        holder.orderType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.get(position).getOrderModelVO() == null) {
                    return;
                }
                Intent homeIntent = new Intent(mContext, LandLordHomepageActivity.class);
                homeIntent.putExtra("uid", listData.get(position).getOrderModelVO().getDesignerUid());
                mContext.startActivity(homeIntent);
            }
        });
        // Must come after setOnClickListener above, which would otherwise turn clickability back
        // on; only a paid row with isEvaluate 449700010001 loses the designer link.
        if ("449700180002".equals(orderStatus) && "449700010001".equals(listData.get(position).getIsEvaluate())) {
            holder.orderType1.setClickable(false);
        }

        holder.goEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the model uid, not the designer uid, as "uid", together with orderCode,
                // to the comment screen.
                Intent intent = new Intent(mContext, CommentActivity1.class);
                intent.putExtra("uid", listData.get(position).getModelUid());
                intent.putExtra("orderCode", listData.get(position).getOrderCode());
                mContext.startActivity(intent);


            }
        });


    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 初始化数据
     *
     * @param data
     */
    public void setData(List<CustomizeListBean.ListDTO> data) {
        this.listData = data;
        // A full refresh, because the whole list reference has changed and no changed range is
        // known.
        notifyDataSetChanged();

    }

    /**
     * 加载更多
     *
     * @param newData
     */
    public void addData(List<CustomizeListBean.ListDTO> newData) {
        // Appends to the list held by reference and announces only the new range: with 10 rows
        // held and 5 added, positions 10 to 14 are inserted. If the list held nothing before, so
        // every row is new, a full notifyDataSetChanged follows as well.
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int num = listData == null ? 0 : listData.size();
        if (num == newData.size()) {
            notifyDataSetChanged();
        }

    }

    class viewHolder extends RecyclerView.ViewHolder {

        ImageView imgIv, arrow_img;
        TextView orderType1, houserNametv, order_jichu_tv, order_time_tv, orderMoneyTv, goEmail, number;
        LinearLayout number_ly;
        /**
         * Snapshots of the freshly inflated layout, taken once per holder in the constructor and
         * copied back at the start of each onBindViewHolder.
         */
        CharSequence defaultType1Text, defaultNumberText, defaultGoEmailText;
        ColorStateList defaultType1Colors;
        int defaultMoneyVisibility, defaultArrowVisibility, defaultTimeVisibility, defaultNumberLyVisibility, defaultGoEmailVisibility;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.iv_image);
            arrow_img = itemView.findViewById(R.id.arrow_img);
            orderType1 = itemView.findViewById(R.id.order_type1);
            houserNametv = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_time_tv = itemView.findViewById(R.id.order_time_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            goEmail = itemView.findViewById(R.id.go_email);
            number_ly = itemView.findViewById(R.id.number_ly);
            number = itemView.findViewById(R.id.number);
            // These reads must happen here, before any bind alters the views; otherwise the saved
            // defaults would be a previous row's state.
            defaultType1Text = orderType1.getText();
            defaultType1Colors = orderType1.getTextColors();
            defaultMoneyVisibility = orderMoneyTv.getVisibility();
            defaultArrowVisibility = arrow_img.getVisibility();
            defaultTimeVisibility = order_time_tv.getVisibility();
            defaultNumberLyVisibility = number_ly.getVisibility();
            defaultNumberText = number.getText();
            defaultGoEmailVisibility = goEmail.getVisibility();
            defaultGoEmailText = goEmail.getText();


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(mContext, CustomizeDetilsActivity1.class);
                    // Uses the holder's position at tap time rather than a bind-time index, so the
                    // detail screen gets the orderCode of the row currently shown.
                    intent.putExtra("orderCode", listData.get(getPosition()).getOrderCode());
                    mContext.startActivity(intent);
                }
            });


        }


    }


    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }


}
