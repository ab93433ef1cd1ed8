/*
 * Shows a consultation message thread for the userCode passed in the intent, with the newest
 * messages at the bottom. A pull-to-refresh loads older pages. The index field drives initMsgs. It
 * is "0" for the first load, which replaces the list, and after a refresh it holds the top
 * message's id, which makes initMsgs prepend the returned page. msgList is shared by the adapter,
 * the refresh listener and the response handler. The pending delayed runnable and the last request
 * are cancelled in onDestroy.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.MsgAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *咨询消息
 */
public class UIMessageActivity extends SwipeRefreshBaseActivity {


    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.back_img)
    ImageView back_img;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    private MsgAdapter1 msgAdapter;
    private String userCode = "";
    /**
     * The value "0" marks the first load. The refresh listener overwrites it, and nothing sets it
     * back to "0", so every reply after the first refresh is treated as an older page.
     */
    private String index = "0";
    private List<MessageEntity.ListDTO> msgList = new ArrayList<>();
    private List<MessageEntity.ListDTO> earlierMsgList = new ArrayList<>();
    /**
     * Holds only the most recent request. Each initMsgs call overwrites it, so onDestroy can
     * cancel only that last one.
     */
    private Subscription subscription;
    private final Handler handler = new Handler();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_ui_msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userCode comes from the intent extra "userCode", which replaces the "" default, and it
        // is sent with every request.
        userCode = getIntent().getStringExtra("userCode");
        msgAdapter = new MsgAdapter1(mActivity, msgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end fills the list from the bottom, so a short thread sits against the
        // bottom edge like a chat.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(msgAdapter);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the list's bottom edge moves up, which happens when its height shrinks, the
                // list scrolls to the last item. The scroll is posted so that it runs after the
                // new layout pass.
                if (bottom < oldBottom) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The check stops a scroll to position -1 when the adapter is empty.
                            if (msgAdapter.getItemCount() > 0) {
                                recyclerView.smoothScrollToPosition(msgAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads older messages by sending the id of the top (first) item.
                // It only stops the spinner when the list is empty.
                if (msgList.size() > 0) {
                    index = msgList.get(0).getId();
                    initMsgs();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


        initMsgs();

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initMsgs() {

        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);

        param.put("userCode", userCode);
        param.put("index", index);
        Log.d("param--", "" + param);
        subscription = api.consultingDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            final MessageEntity bean = new Gson().fromJson(s, MessageEntity.class);
                            if ("0".equals(index)) {
                                // On the first load the server list replaces msgList and is
                                // reversed. It is handed to the adapter with setData, and the view
                                // jumps to the last item. An empty list gives position -1 for both
                                // calls.
                                msgList = bean.list;
                                Collections.reverse(msgList);
                                msgAdapter.setData(msgList);
                                msgAdapter.notifyItemInserted(msgList.size() - 1);
                                recyclerView.scrollToPosition(msgList.size() - 1);
                            } else {
                                // Older pages are applied after a 2000 ms delay, and the refresh
                                // spinner is stopped only then. The delayed runnable is dropped in
                                // onDestroy so that it cannot run after the activity is gone.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        earlierMsgList = bean.list;
                                        Collections.reverse(earlierMsgList);
                                        // The reversed older page is inserted in front of the
                                        // current items. For example, with current [c, d] and a
                                        // page [b, a], the reverse gives [a, b] and the result is
                                        // [a, b, c, d].
                                        msgList.addAll(0, earlierMsgList);

                                        msgAdapter.setData(msgList);
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }, 2000);

                            }


                            Log.d("selectDefine--", s);


                        } else {
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a request error the failure is only logged. The loading state is
                        // reset and the spinner is stopped so the user can pull again.
                        Log.d("consultingDetail--", "" + throwable);
                        dismiss();
                        setCancleState();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback on this handler, including a delayed prepend
        // that has not run yet.
        handler.removeCallbacksAndMessages(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
