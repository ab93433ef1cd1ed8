/*
 * Searches a project's modification records by name as the user types, and shows the results as
 * pages in a list with pull-to-refresh and load-more from the base class. Each non-empty text
 * change sets modifyName, resets pageNo to 1 and calls getData, which cancels any in-flight
 * request, decrypts the response data, parses it with Gson, and replaces or appends adapter rows.
 * The text watcher and the refresh, load-more and destroy callbacks all share pageNo, modifyName
 * and subscription. loadMore raises pageNo before fetching, and a failed page steps it back.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ModifyBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ChangeAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchChangeActivity extends SwipeRefreshBaseActivity
{
    @Bind(R.id.finish_back_img)
    ImageView finish_back_img;
    @Bind(R.id.input_et)
    EditText inputEt;
    @Bind(R.id.delete_close)
    ImageView delect;
    @Bind(R.id.rv_change)
    EmptyRecyclerView recyclerView;

    private ChangeAdapter changeAdapter;
    private ModifyBean modifyBean;
    /**
     * Only afterTextChanged sets this, and only with non-empty input, so the field keeps the last
     * real search term.
     */
    private String modifyName = "";
    private String projectCode = "";
    /**
     * Handed to the adapter at creation, then reassigned to each response's page list in getData;
     * the delete and empty-input paths clear whatever list it holds and pass it to setData.
     */
    private List<ModifyBean.ResultDTO.ModifyListDTO> modifyList = new ArrayList<>();
    /**
     * Holds the latest request so a newer search, emptied input or onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    public int providerLayoutId()
    {
        return R.layout.activity_search_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, replacing the empty default.
        projectCode = getIntent().getStringExtra("projectCode");
        // The scroll listener comes from the base class.
        recyclerView.addOnScrollListener(onRcvScrollListener);
        changeAdapter = new ChangeAdapter(this, modifyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(changeAdapter);
        delect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clearing the text also fires afterTextChanged with empty content, which cancels
                // any request and clears the list; the next two lines repeat the clearing.
                inputEt.setText("");
                modifyList.clear();
                changeAdapter.setData(modifyList);
            }
        });

        inputEt.addTextChangedListener(textWatcher);

    }


    private void getData()
    {
        // The progress dialog is shown before the old request is cancelled, and every result path
        // below dismisses it.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", projectCode);
        // pageSize and pageNo are inherited from the base class and are sent as strings.
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        param.put("modifyName", modifyName);
        // Cancelling the previous request keeps a slower reply for older input from overwriting
        // the results for newer input.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
        // The parameter map is passed through AppHelper.enCodeParamForRetrofit, and device,
        // version and user values go as separate arguments. The request runs on the io scheduler
        // and its result is delivered on the main thread so adapter updates happen on the UI
        // thread.
        subscription = api.modifYList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {

                    // Every response stops the refresh and load-more indicators and closes the
                    // progress dialog. Any code other than 1001 shows the server message and,
                    // on a later page, steps pageNo back.
                    setRefresh(false);
                    setLoadingMore(false);
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS)
                    {
                        String str = AESUtils.desAESCode(rbResponse.data);//解密
                        Log.d("查询配置数据", "str-->" + str);
                        Gson gson = new Gson();
                        modifyBean = gson.fromJson(str, ModifyBean.class);
                        // With a null result the list, the adapter and the load-more state stay as
                        // they were.
                        if (null != modifyBean.result)
                        {
                            modifyList = modifyBean.result.getModifyList();
                            // Page 1 replaces the rows and later pages append.
                            if (pageNo == 1)
                            {
                                changeAdapter.setData(modifyList);
                            } else
                            {
                                changeAdapter.addData(modifyList);
                            }
                            // A short page ends paging. With pageSize 10, a page of 7 rows
                            // disables load-more, while exactly 10 rows keeps it enabled, so the
                            // next request may return an empty page.
                            if (modifyList.size() < pageSize)
                            {
                                setLoadEnable(false);
                            } else
                            {
                                setLoadEnable(true);
                            }
                        }
                    } else
                    {
                        ToastUtil.show(rbResponse.msg);
                        // Stepping back makes the next loadMore ask for the same page again:
                        // loadMore set 3, this failure returns to 2, and the retry requests 3.
                        if (pageNo > 1)
                        {
                            pageNo--;
                        }
                    }
                }, throwable -> {
                    // Network or parsing errors undo the page step the same way before the base
                    // class reports the error.
                    if (pageNo > 1)
                    {
                        pageNo--;
                    }
                    loadError(recyclerView, throwable);
                });
    }

    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            String content = inputEt.getText().toString();
            Log.d("input--", content);
            // When the input is cleared, the pending request is cancelled and its indicators are
            // reset here, because its callback will not run after unsubscribe.
            if (content.isEmpty())
            {
                delect.setVisibility(View.GONE);
                if (subscription != null && !subscription.isUnsubscribed())
                {
                    subscription.unsubscribe();
                    setRefresh(false);
                    setLoadingMore(false);
                    dismiss();
                }
                modifyList.clear();
                changeAdapter.setData(modifyList);
            } else
            {
                // Each keystroke starts a new search from page 1, and getData cancels the previous
                // request.
                modifyName = content;
                pageNo = 1;
                getData();

                delect.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void requestDataRefresh()
    {
        // Refresh restarts at page 1 with the current modifyName.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore()
    {
        // pageNo is raised before the fetch, and both failure handlers in getData lower it again.
        pageNo++;
        getData();
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling here stops a late response from touching views after the screen is destroyed.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
