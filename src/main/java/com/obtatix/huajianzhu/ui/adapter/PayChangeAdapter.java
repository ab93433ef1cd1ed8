/*
 * Lists the payment steps of a change order, one row per ModifyOrderListDTO. Each row shows the
 * step name, trade number, payment time, price and a payment-status area. The constructor supplies
 * the first list, and setData swaps in a new one and redraws every row. Each bind fills the texts,
 * uses the payment status to choose between a status label and a pay button, and wires that button
 * to start GoPayActivity with the row's price and uid.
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
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeParticularsBean;
import com.obtatix.huajianzhu.ui.activity.GoPayActivity;

import java.util.List;

public class PayChangeAdapter extends RecyclerView.Adapter<PayChangeAdapter.viewHolder1> {


    public Context mContext;

    List<ChangeParticularsBean.DetailDTO.ModifyOrderListDTO> listData1;


    /**
     * listData1 must not be null, because getItemCount and every bind call methods on it.
     */
    public PayChangeAdapter(Context context, List<ChangeParticularsBean.DetailDTO.ModifyOrderListDTO> listData1) {
        this.mContext = context;
        this.listData1 = listData1;
    }


    public void setData(List<ChangeParticularsBean.DetailDTO.ModifyOrderListDTO> listData1) {
        this.listData1 = listData1;
        this.notifyDataSetChanged();
    }



    @NonNull
    @Override
    public viewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder1(LayoutInflater.from(mContext)
                .inflate(R.layout.item_lv_viewholder1, viewGroup, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder1 holder, @SuppressLint("RecyclerView") int position) {

        holder.nameTv.setText(listData1.get(position).getProcedureName());
        // A null or empty trade number shows "-" instead of blank text.
        if (TextUtils.isEmpty(listData1.get(position).getTradeNo())) {
            holder.odd_number_tv.setText("-");
        }else{
            holder.odd_number_tv.setText(listData1.get(position).getTradeNo());

        }

        // The payment-time text keeps its label prefix and shows "-" after it when there is no
        // date.
        if (TextUtils.isEmpty(listData1.get(position).getPayDate())) {
            holder.pay_time_tv.setText("付款时间："+"-");

        }else{
            holder.pay_time_tv.setText("付款时间："+listData1.get(position).getPayDate());

        }


        // Concatenating with "" turns the numeric price into its text form.
        holder.priceTv.setText(""+listData1.get(position).getPrice());

        // Only the three status codes checked here change the label and the button. Awaiting
        // payment shows only the button, while paid and cancelled show only the label with
        // matching text. Any other status leaves both views as an earlier bind or the layout set
        // them.
        if("449700180001".equals(listData1.get(position).getPayStatus())){
            //待付款

            holder.priceType.setVisibility(View.GONE);
            holder.goPayTv.setVisibility(View.VISIBLE);
        }else if("449700180002".equals(listData1.get(position).getPayStatus())){

            //已支付

            holder.priceType.setText("已支付");
            holder.priceType.setVisibility(View.VISIBLE);
            holder.goPayTv.setVisibility(View.GONE);

        }else if("449700180003".equals(listData1.get(position).getPayStatus())){
            //已取消

            holder.priceType.setText("已取消");
            holder.priceType.setVisibility(View.VISIBLE);
            holder.goPayTv.setVisibility(View.GONE);
        }



        // The listener captures the position from bind time and reads listData1 at that index when
        // tapped. It sends the price as text and the step uid as paymentUid.
        holder.goPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, GoPayActivity.class);
                intent.putExtra("price",""+listData1.get(position).getPrice());
                intent.putExtra("paymentUid",listData1.get(position).getUid());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return listData1.size();
    }

    public class viewHolder1 extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView goPayTv;
        TextView priceTv;
        TextView priceType;

        TextView odd_number_tv,pay_time_tv,pay_way_name;



        public viewHolder1(@NonNull View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.name_tv);
            goPayTv = itemView.findViewById(R.id.go_pay_tv);

            pay_way_name = itemView.findViewById(R.id.pay_way_name);
            odd_number_tv = itemView.findViewById(R.id.odd_number_tv);
            pay_time_tv = itemView.findViewById(R.id.pay_time_tv);




            priceTv = itemView.findViewById(R.id.price_tv);
            priceType = itemView.findViewById(R.id.price_type);


        }
    }



}
