/*
 * Lets the user pick a sales adviser and returns that pick to the caller. onCreate binds a grouped
 * list, filled by getData, and a search list, filled by getSearchData, which runs on every change
 * to the search box. A pick can come from a tap on a search row or from OnClickListener(group,
 * item). Both write salesAdviser, adviserCode and phone, and compile_tv packs those three into a
 * Model and finishes with RESULT_OK. Only one list is visible at a time: a non-empty keyword shows
 * search results, and an empty keyword shows the grouped list again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrganizationBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SearchMarkeBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.gridview.Model;
import com.obtatix.huajianzhu.ui.adapter.MarketSelectAdapter;
import com.obtatix.huajianzhu.ui.adapter.SearchMarkeAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CancelEditTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MarketSelectActivity extends SwipeRefreshBaseActivity {
    private MarketSelectAdapter marketSelectAdapter;
    private OrganizationBean bean;
    private  Model model;
    private String searchKey = "";
    /**
     * salesAdviser, adviserCode and phone hold the current pick and stay empty strings until an
     * item is chosen; they are returned as they are.
     */
    private String salesAdviser="";
    private String adviserCode="";
    private String phone="";
    /**
     * Source of the grouped list; each successful getData response replaces it and passes it to
     * the adapter again.
     */
    private List<OrganizationBean.SaleListDTO> aList = new ArrayList<>();


    @Bind(R.id.expandable_lv)
    RecyclerView recyclerView;
    @Bind(R.id.et_search)
    CancelEditTextView et_search;

    @Bind(R.id.search_lv)
    RecyclerView search_lv;

    /**
     * Empty when no user is stored, and sent as it is with both requests.
     */
    private String userCode="";
    private  SearchMarkeAdapter searchMarkeAdapter;

    /**
     * Holds the latest accepted search results, so a row position from searchMarkeAdapter indexes
     * the same entries the row shows.
     */
    private List<SearchMarkeBean.SearchListDTO> serchList=new ArrayList<>();

    public int providerLayoutId() {
        return R.layout.activity_market_select;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode ="";
        } else {
            userCode= SPUitl.getLocalUser().getUser().getUserCode();
        }

        marketSelectAdapter = new MarketSelectAdapter(this, aList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(marketSelectAdapter);

        et_search.addTextChangedListener(textWatcher);

        searchMarkeAdapter = new SearchMarkeAdapter(this, serchList);
        search_lv.setLayoutManager(new LinearLayoutManager(this));
        search_lv.setAdapter(searchMarkeAdapter);
        // The grouped list is requested once here; the search list is filled only after the first
        // edit to the search box.
        getData();

        searchMarkeAdapter.setOnItemClickListener(new SearchMarkeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String tag) {
                // The tapped row's fields overwrite any earlier pick, including one made in the
                // grouped list, whose checked flags are left as they were.
                salesAdviser=serchList.get(position).getUserName();
                adviserCode=serchList.get(position).getUserCode();
                phone=serchList.get(position).getPhone();
            }
        });

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit sends a new request, including deleting the last character, so requests
            // may overlap and replies may come back out of order.
            String content = et_search.getText().toString();

            searchKey = content;
            Log.d("input--", content);

            getSearchData();
        }
    };



    private void getSearchData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("keyword", searchKey);
        // Captures the keyword this request was sent with, for comparison when the reply arrives.
        final String sentKey = searchKey;

        APIService api = new APIFactory().create(APIService.class);
        api.searchList(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);

                        if (rbResponse.code == Constants.SUCCESS) {//返回success
                            SearchMarkeBean searchBean = new Gson().fromJson(s, SearchMarkeBean.class);


                            // Drops stale replies. Typing "a" then "ab" sends two requests; if the
                            // "a" reply lands after "ab" was typed, sentKey "a" differs from
                            // searchKey "ab", so the reply is ignored and cannot overwrite the
                            // "ab" results.
                            if (!sentKey.equals(searchKey)) {
                                return; // a later keyword has been sent since
                            }
                            // A reply for an empty keyword brings back the grouped list instead of
                            // showing results.
                            if (!TextUtils.isEmpty(searchKey)) {
                                serchList=searchBean.getSearchList();
                                searchMarkeAdapter.setData(serchList);
                                search_lv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                search_lv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);

                        }
                    }


                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // loadError is given the search list as the view tied to the failed
                        // request.
                        loadError(search_lv, throwable);
                    }
                });
    }


    @OnClick({R.id.img_back, R.id.compile_tv})
    public void Onclick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.compile_tv:
                // The adviser code is carried in the Model's iconRes slot; with no pick made, all
                // three values are empty strings.
                Model adviser=new Model();
                adviser.setName(salesAdviser);
                adviser.setIconRes(adviserCode);
                adviser.setPhone(phone);
                Intent intent = new Intent();
                // 把返回数据存入Intent
                intent.putExtra("salesAdviser",adviser);
                // 设置返回数据
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;


        }
    }


    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);

        APIService api = new APIFactory().create(APIService.class);
        api.organizationalList(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//返回success
                            bean = new Gson().fromJson(s, OrganizationBean.class);

                            aList = bean.saleList;
                            marketSelectAdapter.setData(aList);

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }


                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });
    }

    /**
     * Marks one entry across all groups as chosen. In group postion only entry tag is set true,
     * and every entry of every other group is set false; for example, postion 1 and tag 2 leaves
     * only group 1 entry 2 true. The chosen entry's name, code and phone then become the current
     * pick. It needs a completed getData so that bean is set, and tag must be a valid index in
     * that group or get(tag) throws. A postion that matches no group clears every flag and keeps
     * the previous pick.
     */
    public void OnClickListener(int postion, int tag) {
        List<OrganizationBean.SaleListDTO> datasBeans = bean.getSaleList();
        for (int i = 0; i < datasBeans.size(); i++) {
            if (i == postion) {
                //当前分组：只选中第 tag 项
                List<OrganizationBean.SaleListDTO.ListDTO> option = datasBeans.get(i).getList();
                for (int j = 0; j < option.size(); j++) {
                    if (j == tag) {
                        option.get(j).setTrue(true);
                    } else {
                        option.get(j).setTrue(false);
                    }
                }
                salesAdviser= option.get(tag).getUserName();
                adviserCode= option.get(tag).getUserCode();
                phone=option.get(tag).getPhone();
            } else {
                //其他分组全部设为未选中
                List<OrganizationBean.SaleListDTO.ListDTO> option = datasBeans.get(i).getList();
                for (int j = 0; j < option.size(); j++) {
                    option.get(j).setTrue(false);
                }
            }
        }
        // The flags were changed in place, so the adapter is told to redraw its rows.
        marketSelectAdapter.notifyDataSetChanged();
    }



}
