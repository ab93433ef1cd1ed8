/*
 * Runs a chat screen with a topic list at the top, a chat list below, and an input box with a send
 * button. Tapping a topic, pressing send with text, or tapping a chat row sets the query field and
 * calls sendData, which posts it and appends the reply messages to msgList; typed and topic
 * messages are appended to msgList before the request. initMsgs loads history, first with index
 * "0" and then, on pull-to-refresh, with the top row's id, and prepends each page. Every request
 * runs on an io thread and is handled on the main thread, where the data is decoded with AESUtils
 * and parsed with Gson. msgList is the one list that all three paths change, and each change is
 * followed by setData on msgAdapter.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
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

/*
 * 聊天页面
 * */
public class AiMessageFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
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
     * topicList is replaced by the list from the getTopics reply, and topicAdapter is then given
     * that new list through setData.
     */
    private List<SelectNameBean.DefineListDTO> topicList = new ArrayList<>();
    /**
     * "0" means the first load. Any other value is the id of the oldest shown message. Either
     * load prepends its messages.
     */
    private String index = "0";
    private DefineListAdapter topicAdapter;
    private MsgAdapter msgAdapter;
    /**
     * msgList is what the chat adapter shows, oldest first. earlierMsgList and replyMsgList only
     * hold a page or a reply batch before it is merged into msgList.
     */
    private List<MessageEntity.ListDTO> msgList = new ArrayList<>();
    private List<MessageEntity.ListDTO> earlierMsgList = new ArrayList<>();
    private List<MessageEntity.ListDTO> replyMsgList = new ArrayList<>();

    /**
     * sendData reads this field, not its argument, for the query text, so each caller sets it
     * immediately before the call.
     */
    private String query = "";
    /**
     * Empty when no local user is stored. It is read once in createView, before any request, and
     * sent as the userCode parameter by sendData and initMsgs.
     */
    private String userCode = "";

    @Override
    public int getLayoutId() {
        // The soft input mode is set on the host activity's window, so it applies to the whole
        // screen; with ADJUST_NOTHING the keyboard neither resizes nor pans the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.fragment_aimessag;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // topicAdapter starts with the empty initial list, and getTopics swaps in the server's
        // list later.
        topicAdapter = new DefineListAdapter(getContext(), topicList);
        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview1.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // position comes from topicAdapter and is used to index the topicList field, which
                // is read again on each tap.
                String content = topicList.get(position).getDefineName();
                if (!"".equals(content)) {
                    // With no stored user, the message's head picture and user name stay null.
                    UserEntity.UserBean u = SPUitl.getLocalUser() == null ? null : SPUitl.getLocalUser().getUser();
                    MessageEntity.ListDTO msg = new MessageEntity.ListDTO();
                    msg.setContent(content);
                    msg.setType("consulting");
                    msg.setHeadPic(u == null ? null : u.getHeadPic());
                    msg.setUserName(u == null ? null : u.getUserName());
                    // The user's message is appended before the request so it shows at once. The
                    // failure paths in sendData then pass its row to changeState.
                    msgList.add(msg);
                    //刷新
                    msgAdapter.setData(msgList);
                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);
                    et_input.setText("");
                    // query is set before sendData because sendData reads the field, not msg.
                    query = content;
                    sendData(msg);
                    // post runs the scroll after the current main-thread work, so it acts on the
                    // list as it is after the insert.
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
        // getTopics replies on the main thread later, and topicAdapter already exists, so its
        // callback can call setData.
        getTopics();
        //聊天内容
        // The adapter holds a list of its own, as setData() copies msgList into it.
        msgAdapter = new MsgAdapter(getActivity(), new ArrayList<MessageEntity.ListDTO>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the last row at the bottom edge, so a short chat sits at the
        // bottom of the view.
        layoutManager.setStackFromEnd(true);
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview2.setAdapter(msgAdapter);
        // Tapping any chat row, a reply included, sends that row's content again as query; if that
        // send fails, the tapped row is the one passed to changeState.
        msgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                query = msgList.get(position).getContent();
                Log.d("consulting====", query);
                sendData(msgList.get(position));
            }
        });
        // Fires whenever a layout pass leaves the list's bottom edge higher than before. For
        // example, bottom 1800 becoming 1200 triggers the scroll, while 1200 becoming 1800 does
        // not.
        recyclerview2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    recyclerview2.post(new Runnable() {
                        @Override
                        public void run() {
                            // With zero items the target would be -1, so no scroll is made.
                            if (msgAdapter.getItemCount() > 0) {
                                recyclerview2.smoothScrollToPosition(
                                        msgAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // This first history load runs with index "0", so its result goes before any message
        // already added.
        initMsgs();
        send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty text is sent; nothing is trimmed, so a single space counts as
                // content.
                String content = et_input.getText().toString();
                if (!"".equals(content)) {
                    UserEntity.UserBean u = SPUitl.getLocalUser() == null ? null : SPUitl.getLocalUser().getUser();
                    MessageEntity.ListDTO msg = new MessageEntity.ListDTO();
                    msg.setContent(content);
                    msg.setType("consulting");
                    msg.setHeadPic(u == null ? null : u.getHeadPic());
                    msg.setUserName(u == null ? null : u.getUserName());
                    msgList.add(msg);
                    //刷新
                    msgAdapter.setData(msgList);
                    msgAdapter.notifyItemInserted(msgList.size() - 1);
                    recyclerview2.scrollToPosition(msgList.size() - 1);
                    // As in the topic tap, query is set before sendData. The input is cleared only
                    // after its text has been read.
                    query = content;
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
        // Scrolls to the bottom once, after createView's work on the main thread finishes; the
        // history from initMsgs arrives later and scrolls again in its own callback.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                recyclerview2.scrollToPosition(msgList.size() - 1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh pages back in history. index becomes the id of the top row, for
                // example "57" when msgList starts with the message whose id is 57, and initMsgs
                // prepends the older page. With no rows there is no id to page from, so the
                // spinner is just stopped after 2000 ms.
                if (msgList.size() > 0) {
                    index = msgList.get(0).getId();
                    initMsgs();
                } else {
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
     * Asks for topics under a fixed parentCode. On success the decoded defineList replaces
     * topicList and is handed to topicAdapter, and any other code shows the server message in a
     * toast. Both outcomes, and an error too, first run dismiss and setCancleState.
     */
    private void getTopics() {
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        param.put("parentCode", "44990031");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    SelectNameBean bean = new Gson().fromJson(s, SelectNameBean.class);
                    // The tap listener reads the topicList field on every tap, so from this line
                    // on, taps index into the same list that the adapter now shows.
                    topicList = bean.defineList;
                    topicAdapter.setData(topicList);
                    Log.d("selectDefine--", s);
                } else {
                    Toast.makeText(getActivity(), rbResponse.msg, Toast.LENGTH_LONG).show();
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
     * Posts query with userCode and appends the returned messages after the current last row; a
     * failure marks the row of sent.
     */
    private void sendData(final MessageEntity.ListDTO sent) {
        // The parameters are userCode and the query field, encoded by AppHelper. The message
        // object is used only to find its row on failure.
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("query", query);
        APIService api = new APIFactory().create(APIService.class);
        api.consulting(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // data is decoded before the code is checked, so the decode also runs on failure
                // replies.
                String s = AESUtils.desAESCode(rbResponse.data);
                if (rbResponse.code == Constants.SUCCESS) {
                    MessageEntity bean = new Gson().fromJson(s, MessageEntity.class);
                    // replyMsgList is reused, so it is cleared before each batch is copied in.
                    replyMsgList.clear();
                    for (int i = 0; i < bean.list.size(); i++) {
                        replyMsgList.add(bean.list.get(i));
                    }
                    // Each batch is reversed before it is appended, as initMsgs does with history
                    // pages. A reply received as [c, b, a] is appended as a, b, c after the last
                    // row.
                    Collections.reverse(replyMsgList);
                    // addAll copies the references into msgList, so the next clear of replyMsgList
                    // does not remove these rows.
                    msgList.addAll(replyMsgList);
                    //刷新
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
                    Log.d("consulting====", "" + msgList + "");
                } else {
                    Toast.makeText(getActivity(), rbResponse.msg, Toast.LENGTH_LONG).show();
                    // On a code other than 1001, and on a thrown error, the row of the message
                    // sent is passed to changeState.
                    int postion = msgList.indexOf(sent);
                    Log.d("consulting====", "" + postion);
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
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the non-success path, an error runs dismiss and shows no toast. It then
                // marks the row in the same way.
                dismiss();
                int postion = msgList.indexOf(sent);
                Log.d("consulting====", "" + postion);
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

    //聊天记录
    private void initMsgs() {
        // Requests one page of history for userCode, with index as the paging key.
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        param.put("userCode", userCode);
        param.put("index", index);
        Log.d("param--", "" + param);
        api.consultingDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    MessageEntity bean = new Gson().fromJson(s, MessageEntity.class);
                    // The first load puts the server list, reversed to oldest first, before any
                    // message already added.
                    if ("0".equals(index)) {
                        // bean.list is reversed in place before it is inserted at the front.
                        Collections.reverse(bean.list);
                        msgList.addAll(0, bean.list);
                        //刷新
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
                        //刷新数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // earlierMsgList now refers to bean.list itself, which is reversed
                                // in place and then inserted at row 0.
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
                    Toast.makeText(getActivity(), rbResponse.msg, Toast.LENGTH_LONG).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On an error the spinner is stopped at once, whichever load was running.
                dismiss();
                setCancleState();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
