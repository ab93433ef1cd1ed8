/*
 * Shows the current user's quotation list in a RecyclerView and lets each row either open its PDF
 * or be turned into an order project. Every request builds a small parameter map, encodes it with
 * AppHelper, sends it through a new APIService on the io scheduler and handles the reply on the
 * main thread, where AES-decrypted JSON is parsed with Gson. userCode is shared by all requests;
 * it is read from SPUitl in createView and again each time the fragment is shown. A successful
 * order-project insert and every refresh or load-more end in getData, which replaces the whole
 * list.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PDfEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ShoppingTrolleyBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.ExcelWebViewActivity;
import com.obtatix.huajianzhu.ui.adapter.ShoppingTrolleyAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShoppingTrolleyFragment extends SwipeRefreshBaseFragment {


    @Bind(R.id.shop_recyclerview)
    EmptyRecyclerView recyclerView;
    private ShoppingTrolleyAdapter adapter;
    /**
     * Starts empty and is the list the adapter is built on; later replies reassign this field,
     * while the adapter receives the rows through setData.
     */
    private List<ShoppingTrolleyBean.ResultDTO.BQuotationListDTO> list = new ArrayList<>();
    private ShoppingTrolleyBean bean;
    /**
     * Compared with the size of each reply; pageNo is only reset and is not put into any request
     * map.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Empty string when no local user is stored; sent as the userCode parameter, separately from
     * App.userCode, which goes in the fixed request arguments.
     */
    private String userCode;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter exists before the listeners are attached and before getData runs, so the
        // first reply always has an adapter to fill.
        adapter = new ShoppingTrolleyAdapter(getContext(), list);
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first row callback passes a quotation id, which is turned into an order project; on
        // success the list reloads.
        adapter.setOnItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                bodyInsertNOrderProject(result);
            }
        });
        // The second callback carries the quotation id and an image URL; the URL is passed
        // unchanged to the PDF viewer as imgurl.
        adapter.setOnItemClickListener2(new ShoppingTrolleyAdapter.OnDeviceItemClickListenere() {
            @Override
            public void onClickItem(View v, int position, String result, String imaUrl) {
                getPdf(result, imaUrl);
            }
        });
        getData();
    }

    /**
     * Asks the server for the PDF of one quotation and opens ExcelWebViewActivity with its URL,
     * the entity name as title, the row image and a fixed file label. A null or empty pdfUrl
     * leaves the screen unchanged, and a non-success code shows the server message.
     */
    private void getPdf(String quotation, String imaUrl) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("quotationId", quotation);
        APIService api = new APIFactory().create(APIService.class);
        // The encoded map is sent together with the device id, app version, phone type, request
        // type and App.userCode, all read at call time.
        api.getPdf(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both calls run before the code check, so they happen for server errors
                        // as well as for successes.
                        dismiss();
                        setCancleState();
                        // 1001 is the success code. Only then is data decrypted and parsed;
                        // otherwise the server message is toasted. A failed request goes to
                        // loadError instead.
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("pdf--", s);
                            PDfEntity pdfEntity = new Gson().fromJson(s, PDfEntity.class);
                            if (!TextUtils.isEmpty(pdfEntity.getResult().getPdfUrl())){
                                Intent intent = new Intent(getActivity(), ExcelWebViewActivity.class);
                                intent.putExtra("pdfUrl",pdfEntity.getResult().getPdfUrl());
                                intent.putExtra("title",pdfEntity.result.getName());
                                intent.putExtra("imgurl",imaUrl);
                                intent.putExtra("fileName","PDF文件");
                                startActivity(intent);
                            }

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures skip dismiss and setCancleState here and are handed to
                        // the base class together with the list view.
                        loadError(recyclerView, throwable);
                    }
                });
    }


    /**
     * Called when the fragment is hidden or shown through a FragmentTransaction; on each show the
     * user code is read again and the list reloaded, so a user stored or cleared while hidden is
     * used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d("homepage", "hidden----->shop消失");
        } else {
            Log.d("homepage", "hidden----->shop可见");
            if (SPUitl.getLocalUser() == null) {
                userCode = "";
            } else {
                userCode = SPUitl.getLocalUser().getUser().getUserCode();
            }
            getData();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_trolley;
    }

    /**
     * Turns one quotation into an order project. The map is typed Object and goes through
     * enCodeParamForRetrofitObject, unlike the String maps of the other requests. The list reloads
     * only when the decrypted reply holds result true; any other value changes nothing.
     */
    private void bodyInsertNOrderProject(String quotationId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("quotationId", quotationId);
        APIService api = new APIFactory().create(APIService.class);
        api.bodyInsertNOrderProject(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("quotation====", s);
                            ResultDTO dto = new Gson().fromJson(s, ResultDTO.class);
                            boolean result = dto.result;
                            if ( true == result) {
                                getData();
                            }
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


    class ResultDTO implements Serializable {
        public Boolean getResult() {
            return result;
        }

        @SerializedName("result")
        public Boolean result;
    }

    /**
     * Loads the user's quotations with a fixed type value. A reply whose list is null leaves the
     * adapter and the list field as they were; otherwise setData replaces every row and also
     * passes the isOrderProject flag to the adapter.
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("type", "449700631");
        APIService api = new APIFactory().create(APIService.class);
        api.quotationList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("quotationList====", s);
                            bean = new Gson().fromJson(s, ShoppingTrolleyBean.class);
                            if (null != bean.result.getbQuotationList()) {
                                list = bean.result.getbQuotationList();
                                adapter.setData(bean.result.getbQuotationList(),bean.result.getIsOrderProject());
                                if (bean.result.getbQuotationList().size() < pageSize) {
                                    setLoadEnable(true);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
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
     * Pull-to-refresh resets the page counter and reloads, and the reply replaces every row.
     */
    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    /**
     * Repeats the same list request; because setData replaces the rows, a load-more shows the
     * fresh full list rather than appending rows.
     */
    @Override
    public void loadMore() {
        getData();
    }


}
