/*
 * Shows payment summaries grouped by type, and each group row holds an inner RecyclerView listing
 * that group's order steps. PayMentAdapter fills in the group's totals, discounts and pending
 * amount. It then builds a new PayMentDetilsAdapter over the group's nOrderProjectList and
 * attaches it to the row's list. The inner adapter shows each step's price, discount, remarks and
 * trade number, and its pay button starts GoPayActivity with that step's price and uid. setData
 * replaces the outer list and redraws everything, while addData appends a page.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrdeProjectBean1;
import com.obtatix.huajianzhu.ui.activity.GoPayActivity;

import java.util.ArrayList;
import java.util.List;

public class PayMentAdapter extends RecyclerView.Adapter<PayMentAdapter.viewHolder> {


    public Context mContext;

    public List<OrdeProjectBean1.ResultDTO.MapListDTO> listData;

    /**
     * Holds the step list of whichever group row was bound last, and each onBindViewHolder
     * overwrites it.
     */
    public List<OrdeProjectBean1.ResultDTO.MapListDTO.NOrderProjectListDTO> listDto=new ArrayList<>();



    /**
     * Likewise refers only to the inner adapter created for the row bound last, not to one adapter
     * per row.
     */
    private PayMentDetilsAdapter payMentDetilsAdapter;

    public PayMentAdapter(Context context, List<OrdeProjectBean1.ResultDTO.MapListDTO> listData) {
        this.mContext = context;
        this.listData = listData;
    }


    public void setData(List<OrdeProjectBean1.ResultDTO.MapListDTO> listData) {
        this.listData = listData;
        this.notifyDataSetChanged();
    }

    /**
     * Appends into the list already held, so that list must be non-null and support addAll.
     */
    public void addData(List<OrdeProjectBean1.ResultDTO.MapListDTO> listData) {

        this.listData.addAll(listData);
        // The inserted range starts at the old size. With 10 rows present and 5 added, the size
        // becomes 15 and positions 10 to 14 are announced.
        notifyItemRangeInserted(
                this.listData.size() - listData.size(),
                listData.size()
        );
        // If the appended page is as long as the whole list, the list was empty before, so a full
        // refresh follows. For example, 0 rows plus 5 added gives 5 == 5.
        if ((this.listData == null ? 0 : this.listData.size()) == listData.size()) {
            this.notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new viewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_payment, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        holder.nameTv.setText(listData.get(position).getName());


        // The group discount block shows only for a positive discount. A zero or negative discount
        // hides it and blanks the total text.
        if(listData.get(position).getAllDiscountPrice()>0.00){

            holder.allDiscountPrice_ly.setVisibility(View.VISIBLE);
            holder.allDiscountPrice_tv.setText(listData.get(position).getAllDiscountPrice()+"元");
            // The undiscounted total appears in brackets and struck through only when it is also
            // positive.
            if(listData.get(position).getAllTotalPrice()>0.00){
                holder.totalPrice_tv.setText("（"+listData.get(position).getAllTotalPrice()+"）");
                // The strike flag is added to the paint's existing flags.
                holder.totalPrice_tv.getPaint().setFlags(holder.totalPrice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            }else{
                holder.totalPrice_tv.setText("");
            }



        }else{
            holder.allDiscountPrice_ly.setVisibility(View.GONE);
            holder.totalPrice_tv.setText("");

        }



        // A discount of exactly 0.0 hides the discount row. Any other value, negative included, is
        // shown followed by "折".
        if (0.00==listData.get(position).getDiscount() || 0.00==listData.get(position).getDiscount()) {
            holder.zhekou_ly.setVisibility(View.GONE);
        }else{

            holder.zhekou_ly.setVisibility(View.VISIBLE);

            holder.zhekou_tv.setText(listData.get(position).getDiscount()+"折");


        }


        // Joins the total and the amount paid into one sentence that ends with the label for the
        // unpaid part, whose amount money_tv2 shows.
        holder.priceTv.setText("总额"+listData.get(position).getTotalPrice()+"元，"+"已支付"+listData.get(position).getPayAmount()+"元，"+"未支付");
        holder.money_tv2.setText(listData.get(position).getPendingPayment()+"元");





        // Every bind builds a new inner adapter and LinearLayoutManager for this group, so the
        // step list is rebuilt each time the row is bound.
        listDto=listData.get(position).getnOrderProjectList();
        payMentDetilsAdapter=new PayMentDetilsAdapter(mContext,listDto);

        holder.lv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.lv.setAdapter(payMentDetilsAdapter);
        // setData hands the inner adapter the same list its constructor received and asks it to
        // redraw.
        payMentDetilsAdapter.setData(listDto);



    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView priceTv,money_tv2;

        TextView totalPrice_tv;

        RecyclerView lv;

        LinearLayout allDiscountPrice_ly,zhekou_ly;
        TextView allDiscountPrice_tv,
                zhekou_tv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.type_name_tv);

            priceTv = itemView.findViewById(R.id.money_tv);
            money_tv2 = itemView.findViewById(R.id.money_tv2);

            totalPrice_tv = itemView.findViewById(R.id.totalPrice_tv);

            lv = itemView.findViewById(R.id.item_lv);

            allDiscountPrice_ly = itemView.findViewById(R.id.allDiscountPrice_ly);
            allDiscountPrice_tv = itemView.findViewById(R.id.allDiscountPrice_tv);

            zhekou_ly = itemView.findViewById(R.id.zhekou_ly);
            zhekou_tv = itemView.findViewById(R.id.zhekou_tv);



        }
    }






    /**
     * It is non-static, so it can reach the outer adapter's fields. Rows are inflated with the
     * outer mContext, while taps start activities with mContext1.
     */
    public  class PayMentDetilsAdapter extends RecyclerView.Adapter<PayMentDetilsAdapter.viewHolder1> {


        public Context mContext1;

        public List<OrdeProjectBean1.ResultDTO.MapListDTO.NOrderProjectListDTO> listData1;

        public PayMentDetilsAdapter(Context context, List<OrdeProjectBean1.ResultDTO.MapListDTO.NOrderProjectListDTO> listData1) {
            this.mContext1 = context;
            this.listData1 = listData1;
        }


        public void setData(List<OrdeProjectBean1.ResultDTO.MapListDTO.NOrderProjectListDTO> listData1) {
            this.listData1 = listData1;
            this.notifyDataSetChanged();
        }






        @NonNull
        @Override
        public viewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new viewHolder1(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_lv_viewholder2, viewGroup, false));

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull viewHolder1 holder, @SuppressLint("RecyclerView") int position) {


            // orderProject and listData1.get(position) are the same element.
            OrdeProjectBean1.ResultDTO.MapListDTO.NOrderProjectListDTO orderProject  =listData1.get(position);

            holder.nameTv.setText(listData1.get(position).getProcedureName());

            holder.remarks_tv.setText(orderProject.getRemarks());


            holder.tradeNo_tv.setText(orderProject.getTradeNo());

            // A step without a trade number shows the pay button. The status check below runs
            // afterwards and overrides this for its three codes, so this choice stands only for
            // other status values.
            if(TextUtils.isEmpty(orderProject.getTradeNo())){
                holder.goPayTv.setVisibility(View.VISIBLE);

            }else{

                holder.goPayTv.setVisibility(View.GONE);
            }


            // A discount price of exactly 0.0 blanks the discount label, the amount and the
            // original total. Any other value shows the discount and the original total struck
            // through, while totalPrice_tv always shows getPrice.
            if(0.00==orderProject.getDiscountPrice()){

                holder.youhui_tv.setText("");
                holder.allDiscountPrice_tv.setText("");
                holder.allTotalPrice_tv.setText("");

            }else{
                holder.youhui_tv.setText("优惠：");
                holder.allDiscountPrice_tv.setText(""+orderProject.getDiscountPrice());
                holder.allTotalPrice_tv.setText(""+orderProject.getTotalPrice());

                holder.allTotalPrice_tv.getPaint().setFlags(holder.allTotalPrice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }

            holder.totalPrice_tv.setText(""+orderProject.getPrice());


            // The three codes set both views. Awaiting payment hides the trade number and shows
            // the pay button, paid shows only the trade number, and cancelled hides both.
            if("449700180001".equals(listData1.get(position).getPayStatus())){
                //待付款


                holder.tradeNo_tv.setVisibility(View.GONE);
                holder.goPayTv.setVisibility(View.VISIBLE);
            }else if("449700180002".equals(listData1.get(position).getPayStatus())){

                //已支付


                holder.tradeNo_tv.setVisibility(View.VISIBLE);
                holder.goPayTv.setVisibility(View.GONE);

            }else if("449700180003".equals(listData1.get(position).getPayStatus())){
                //已取消


                holder.tradeNo_tv.setVisibility(View.GONE);
                holder.goPayTv.setVisibility(View.GONE);
            }



            // Captures the position from bind time and sends that step's price as text, with its
            // uid as paymentUid, to GoPayActivity.
            holder.goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent =new Intent(mContext1, GoPayActivity.class);
                    intent.putExtra("price",""+listData1.get(position).getPrice());
                    intent.putExtra("paymentUid",listData1.get(position).getUid());
                    mContext1.startActivity(intent);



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
            TextView totalPrice_tv,youhui_tv,remarks_tv;

            TextView allDiscountPrice_tv,allTotalPrice_tv,tradeNo_tv;

            public viewHolder1(@NonNull View itemView) {
                super(itemView);

                nameTv = itemView.findViewById(R.id.name_tv);
                youhui_tv = itemView.findViewById(R.id.youhui_tv);
                allDiscountPrice_tv = itemView.findViewById(R.id.allDiscountPrice_tv);
                allTotalPrice_tv = itemView.findViewById(R.id.allTotalPrice_tv);
                totalPrice_tv = itemView.findViewById(R.id.totalPrice_tv);
                tradeNo_tv = itemView.findViewById(R.id.tradeNo_tv);

                remarks_tv = itemView.findViewById(R.id.remarks_tv);

                goPayTv = itemView.findViewById(R.id.go_pay_tv);


            }
        }




    }
}
