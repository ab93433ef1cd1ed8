/*
 * Lists project entries in a RecyclerView, each row showing name, type, sales and design staff and
 * a formatted order time, plus two horizontal nested lists built by the inner Adapter1 and
 * Adapter2 from the entry's list1 and list2. Tapping a row opens MyitemActivity1 with the entry's
 * stage id and project code, and tapping the call text dials the entry's sale phone directly.
 * getDistributionPhone asks the server for an intermediate number, decrypts and parses the reply,
 * and offers a call dialog for it. The nested adapters inflate through the outer mContext, and
 * setData or addData swap or extend listData before rows rebind.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DistributionPhoneBean;
import com.obtatix.huajianzhu.javabean.MyItemBean1;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.DialogUtils;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyItemAdapter1 extends RecyclerView.Adapter<MyItemAdapter1.viewHolder> {

    /**
     * Shared with the inner adapters for inflating their rows; getDistributionPhone casts it to
     * Activity, so it must be one for that path.
     */
    public Context mContext;
    /**
     * setData replaces this reference, while addData appends into whatever list it currently
     * holds, so the list object the caller passed in is changed in place.
     */
    public List<MyItemBean1.ProjectDTO.ListDTO> listData;

    public MyItemAdapter1(Context context, List<MyItemBean1.ProjectDTO.ListDTO> listData) {
        this.mContext = context;
        this.listData = listData;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_item_list1, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.houser_name_tv.setText(listData.get(position).getName());
        holder.projectStatus_tv.setText(listData.get(position).getType());
        holder.market_name_tv.setText("销售：" + listData.get(position).getSale());
        holder.order_name_tv.setText("设计负责人：" + listData.get(position).getDesign());
        String time = StringUtils.timedate3(listData.get(position).getCreateDate());
        holder.order_time_tv.setText("订单时间：" + time);

        // Fresh nested adapters are built on every bind, so a recycled holder never keeps the
        // previous entry's sub-lists; the horizontal LinearLayoutManager lays each sub-list out as
        // one scrolling row.
        Adapter1 adapter1 = new Adapter1(listData.get(position).getList1());
        holder.recyclerView1.setAdapter(adapter1);
        holder.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // setData hands over the same list the constructor already got, so it only triggers
        // notifyDataSetChanged again.
        adapter1.setData(listData.get(position).getList1());

        Adapter2 adapter2 = new Adapter2(listData.get(position).getList2());
        holder.recyclerView2.setAdapter(adapter2);
        holder.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter2.setData(listData.get(position).getList2());

        // The listener reads the item at this bind-time position when clicked, not the holder's
        // current position; the lint warning about that is suppressed on the parameter.
        holder.call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.callPhone(listData.get(position).getSalePhone());
            }
        });

    }

    /**
     * Builds a request linking userCode as caller and desginZid as answerer with type "other",
     * encodes it with AppHelper.enCodeParamForRetrofit, and sends it with the device id, version
     * name, phone type, request type and user code held by App.
     */
    private void getDistributionPhone(String userCode, String desginZid) {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("callUserCode", userCode);
        map.put("answerUserCode", desginZid);
        map.put("type", "other");
        // The request runs on the io scheduler and the callback on the main thread, because the
        // callback shows a dialog or a toast.
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse response) {
                // response.data is decrypted before the code check, so this runs for failing
                // replies as well.
                String s = AESUtils.desAESCode(response.data);

                // Only a code equal to Constants.SUCCESS is parsed; any other code falls through
                // with no message to the user.
                if (response.code == Constants.SUCCESS) {
                    DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                    // success is compared as the string "true", so a missing or different value
                    // takes the toast branch with result.msg.
                    if ("true".equals(bean.result.success)) {
                        String middleNumber = bean.result.middleNumber;
                        // The cast needs mContext to be an Activity; the dialog's listener dials
                        // the returned middleNumber.
                        DialogUtils.showCallDialogView((Activity) mContext, middleNumber, new DialogUtils.OnDialogListener() {
                            @Override
                            public void onListener(View view) {
                                AppHelper.callPhone(middleNumber);
                            }
                        });
                        LogUtils.iFull("添加浏览数据 = " + s);
                    } else {
                        ToastUtil.show(bean.result.msg);
                    }

                }

            }
        }, throwable -> {
        });

    }


    /**
     * Swaps in the given list by reference and redraws every row; later addData calls append into
     * that same list.
     */
    public void setData(List<MyItemBean1.ProjectDTO.ListDTO> datas1) {
        this.listData = datas1;
        notifyDataSetChanged();
    }

    /**
     * Appends and announces the inserted range: with 4 rows and 3 added, the size becomes 7 and
     * rows from index 4 to 6 are inserted. When the list was empty beforehand, its new size equals
     * the added count and a full refresh also runs.
     */
    public void addData(List<MyItemBean1.ProjectDTO.ListDTO> datas1) {
        listData.addAll(datas1);
        notifyItemRangeInserted(listData.size() - datas1.size(), datas1.size());
        if ((listData == null ? 0 : listData.size()) == datas1.size()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;
        TextView houser_name_tv, projectStatus_tv, market_name_tv, call_tv, order_name_tv, order_time_tv;
        RecyclerView recyclerView1, recyclerView2;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_image);
            houser_name_tv = itemView.findViewById(R.id.houser_name_tv);
            projectStatus_tv = itemView.findViewById(R.id.projectStatus_tv);
            // market_name_tv is bound to the view with id order_username_tv.
            market_name_tv = itemView.findViewById(R.id.order_username_tv);
            call_tv = itemView.findViewById(R.id.call_tv);
            order_name_tv = itemView.findViewById(R.id.order_name_tv);
            order_time_tv = itemView.findViewById(R.id.order_time_tv);
            recyclerView1 = itemView.findViewById(R.id.recyclerView1);
            recyclerView2 = itemView.findViewById(R.id.recyclerView2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPosition is read at click time, so the tapped row's current entry
                    // supplies both extras for MyitemActivity1.
                    String projectStageId = listData.get(getPosition()).getProjectStageId();
                    Intent intent = new Intent(mContext, MyitemActivity1.class);
                    intent.putExtra("projectStageId", projectStageId);
                    intent.putExtra("projectCode", listData.get(getPosition()).getProjectCode());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Renders an entry's list1 as a name plus a check icon, inflating with the outer adapter's
     * mContext, which it can reach because it is an inner class.
     */
    public class Adapter1 extends RecyclerView.Adapter<Adapter1.viewholder> {
        private List<MyItemBean1.ProjectDTO.ListDTO.List1DTO> list1DTOS;

        public Adapter1(List<MyItemBean1.ProjectDTO.ListDTO.List1DTO> list1DTOS) {
            this.list1DTOS = list1DTOS;
        }

        public void setData(List<MyItemBean1.ProjectDTO.ListDTO.List1DTO> list1DTOS) {
            this.list1DTOS = list1DTOS;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_passenger_source_item1, parent, false);
            return new viewholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull viewholder holder, int position) {
            holder.name_tv.setText(list1DTOS.get(position).getName());
            // Only the exact string "true" shows checks_is; null or any other status shows
            // checks_no.
            if ("true".equals(list1DTOS.get(position).getStatus())) {
                holder.type_img.setImageResource(R.drawable.checks_is);
            } else {
                holder.type_img.setImageResource(R.drawable.checks_no);
            }

        }

        @Override
        public int getItemCount() {
            return list1DTOS.size();
        }

        public class viewholder extends RecyclerView.ViewHolder {
            TextView name_tv;
            ImageView type_img;

            public viewholder(@NonNull View itemView) {
                super(itemView);
                name_tv = itemView.findViewById(R.id.name_tv);
                type_img = itemView.findViewById(R.id.type_img);

            }
        }
    }

    /**
     * Follows the same pattern as Adapter1 for list2, with its own row layout and completion
     * icons.
     */
    public class Adapter2 extends RecyclerView.Adapter<Adapter2.viewholder1> {
        private List<MyItemBean1.ProjectDTO.ListDTO.List2DTO> list2DTOS;

        public Adapter2(List<MyItemBean1.ProjectDTO.ListDTO.List2DTO> list2DTOS) {
            this.list2DTOS = list2DTOS;
        }

        public void setData(List<MyItemBean1.ProjectDTO.ListDTO.List2DTO> list2DTOS) {
            this.list2DTOS = list2DTOS;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public viewholder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_passenger_source_item2, parent, false);
            return new viewholder1(view);
        }

        @Override
        public void onBindViewHolder(@NonNull viewholder1 holder, int position) {
            holder.name_tv.setText(list2DTOS.get(position).getName());
            // getValue decides the icon here: exactly "true" gives icon_complete, and anything
            // else, null included, gives icon_oncomplete.
            if ("true".equals(list2DTOS.get(position).getValue())) {
                holder.type_img.setImageResource(R.drawable.icon_complete);
            } else {
                holder.type_img.setImageResource(R.drawable.icon_oncomplete);
            }
        }

        @Override
        public int getItemCount() {
            return list2DTOS.size();
        }

        public class viewholder1 extends RecyclerView.ViewHolder {
            TextView name_tv;
            ImageView type_img;

            public viewholder1(@NonNull View itemView) {
                super(itemView);
                // In this layout the name text lives in the view with id item_tv1.
                name_tv = itemView.findViewById(R.id.item_tv1);
                type_img = itemView.findViewById(R.id.type_img);

            }
        }
    }
}
