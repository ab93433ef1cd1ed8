/*
 * Shows activity entries as a vertical timeline, each with a name, a time, optional text rows and
 * an optional image grid, and passes taps to a caller-supplied listener or to an image viewer.
 * onBindViewHolder hides the connector lines at the two ends of the list and hides each optional
 * row whose field is empty. For entries with images, it splits the stored URL string into a list
 * that feeds a new PicListAdapter in a three-column grid. Taps on the urge text go to the
 * OnItemClickListener set through setOnItemClickListener, and taps on a picture open
 * SeeMorePicAcitivity3 at that picture's index. getData posts userCode with a type and uid to the
 * checkOperate endpoint on an IO thread and handles the reply on the main thread.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityListDTO;
import com.obtatix.huajianzhu.javabean.CheckOperateBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckAcceptAdapter2 extends RecyclerView.Adapter<CheckAcceptAdapter2.viewHolder> {
    private Context mContext;
    private List<ActivityListDTO> listData;
    /**
     * All rows share this one list: it is cleared and refilled on each bind of a row that has
     * images, then handed to that row's PicListAdapter.
     */
    private ArrayList<String> listPic = new ArrayList<>();
    private String picString = "";
    /**
     * Set on every bind from the stored local user, or empty when none is stored; getData sends
     * whatever value the latest bind left here.
     */
    private String userCode = "";
    private OnItemClickListener onItemClickListener;

    public CheckAcceptAdapter2(Context context, List<ActivityListDTO> list) {
        this.mContext = context;
        this.listData = list;
    }
    /**
     * Must be called before any tap on the urge text, because the click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_schedule2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The top line is hidden on the first row and the bottom line on the last. With three
        // rows, row 0 has no top line, row 2 has no bottom line and row 1 has both; a single row
        // shows neither.
        if (position==0) {
            holder.viewTop.setVisibility(View.GONE);
        }else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        if (position!=listData.size()-1) {//不是最后一个
            holder.viewBottom.setVisibility(View.VISIBLE);
        }else {
            holder.viewBottom.setVisibility(View.GONE);
        }
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        holder.tv_type.setText(listData.get(position).getName());

        holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
        holder.timeTv.setText(StringUtils.timedate(listData.get(position).getCreateDate()));
        // Each optional field follows the same rule: a null or empty value hides its view, and
        // anything else shows it with the text. Content fills titleTv and remarks fill contenTv.
        if (!TextUtils.isEmpty(listData.get(position).getContent())){
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(listData.get(position).getContent());
        }else {
            holder.titleTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(listData.get(position).getRemarks())){
            holder.contenTv.setVisibility(View.GONE);
        }else {
            holder.contenTv.setVisibility(View.VISIBLE);
            holder.contenTv.setText(listData.get(position).getRemarks());
        }
        if (TextUtils.isEmpty(listData.get(position).getAdress())){
            holder.adressTv.setVisibility(View.GONE);
        }else {
            holder.adressTv.setVisibility(View.VISIBLE);
            holder.adressTv.setText(listData.get(position).getAdress());
        }
        // Reports the position captured when this row was bound, not the holder's current
        // position.
        holder.urgeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickItem(v,position);
            }
        });
        if (TextUtils.isEmpty(listData.get(position).getSenders())){
            holder.tv_send.setVisibility(View.GONE);
        }else {
            holder.tv_send.setVisibility(View.VISIBLE);
            holder.tv_send.setText(listData.get(position).getSenders());
        }
        if (TextUtils.isEmpty(listData.get(position).getImgUrl())){
            holder.rl_rv.setVisibility(View.GONE);
        }else {
            holder.rl_rv.setVisibility(View.VISIBLE);
            listPic.clear();
            // Both "|" and "," act as separators, so "a.jpg|b.jpg,c.jpg" becomes three URLs.
            // String.split drops trailing empty pieces, so "a.jpg|" gives one URL.
            picString = listData.get(position).getImgUrl().replaceAll("\\|", ",");
            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                //ArrayList<String>集合添加值
                listPic.add(picUrl);

            }
            // The badge shows the total count, not the overflow: five URLs give "+5", and three or
            // fewer hide the badge.
            if (listPic.size()>3){
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText("+" + listPic.size());
            }else {
                holder.numberTv.setVisibility(View.GONE);
            }

            // Each bind attaches a new adapter and a new three-column GridLayoutManager to the
            // row's picture grid.
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);
            picListAdapter.setData(listPic);
            holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.rv_pic.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position2) {
                    // At tap time the URL string is rebuilt from the record rather than taken from
                    // listPic, which a later bind of another row refills. position2 is the tapped
                    // cell's index within the grid.
                    String picStr = listData.get(position).getImgUrl().replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picStr);
                    intent.putExtra("clickPosition", position2);
                    mContext.startActivity(intent);


                }

            });

        }




    }

    /**
     * Sends userCode, type and uid through AppHelper's parameter encoding, along with the device
     * and app headers. On SUCCESS the data is parsed into CheckOperateBean; otherwise the server
     * message is toasted.
     */
    private void getData(String typeStr,String uidStr) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("type", typeStr);
        param.put("uid", uidStr);
        // The parameter map goes through enCodeParamForRetrofit, while the device id, version
        // name, phone type, request type and App.userCode are passed as separate arguments. The
        // request runs on Schedulers.io and the callback on the Android main thread.
        api.checkOperate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted before the code is checked, so failed replies are
                        // also decrypted and logged.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("jindu==", s);
                        if (rbResponse.code == Constants.SUCCESS){
                            CheckOperateBean bean = new Gson().fromJson(s,CheckOperateBean.class);
                        }else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The old list is cleared in place before the reference is replaced, unless it is the same
     * list, then every row is rebound.
     */
    public void setData(List<ActivityListDTO> data) {
        if (listData != data) {
            listData.clear();
        }
        listData = data;
        notifyDataSetChanged();
    }

    /**
     * Views of one timeline row inflated from item_schedule2; rl_rv is the container shown or
     * hidden together with the picture grid.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        //两个横线
        DividerView viewTop;
        DividerView viewBottom;
        TextView tv_type;
        ImageView ivImage;
        TextView titleTv;
        TextView timeTv;
        TextView contenTv;
        LinearLayout rl_rv;
        RecyclerView rv_pic;
        TextView adressTv;
        TextView tv_send;
        TextView numberTv;
        TextView urgeTv;
        public viewHolder(View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            tv_type = itemView.findViewById(R.id.tv_type);
            ivImage = itemView.findViewById(R.id.iv_image);
            //以下是控件
            titleTv = itemView.findViewById(R.id.tv_title); // 标题文本
            timeTv = itemView.findViewById(R.id.time_tv); // 时间文本
            contenTv =  itemView.findViewById(R.id.tv_content); // 内容描述文本
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            adressTv = itemView.findViewById(R.id.tv_adress);
            tv_send = itemView.findViewById(R.id.tv_send);
            // Looked up by the id pic_number, this view carries the "+N" image count badge.
            numberTv = itemView.findViewById(R.id.pic_number);
            urgeTv = itemView.findViewById(R.id.urge_tv);
        }
    }
}
