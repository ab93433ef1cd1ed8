/*
 * Shows the user's change requests, filtered by a row of status tabs. The tabs (adapter3) are
 * filled from modifyStatusNum, and the single-column list (mychangeAdapter) from modifyList. Every
 * onResume requests both the tab data and the list for the current modifyStatus. Tapping a tab
 * stores its status code, resets pageNo to 1 and requests the list again. The add button opens
 * SubmitChangeActivity, and coming back from it runs onResume again, so the tabs and list are
 * refreshed.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeTitleBean;
import com.obtatix.huajianzhu.javabean.MychangeDTO;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.MychangeAdapter;
import com.obtatix.huajianzhu.ui.adapter.SearchHistoryAdapter3;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MychangeActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.change_ftl_list)
    RecyclerView titleLv;
    @Bind(R.id.change_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.add_change)
    ImageView addChange;
    private MychangeAdapter mychangeAdapter;
    /**
     * This is empty when no user is stored locally; it is sent as the userCode parameter.
     */
    private String userCode = "";
    private SearchHistoryAdapter3 adapter3;
    /**
     * Starts empty, so the list requested on the first resume carries an empty status filter until
     * a tab is tapped.
     */
    private String modifyStatus = "";
    /**
     * The tab click handler indexes this list, so it must hold the same entries adapter3 shows;
     * getData keeps the two in step.
     */
    private List<ChangeTitleBean.ModifyStatusNumDTO> listdata = new ArrayList<>();
    private List<MychangeDTO.ListDTO> listDTOS = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.acitivity_my_change;
    }

    /**
     * Only wires the views and listeners here; the first requests are sent from onResume, which
     * follows onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the status tabs out in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleLv.setLayoutManager(layoutManager);
        adapter3 = new SearchHistoryAdapter3(this, listdata);
        titleLv.setAdapter(adapter3);
        adapter3.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // position indexes listdata, which getData last set to the list it gave adapter3.
                modifyStatus = listdata.get(position).getCode();
                pageNo = 1;
                searchData();
            }
        });

        // A grid with a span count of 1 shows one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mychangeAdapter = new MychangeAdapter(this, listDTOS);
        recyclerView.setAdapter(mychangeAdapter);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MychangeActivity.this, SubmitChangeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void searchData() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("modifyStatus", modifyStatus);
        param.put("pageNo", pageNo + "");
        // Page size is fixed at 100, and each reply replaces the shown rows through setData;
        // nothing is appended.
        param.put("pageSize", "100");
        api.modifyList(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.i("获取热门所搜" + s);
                        MychangeDTO mychangeDTO = new Gson().fromJson(s, MychangeDTO.class);
                        // A null list and an empty list both end in an empty display.
                        if (mychangeDTO.list == null) {
                            listDTOS.clear();
                            mychangeAdapter.setData(listDTOS);
                        } else {
                            if (mychangeDTO.list.size() > 0) {
                                // The field now refers to the response's list, so a later clear()
                                // empties that list.
                                listDTOS = mychangeDTO.list;
                                mychangeAdapter.setData(listDTOS);
                            } else {
                                listDTOS.clear();
                                mychangeAdapter.setData(listDTOS);
                            }
                        }
                    } else {
                        // Codes other than SUCCESS show the server's message. A failed request
                        // reaches the empty handler below and changes nothing on screen.
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The two requests are sent independently each time the screen resumes, and their replies
        // may arrive in either order.
        getData();
        searchData();
    }

    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        api.modifyStatusNum(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rbResponse) -> {
                    // Only a SUCCESS reply is decrypted and parsed.
                    if (rbResponse.code == Constants.SUCCESS) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.i("获取列表数据" + s);
                        ChangeTitleBean changeTitleBean = new Gson().fromJson(s, ChangeTitleBean.class);
                        // The field is reassigned, not filled, once adapter3 has taken the new
                        // list, so the tab click handler reads this new list.
                        List<ChangeTitleBean.ModifyStatusNumDTO> statusList = changeTitleBean.modifyStatusNum;
                        // The new status list goes to the adapter together with the name of its
                        // first entry.
                        adapter3.setData(statusList, statusList.get(0).getName());
                        listdata = statusList;
                    } else {
                        // A rejected reply shows the server message, while a failed request hits
                        // the empty handler and leaves the tabs unchanged.
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                });
    }
}
