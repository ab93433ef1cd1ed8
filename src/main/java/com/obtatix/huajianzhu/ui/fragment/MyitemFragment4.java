/*
 * Shows one project's change records as a paged list, with amount totals, two pie charts and four
 * filter dropdowns. onResume takes the project code from MyitemActivity and loads page 1. getData
 * sends the project code, the four filter codes and the paging values, decrypts the reply, fills
 * the summary texts and charts, and then replaces or appends rows in ChangeAdapter. Each header
 * tab opens a popup whose choice sets one filter field, resets pageNo to 1 and reloads.
 * Pull-to-refresh, load-more and scrolling to the top or bottom of the outer scroll view all drive
 * the same pageNo and getData. The establish image asks the server through isSave before it opens
 * EstablishChangeActivity.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;
import com.obtatix.huajianzhu.javabean.ModifyBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.EstablishChangeActivity;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.adapter.ChangeAdapter;
import com.obtatix.huajianzhu.ui.adapter.FilterListOneAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;
import com.obtatix.huajianzhu.widget.MyListView;
import com.obtatix.huajianzhu.widget.MyNestedScrollView;
import com.obtatix.huajianzhu.widget.MyPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyitemFragment4 extends SwipeRefreshBaseFragment implements Serializable {
    /**
     * The outer scroller. Its scroll listener drives paging, because the recycler's own nested
     * scrolling is switched off.
     */
    @Bind(R.id.change_nested_scroll)
    MyNestedScrollView nestedscrollview;
    /**
     * Also passed to loadError as the view to report an isSave failure against.
     */
    @Bind(R.id.rv_change)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.totalamoun_tv)
    TextView totalamounTv;
    @Bind(R.id.confirmedAddAmount_tv)
    TextView confirmedAddAmountTv;
    @Bind(R.id.noConfirmedAddAmount_tv)
    TextView noConfirmedAddAmountTv;
    @Bind(R.id.confirmedReduceAmount_tv)
    TextView confirmedReduceAmountTv;
    @Bind(R.id.noConfirmedReduceAmount_tv)
    TextView noConfirmedReduceAmountTv;
    @Bind(R.id.contract_name_tv)
    TextView contract_name_tv;
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.recommend_ly)
    LinearLayout recommendLy;
    @Bind(R.id.recommend_tv)
    TextView recommendTv;
    @Bind(R.id.money_ly)
    LinearLayout moneyLy;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.sort_ly)
    LinearLayout sortLy;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.position_ly)
    LinearLayout positionly;
    @Bind(R.id.position_tv)
    TextView positiontv;
    @Bind(R.id.mPieChart1)
    PieChart mPieChart1;
    @Bind(R.id.mPieChart2)
    PieChart mPieChart2;

    /**
     * Stays empty until onResume copies MyitemActivity.projectCode. It is sent with every list
     * request and with isSave.
     */
    private String projectCode = "";

    /**
     * Holds every row shown so far. getData replaces its rows on page 1 and appends them on later
     * pages.
     */
    private ChangeAdapter changeAdapter;
    private FilterListOneAdapter1 modifyTypeAdapter;
    private FilterListOneAdapter1 propertyAdapter;
    private FilterListOneAdapter1 auditStatusAdapter;
    private FilterListOneAdapter1 isDeleteAdapter;

    /**
     * The current filter codes, sent as they are in getData. Choosing an option in the matching
     * popup stores that option's defineCode here.
     */
    private String modifyType="";
    private String modifyProperties="";
    private String auditStatus="";
    private String isDelete="";

    /**
     * A page index that starts at 1. It goes back to 1 on resume, refresh, a filter change or a
     * scroll to the top. It goes up for load-more or a scroll to the bottom, and getData steps it
     * back by one when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Rows per page. A reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * The last successful list reply. isSave reads the project number and name from it, and the
     * chart methods read the amounts.
     */
    private ModifyBean modifyBean;
    /**
     * Reassigned to each reply's page of rows, so after the first reply it no longer refers to the
     * list the adapter was built on.
     */
    private List<ModifyBean.ResultDTO.ModifyListDTO> modifyList = new ArrayList<>();
    /**
     * Backing lists for the four popups. Each load method replaces its list with a new one and
     * passes it to the adapter through setData, so field and adapter share one list only after
     * that call.
     */
    private List<DefineListBean.DefineListDTO> modifyTypeOptions = new ArrayList<>();
    private List<DefineListBean.DefineListDTO> propertyOptions = new ArrayList<>();
    private List<DefineListBean.DefineListDTO> auditStatusOptions = new ArrayList<>();
    private List<DefineListBean.DefineListDTO> isDeleteOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment4;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // Paging by scroll position. At the top, page 1 is reloaded. At the bottom, the next page
        // is fetched.
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    pageNo = 1;
                    getData();
                }
                // The bottom is reached when scrollY equals the child's height minus the
                // viewport's height. For example, a 2400 px child in a 1600 px viewport reaches
                // the bottom at scrollY 800.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    pageNo++;
                    getData();
                }
            }
        });
        // Lets the list scroll as part of the outer scroll view, whose position the listener above
        // uses for paging.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built on the initial empty modifyList. Later pages reach it only through
        // setData or addData.
        changeAdapter = new ChangeAdapter(getContext(), modifyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(changeAdapter);

        // Adapters start on the empty lists. The load...Options methods below supply the options.
        modifyTypeAdapter = new FilterListOneAdapter1(getActivity(), modifyTypeOptions);
        propertyAdapter = new FilterListOneAdapter1(getActivity(), propertyOptions);
        auditStatusAdapter = new FilterListOneAdapter1(getActivity(), auditStatusOptions);
        isDeleteAdapter = new FilterListOneAdapter1(getActivity(), isDeleteOptions);

        // loadModifyTypeOptions and loadAuditStatusOptions fetch options from the server and fill
        // their adapters when the reply arrives. loadPropertyOptions and loadIsDeleteOptions build
        // fixed options at once.
        loadModifyTypeOptions();
        // loadPropertyOptions and loadIsDeleteOptions call setData on their adapters straight
        // away, so they must run after the adapters are built above.
        loadPropertyOptions();
        loadAuditStatusOptions();
        loadIsDeleteOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up the project chosen in the activity and reloads the first page with the current
        // filters.
        projectCode = MyitemActivity.projectCode;
        // This runs on every resume, so the list is also reloaded after returning from
        // EstablishChangeActivity.
        pageNo = 1;
        getData();
    }

    /**
     * Handles the four filter tabs and the establish image. A tab opens its popup and is marked as
     * active: its text turns color_FF2B1B with the icon_sz drawable on the right. The other three
     * return to color_191636 with icon_compact_right.
     */
    @OnClick({R.id.recommend_ly, R.id.sort_ly, R.id.position_ly, R.id.money_ly, R.id.establish_img})
    public void Onclick(View view) {
        Drawable bottomdrawable = getActivity().getResources().getDrawable(R.drawable.icon_compact_right);
        // setCompoundDrawables draws a drawable within its bounds, so each drawable is given its
        // minimum size here before it is attached.
        bottomdrawable.setBounds(0, 0, bottomdrawable.getMinimumWidth(), bottomdrawable.getMinimumHeight());
        Drawable topdrawable = getActivity().getResources().getDrawable(R.drawable.icon_sz);
        topdrawable.setBounds(0, 0, topdrawable.getMinimumWidth(), topdrawable.getMinimumHeight());
        switch (view.getId()) {
            case R.id.recommend_ly:
                showModifyTypePopup();
                recommendTv.setTextColor(getActivity().getResources().getColor(R.color.color_FF2B1B));
                moneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                sortTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                positiontv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setCompoundDrawables(null, null, topdrawable, null);
                moneyTv.setCompoundDrawables(null, null, bottomdrawable, null);
                sortTv.setCompoundDrawables(null, null, bottomdrawable, null);
                positiontv.setCompoundDrawables(null, null, bottomdrawable, null);
                break;
            case R.id.money_ly:
                showPropertyPopup();
                moneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_FF2B1B));
                recommendTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                sortTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                positiontv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setCompoundDrawables(null, null, bottomdrawable, null);
                moneyTv.setCompoundDrawables(null, null, topdrawable, null);
                sortTv.setCompoundDrawables(null, null, bottomdrawable, null);
                positiontv.setCompoundDrawables(null, null, bottomdrawable, null);
                break;
            case R.id.sort_ly:
                showAuditStatusPopup();
                sortTv.setTextColor(getActivity().getResources().getColor(R.color.color_FF2B1B));
                moneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                positiontv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setCompoundDrawables(null, null, bottomdrawable, null);
                moneyTv.setCompoundDrawables(null, null, bottomdrawable, null);
                sortTv.setCompoundDrawables(null, null, topdrawable, null);
                positiontv.setCompoundDrawables(null, null, bottomdrawable, null);
                break;
            case R.id.position_ly:
                showIsDeletePopup();
                positiontv.setTextColor(getActivity().getResources().getColor(R.color.color_FF2B1B));
                moneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                sortTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setTextColor(getActivity().getResources().getColor(R.color.color_191636));
                recommendTv.setCompoundDrawables(null, null, bottomdrawable, null);
                moneyTv.setCompoundDrawables(null, null, bottomdrawable, null);
                sortTv.setCompoundDrawables(null, null, bottomdrawable, null);
                positiontv.setCompoundDrawables(null, null, topdrawable, null);
                break;
            // Creating a change goes through the isSave check first.
            case R.id.establish_img:
                isSave();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether a change may be created for the current projectCode. It returns
     * without any request until getData has stored a reply with a result, because the activity
     * extras are read from modifyBean. A success code decrypts data into Bean. A true result opens
     * EstablishChangeActivity with the project code and the same number and name texts as the
     * header; a false result toasts the message. A non-success code toasts rbResponse.msg, and a
     * request error goes to loadError.
     */
    private void isSave() {
        if (modifyBean == null || modifyBean.result == null) {
            return;
        }
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", projectCode);
        api.isSave(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType, App.requestType
                        , App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->"+str);
                        Bean bean = new Gson().fromJson(str, Bean.class);
                        if (true == bean.result) {
                            Intent intent = new Intent(getActivity(), EstablishChangeActivity.class);
                            intent.putExtra("projectCode", projectCode);
                            String projectNumber=modifyBean.result.project.getProjectNumber()+ "的变更";
                            String projectName="项目："+modifyBean.result.project.getProjectName();
                            intent.putExtra("projectNumber", projectNumber);
                            intent.putExtra("projectName", projectName);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable));
    }

    /**
     * The decrypted isSave reply, holding the result flag and a message. getMsg turns a missing
     * message into an empty string before it reaches the toast.
     */
    private class Bean implements Serializable {
        @SerializedName("result")
        public Boolean result;
        @SerializedName("msg")
        public String msg;

        public Boolean getResult() {
            return result;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }
    }


    /**
     * Builds a new popup from popupwindow_listview on every call but reuses modifyTypeAdapter, so
     * the check state carries over between openings. Tapping ly only closes the popup. Choosing a
     * row sets modifyType, reloads from page 1 and closes the popup. recommendLy, the tab that
     * opened the popup, is passed as the anchor.
     */
    private void showModifyTypePopup() {
        final MyPopupWindow sortPopupWnd = new MyPopupWindow(getActivity());
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_listview, null);
        MyListView mLv = contentView1.findViewById(R.id.mLv);
        LinearLayout ly = contentView1.findViewById(R.id.ly);
        mLv.setAdapter(modifyTypeAdapter);
        // Marks the option whose code equals the current modifyType. If none matches,
        // setChoosePosition is not called here.
        for (int i = 0; i < modifyTypeOptions.size(); i++) {
            String code = modifyTypeOptions.get(i).getDefineCode();
            if (modifyType.equals(code)) {
                modifyTypeAdapter.setChoosePosition(i);
            }
        }
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWnd.dismiss();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every check is cleared, the tapped option is checked, and its
                // code becomes the filter.
                for (DefineListBean.DefineListDTO dto : modifyTypeOptions) {
                    dto.setChecked(false);
                }
                modifyTypeOptions.get(position).setChecked(true);
                if (modifyTypeOptions.get(position).isChecked()) {
                    modifyType = modifyTypeOptions.get(position).getDefineCode();
                }else {
                    modifyType="";
                }
                // A filter change restarts at page 1, so the adapter's rows are replaced rather
                // than appended.
                pageNo = 1;
                getData();
                sortPopupWnd.dismiss();
                // Redraws the rows so the new check shows the next time this adapter is displayed.
                modifyTypeAdapter.notifyDataSetChanged();
            }
        });
        sortPopupWnd.setContentView(contentView1);
        sortPopupWnd.setFocusable(true);
        sortPopupWnd.update();
        sortPopupWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopupWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopupWnd.showAsDropDown(sortPopupWnd, recommendLy);
    }

    /**
     * Same pattern as showModifyTypePopup, for the add/reduce property filter, anchored below
     * moneyLy.
     */
    private void showPropertyPopup() {
        final MyPopupWindow sortPopupWnd = new MyPopupWindow(getActivity());
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_listview, null);
        MyListView mLv = contentView1.findViewById(R.id.mLv);
        LinearLayout ly = contentView1.findViewById(R.id.ly);
        mLv.setAdapter(propertyAdapter);
        for (int i = 0; i < propertyOptions.size(); i++) {
            String code = propertyOptions.get(i).getDefineCode();
            if (modifyProperties.equals(code)) {
                propertyAdapter.setChoosePosition(i);
            }
        }
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWnd.dismiss();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (DefineListBean.DefineListDTO dto : propertyOptions) {
                    dto.setChecked(false);
                }
                propertyOptions.get(position).setChecked(true);
                if (propertyOptions.get(position).isChecked()) {
                    modifyProperties = propertyOptions.get(position).getDefineCode();
                }else {
                    modifyProperties="";
                }
                pageNo = 1;
                getData();
                sortPopupWnd.dismiss();
                propertyAdapter.notifyDataSetChanged();
            }
        });
        sortPopupWnd.setContentView(contentView1);
        sortPopupWnd.setFocusable(true);
        sortPopupWnd.update();
        sortPopupWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopupWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopupWnd.showAsDropDown(sortPopupWnd, moneyLy);
    }

    /**
     * Same flow as showModifyTypePopup, using auditStatusOptions, auditStatusAdapter and
     * auditStatus, with sortLy passed as the anchor.
     */
    private void showAuditStatusPopup() {
        final MyPopupWindow sortPopupWnd = new MyPopupWindow(getActivity());
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_listview, null);
        MyListView mLv = contentView1.findViewById(R.id.mLv);
        LinearLayout ly = contentView1.findViewById(R.id.ly);
        mLv.setAdapter(auditStatusAdapter);
        for (int i = 0; i < auditStatusOptions.size(); i++) {
            String code = auditStatusOptions.get(i).getDefineCode();
            if (auditStatus.equals(code)) {
                auditStatusAdapter.setChoosePosition(i);
            }
        }
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWnd.dismiss();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (DefineListBean.DefineListDTO dto : auditStatusOptions) {
                    dto.setChecked(false);
                }
                auditStatusOptions.get(position).setChecked(true);
                if (auditStatusOptions.get(position).isChecked()) {
                    auditStatus = auditStatusOptions.get(position).getDefineCode();
                }else {
                    auditStatus="";
                }
                pageNo = 1;
                getData();
                sortPopupWnd.dismiss();
                auditStatusAdapter.notifyDataSetChanged();
            }
        });
        sortPopupWnd.setContentView(contentView1);
        sortPopupWnd.setFocusable(true);
        sortPopupWnd.update();
        sortPopupWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopupWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopupWnd.showAsDropDown(sortPopupWnd, sortLy);
    }

    /**
     * Same flow as showModifyTypePopup, using isDeleteOptions, isDeleteAdapter and isDelete, with
     * positionly passed as the anchor.
     */
    private void showIsDeletePopup() {
        final MyPopupWindow sortPopupWnd = new MyPopupWindow(getActivity());
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_listview, null);
        MyListView mLv = contentView1.findViewById(R.id.mLv);
        LinearLayout ly = contentView1.findViewById(R.id.ly);
        mLv.setAdapter(isDeleteAdapter);
        for (int i = 0; i < isDeleteOptions.size(); i++) {
            String code = isDeleteOptions.get(i).getDefineCode();
            if (isDelete.equals(code)) {
                isDeleteAdapter.setChoosePosition(i);
            }
        }
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWnd.dismiss();
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (DefineListBean.DefineListDTO dto : isDeleteOptions) {
                    dto.setChecked(false);
                }
                isDeleteOptions.get(position).setChecked(true);
                if (isDeleteOptions.get(position).isChecked()) {
                    isDelete = isDeleteOptions.get(position).getDefineCode();
                }else {
                    isDelete="";
                }
                pageNo = 1;
                getData();
                sortPopupWnd.dismiss();
                isDeleteAdapter.notifyDataSetChanged();
            }
        });
        sortPopupWnd.setContentView(contentView1);
        sortPopupWnd.setFocusable(true);
        sortPopupWnd.update();
        sortPopupWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopupWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopupWnd.showAsDropDown(sortPopupWnd, positionly);
    }

    /**
     * Loads change-type options from the server and puts a "全部" entry at index 0. A failed reply
     * leaves modifyTypeOptions as it was and only toasts the message.
     */
    private void loadModifyTypeOptions() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", "44970034");//变更类型
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType, App.requestType
                        , App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        //返回的数据进行解密
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->"+str);
                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);
                        // Replaces modifyTypeOptions with the server list. The adapter sees the new
                        // list only through setData below.
                        modifyTypeOptions = defineListBean.defineList;
                        DefineListBean.DefineListDTO defineListDTO = new DefineListBean.DefineListDTO();
                        defineListDTO.setDefineName("全部");
                        // The 全部 entry is built with only a name, so its defineCode is whatever a
                        // new DefineListDTO holds.
                        modifyTypeOptions.add(0, defineListDTO);
                        modifyTypeAdapter.setData(modifyTypeOptions);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> Log.e("查询配置数据", "selectDefine failed", throwable));

    }
    /**
     * Builds a fixed list of three entries, in order: 全部 with code "", 追加 with "add" and 追减 with
     * "reduce". Choosing 全部 sends an empty modifyProperties. The new list replaces the field and
     * goes to propertyAdapter, so that adapter must exist first.
     */
    private void loadPropertyOptions() {
        propertyOptions = new ArrayList<>();
        DefineListBean.DefineListDTO defineListDTO2 = new DefineListBean.DefineListDTO();
        defineListDTO2.setDefineName("全部");
        defineListDTO2.setDefineCode("");
        propertyOptions.add(0, defineListDTO2);
        DefineListBean.DefineListDTO defineListDTO = new DefineListBean.DefineListDTO();
        defineListDTO.setDefineName("追加");
        defineListDTO.setDefineCode("add");
        propertyOptions.add(1, defineListDTO);
        DefineListBean.DefineListDTO defineListDTO1 = new DefineListBean.DefineListDTO();
        defineListDTO1.setDefineName("追减");
        defineListDTO1.setDefineCode("reduce");
        propertyOptions.add(2, defineListDTO1);
        propertyAdapter.setData(propertyOptions);
    }

    /**
     * Same as loadModifyTypeOptions for the parentCode given below. It fills auditStatusOptions
     * and auditStatusAdapter and puts a 全部 entry at index 0.
     */
    private void loadAuditStatusOptions() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", "44970036");//变更状态
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType, App.requestType
                        , App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        //返回的数据进行解密
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->"+str);
                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);
                        auditStatusOptions = defineListBean.defineList;
                        DefineListBean.DefineListDTO defineListDTO = new DefineListBean.DefineListDTO();
                        defineListDTO.setDefineName("全部");
                        auditStatusOptions.add(0, defineListDTO);
                        auditStatusAdapter.setData(auditStatusOptions);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> Log.e("查询配置数据", "selectDefine failed", throwable));

    }
    /**
     * Builds a fixed list of three entries, in order: 全部 with code "", 否 with "0" and 是 with "1".
     * Choosing 全部 sends an empty isDelete. It must run after isDeleteAdapter exists.
     */
    private void loadIsDeleteOptions(){
        isDeleteOptions = new ArrayList<>();
        DefineListBean.DefineListDTO defineListDTO = new DefineListBean.DefineListDTO();
        defineListDTO.setDefineName("全部");
        defineListDTO.setDefineCode("");
        isDeleteOptions.add(0, defineListDTO);
        DefineListBean.DefineListDTO defineListDTO1 = new DefineListBean.DefineListDTO();
        defineListDTO1.setDefineName("否");
        defineListDTO1.setDefineCode("0");
        isDeleteOptions.add(1, defineListDTO1);
        DefineListBean.DefineListDTO defineListDTO2= new DefineListBean.DefineListDTO();
        defineListDTO2.setDefineName("是");
        defineListDTO2.setDefineCode("1");
        isDeleteOptions.add(2, defineListDTO2);
        isDeleteAdapter.setData(isDeleteOptions);
    }

    /**
     * Sends the project code, the four filters and the paging values, all as strings, so pageNo 2
     * and pageSize 10 go out as "2" and "10". The showProgress here is matched by dismiss in each
     * of the three outcomes below.
     */
    private void getData() {
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", projectCode);
        param.put("modifyType", modifyType);
        param.put("modifyProperties", modifyProperties);
        param.put("auditStatus", auditStatus);
        param.put("isDelete", isDelete);
        param.put("pageSize", pageSize+"");
        param.put("pageNo", pageNo+"");
        api.modifYList(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType, App.requestType
                        , App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The refresh indicator, load-more indicator and progress dialog are
                        // stopped here on a success reply, and below on any other outcome.
                        setRefresh(false);
                        setLoadingMore(false);
                        dismiss();
                        //返回的数据进行解密
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->"+str);
                        // Stored for isSave and for the chart methods called below.
                        modifyBean = new Gson().fromJson(str, ModifyBean.class);
                        // A success reply without a result leaves every view and the adapter as
                        // they were.
                        if (modifyBean.result != null) {
                            // The header shows the project number followed by 的变更, and 项目：
                            // followed by the project name.
                            contract_name_tv.setText(modifyBean.result.project.getProjectNumber() + "的变更");
                            address_tv.setText("项目：" + modifyBean.result.project.getProjectName());

                            // An empty amount shows as 0元. Any other amount is shown unchanged
                            // with 元 appended, so "1500.5" becomes 1500.5元.
                            if (TextUtils.isEmpty(modifyBean.result.getTotalAmount())) {
                                totalamounTv.setText("0元");
                            } else {
                                totalamounTv.setText(modifyBean.result.getTotalAmount() + "元");
                            }
                            if (TextUtils.isEmpty(modifyBean.result.getConfirmedAddAmount())) {
                                confirmedAddAmountTv.setText("0元");
                            } else {
                                confirmedAddAmountTv.setText(modifyBean.result.getConfirmedAddAmount() + "元");
                            }
                            if (TextUtils.isEmpty(modifyBean.result.getNoConfirmedAddAmount())) {
                                noConfirmedAddAmountTv.setText("0元");
                            } else {
                                noConfirmedAddAmountTv.setText(modifyBean.result.getNoConfirmedAddAmount() + "元");
                            }
                            if (TextUtils.isEmpty(modifyBean.result.getConfirmedReduceAmount())) {
                                confirmedReduceAmountTv.setText("0元");
                            } else {
                                confirmedReduceAmountTv.setText(modifyBean.result.getConfirmedReduceAmount() + "元");
                            }
                            if (TextUtils.isEmpty(modifyBean.result.getNoConfirmedReduceAmount())) {
                                noConfirmedReduceAmountTv.setText("0元");
                            } else {
                                noConfirmedReduceAmountTv.setText(modifyBean.result.getNoConfirmedReduceAmount() + "元");
                            }
                            // Both chart methods read modifyBean.result, so they must run after it
                            // has been set above.
                            initAddAmountChart();
                            initReduceAmountChart();
                            modifyList = modifyBean.result.getModifyList();
                            // Page 1 replaces the adapter's rows, and later pages are appended
                            // after them.
                            if (pageNo == 1) {
                                changeAdapter.setData(modifyList);
                            } else {
                                changeAdapter.addData(modifyList);
                            }
                            // A short page means there are no further pages. With pageSize 10, a
                            // reply of 7 rows turns load-more off, while 10 rows keeps it on.
                            if (modifyList.size() < pageSize) {
                                setLoadEnable(false);
                            } else {
                                setLoadEnable(true);
                            }
                        }
                    } else {
                        setRefresh(false);
                        setLoadingMore(false);
                        dismiss();
                        // Undoes the increment from loadMore or a bottom scroll so the same page
                        // is requested next time. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    // A request error gets the same cleanup and page step-back as a failure code,
                    // but it is logged instead of toasted.
                    setRefresh(false);
                    setLoadingMore(false);
                    dismiss();
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    Log.e("查询配置数据", "modifYList failed", throwable);
                });
    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        pageNo++;
        getData();
    }

    /**
     * Draws two slices: the confirmed add amount and the unconfirmed add amount. An empty or "0.0"
     * confirmed amount becomes 0, while an empty or "0.0" unconfirmed amount becomes 10, so with
     * no amounts the second slice fills the whole ring. Other strings go through Float.valueOf, so
     * "250" and "750" give a quarter and three quarters of the ring, and text that is not a number
     * makes it throw NumberFormatException.
     */
    private void initAddAmountChart() {
        mPieChart1.setUsePercentValues(false);
        mPieChart1.getDescription().setEnabled(false);
        mPieChart1.setDragDecelerationFrictionCoef(0.95f);
        float f1;
        if (TextUtils.isEmpty(modifyBean.result.getConfirmedAddAmount())) {
            f1 = 0;
        } else if ("0.0".equals(modifyBean.result.getConfirmedAddAmount())) {
            f1 = 0.0f;
        } else {
            f1 = Float.valueOf(modifyBean.result.getConfirmedAddAmount());
        }
        float f2;
        if (TextUtils.isEmpty(modifyBean.result.getNoConfirmedAddAmount())) {
            f2 = 10;
        } else if ("0.0".equals(modifyBean.result.getNoConfirmedAddAmount())) {
            f2 = 10.0f;
        } else {
            f2 = Float.valueOf(modifyBean.result.getNoConfirmedAddAmount());
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(f1, ""));
        entries.add(new PieEntry(f2, ""));
        mPieChart1.setDrawCenterText(true);
        mPieChart1.setCenterText(new SpannableString("追加金额"));
        mPieChart1.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mPieChart1.setDrawHoleEnabled(true);
        mPieChart1.setHoleColor(Color.WHITE);
        mPieChart1.setTransparentCircleColor(Color.WHITE);
        mPieChart1.setTransparentCircleAlpha(110);
        mPieChart1.setHoleRadius(60f);
        mPieChart1.setTransparentCircleRadius(20f);
        mPieChart1.setRotationAngle(0);
        mPieChart1.setRotationEnabled(true);
        mPieChart1.setHighlightPerTapEnabled(true);
        setAddAmountChartData(entries);
        // Runs a 1400 ms animation on every successful list reply, including replies for later
        // pages.
        mPieChart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setDrawInside(false);
        l.setEnabled(false);
        // Entry labels are empty strings, so the colour and size set here affect no visible text.
        mPieChart1.setEntryLabelColor(Color.BLACK);
        mPieChart1.setEntryLabelTextSize(10f);
    }

    /**
     * colors holds resource ids, so the overload that takes a Context resolves them to colours.
     * color_2761E7 fills the first slice and color_06BF62 the second. A value text size of 0 keeps
     * the slice values from showing.
     */
    private void setAddAmountChartData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1.5f);
        //自定义颜色
        int[] colors = {R.color.color_2761E7, R.color.color_06BF62};
        dataSet.setColors(colors, getContext());
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.BLACK);

        mPieChart1.setData(data);
        // undo all highlights
        mPieChart1.highlightValues(null);

        // Redraws the chart with the new data and with highlights cleared.
        mPieChart1.invalidate();
    }


    /**
     * Reduce-amount chart, centred on "追减金额". Unlike initAddAmountChart, an empty confirmed
     * amount becomes 10 while "0.0" becomes 0. For the unconfirmed amount, empty or "0.0" becomes
     * 10. Example: confirmed "" and unconfirmed "0.0" give slices 10 and 10.
     */
    private void initReduceAmountChart() {
        float f1;
        if (TextUtils.isEmpty(modifyBean.result.getConfirmedReduceAmount())) {
            f1 = 10;
        } else if ("0.0".equals(modifyBean.result.getConfirmedReduceAmount())) {
            f1 = 0.0f;
        } else {
            f1 = Float.valueOf(modifyBean.result.getConfirmedReduceAmount());
        }
        float f2;
        if (TextUtils.isEmpty(modifyBean.result.getNoConfirmedReduceAmount())) {
            f2 = 10;
        } else if ("0.0".equals(modifyBean.result.getNoConfirmedReduceAmount())) {
            f2 = 10.0f;
        } else {
            f2 = Float.valueOf(modifyBean.result.getNoConfirmedReduceAmount());
        }
        // From here the chart setup matches initAddAmountChart, with 追减金额 as the centre text.
        mPieChart2.setUsePercentValues(false);
        mPieChart2.getDescription().setEnabled(false);
        mPieChart2.setDragDecelerationFrictionCoef(0.95f);
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(f1, ""));
        entries.add(new PieEntry(f2, ""));
        mPieChart2.setDrawCenterText(true);
        mPieChart2.setCenterText(new SpannableString("追减金额"));
        mPieChart2.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mPieChart2.setDrawHoleEnabled(true);
        mPieChart2.setHoleColor(Color.WHITE);
        mPieChart2.setTransparentCircleColor(Color.WHITE);
        mPieChart2.setTransparentCircleAlpha(110);
        mPieChart2.setHoleRadius(60f);
        mPieChart2.setTransparentCircleRadius(20f);
        mPieChart2.setRotationAngle(0);
        mPieChart2.setRotationEnabled(true);
        mPieChart2.setHighlightPerTapEnabled(true);
        setReduceAmountChartData(entries);
        // As with the add chart, the 1400 ms animation replays on every successful list reply.
        mPieChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setDrawInside(false);
        l.setEnabled(false);
        mPieChart2.setEntryLabelColor(Color.BLACK);
        mPieChart2.setEntryLabelTextSize(10f);
    }

    /**
     * Same as setAddAmountChartData, but for mPieChart2.
     */
    private void setReduceAmountChartData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1.5f);
        //自定义颜色
        int[] colors = {R.color.color_2761E7, R.color.color_06BF62};
        dataSet.setColors(colors, getContext());
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.BLACK);
        mPieChart2.setData(data);
        // undo all highlights
        mPieChart2.highlightValues(null);
        mPieChart2.invalidate();
    }
}
