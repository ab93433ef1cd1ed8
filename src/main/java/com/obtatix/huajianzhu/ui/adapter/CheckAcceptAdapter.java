/*
 * Binds each check-and-accept record to a card in a RecyclerView and sends taps on the card and
 * its two action buttons to other screens. onBindViewHolder fills the text fields. It then works
 * through the record's type, check status code and pay status code in turn to pick the status
 * label and its colours, and to decide which of the action row, go-check button, go-pay button,
 * pay-state text and amount are shown. Binding and every click handler index by position into
 * listData, which is the list handed to the constructor or to setData. Card taps open the details
 * screen, go-check opens GoCheckAcceptActivity and go-pay opens GoPayActivity, each with extras
 * taken from the record.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CheckAndAcceptBean;
import com.obtatix.huajianzhu.ui.activity.CheckAndAcceptDetailsActivity;
import com.obtatix.huajianzhu.ui.activity.GoCheckAcceptActivity;
import com.obtatix.huajianzhu.ui.activity.GoPayActivity;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckAcceptAdapter extends RecyclerView.Adapter<CheckAcceptAdapter.viewHolder> {
    private Context mContext;
    /**
     * Backing rows; the constructor keeps the caller's list reference as is, so the caller and
     * this adapter work on the same list until setData replaces it.
     */
    private List<CheckAndAcceptBean.CheckListDTO> listData;
    private ArrayList<String> listPic = new ArrayList<>();
    private String picString = "";
    private String userCode = "";

    public CheckAcceptAdapter(Context context, List<CheckAndAcceptBean.CheckListDTO> list) {
        this.mContext = context;
        this.listData = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_check_and_accept, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        // userCode is read again from the stored local user on every bind and falls back to an
        // empty string when no user is stored.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        holder.item_number_tv.setText(listData.get(position).getCode());
        holder.item_name_tv.setText(listData.get(position).getProcedureName());
        holder.item_remark_tv.setText(listData.get(position).getRemarks());
        holder.item_principal_tv.setText(listData.get(position).getCommander());
        // A record with no check date hides the whole time row; the date is formatted with the
        // given pattern only when it is present.
        if (listData.get(position).getCheckDate() == null) {
            holder.check_accept_time_ly.setVisibility(View.GONE);
        } else {
            holder.check_accept_time_ly.setVisibility(View.VISIBLE);
            holder.item_check_accept_time_tv.setText(StringUtils.timedate(listData.get(position).getCheckDate(), "yyyy.MM.dd HH:mm:ss"));
        }
        // Rows of type "sub" hide the pay-state text and amount here; the check-status branches
        // below only show them again for a row that is not "sub".
        if ("sub".equals(listData.get(position).getType())) {
            holder.item_state_tv.setVisibility(View.GONE);
            holder.item_money_tv.setVisibility(View.GONE);
        } else {
            holder.item_state_tv.setVisibility(View.VISIBLE);
            holder.item_money_tv.setVisibility(View.VISIBLE);
        }
        //1待验收  2合格 3不合格  4整改中
        if ("449700380001".equals(listData.get(position).getCheckStatus())) {
            // First check status code: the action row is shown with the go-check button, and
            // go-pay is hidden.
            holder.type_tv.setText("待验收");
            holder.item_status_ly.setVisibility(View.VISIBLE);
            holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FFB100));
            holder.type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
            holder.item_status_ly.setVisibility(View.VISIBLE);
            holder.goCheckTv.setVisibility(View.VISIBLE);
            holder.goPayTv.setVisibility(View.GONE);
        } else if ("449700380002".equals(listData.get(position).getCheckStatus())) {
            // Second check status code: the action row appears only while the pay status is the
            // first pay code. Go-check is then hidden, and go-pay, pay state and amount show for
            // any type except "sub". Any other pay status hides the whole action row.
            holder.type_tv.setText("合格");
            holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
            holder.type_tv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
            //1待支付  2线上已付 3线下已付
                if ("449700390001".equals(listData.get(position).getPayStatus())) {
                    holder.item_status_ly.setVisibility(View.VISIBLE);
                    holder.goCheckTv.setVisibility(View.GONE);
                    if ("sub".equals(listData.get(position).getType())) {
                        holder.goPayTv.setVisibility(View.GONE);
                        holder.item_state_tv.setVisibility(View.GONE);
                        holder.item_money_tv.setVisibility(View.GONE);
                    } else {
                        holder.goPayTv.setVisibility(View.VISIBLE);
                        holder.item_state_tv.setVisibility(View.VISIBLE);
                        holder.item_money_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.item_status_ly.setVisibility(View.GONE);
                }

        } else if ("449700380003".equals(listData.get(position).getCheckStatus())) {
            // The third and fourth check status codes share the red styling and both hide the
            // action row.
            holder.type_tv.setText("不合格");
            holder.item_status_ly.setVisibility(View.GONE);
            holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            holder.type_tv.setBackgroundResource(R.drawable.bg_fff0ed_12dp);
        } else if ("449700380004".equals(listData.get(position).getCheckStatus())) {
            holder.type_tv.setText("整改中");
            holder.item_status_ly.setVisibility(View.GONE);
            holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            holder.type_tv.setBackgroundResource(R.drawable.bg_fff0ed_12dp);
        }
        // The pay-state label and colour are set apart from the check status, so they are filled
        // even when the action row or the text itself is hidden.
        if ("449700390001".equals(listData.get(position).getPayStatus())) {
            holder.item_state_tv.setText("待支付");
            holder.item_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
        } else if ("449700390002".equals(listData.get(position).getPayStatus())) {
            holder.item_state_tv.setText("线上已付");
            holder.item_state_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if ("449700390003".equals(listData.get(position).getPayStatus())) {
            holder.item_state_tv.setText("线下已付");
            holder.item_state_tv.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // The price is joined to the currency suffix by string concatenation; for example, a price
        // of 120 gives "120元".
        holder.item_money_tv.setText(listData.get(position).getPrice() + "元");
        // TextUtils.isEmpty treats null and "" alike, so either one hides the feedback row.
        if (TextUtils.isEmpty(listData.get(position).getFeedbackContent())) {
            holder.feedback_ly.setVisibility(View.GONE);
        } else {
            holder.feedback_ly.setVisibility(View.VISIBLE);
            holder.item_feedback_tv.setText(listData.get(position).getFeedbackContent());
        }

        // Both button listeners are replaced on every bind and capture the position bound at that
        // time. The "type" extra is always "sub", whatever the record's own type.
        holder.goCheckTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoCheckAcceptActivity.class);
                intent.putExtra("relationId", listData.get(position).getUid());
                intent.putExtra("type", "sub");
                intent.putExtra("projectCode",  listData.get(position).getProjectCode());
                mContext.startActivity(intent);
            }
        });
        holder.goPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoPayActivity.class);
                // The price is sent as a String made by appending an empty string, and the payment
                // id is the record's opId rather than its uid.
                intent.putExtra("price", listData.get(position).getPrice()+"");
                intent.putExtra("paymentUid", listData.get(position).getOpId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is currently held, so after setData it reflects the new
        // list.
        return listData.size();
    }

    /**
     * Clears the previous list in place, unless it is the list passed in, before swapping the
     * reference, so a caller still holding the old list finds it empty. The full rebind follows.
     */
    public void setData(List<CheckAndAcceptBean.CheckListDTO> data) {
        if (listData != data) {
            listData.clear();
        }
        listData = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the looked-up views of one card inflated from item_check_and_accept, plus the
     * whole-card tap handler.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        TextView item_number_tv;
        TextView type_tv;
        TextView item_name_tv;
        TextView item_state_tv;
        TextView item_money_tv;
        TextView item_remark_tv;
        TextView goCheckTv;
        TextView goPayTv;
        TextView item_feedback_tv;

        TextView item_check_accept_time_tv;
        TextView item_principal_tv;

        LinearLayout item_status_ly;
        LinearLayout feedback_ly;
        LinearLayout check_accept_time_ly;

        public viewHolder(View itemView) {
            super(itemView);
            item_number_tv = itemView.findViewById(R.id.item_number_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
            item_name_tv = itemView.findViewById(R.id.item_name_tv);
            item_state_tv = itemView.findViewById(R.id.item_state_tv);
            item_money_tv = itemView.findViewById(R.id.item_money_tv);
            item_remark_tv = itemView.findViewById(R.id.item_remark_tv);
            goCheckTv = itemView.findViewById(R.id.go_check_tv);
            goPayTv = itemView.findViewById(R.id.go_pay_tv);
            item_feedback_tv = itemView.findViewById(R.id.item_feedback_tv);

            item_check_accept_time_tv = itemView.findViewById(R.id.item_check_accept_time_tv);
            item_principal_tv = itemView.findViewById(R.id.item_principal_tv);
            item_status_ly = itemView.findViewById(R.id.item_status_ly);

            feedback_ly = itemView.findViewById(R.id.feedback_ly);
            check_accept_time_ly = itemView.findViewById(R.id.check_accept_time_ly);

            // 添加item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the button handlers, the card tap reads the holder's position through
                    // getPosition() when the tap happens, then sends that record's projectCode and
                    // uid to the details screen.
                    Intent intent = new Intent(mContext, CheckAndAcceptDetailsActivity.class);
                    intent.putExtra("projectCode", listData.get(getPosition()).getProjectCode());
                    intent.putExtra("uid", listData.get(getPosition()).getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
