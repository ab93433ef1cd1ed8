/*
 * Runs a chat screen for a consulting service: a list of preset topics above, the conversation
 * below, and a text box with a send button. onCreate sets up both lists and their listeners, then
 * starts two requests: getTopics() fills the topic list and initMsgs() loads the stored history.
 * Sending typed text or tapping a topic appends the user's message to msgList and calls
 * sendData(), which appends the server's reply rows. Pull-to-refresh calls initMsgs() again with
 * the oldest id, and the earlier rows are inserted at the front. msgList is the conversation state
 * they share; each change is followed by msgAdapter.setData(msgList), and every response is
 * handled on the main thread.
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
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AiMessageActivity extends SwipeRefreshBaseActivity {
    /**
     * These fields are package-private because the generated binder in this package assigns them
     * by name.
     */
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
     * getTopics() replaces this list as a whole, so the topic click handler reads the field each
     * time instead of keeping a reference to the first list.
     */
    private List<SelectNameBean.DefineListDTO> topicList = new ArrayList<>();

    /**
     * "0" means first load, whose history is prepended before any messages already added. Any
     * other value is the id of the oldest message shown, and the next page is prepended before it.
     */
    private String index = "0";
    /**
     * Conversation rows in display order, oldest first; insertions at index 0 add earlier history
     * and appends add new messages.
     */
    private List<MessageEntity.ListDTO> msgList = new ArrayList<>();
    /**
     * Holds only the most recent page loaded by pull-to-refresh; it is reassigned on each page.
     */
    private List<MessageEntity.ListDTO> earlierMsgList = new ArrayList<>();
    /**
     * Scratch list reused for every reply; it is cleared before it is filled so rows from an
     * earlier reply are not appended a second time.
     */
    private List<MessageEntity.ListDTO> replyMsgList = new ArrayList<>();

    private MsgAdapter msgAdapter;
    private DefineListAdapter aitileAdapter;

    /**
     * Text that sendData() sends; each caller must assign it before calling sendData(), which
     * reads this field rather than the message passed in.
     */
    private String query = "";
    /**
     * Stays "" when no user is saved, so the requests send an empty userCode rather than null.
     */
    private String userCode = "";

    @Override
    public int providerLayoutId() {
        // Set as a side effect of supplying the layout: ADJUST_NOTHING keeps the window from
        // resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.activity_ai_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // The adapter starts with the empty topicList and shows nothing until getTopics()
        // responds.
        aitileAdapter = new DefineListAdapter(mActivity, topicList);
        recyclerview1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview1.setAdapter(aitileAdapter);
        aitileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {

                // position indexes the current topicList, which may be the list assigned in
                // getTopics().
                String content = topicList.get(position).getDefineName();

                // A topic with an empty name is ignored.
                if (!"".equals(content)) {

                    // u is null when no user is saved; the message then carries no avatar or user
                    // name.
                    UserEntity.UserBean u = SPUitl.getLocalUser() == null ? null : SPUitl.getLocalUser().getUser();

                    MessageEntity.ListDTO msg = new MessageEntity.ListDTO();
                    msg.setContent(content);
                    // "consulting" is the type this activity gives every message the user sends,
                    // whether typed or picked from the topics.
                    msg.setType("consulting");

                    if (u != null) {
                        msg.setHeadPic(u.getHeadPic());
                        msg.setUserName(u.getUserName());
                    }

                    msgList.add(msg);

                    msgAdapter.setData(msgList);

                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);
                    et_input.setText("");

                    // query must be set before sendData(), which sends this field; the same msg
                    // object is passed so that a failure can find its row.
                    query = content;
                    sendData(msg);


                    // The post runs after the pending layout pass, so the scroll reaches the newly
                    // added row once it has been measured.
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            recyclerview2.scrollToPosition(msgList.size() - 1);
                        }
                    });
                }
            }
        });
        getTopics();

        // Must exist before initMsgs() and before any topic click, since both use msgAdapter. It
        // holds a list of its own, as setData() copies msgList into it.
        msgAdapter = new MsgAdapter(mActivity, new ArrayList<MessageEntity.ListDTO>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the bottom of the list, next to
        // the input box.
        layoutManager.setStackFromEnd(true);
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview2.setAdapter(msgAdapter);

        // Tapping a row sends that row's content again as the query and passes that row to
        // sendData(), so a failure marks it again.
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                //向agent发送再次请求

                query = msgList.get(position).getContent();
                Log.d("consulting====", query);
                sendData(msgList.get(position));

            }
        });

        recyclerview2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a shrink of the list's bottom edge triggers this, for example bottom moving
                // from 1600 to 900; growth is ignored.
                if (bottom < oldBottom) {
                    recyclerview2.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty adapter has no last position, so there is nothing to scroll
                            // to.
                            if (msgAdapter.getItemCount() > 0) {
                                recyclerview2.smoothScrollToPosition(msgAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        // index is still "0" here, so this loads the first page of history.
        initMsgs();

        send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = et_input.getText().toString();

                // Only the exact empty string is rejected; text made only of spaces, such as "  ",
                // is still sent.
                if (!"".equals(content)) {

                    UserEntity.UserBean u = SPUitl.getLocalUser() == null ? null : SPUitl.getLocalUser().getUser();

                    MessageEntity.ListDTO msg = new MessageEntity.ListDTO();
                    msg.setContent(content);
                    msg.setType("consulting");

                    if (u != null) {
                        msg.setHeadPic(u.getHeadPic());
                        msg.setUserName(u.getUserName());
                    }

                    msgList.add(msg);
                    msgAdapter.setData(msgList);

                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);

                    query = content;
                    // The box is cleared only after content has been copied into query.
                    et_input.setText("");
                    sendData(msg);


                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                            recyclerview2.scrollToPosition(msgList.size() - 1);
                        }
                    });
                }
            }
        });
        // Scrolls to the bottom once the first layout has finished, so the screen opens on the
        // latest row.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                recyclerview2.scrollToPosition(msgList.size() - 1);
            }
        });

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiMessageActivity.this.finish();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求数据
                if (msgList.size() > 0) {
                    // The oldest row's id becomes the paging key; with rows [id 40, id 41, ...]
                    // the request asks for rows before 40. index then stays non-"0", so later
                    // loads all prepend.
                    index = msgList.get(0).getId();
                    initMsgs();
                } else {
                    // With no rows there is no id to page from, so the spinner is only stopped
                    // after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 2000);
                }
            }
        });


    }

    /**
     * Fetches the preset topics and swaps them into the top list; a failed request leaves the list
     * as it was.
     */
    private void getTopics() {

        Map<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);

        param.put("parentCode", "44990031");

        // The parameters are passed through AppHelper.enCodeParamForRetrofit, and the device and
        // app values go along as separate arguments; the network call runs on the io scheduler and
        // the callbacks run on the main thread.
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // dismiss() and setCancleState() run when a response or an error arrives.
                        dismiss();
                        setCancleState();

                        // The payload is decrypted and parsed only on success; on any other code
                        // the server's msg is shown as a toast.
                        if (rbResponse.code == Constants.SUCCESS) {

                            String s = AESUtils.desAESCode(rbResponse.data);
                            SelectNameBean bean = new Gson().fromJson(s, SelectNameBean.class);

                            // Replacing the field as well as the adapter data keeps the click
                            // handler's topicList.get(position) in step with the rows shown.
                            topicList = bean.defineList;
                            aitileAdapter.setData(topicList);

                            Log.d("selectDefine--", s);

                        } else {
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

    /**
     * Sends the current query and appends the server's reply to the conversation; a failure
     * marks the row of sent.
     */
    private void sendData(final MessageEntity.ListDTO sent) {

        // userCode comes from the saved user, while App.userCode is also passed to consulting() as
        // its own argument.
        Map<String, String> param = new HashMap<>();

        param.put("userCode", userCode);
        param.put("query", query);

        APIService api = new APIFactory().create(APIService.class);
        api.consulting(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                               @Override
                               public void call(RBResponse rbResponse) {

                                   String s = AESUtils.desAESCode(rbResponse.data);

                                   if (rbResponse.code == Constants.SUCCESS) {

                                       MessageEntity bean = new Gson().fromJson(s, MessageEntity.class);


                                       // The reply rows are copied one by one into the cleared
                                       // scratch list, so bean.list itself is not reversed.
                                       replyMsgList.clear();
                                       for (int i = 0; i < bean.list.size(); i++) {
                                           replyMsgList.add(bean.list.get(i));
                                       }

                                       // Reversing gives the order in which the rows are appended:
                                       // a reply list [A, B, C] ends the conversation as C, B, A.
                                       Collections.reverse(replyMsgList);
                                       msgList.addAll(replyMsgList);
                                       msgAdapter.setData(msgList);

                                       msgAdapter.notifyItemInserted(msgList.size() - 1);
                                       recyclerview2.scrollToPosition(msgList.size() - 1);


                                       nestedScrollView.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                               recyclerview2.scrollToPosition(msgList.size() - 1);
                                           }
                                       });

                                       Log.d("consulting====", msgList + "");
                                   } else {
                                       // On a non-success code only the sent row is marked; no
                                       // reply rows are added.
                                       Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();

                                       // The entry for the message just sent is looked up, so
                                       // changeState() marks that one.
                                       int postion = msgList.indexOf(sent);
                                       Log.d("consulting====", postion + "");
                                       msgAdapter.changeState(postion);

                                       nestedScrollView.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                               recyclerview2.scrollToPosition(msgList.size() - 1);
                                           }
                                       });
                                   }

                               }
                           },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A transport or parsing error is handled like a server failure: the row
                        // of the sent message is marked and the view scrolls to the end.
                        dismiss();

                        int postion = msgList.indexOf(sent);
                        Log.d("consulting====", postion + "");
                        msgAdapter.changeState(postion);

                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                recyclerview2.scrollToPosition(msgList.size() - 1);
                            }
                        });
                    }
                });
    }

    /**
     * Requests the page of history named by index and inserts it at the front of msgList; the
     * first load and later pages take different paths.
     */
    private void initMsgs() {

        Map<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);

        param.put("userCode", userCode);
        param.put("index", index);
        Log.d("param--", param + "");

        api.consultingDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        dismiss();
                        setCancleState();

                        if (rbResponse.code == Constants.SUCCESS) {

                            String s = AESUtils.desAESCode(rbResponse.data);
                            final MessageEntity bean = new Gson().fromJson(s, MessageEntity.class);

                            // First load: the server's history is placed before any messages
                            // already added locally.
                            if ("0".equals(index)) {

                                List<MessageEntity.ListDTO> history = bean.list;

                                Collections.reverse(history);
                                msgList.addAll(0, history);
                                msgAdapter.setData(msgList);

                                msgAdapter.notifyItemInserted(msgList.size() - 1);
                                recyclerview2.scrollToPosition(msgList.size() - 1);

                                nestedScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                        recyclerview2.scrollToPosition(msgList.size() - 1);
                                    }
                                });
                            } else {
                                // A later page is inserted only after a 2000 ms delay, and the
                                // refresh spinner is stopped in the same step. The Handler is
                                // created on the main thread, where this callback runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here bean.list itself is reversed, through
                                        // earlierMsgList, and then inserted before the current
                                        // oldest row.
                                        earlierMsgList = bean.list;
                                        Collections.reverse(earlierMsgList);
                                        msgList.addAll(0, earlierMsgList);
                                        msgAdapter.setData(msgList);
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }, 2000);
                            }
                            Log.d("selectDefine--", s);

                        } else {
                            // On a non-success code the rows are left as they are.
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stopping the spinner here lets the user pull to refresh again after a
                        // failed request.
                        dismiss();
                        setCancleState();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
