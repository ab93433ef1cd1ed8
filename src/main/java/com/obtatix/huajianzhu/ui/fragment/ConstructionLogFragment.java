/*
 * Shows a project's construction log as a paged list and lets the user act on its entries: accept
 * or reject a check, request a delay, stop work, or open the acceptance record. getData loads
 * pages of pageSize entries for MyitemActivity1.projectCode. Page 1 replaces the rows and later
 * pages append to them. The delay and stop actions first fetch their reason lists through
 * selectDefine and then open a bottom dialog, while the clicked entry's id waits in a field
 * (orderConstructionId, submitShutdownId, orderCheckId) for the later submit. Photos picked in
 * those dialogs arrive in takeSuccess, which uses showType to pick the list and calls uploadFile,
 * whose server paths are gathered into customerToHousingPic or confirmImg for submitData and
 * submitShutdown. A successful check, delay or stop reloads the list from page 1.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.obtatix.huajianzhu.javabean.ConstructionLogBean;
import com.obtatix.huajianzhu.javabean.DefineListBean;
import com.obtatix.huajianzhu.javabean.OrderCheckCheckDetailBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SelectNameBean;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.adapter.ConstructionLogAdapter1;
import com.obtatix.huajianzhu.ui.adapter.DefineListAdapter;
import com.obtatix.huajianzhu.ui.adapter.FilterListOneAdapter3;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.DateUtil;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.MyGridLayoutManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//施工日志
public class ConstructionLogFragment extends SwipeRefreshBaseFragment {

    /**
     * Page to request next. Refresh and each successful submit set it to 1, load more raises it,
     * and a failed load of a later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Entries per page. A page that comes back with fewer entries than this makes getData turn
     * load more off.
     */
    private int pageSize = 10;

    /**
     * Code of the locally saved user, or empty when none is saved. Checks, delays and stops send
     * it as is.
     */
    private String userCode = "";
    private String orderConstructionId = "";//申请延期参数
    private String submitShutdownId = "";//提交暂停的参数
    private String orderCheckId = "";//验收参数
    /**
     * Planned start date of the entry chosen for a delay, in the yyyy.MM.dd form that the delay
     * dialog parses.
     */
    private String timeDate = "";

    /**
     * Handed to the adapter when it is created. getData later points this field at the newest page
     * only, while the visible rows are changed through setData and addData.
     */
    private List<ConstructionLogBean.ResultDTO> listData = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_construction_log;
    }

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ConstructionLogAdapter1 constructionLogAdapter;


    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // With no saved user, userCode stays empty and is sent that way in later requests.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh goes back to the first page, so getData replaces the rows
                // instead of appending.
                pageNo = 1;
                getData();
                // The refresh animation ends on a fixed 500 ms delay, not when getData's answer
                // arrives.
                smartRefreshLayout.finishRefresh(500, true, false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page, load more asks for page 2 and getData appends it.
                // If that request fails, the error handler steps pageNo back to 1.
                pageNo++;
                getData();
                smartRefreshLayout.finishLoadMore(500, true, false);
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addOnScrollListener(onRcvScrollListener);
        constructionLogAdapter = new ConstructionLogAdapter1(getActivity(), listData);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(constructionLogAdapter);
        // Each adapter listener gets the clicked entry's id as result. It is either stored in the
        // field that the matching request reads later or passed straight on.
        constructionLogAdapter.setOnItemClickListener1(new ConstructionLogAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String time) {//验收
                orderCheckId = result;
                // Accept and reject both go through submitCheck and differ only in the status code
                // they send.
                submitCheck("449700550004");
            }
        });
        constructionLogAdapter.setOnItemClickListener2(new ConstructionLogAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String time) {//延期
                // getDelayReasons only starts an asynchronous request, and its callback runs later
                // on the main thread. So orderConstructionId and timeDate, set just below, are
                // already in place when showDialog1 reads them.
                getDelayReasons();
                orderConstructionId = result;
                timeDate = time;
            }
        });
        constructionLogAdapter.setOnItemClickListener3(new ConstructionLogAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String time) {//拒绝
                orderCheckId = result;
                submitCheck("449700550002");
            }
        });
        constructionLogAdapter.setOnItemClickListener4(new ConstructionLogAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String time) {
                // Opens the acceptance record of the clicked entry. Nothing is sent to the server.
                checkDetail(result);
            }
        });
        constructionLogAdapter.setOnItemClickListener5(new ConstructionLogAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String time) {
                // Stored here because submitShutdown, started later from the dialog's confirm
                // button, reads the id from this field.
                submitShutdownId = result;
                getShutdownReasons();
            }
        });
        // Loads the first page as soon as the view is built.
        getData();

    }

    /**
     * 查看验收记录：an accepted step ("0004") opens its acceptance record (orderCheckId) in the
     * acceptance detail screen of the project pages, which reads "uid" and "projectCode".
     */
    private void checkDetail(String orderCheckId) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), "com.obtatix.huajianzhu.ui.activity.CheckAndAcceptDetailsActivity");
        intent.putExtra("uid", orderCheckId);
        intent.putExtra("projectCode", MyitemActivity1.projectCode);
        startActivity(intent);
    }

    /**
     * 提交工单验收的状态
     *
     */
    private void submitCheck(String status) {
        // The success callback dismisses this progress.
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        // orderCheckId was set by the accept or reject listener just before this call.
        param.put("id", orderCheckId);
        param.put("userCode", userCode);
        param.put("checkStyle", "app");
        param.put("status", status);
        Log.d("param=", "" + param);
        APIService api = new APIFactory().create(APIService.class);
        // The parameter map is encoded into the single data argument. The other arguments carry
        // device, version and user details from App.
        api.submitCheck(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                // The data is decrypted before the code is checked, and the result is used only
                // for logging.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("createOrder====", s);
                // The list is reloaded only when the server answers 1001; any other code shows the
                // server message and leaves the list as it is. Errors close the progress and are shown.
                if (rbResponse.code == Constants.SUCCESS) {
                    pageNo = 1;
                    getData();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, throwable -> loadError(recyclerview, throwable));
    }

    /**
     * 查询关闭暂停要选择的原因
     *
     */
    private void getShutdownReasons() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // The parentCode selects which configured list the server returns. The delay reasons use a
        // different code.
        param.put("parentCode", "44970054");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置data数据", "str-->" + str);
                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);
                        // Kept in the field as well as passed to the dialog.
                        shutdownReasons = defineListBean.defineList;
                        showDialog2(shutdownReasons);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerview, throwable));
    }

    /**
     * Code of the reason chosen in whichever dialog is open. Both submitData and the stop dialog's
     * confirm button read it.
     */
    private String reason="";
    private List<DefineListBean.DefineListDTO> shutdownReasons = new ArrayList<>();
    /**
     * Stop photos, newest first, ending with one empty placeholder entry while fewer than 5 are
     * chosen. takeSuccess drops the last entry when the list reaches 6.
     */
    private ArrayList<TImage> twoPic = new ArrayList<>();
    /**
     * Recreated each time showDialog2 opens. takeSuccess refreshes it after a pick.
     */
    private PublishOptionalAdapter1 twoAdapter;
    private RecyclerView picLv2;

    /**
     * 关闭暂停弹出框
     *
     */
    private void showDialog2(List<DefineListBean.DefineListDTO> shutdownReasons) {
        // A new dialog and view are built on every call, so each opening starts with an empty
        // remarks field.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_stop_order, null);
        RecyclerView select_lv = view.findViewById(R.id.select_lv);
        EditText input = view.findViewById(R.id.et_input1);
        picLv2 = view.findViewById(R.id.pic_lv);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置从底部弹出
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Fills the screen, anchored to the bottom with the menu animation.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        FilterListOneAdapter3 filterListOneAdapter3 = new FilterListOneAdapter3(getContext(), shutdownReasons);
        // Reasons are laid out four to a row.
        select_lv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        select_lv.setAdapter(filterListOneAdapter3);

        filterListOneAdapter3.setOnDeviceItemClickListener(new FilterListOneAdapter3.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String nameCode) {
                // Shares the reason field with the delay dialog. Each dialog clears it when it
                // opens, so only a pick made here is sent.
                reason = nameCode;
            }
        });
