/*
 * Shows a paged list of work-stoppage records for the project code held statically in
 * MyitemActivity1, fetched ten at a time through an API whose responses are AES-decrypted and
 * parsed with Gson. Pull-to-refresh resets pageNo to 1 and load-more increments it, and both then
 * call getData. The response handler either replaces or appends to both listData and the adapter.
 * Tapping a row fetches that record's detail and shows it in a full-screen bottom dialog with its
 * confirmation images. The adapter's second click listener stores the row's uid and submits a
 * confirmation, which reloads page 1 on success.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ProjectDowntimeDetailBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.StopLogBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.StopLogAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StopLogFragament extends SwipeRefreshBaseFragment {
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private StopLogAdapter stopLogAdapter;
    /**
     * Holds the same rows as the adapter in the same order, because both click listeners look up
     * the uid by adapter position in this list.
     */
    private List<StopLogBean.GProjectDowntimeListDTO> listData = new ArrayList<>();
    /**
     * Written by the second row listener immediately before submitData reads it.
     */
    private String projectDowntimeId = "";
    /**
     * One-based page index shared by the listeners and the response handlers; it is raised before
     * a load-more request and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this turns load-more off.
     */
    private int pageSize = 10;
    private String picStr = "";
    /**
     * Rebuilt each time a detail with confirmation images is shown.
     */
    private ArrayList<String> picList;

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_stop_log;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // finishRefresh(500, true, false) closes the header after 500 ms as a success without
        // waiting for the response.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
                smartRefreshLayout.finishRefresh(500, true, false);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getData asks for the next page; the error
                // handler in getData steps it back.
                pageNo++;
                getData();
                smartRefreshLayout.finishLoadMore(500, true, false);

            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        stopLogAdapter = new StopLogAdapter(getActivity(), listData);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(stopLogAdapter);


        // Requested only after the adapter is attached, so the response's setData has a target.
        getData();
        stopLogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Position indexes listData, which getData keeps aligned with the adapter rows.
                String id = listData.get(position).getUid();
                getDetail(id);
            }
        });
        stopLogAdapter.setOnItemClickListener1(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                projectDowntimeId = listData.get(position).getUid();
                submitData();
            }
        });

    }

    /**
     * 获取详情
     */
    private void getDetail(String id) {
        // The parameter map is encoded by AppHelper, and the device and user headers come from App
        // statics. Failures, whether from a non-success code or an error, show nothing because the
        // error consumer is empty.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectDowntimeId", id);
        api.projectDowntimeDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption runs before the code check, so it also runs for failed
                        // responses.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            ProjectDowntimeDetailBean bean = new Gson().fromJson(s, ProjectDowntimeDetailBean.class);
                            Log.d("projectDowntimeDetail--", s);
                            showPopupwindow(bean);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Fills the dialog_stop_log layout from bean.detail and shows it as a full-screen dialog
     * anchored to the bottom; the close icon dismisses it.
     */
    private void showPopupwindow(ProjectDowntimeDetailBean bean) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_stop_log, null);
        TextView initiator_tv = view.findViewById(R.id.initiator_tv);
        TextView stop_work_cause_tv = view.findViewById(R.id.stop_work_cause_tv);
        TextView detail_cause_tv = view.findViewById(R.id.detail_cause_tv);
        TextView change_process_tv = view.findViewById(R.id.change_process_tv);
        TextView lockout_date = view.findViewById(R.id.lockout_date);
        TextView lockout_time = view.findViewById(R.id.lockout_time);
        TextView client_is_ok = view.findViewById(R.id.client_is_ok);
        ImageView close_img = view.findViewById(R.id.close_img);
        RecyclerView pic_recle = view.findViewById(R.id.pic_recle);

        initiator_tv.setText("发起人："+bean.detail.getCreateBy());
        stop_work_cause_tv.setText("停工原因："+bean.detail.getDownReasonStr());
        detail_cause_tv.setText("详细原因："+bean.detail.getRemarks());
        change_process_tv.setText("变更工序：");
        lockout_date.setText("停工日期："+ StringUtils.timedate2(bean.detail.getDownDate()));
        lockout_time.setText("停工时长预计："+bean.detail.getDowntime()+"天");
        // Formatted once and appended only for the two confirmed states.
        String time = StringUtils.timedate2(bean.detail.getConfirmDate());
        // The confirmation flag is "0" for not confirmed, "1" for confirmed in the app and "2" for
        // confirmed by sales on the owner's behalf; any other value leaves the layout's own text.
        if ("0".equals(bean.detail.getIsConfirm())) {
            client_is_ok.setText("业主是否已确认：未确认");
        }else if ("1".equals(bean.detail.getIsConfirm())) {
            client_is_ok.setText("业主是否已确认：花间住APP已确认"+time);
        }else if ("2".equals(bean.detail.getIsConfirm())) {
            client_is_ok.setText("业主是否已确认：销售代替确认"+time);
        }
        if (!TextUtils.isEmpty(bean.detail.getConfirmImg())) {
            picList = new ArrayList<>();
            // Both '|' and ',' separate image URLs, for example "a.jpg|b.jpg,c.jpg" becomes
            // "a.jpg,b.jpg,c.jpg" and splits into three entries.
            String joinedPics = bean.detail.getConfirmImg().replaceAll("\\|", ",");
            // String.split drops trailing empty strings, so "a.jpg|" gives one entry, while
            // "a.jpg||b.jpg" keeps an empty middle entry.
            String[] sourcePicsAry = joinedPics.split("\\,");// 转化成为数组
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                picList.add(picUrl);
            }
            PicListAdapter picListAdapter = new PicListAdapter(getContext(), picList);
            picListAdapter.setData(picList);
            // Images are laid out in a grid of three per row.
            pic_recle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            pic_recle.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int i) {

                    // The viewer receives the whole comma-joined string and the tapped index, and
                    // builds its own list.
                    String picString = bean.detail.getConfirmImg().replaceAll("\\|", ",");
                    Intent intent = new Intent(getContext(), SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picString);
                    intent.putExtra("clickPosition", i);
                    startActivity(intent);
                }
            });

        }


        dialog.setContentView(view);
        // The window is configured after setContentView and before show, so the bottom gravity,
        // animation and full-screen size apply when it first appears.
        Window window = dialog.getWindow();
        //将弹窗位置设置在底部
        window.setGravity(Gravity.BOTTOM);
        //添加背景动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        ///设置dialog的宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.show();
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * 确认停工记录
     */
    private void submitData() {
        // Sends the user code from MyitemActivity1 as createBy, together with the uid stored by
        // the row listener.
        HashMap<String, Object> param = new HashMap<>();
        param.put("createBy", MyitemActivity1.userCode);
        param.put("projectDowntimeId", projectDowntimeId);
        APIService api = new APIFactory().create(APIService.class);
        // Errors go to the base class's loadError with the recycler view.
        api.editSave(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        // On success the list is reloaded from page 1. Otherwise
                        // the server message is shown.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ProjectDowntimeDetailBean bean = new Gson().fromJson(s, ProjectDowntimeDetailBean.class);
                            pageNo = 1;
                            getData();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(recyclerview, throwable));
    }


    /**
     * Requests page pageNo of size pageSize for the current project code; every value is sent as a
     * string.
     */
    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", MyitemActivity1.projectCode);
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        api.gProjectDowntimeList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                               @Override
                               public void call(RBResponse rbResponse) {
                                   // Indicators are cleared before the code check, so they stop
                                   // even when the server reports failure.
                                   setRefresh(false);
                                   setLoadingMore(false);
                                   String s = AESUtils.desAESCode(rbResponse.data);
                                   Log.d("gProjectDowntimeList-->", s);
                                   if (rbResponse.code == Constants.SUCCESS) {
                                       StopLogBean bean = new Gson().fromJson(s, StopLogBean.class);
                                       // A null list leaves the rows, listData and the load-more
                                       // state unchanged.
                                       if (bean.gProjectDowntimeList != null) {
                                           // 保留所有已加载的数据，点击时按列表位置取用
                                           if (pageNo == 1) {
                                               // Page 1 replaces listData with a copy, so later
                                               // appends never touch the bean's own list.
                                               listData = new ArrayList<>(bean.gProjectDowntimeList);
                                           } else {
                                               listData.addAll(bean.gProjectDowntimeList);
                                           }
                                           if (pageNo == 1) {
                                               stopLogAdapter.setData(bean.gProjectDowntimeList);
                                           } else {
                                               stopLogAdapter.addData(bean.gProjectDowntimeList);
                                           }
                                           // For example, a page of 10 keeps load-more on and a
                                           // page of 7 turns it off; an exact final page of 10
                                           // costs one more request, which returns fewer rows.
                                           if (bean.gProjectDowntimeList.size() < pageSize) {
                                               setLoadEnable(false);
                                           } else {
                                               setLoadEnable(true);
                                           }

                                       }

                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        loadError(recyclerview, throwable);
                    }
                });
    }

}
