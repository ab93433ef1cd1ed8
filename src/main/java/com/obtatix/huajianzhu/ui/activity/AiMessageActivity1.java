/*
 * Runs a chat screen where the user sends questions to a server and gets replies, with a list of
 * preset questions above the conversation. onCreate reads the stored user's code, fills the preset
 * list through getTopics, loads past messages through initMsgs, and wires the send button, list
 * taps and pull-to-refresh. Each question is appended to msgList as a "consulting" entry and
 * passed to sendData, which appends the reply entries after it, or marks the question's row
 * through the adapter on failure. msgList is the state that every callback reads and changes on
 * the main thread. The query field carries the text sendData posts, so it must be set before each
 * call.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectNameBean;
import com.obtatix.huajianzhu.javabean.MessageEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.UserEntity;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.DefineListAdapter;
import com.obtatix.huajianzhu.ui.adapter.MsgAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The views come from the generated binder above, so they are usable once super.onCreate has run.
 */
public class AiMessageActivity1 extends SwipeRefreshBaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.back_img)
    ImageView back_img;
    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.send_tv)
    TextView send_tv;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Shows the preset questions from topicList in recyclerview1. A tap on a row sends that row's
     * name as a question.
     */
    private DefineListAdapter aitileAdapter;
    /**
     * Starts empty and is replaced by the server's list in getTopics.
     */
    private List<SelectNameBean.DefineListDTO> topicList=new ArrayList<>();
    /**
     * "0" means first load. Any other value is the id of the oldest message shown. Either way the
     * reply is put in front of the messages shown.
     */
    private String index="0";
    /**
     * The whole conversation in display order, oldest first. Its first entry's id becomes index
     * when the user pulls to refresh.
     */
    private List<MessageEntity.ListDTO> msgList=new ArrayList<>();
    /**
     * Holds the last batch of older messages loaded by a refresh. It is reassigned to each new
     * batch rather than added to.
     */
    private List<MessageEntity.ListDTO> earlierMsgList=new ArrayList<>();
    /**
     * Used only inside sendData's success callback.
     */
    private List<MessageEntity.ListDTO> replyMsgList=new ArrayList<>();
    private MsgAdapter msgAdapter;
    /**
     * Text of the question being sent. sendData posts this field, not the content of the entry it
     * is given.
     */
    private String query="";
    /**
     * Stays empty when no user is stored, and is sent as the userCode parameter in both message
     * requests.
     */
    private String userCode="";
    @Override
    public int providerLayoutId() {
        // Set while the layout id is being supplied, so the window neither resizes nor pans when
        // the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.activity_ai_message;
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocalUser returns null when no user is stored, and userCode then stays empty.
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode=SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter starts with the empty list. getTopics later hands it the server's list
        // through setData.
        aitileAdapter=new DefineListAdapter(mActivity,topicList);
        recyclerview1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview1.setAdapter(aitileAdapter);
        aitileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // The field is read at click time because getTopics replaces topicList once the
                // preset list arrives. Empty names are ignored.
                String content=topicList.get(position).getDefineName();
                if (!"".equals(content)){

                    // With no stored user, the new entry carries a null head picture and a null
                    // user name.
                    UserEntity.UserBean u = SPUitl.getLocalUser()==null ? null : SPUitl.getLocalUser().getUser();
                    MessageEntity.ListDTO msg=new MessageEntity.ListDTO();
                    msg.setContent(content);
                    msg.setType("consulting");
                    msg.setHeadPic(u==null ? null : u.getHeadPic());
                    msg.setUserName(u==null ? null : u.getUserName());
                    // The question is appended before the request so it shows at once. With three
                    // messages shown, it lands at index 3 and the insert is reported there.
                    msgList.add(msg);
                    msgAdapter.setData(msgList);
                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);
                    et_input.setText("");
                    // query must hold the question before sendData runs, because sendData posts
                    // the field.
                    query=content;
                    sendData(msg);
                    // Posting defers the scroll to a later turn of the main thread's queue, after
                    // the insert above has been handled.
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(View.FOCUS_DOWN);
                            recyclerview2.scrollToPosition(msgList.size()-1);
                        }
                    });
                }
            }
        });
        // The request runs on an io thread and its result comes back on the main thread, after
        // onCreate has set up msgAdapter below.
        getTopics();
        // The adapter holds a list of its own, as setData() copies msgList into it.
        msgAdapter=new MsgAdapter(mActivity,new ArrayList<MessageEntity.ListDTO>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the bottom edge, next to the
        // input row.
        layoutManager.setStackFromEnd(true);
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview2.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // A tap on any row, reply rows included, posts that row's text again without
                // adding a new entry. A failure then marks the tapped row.
                query=  msgList.get(position).getContent();
                Log.d("consulting====",query);
                sendData(msgList.get(position));
            }
        });
        recyclerview2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires only when the list's bottom edge moves up, for example from 1800 to 1100
                // pixels, and keeps the last message in view.
                if (bottom<oldBottom){
                    recyclerview2.post(new Runnable() {
                        @Override
                        public void run() {
                            // Without this guard an empty list would give position -1.
                            if (msgAdapter.getItemCount() > 0) {
                                recyclerview2.smoothScrollToPosition(msgAdapter.getItemCount()-1);
                            }
                        }
                    });
                }
            }
        });
        // index is still "0" here, so this first call loads the stored history.
        initMsgs();

        send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content =et_input.getText().toString();
                // Only the empty string is skipped. Text made only of spaces is still sent.
                if (!"".equals(content)){
                    UserEntity.UserBean u = SPUitl.getLocalUser()==null ? null : SPUitl.getLocalUser().getUser();
                    MessageEntity.ListDTO msg=new MessageEntity.ListDTO();
                    msg.setContent(content);
                    msg.setType("consulting");
                    msg.setHeadPic(u==null ? null : u.getHeadPic());
                    msg.setUserName(u==null ? null : u.getUserName());
                    msgList.add(msg);
                    msgAdapter.setData(msgList);
                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);
                    query=content;
                    et_input.setText("");
                    // msg is passed so that a failure marks this new row. query was set just
                    // above, so this text is what gets posted.
                    sendData(msg);
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(View.FOCUS_DOWN);
                            recyclerview2.scrollToPosition(msgList.size()-1);
                        }
                    });
                }
            }
        });
        // Runs once after the first layout so the screen opens scrolled to the bottom.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                recyclerview2.scrollToPosition(msgList.size()-1);
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The oldest shown message's id becomes index, so initMsgs takes its refresh
                // branch and puts the older batch in front.
                if (msgList.size()>0){
                    index=msgList.get(0).getId();
                    initMsgs();
                }else {
                    // With nothing shown, no request is made, and the spinner just stops after
                    // 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    },2000);
                }

            }
        });
    }

    /**
     * Fetches the preset questions filed under a fixed parentCode. A success decrypts the data,
     * parses it as a SelectNameBean and replaces topicList.
     */
    private void getTopics() {
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);

        param.put("parentCode", "44990031");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // Both outcomes call dismiss and setCancleState before anything else.
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {

                            String s= AESUtils.desAESCode(rbResponse.data);
                            SelectNameBean bean=new Gson().fromJson(s,SelectNameBean.class);
                            // The parsed list replaces the field outright. The adapter is given
                            // that same list.
                            topicList=bean.defineList;
                            aitileAdapter.setData(topicList);
                            Log.d("selectDefine--", s);
                        } else {
                            // On a non-success code, the server's message is shown and the preset
                            // list stays as it was.
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                    }
                });
    }
    // target is the entry a failure marks: the message sent, or the tapped one when resending.
    private void sendData(final MessageEntity.ListDTO target){

        // The two values are encoded together by AppHelper before the call, alongside the device,
        // version, phone type and request type values taken from App.
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("query", query);
        APIService api = new APIFactory().create(APIService.class);
        api.consulting(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                               @Override
                               public void call(RBResponse rbResponse) {
                                   // The data is decrypted before the code is checked, but it is
                                   // parsed only on success.
                                   String s = AESUtils.desAESCode(rbResponse.data);
                                   if (rbResponse.code == Constants.SUCCESS) {
                                           MessageEntity bean=new Gson().fromJson(s,MessageEntity.class);
                                           // replyMsgList is a scratch buffer. It is cleared so each
                                           // reply adds only its own batch.
                                           replyMsgList.clear();
                                           // The batch is copied and reversed before appending, so
                                           // its last element comes first. For example, [a, b, c]
                                           // is appended as c, b, a, after the question.
                                           for (int i=0;i<bean.list.size();i++){
                                                replyMsgList.add(bean.list.get(i));
                                           }
                                           Collections.reverse(replyMsgList);
                                           // Replies always go to the end of msgList, after every
                                           // entry already shown.
                                           msgList.addAll(replyMsgList);
                                           msgAdapter.setData(msgList);
                                           msgAdapter.notifyItemInserted(msgList.size() - 1);
                                           recyclerview2.scrollToPosition(msgList.size() - 1);
                                           nestedScrollView.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                                   recyclerview2.scrollToPosition(msgList.size()-1);
                                               }
                                           });
                                           Log.d("consulting====",""+msgList+"");
                                   } else {
                                       Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                                       // This is the index of the tapped message when resending,
                                       // otherwise of the message just added by the send button or
                                       // a preset question.
                                       int postion = msgList.indexOf(target);
                                       Log.d("consulting====",""+postion);
                                       msgAdapter.changeState(postion);
                                       nestedScrollView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                         nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                                         recyclerview2.scrollToPosition(msgList.size()-1);
                                                }
                                            });
                                   }
                               }
                           },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // This callback calls dismiss but not setCancleState.
                        dismiss();
                        // A network or parse error marks the same entry the same way a non-1001
                        // code does.
                        int postion = msgList.indexOf(target);
                        Log.d("consulting====",""+postion);
                        msgAdapter.changeState(postion);
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                recyclerview2.scrollToPosition(msgList.size()-1);
                            }
                        });
                    }
                });

    }
    /**
     * Loads one batch of messages keyed by index. The first load is shown at once. A refresh batch
     * is held for 2000 ms and then placed in front.
     */
    private void initMsgs() {
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        param.put("userCode", userCode);
        // "0" on the first load, otherwise the id of the oldest message shown.
        param.put("index", index);
        Log.d("param--", param+"");
        api.consultingDetail(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,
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

                                          MessageEntity bean=new Gson().fromJson(s,MessageEntity.class);
                                           // index stays "0" until the first pull-to-refresh, so
                                           // this branch serves the load started in onCreate.
                                           if ("0".equals(index)){
                                              // The history goes before any messages already
                                              // added locally.
                                               //反转数据
                                               Collections.reverse(bean.list);
                                              // Questions typed before the history arrives stay
                                              // after it. For example, a local [q] with history
                                              // [x, y] becomes [y, x, q].
                                              msgList.addAll(0,bean.list);
                                               msgAdapter.setData(msgList);
                                               msgAdapter.notifyItemInserted(msgList.size() - 1);
                                                 recyclerview2.scrollToPosition(msgList.size() - 1);
                                                 nestedScrollView.post(new Runnable() {
                                                     @Override
                                                           public void run() {
                                                             nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                                             recyclerview2.scrollToPosition(msgList.size()-1);
                                                     }
                                                 });
                                                 }
                                    else {
                                    //要刷新
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // earlierMsgList shares bean.list, so reversing it
                                            // reverses the batch itself. For example, msgList [m5,
                                            // m6] with batch [m4, m3] becomes [m3, m4, m5, m6].
                                            earlierMsgList=bean.list;
                                             //反转数据
                                            Collections.reverse(earlierMsgList);
                                            msgList.addAll(0,earlierMsgList);
                                            msgAdapter.setData(msgList);
                                            // The spinner stops only after the older batch is in
                                            // place. No scroll is made, so the view keeps its
                                            // position.
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                    },2000);

                                   }
                                       Log.d("selectDefine--", s);
                                   } else {
                                       // A non-success code shows only the server's message and
                                       // leaves msgList unchanged.
                                       Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                                   }
                               }
                           },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        // The spinner is stopped on any request error, whether it came from the
                        // first load or a refresh.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