//////////////////////////////////////////////暂停开始//////////////////////////////////////////////////////////
        twoPic.clear();
        // Runs after the listener is set but before any tap can happen, so the cleared photos and
        // the empty reason are this dialog's starting state.
        reason = "";
        // Empty placeholder entry. Because its path is empty, uploadFile skips it.
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        if (twoPic.size() != 6) {
            twoPic.add(timage);
        }
        picLv2.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        twoAdapter = new PublishOptionalAdapter1(twoPic);
        // Only this last layout manager stays in use: a two-column grid with vertical scrolling
        // turned off.
        picLv2.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picLv2.setAdapter(twoAdapter);
        twoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType = 2;
                // With only the placeholder present, size is 1, so the picker allows 5 - 1 + 1 = 5
                // images.
                showCardDialog(5 - twoPic.size() + 1);
            }
        });
        dialog.findViewById(R.id.no_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. Picked photos stay in twoPic until the next
                // opening clears them.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reason is required here: whatever reason holds, empty or not, is sent.
                String remarks = input.getText().toString();
                // confirmImg carries the comma-joined image paths that uploadFile collected.
                submitShutdown("shutdown", reason, remarks, confirmImg);
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交关闭暂停
     *
     */
    private void submitShutdown(String type, String reason, String remarks, String pic) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        // submitShutdownId was stored by the last item listener before the reasons were fetched.
        param.put("orderConstructionId", submitShutdownId);
        param.put("reason", reason);
        param.put("remarks", remarks);
        param.put("pic", pic);
        Log.d("param", "-->" + param);
        api.submitShutdown(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // On success the list reloads from page 1. Otherwise the server message is
                    // shown and the rows are kept.
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("关闭暂停data数据", "str-->" + str);
                        pageNo = 1;
                        getData();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerview, throwable));
    }

    /**
     * 施工日志接口
     * 施工日志查询
     */
    private void getData() {
        // Both the success path and the error path dismiss this progress.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // projectCode is read from a static field of MyitemActivity1 as it stands when the request
        // is built.
        param.put("projectCode", MyitemActivity1.projectCode);
        param.put("pageNo", "" + pageNo);
        param.put("pageSize", "" + pageSize);
        Log.d("param=", "" + param);
        api.constructionLog(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Progress and both list indicators are closed before the code is checked,
                        // so they also stop when the server reports a failure.
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("constructionLog-->", s);
                        // A failure code shows no message and leaves the rows as they are.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ConstructionLogBean bean = new Gson().fromJson(s, ConstructionLogBean.class);
                            listData = bean.result;
                            // Page 1 replaces the rows and later pages append. For example, page
                            // 2's entries follow page 1's ten.
                            if (pageNo == 1) {
                                constructionLogAdapter.setData(bean.result);
                            } else {
                                constructionLogAdapter.addData(bean.result);
                            }
                            // Example: a page of 7 turns load more off, while a full page of 10
                            // keeps it on. An exactly full last page therefore allows one more
                            // request, which comes back short and turns it off.
                            if (bean.result.size() < pageSize) {//小于分页默认数
                                setLoadEnable(false);
                            } else {
                                setLoadEnable(true);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Undoes the increment made by load more, so the next attempt asks for the
                        // same page. Page 1 is never lowered.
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

    /**
     * 申请施工日志延期
     *
     */
    private void submitData(String ownerFeedback) {
        // The id comes from the delay listener, and reason and day come from showDialog1. The
        // remarks are the text typed in the dialog.
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderConstructionId", orderConstructionId);
        param.put("userCode", userCode);
        param.put("remarks", ownerFeedback);
        param.put("reason", reason);
        // Comma-joined paths of the delay photos gathered by uploadFile. The field is null if no
        // upload has run yet.
        param.put("pic", customerToHousingPic);
        // Holds 1, 2, 3, 5 or 7 as text. The dialog will not submit while it is empty.
        param.put("day", day);
        Log.d("param=", "" + param);
        APIService api = new APIFactory().create(APIService.class);
        // Unlike submitCheck, this request shows no progress.
        api.delayed(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            pageNo = 1;
                            getData();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(recyclerview, throwable));
    }


    /**
     * 查询施工日志延期的原因
     *
     */
    private void getDelayReasons() {
        HashMap<String, String> param = new HashMap<>();
        // Uses a different parentCode from the stop reasons, and the answer is parsed as
        // SelectNameBean, not DefineListBean.
        param.put("parentCode", "44970065");
        APIService api = new APIFactory().create(APIService.class);
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // dismiss and setCancleState run before the code is checked.
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    SelectNameBean bean = new Gson().fromJson(s, SelectNameBean.class);
                    delayReasons = bean.defineList;
                    Log.d("selectDefine--", s);
                    // The dialog opens only on success. A failure just shows the server message.
                    showDialog1(delayReasons);
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, throwable -> loadError(recyclerview, throwable));
    }


    private RecyclerView picLv;
    private List<SelectNameBean.DefineListDTO> delayReasons = new ArrayList<>();
    /**
     * Comma-joined paths of the stop photos, rebuilt by each uploadFile call.
     */
    private String confirmImg = "";
    private String customerToHousingPic;
    /**
     * Delay photos, newest first, ending with an empty placeholder while fewer than 2 are chosen.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();//图片
    private PublishOptionalAdapter1 oneAdapter;
    private String desginStatus = "";
    private String ownerFeedback = "";
    /**
     * Number of delay days as text. It is empty until a radio button is chosen, and submit is
     * blocked while it stays empty.
     */
    private String day = "";

    /**
     * 申请延期弹出框
     *
     */
    private void showDialog1(List<SelectNameBean.DefineListDTO> listdata) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_extension, null);
        RecyclerView recyclerview1 = view.findViewById(R.id.recyclerview1);
        RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup);
        TextView start_time_tv = view.findViewById(R.id.start_time_tv);
        picLv = view.findViewById(R.id.pic_lv);
        LinearLayout layout = view.findViewById(R.id.pic_ly);
        EditText et_remarks = view.findViewById(R.id.et_remarks);
        TextView no_tv = view.findViewById(R.id.no_tv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);

        // Shows three reasons per row. A tap stores that reason's defineCode and marks its
        // position in the adapter.
        DefineListAdapter defineListAdapter = new DefineListAdapter(getContext(), listdata);
        recyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview1.setAdapter(defineListAdapter);
        defineListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                reason = listdata.get(position).getDefineCode();
                defineListAdapter.setClickPos(position);
            }
        });
        defineListAdapter.setData(listdata);
        // Shows the current planned start before any extension is chosen.
        start_time_tv.setText("计划" + timeDate + "开工");
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置从底部弹出
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
////////////////////////////////////////////相册///////////////////////////////////////////////////////////////////////////////////////////////////
        mOnePic.clear();
        // Reset on each opening, so a reason or day picked for an earlier delay is not sent again.
        reason = "";
        day = "";
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        if (mOnePic.size() != 2) {
            mOnePic.add(timage);
        }
        picLv.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        oneAdapter = new PublishOptionalAdapter1(mOnePic);
        // As in showDialog2, this non-scrolling two-column grid replaces the manager set just
        // above.
        picLv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picLv.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType = 1;
                // Allows two photos in total. With just the placeholder, 2
                // images may be chosen.
                showCardDialog(2 - mOnePic.size() + 1);
            }
        });

        // Must match the format of timeDate. A date in any other form makes parse throw, and the
        // start text keeps its last value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button adds its days to the planned start, not to the date shown last.
                // Example: choosing 3 and then 5 shows the planned start plus 5. day is set in
                // every case, even when parsing fails.
                switch (checkedId) {
                    case R.id.radioBtn1:
                        day = "1";
                        try {
                            Date date = DateUtil.addDays(sdf.parse(timeDate), 1);
                            start_time_tv.setText("计划" + sdf.format(date) + "开工");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioBtn2:
                        day = "2";
                        try {
                            Date date = DateUtil.addDays(sdf.parse(timeDate), 2);
                            start_time_tv.setText("计划" + sdf.format(date) + "开工");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioBtn3:
                        day = "3";
                        try {
                            Date date = DateUtil.addDays(sdf.parse(timeDate), 3);
                            start_time_tv.setText("计划" + sdf.format(date) + "开工");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.radioBtn5:
                        try {
                            Date date = DateUtil.addDays(sdf.parse(timeDate), 5);
                            start_time_tv.setText("计划" + sdf.format(date) + "开工");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        day = "5";
                        break;
                    case R.id.radioBtn7:
                        try {
                            Date date = DateUtil.addDays(sdf.parse(timeDate), 7);
                            start_time_tv.setText("计划" + sdf.format(date) + "开工");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        day = "7";
                        break;
                }
            }
        });

        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the day, so with neither chosen only the reason
                // message appears.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.show("请先选延期原因");
                    return;
                } else if(TextUtils.isEmpty(day)){
                    ToastUtil.show("请先选延期天数");
                    return;
                }
                // The remarks may be empty. Only reason and day are required.
                ownerFeedback = et_remarks.getText().toString();
                submitData(ownerFeedback);
                dialog.dismiss();
            }
        });

    }


    /**
     * Set just before the picker opens and read by takeSuccess to choose which list the images
     * join.
     */
    private int showType;//1延期;2关闭暂停
    private CardDialog cardDialog;

    /**
     * num is the highest number of album images allowed. A null num falls back to the takeAlbum
     * call with no limit argument.
     */
    private void showCardDialog(Integer num) {
        cardDialog = new CardDialog(getActivity());
        cardDialog.show();
        cardDialog.setOnBottomItemClickListener((v, position) -> {
            switch (position) {
                case 0://拍照
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1://相册
                    if (num != null) {
                        takeAlbum(num, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2://关闭窗口
                    cardDialog.dismiss();
                    break;
            }
        });
    }

    /**
     * Images are inserted at the front of the list, so the placeholder stays last.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType) {
            case 1://延期
                // Example: the placeholder plus two picked images gives a, b, placeholder, with
                // size 3. The last entry, the placeholder, is dropped and the two photos remain.
                mOnePic.addAll(0, result.getImages());
                if (mOnePic.size() == 3) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // Each pick uploads both lists again. The type tells the response handler which
                // path string to extend.
                uploadFile("customerToHousingPic");
                break;
            case 2://关闭暂停
                // Example: with only the placeholder, picking 5 gives size 6 and the placeholder
                // is dropped. Picking 3 gives size 4, and the placeholder stays for further picks.
                twoPic.addAll(0, result.getImages());
                if (twoPic.size() == 6) {
                    twoPic.remove(twoPic.size()-1);
                }
                twoAdapter.setData(twoPic);
                uploadFile("confirmImg");
                break;
        }
    }


    /**
     * The last upload answer. Its type names the string that receives the returned server path.
     */
    private UpFileBean upFileBean;
    /**
     * 上传图片接口
     *
     */
    private void uploadFile(String type) {
        showProgress();
        // Without a saved user the upload is not sent: progress is closed and the login screen is
        // requested.
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(getContext());
        } else {
            APIService api = new APIFactory().create(APIService.class);
            // 上传文本,data,
            HashMap<String, String> param = new HashMap<>();
            param.put("type", type);//图片类型
            RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            // Text parts carry the device id, the version and the encoded type parameter.
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", deviceId);
            map.put("data", data);
            map.put("version", version);
            // Both photo lists are walked on every upload, whichever dialog triggered it.
            if (mOnePic != null) {
                // Reset before the walk. Entries starting with http are added back with a trailing
                // comma, local files become multipart parts, and entries with an empty path, such
                // as the placeholder, are skipped.
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); i++) {
                    if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                            RequestBody fileBody2 = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                            // The key closes the part name and adds a filename, so each local
                            // image is sent as part file named by its index, for example 0.png or
                            // 1.png.
                            map.put("file\"; filename=\"" + i + ".png", fileBody2);
                        } else {
                            customerToHousingPic += mOnePic.get(i).getOriginalPath() + ",";
                        }
                    }

                }
            }
            if (twoPic != null) {
                confirmImg = "";
                for (int i = 0; i < twoPic.size(); i++) {
                    if (!TextUtils.isEmpty(twoPic.get(i).getOriginalPath())) {
                        if (!twoPic.get(i).getOriginalPath().startsWith("http")) {
                            RequestBody fileBody2 = RequestBody.create(MediaType.parse("image/*"), new File(twoPic.get(i).getOriginalPath()));
                            // Indices are shifted by mOnePic's size: with two delay entries, the
                            // first stop image becomes 2.png. Without the shift, a stop image
                            // would reuse a delay image's key and replace it in the map.
                            map.put("file\"; filename=\"" + (mOnePic.size() + i) + ".png", fileBody2);
                        } else {
                            confirmImg += twoPic.get(i).getOriginalPath() + ",";
                        }
                    }

                }
            }
            api.saveFile(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);

                        Log.d("相册返回数据", "str-->" + s);
                        // On success the new server path is appended after the kept http paths,
                        // each of which already ends in a comma.
                        if (rbResponse.code == Constants.SUCCESS) {
                            upFileBean = new Gson().fromJson(s, UpFileBean.class);
                            //将不同的图片返回路径赋值给不同的变量
                            if ("customerToHousingPic".equals(upFileBean.type)) {
                                customerToHousingPic += upFileBean.imgServerUrl;
                            } else {
                                confirmImg += upFileBean.imgServerUrl;
                            }
                        } else {
                            // On a failure code, the strings keep only the http paths gathered
                            // above.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }, throwable -> {
                        // Errors close the progress and are reported against the delay photo grid.
                        dismiss();
                        loadError(picLv, throwable);
                    });
        }
    }

}
