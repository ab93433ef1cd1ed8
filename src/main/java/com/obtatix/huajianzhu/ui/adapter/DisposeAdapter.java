/*
 * Lists a landlord's dispose orders, binding each order's source name, and opens
 * LandLordOrderDetailsActivity when a row is tapped. Two request helpers cancel or confirm an
 * order by its code. Each builds a parameter map, encodes it, and sends it with values from App on
 * an IO thread. On the main thread it decrypts and logs the response data, then either toasts and
 * redraws on success or shows the server's message.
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
import android.widget.TextView;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordDisposeBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.LandLordOrderDetailsActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DisposeAdapter extends RecyclerView.Adapter<DisposeAdapter.viewHolder> {

    private Context mContext;
    private List<LandlordDisposeBean.ListDTO> mList;
    /**
     * Read from the locally stored user when the adapter is constructed, so a user must already be
     * saved. A later change to the stored user is not picked up.
     */
    private String userCode = SPUitl.getLocalUser().getUser().getUserCode();

    public DisposeAdapter(Context context, List<LandlordDisposeBean.ListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than mContext.
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dispose_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Only the source name is bound; the other views in the holder keep what the layout
        // defines.
        holder.houserNametv.setText(mList.get(position).sourceName);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView orderType1;
        TextView orderType2;
        TextView houserNametv;
        RoundCornerImageView imgIv;
        TextView orderJichuTv;
        TextView orderTimeTv;
        TextView orderNumberTv;
        TextView orderMoneyTv;
        LinearLayout payLiner;
        TextView cancelTv;
        TextView goPayTv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            orderType1 = itemView.findViewById(R.id.order_type1);
            orderType2 = itemView.findViewById(R.id.order_type2);
            houserNametv = itemView.findViewById(R.id.houser_name_tv);
            imgIv = itemView.findViewById(R.id.iv_image);
            orderJichuTv = itemView.findViewById(R.id.order_jichu_tv);
            orderTimeTv = itemView.findViewById(R.id.order_time_tv);
            orderNumberTv = itemView.findViewById(R.id.order_number_tv);
            orderMoneyTv = itemView.findViewById(R.id.order_money);
            payLiner = itemView.findViewById(R.id.pay_linerlayout);
            cancelTv = itemView.findViewById(R.id.cancel_tv);
            goPayTv = itemView.findViewById(R.id.go_pay_tv);
            // Set once per holder; it starts the detail screen with no extras, so it does not
            // depend on which order the row shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LandLordOrderDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //取消订单
    private void cancle(String orderCode) {
        // A new API client is built on every call.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        // Cancel sends the order code with a fixed "customer" type; the user code goes only in the
        // trailing App.userCode argument.
        param.put("type", "customer");
        // enCodeParamForRetrofit turns the map into the request payload. The remaining arguments
        // pass the device id, app version, phone type, request type and user code held in App.
        api
                .cancelOrder(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decrypts the response data only to log it; success is decided by the
                        // code field alone.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        // Any code other than SUCCESS shows the server's message.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("取消成功！");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    //确认订单
    private void affirm(String orderCode) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // Unlike cancel, confirm puts the userCode captured at construction into the body
        // alongside the order code.
        param.put("userCode", userCode);
        param.put("orderCode", orderCode);
        api
                .landlordSure(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        // Same success rule as cancel: only Constants.SUCCESS counts, and any
                        // other code toasts the server message.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("确认成功！");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<LandlordDisposeBean.ListDTO> data) {
        this.mList = data;
        notifyDataSetChanged();
    }
}
