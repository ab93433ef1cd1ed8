/*
 * Binds customized-order rows into a RecyclerView, showing the part of businessTypes after its
 * first '-', the designer level and name, the price, and a note line picked by businessType. A
 * per-adapter orderType, replaced on every setData or addData call, decides whether paid rows
 * awaiting evaluation get a rating layout with points and a "去评论" button. All other rows get a
 * badge for status 449700180001, 449700180002 or 449700180003. Tapping the row opens the detail
 * screen and tapping the badge opens the designer's homepage. A tap on the action button is passed
 * to the OnItemClickListener, which must be set before such a tap.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomizeListBean;
import com.obtatix.huajianzhu.ui.activity.CustomizeDetilsActivity1;
import com.obtatix.huajianzhu.ui.activity.LandLordHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomizeListAdapter2 extends RecyclerView.Adapter<CustomizeListAdapter2.viewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference: the constructor and setData keep the caller's list itself, so addData's
     * addAll also grows that list.
     */
    private List<CustomizeListBean.ListDTO> listData = new ArrayList<>();
    private Context mContext;
    /**
     * Compared against 449700180004 in every bind; it starts empty, so until setData or addData
     * supplies a type, no row uses the rating layout.
     */
    private String orderType ="";
    /**
     * Overwritten on each bind that has an orderModelVO, so it holds only the name of the row
     * bound last.
     */
    private String houseName = "";

    public CustomizeListAdapter2(Context context, List<CustomizeListBean.ListDTO> data) {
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

        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customize_layout2, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        if (listData.get(position).getOrderModelVO() == null) {
            holder.houserNametv.setText("");
        } else {
            // Requires businessTypes to be non-null and to contain '-'. The prefix before the
            // first dash is measured and everything after that dash is kept, so "A-B" gives "B"
            // and "A-B-C" gives "B-C". Without a dash, indexOf returns -1 and substring(0, -1)
            // throws.
            String substring = listData.get(position).getBusinessTypes().substring(0, listData.get(position).getBusinessTypes().indexOf("-"));
            houseName = listData.get(position).getBusinessTypes().substring(substring.length() +1, listData.get(position).getBusinessTypes().length());
            holder.houserNametv.setText(houseName);
        }

        String orderStatus = listData.get(position).orderStatus;


        // Level and name are joined with no separator, so level L and name N give "LN"; without
        // orderModelVO the line is empty.
        String name = listData.get(position).getOrderModelVO() == null ? "" : listData.get(position).getOrderModelVO().getDesignerLevel() + listData.get(position).getOrderModelVO().getDesignerName();
        holder.order_jichu_tv.setText(name);

        holder.orderMoneyTv.setText(listData.get(position).getPrice() + "元");
        // With orderType 449700180004, rows with status 449700180002 and isEvaluate 449700010002
        // show the rating layout. Every other row uses the per-status badges below.
        boolean toEvaluate = "449700180004".equals(orderType) && "449700180002".equals(orderStatus)
                && "449700010002".equals(listData.get(position).getIsEvaluate());
        // The rating layout hides the price and the note, shows the arrow and points, and leaves
        // the badge clickable so it links to the designer.
        if (toEvaluate){
            holder.arrow_img.setVisibility(View.VISIBLE);
            holder.orderType1.setText(listData.get(position).getOrderModelVO() == null ? "" : listData.get(position).getOrderModelVO().getDesignerLevel() + " · " + listData.get(position).getOrderModelVO().getDesignerName());
            holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            holder.orderMoneyTv.setVisibility(View.GONE);
            holder.number_ly.setVisibility(View.VISIBLE);
            holder.order_zhuyi_tv.setVisibility(View.GONE);
            holder.number.setText("" + listData.get(position).getAvailablePoints());
            holder.goEmail.setVisibility(View.VISIBLE);
            holder.goEmail.setText("去评论");

        }else {

            // All three statuses show the price and the note and hide the points and arrow; only
            // 449700180001 shows the action button, labeled "立即支付".
            if ("449700180001".equals(orderStatus)) {
                //待支付
                holder.orderType1.setText("待支付");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                holder.orderType1.setClickable(false);
                holder.number_ly.setVisibility(View.GONE);
                holder.order_zhuyi_tv.setVisibility(View.VISIBLE);
                holder.goEmail.setVisibility(View.VISIBLE);
                holder.goEmail.setText("立即支付");

            } else if ("449700180002".equals(orderStatus)) {
                //已支付
                holder.orderType1.setText("已支付");
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.arrow_img.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                holder.orderType1.setClickable(false);
                holder.order_zhuyi_tv.setVisibility(View.VISIBLE);
                holder.number_ly.setVisibility(View.GONE);
                holder.goEmail.setVisibility(View.GONE);
            } else if ("449700180003".equals(orderStatus)) {
                //已取消
                holder.orderType1.setText("已取消");
                holder.arrow_img.setVisibility(View.GONE);
                holder.number_ly.setVisibility(View.GONE);
                holder.orderType1.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.order_zhuyi_tv.setVisibility(View.VISIBLE);
                holder.goEmail.setVisibility(View.GONE);
            }

        }


        // The note text is chosen by business type. Types other than these four clear the text.
        if ("449700240004".equals(listData.get(position).getBusinessType())) {
            holder.order_zhuyi_tv.setText("其他设计保留不变，只改开间和进深尺寸（不重新出效果图）");
        } else if ("449700240005".equals(listData.get(position).getBusinessType())) {
            holder.order_zhuyi_tv.setText("包括建筑施工图，结构施工图和水电施工图的调整");
        } else if ("449700240006".equals(listData.get(position).getBusinessType())) {
            holder.order_zhuyi_tv.setText("其他设计不变，只改外观效果设计");

        } else if ("449700240007".equals(listData.get(position).getBusinessType())) {
            holder.order_zhuyi_tv.setText("其他设计不变，只改结构设计（砖混改框架或框架改砖混）");
        } else {
            holder.order_zhuyi_tv.setText("");
        }


        // Captures the bind-time position, and with no orderModelVO a tap does nothing. Setting
        // the listener also makes the badge clickable again, which undoes the setClickable(false)
        // calls made in the status branches above.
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
        // Reapplies the disabled state after setOnClickListener, so pending and paid badges do not
        // open the designer page; cancelled and rating-layout badges stay clickable.
        if (!toEvaluate && ("449700180001".equals(orderStatus) || "449700180002".equals(orderStatus))) {
            holder.orderType1.setClickable(false);
        }

        holder.goEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap with the bind-time position; mOnItemClickListener must be set
                // first, or this call throws a NullPointerException.
                mOnItemClickListener.OnItemClickListener(v, position);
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
    public void setData(List<CustomizeListBean.ListDTO> data,String orderTyper) {
        // The type is stored before notifyDataSetChanged, so the rebind that follows already
        // compares rows against it.
        this.orderType = orderTyper;
        this.listData = data;
        notifyDataSetChanged();

    }

    /**
     * 加载更多
     *
     * @param newData
     */
    public void addData(List<CustomizeListBean.ListDTO> newData,String orderTyper) {
        // Replacing orderType here also changes how rows already shown render when they are next
        // bound, not only the new ones.
        this.orderType = orderTyper;
        listData.addAll(newData);
        // With 10 rows held and 5 added, positions 10 to 14 are announced; if the list held
        // nothing before, an extra full refresh rebinds everything.
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int num = listData == null ? 0 : listData.size();
        if (num == newData.size()) {
            notifyDataSetChanged();
        }

    }

    class viewHolder extends RecyclerView.ViewHolder {

        ImageView imgIv, arrow_img;
        TextView orderType1, houserNametv, order_jichu_tv, order_zhuyi_tv, orderMoneyTv, goEmail, number;
        LinearLayout number_ly;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.iv_image);
            arrow_img = itemView.findViewById(R.id.arrow_img);
            orderType1 = itemView.findViewById(R.id.order_type1);
            houserNametv = itemView.findViewById(R.id.houser_name_tv);
            order_jichu_tv = itemView.findViewById(R.id.order_jichu_tv);
            order_zhuyi_tv = itemView.findViewById(R.id.order_zhuyi_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            goEmail = itemView.findViewById(R.id.go_email);
            number_ly = itemView.findViewById(R.id.number_ly);
            number = itemView.findViewById(R.id.number);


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


    /**
     * Callback for action-button taps, receiving the tapped view and the row position captured at
     * bind time.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }


}
