/*
 * Shows one project stage's design details and records the owner's acceptance of a design. getData
 * posts MyitemActivity1.projectStageId to projectDesignDetail, decrypts the reply with AESUtils
 * and parses it into CustomerDetailBean. It hands the step list and the design list to two
 * adapters, then initView fills the header and the twelve plan labels for the north side, which
 * the radio group can switch to east, south or west. Tapping a design stores its id and opens a
 * bottom dialog that gathers a status, a comment and up to two pictures; each picked picture
 * triggers uploadFile, which rebuilds a comma-joined picture list. Confirming calls submitData,
 * which sends checkAndAccept and reloads the detail on success, with bean, projectDesginId,
 * desginStatus, mOnePic and customerToHousingPic carrying state between these steps.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.BacklogBean;
import com.obtatix.huajianzhu.javabean.CustomerDetailBean;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.adapter.BacklogAdapter;
import com.obtatix.huajianzhu.ui.adapter.DesognPicAdapter;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.adapter.StepAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.MyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyitemFragment1 extends SwipeRefreshBaseFragment {

    public static Activity activity;

    /**
     * Shows 销售： plus the sale name, written by initView; the click listener set at the end of
     * createView passes the sale phone on, and does nothing before the first successful load
     * because bean is still null then.
     */
    @Bind(R.id.market_name)
    TextView market_name;
    /**
     * Receives bean.detail's stage type as is, with no prefix.
     */
    @Bind(R.id.step_name)
    TextView step_name;
    /**
     * Shows 业主： followed by the customer name from bean.detail's customer.
     */
    @Bind(R.id.owner_tv)
    TextView owner_tv;
    @Bind(R.id.tv8)
    TextView tv8;
    /**
     * North button; initView checks it on each successful load that has a plan list, which returns
     * the plan labels to the north side even if the user had picked another direction.
     */
    @Bind(R.id.radioBtn_bei)
    RadioButton radioBtn_bei;
    /**
     * Holds the four direction buttons whose ids radioBtn_bei, radioBtn_dong, radioBtn_nan and
     * radioBtn_xi the listener in createView switches on.
     */
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.tv10)
    TextView tv10;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv12)
    TextView tv12;
    @Bind(R.id.tv9)
    TextView tv9;
    /**
     * location_tv, order_time_tv and project_name_tv are written only by initView, so they keep
     * whatever the layout gives them until the first successful load.
     */
    @Bind(R.id.location_tv)
    TextView location_tv;
    @Bind(R.id.order_time_tv)
    TextView order_time_tv;
    @Bind(R.id.project_name_tv)
    TextView project_name_tv;
    /**
     * tv1 to tv12 form one plan table for the chosen direction: tv1 delivery status, tv2 main
     * structure, tv3 floor, tv4 floor height, tv5 roof form, tv6 wall thickness, tv7 eave size,
     * tv8 parapet height, tv9 gutter, tv10 and tv11 the first and second house entries, tv12
     * remarks. They are declared out of order, with tv8 to tv12 bound above.
     */
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;

    /**
     * Created anew on every add-picture tap in showCardDialog, so the field holds the most recent
     * picker sheet; its item listener closes it after each choice.
     */
    private CardDialog cardDialog;
    /**
     * Holds the last parsed upload reply; uploadFile checks its type and appends its imgServerUrl
     * to customerToHousingPic.
     */
    private UpFileBean upFileBean;
    /**
     * Adapter for the dialog's picture grid; showDialog1 builds a new one over mOnePic each time
     * it opens, and takeSuccess pushes the updated list into it.
     */
    PublishOptionalAdapter1 oneAdapter;
    /**
     * Picture list sent as feedbackImg. showDialog1 sets it to null, uploadFile sets it to an
     * empty string and appends remote paths each followed by a comma, and the upload reply appends
     * the new server URL, e.g. one remote path R and a reply URL U give R,U.
     */
    private String customerToHousingPic;
    /**
     * Picture slots of the dialog grid, shared by showDialog1, takeSuccess and uploadFile. It
     * starts as a single placeholder; new pictures are inserted in front so the placeholder stays
     * last, and when the list would exceed DEFAULT_NUM its last entry is dropped.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();
    /**
     * Kept as a field because uploadFile's error handler passes it to loadError after showDialog1
     * has returned.
     */
    private RecyclerView picLv;

    //是否通过的状态
    private String desginStatus = "";
    /**
     * Comment text read from the dialog at confirm time and handed to submitData, whose parameter
     * of the same name shadows this field.
     */
    private String ownerFeedback = "";
    private String orderStatus = "";

    private BacklogAdapter backlogAdapter;
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Id of the design the user tapped, taken from the token DesognPicAdapter passes; submitData
     * sends it, so it has to be set before showDialog1 opens. It starts empty.
     */
    private String projectDesginId = "";
    private List<BacklogBean.ListDTO> listData = new ArrayList<>();

    private String dealtType = "";
    /**
     * Selects the branch in takeSuccess; the add-picture tap sets it to 1 before opening the
     * picker, and takeSuccess does nothing for any other value.
     */
    private int showType;
    /**
     * Read once in createView from the stored local user, or empty when there is none; submitData
     * sends this cached value.
     */
    private String userCode;
    /**
     * Largest number of pictures the dialog grid holds; takeSuccess trims the list against it and
     * the album limit is derived from it.
     */
    private static final int DEFAULT_NUM = 2;

    /**
     * Five-column grid of stage steps over listDTOS; a tap on a step of type 1 calls
     * MyitemActivity1.clickPosition().
     */
    private StepAdapter stepAdapter;
    /**
     * Latest successful detail reply, null until getData first succeeds. The direction listener,
     * the sales-phone click and initView all read bean.detail from it, and each successful getData
     * replaces it with a new object.
     */
    private CustomerDetailBean bean;
    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Lists designs from odlist, one per row; a tap on a design opens the acceptance dialog for
     * it.
     */
    private DesognPicAdapter desognPicAdapter;

    /**
     * Step entries behind stepAdapter. getData replaces the reference with bean.detail.bhList, and
     * because the step click listener reads this field at tap time, it indexes the list the
     * adapter currently shows.
     */
    private List<CustomerDetailBean.DetailDTO.BhListDTO> listDTOS = new ArrayList<>();
    /**
     * Design entries; getData points it at bean.detail.odlist when that list is not empty, the
     * same list it gives desognPicAdapter.
     */
    private List<CustomerDetailBean.DetailDTO.OdlistDTO> odlistDTOS = new ArrayList<>();

    /**
     * Layout inflated for this fragment; it has to contain every id bound above, or the required
     * bindings fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment1;
    }

    /**
     * Wires adapters and listeners only; no request is made here, and the first data arrives
     * through onResume calling getData. Each listener that reads bean checks it for null first,
     * and the step click reads a list that starts empty.
     */
    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // Without a stored user the code falls back to an empty string, which submitData still
        // sends.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter receives listDTOS while it is still empty; getData later hands it each new
        // step list through setData.
        stepAdapter = new StepAdapter(getActivity(), listDTOS);
        recyclerview1.setAdapter(stepAdapter);
        // Five columns, so steps wrap into rows of five; e.g. seven steps fill one row and two
        // cells of the next.
        recyclerview1.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        //监听点击事件
        stepAdapter.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View view, int position, String token) {
                // Only steps whose type is the string 1 react; position indexes listDTOS, the same
                // list the last getData passed to the adapter.
                if ("1".equals(listDTOS.get(position).getType())) {
                    MyitemActivity1.clickPosition();
                }
            }
        });
        //设计图片
        desognPicAdapter = new DesognPicAdapter(getActivity(), odlistDTOS);
        // One design per row; the list grows with the content rather than paging.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setAdapter(desognPicAdapter);
        // This listener type is nested in DesognPicAdapter, separate from the
        // OnDeviceItemClickListener used for steps, though both deliver view, position and token.
        desognPicAdapter.setOnDeviceItemClickListener(new DesognPicAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View view, int position, String token) {
                // Stored before the dialog opens because the confirm button reaches submitData,
                // which reads this field rather than taking the id as a parameter.
                projectDesginId = token;
                showDialog1();
            }
        });
        // Switching direction fills tv1–tv12 from the first plan entry whose type matches the
        // button: north, east, south or west. This listener reads bean.detail directly, so it
        // does nothing until getData has stored a bean. When the plan list is null or empty,
        // nothing is written and the labels keep the previous direction's text.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // initView reaches this listener through setChecked only after getData has
                // assigned bean, so that path always passes this check.
                if (bean == null) {
                    return;
                }
                // Each case runs the same steps for one direction string; the break statements
                // inside the loops leave only the for loop, and the break after each loop leaves
                // the switch.
                switch (checkedId) {
                    case R.id.radioBtn_bei:
                        if (bean.detail.getProjectPlanList() != null) {
                            if (bean.detail.getProjectPlanList().size() > 0) {
                                // Entries are visited in list order and every entry of another
                                // type first writes the 未完成 set, so the labels end up showing the
                                // first matching entry, or the 未完成 set when none matches. E.g.
                                // types [east, north]: index 0 writes 未完成, index 1 fills the north
                                // values and stops; types [north, east] fill at index 0 and never
                                // reach east.
                                for (int i = 0; i < bean.detail.getProjectPlanList().size(); i++) {
                                    // Types are compared with equals, so only the exact lowercase
                                    // string north matches.
                                    if ("north".equals(bean.detail.getProjectPlanList().get(i).getType())) {
                                        // Only the exact string false counts as having rooms;
                                        // true, null or any other value takes the else branch and
                                        // writes 无 to all twelve labels, where initView instead
                                        // blanks tv11 and tv12.
                                        if ("false".equals(bean.detail.getProjectPlanList().get(i).getNoRoom())) {
                                            // tv1 to tv3 test the raw code field but display its
                                            // Str label, so a set code with an empty label shows
                                            // an empty cell rather than 未完成.
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getDeliveryStatus())) {
                                                tv1.setText("未完成");
                                            } else {
                                                tv1.setText(bean.detail.getProjectPlanList().get(i).getDeliveryStatusStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getMainStructure())) {
                                                tv2.setText("未完成");
                                            } else {
                                                tv2.setText(bean.detail.getProjectPlanList().get(i).getMainStructureStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getFloor())) {
                                                tv3.setText("未完成");
                                            } else {
                                                tv3.setText(bean.detail.getProjectPlanList().get(i).getFloorStr());

                                            }
                                            // tv4 to tv7 and tv9 treat only null as missing, so an
                                            // empty string shows as an empty cell; tv8 uses
                                            // TextUtils.isEmpty and shows 未完成 for both null and
                                            // empty.
                                            if (bean.detail.getProjectPlanList().get(i).getFloorHeightStr() == null) {
                                                tv4.setText("未完成");
                                            } else {
                                                tv4.setText(bean.detail.getProjectPlanList().get(i).getFloorHeightStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getWallThicknessStr() == null) {
                                                tv6.setText("未完成");
                                            } else {
                                                tv6.setText(bean.detail.getProjectPlanList().get(i).getWallThicknessStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getRoofFormStr() == null) {
                                                tv5.setText("未完成");
                                            } else {
                                                tv5.setText(bean.detail.getProjectPlanList().get(i).getRoofFormStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getEaveSizeStr() == null) {
                                                tv7.setText("未完成");
                                            } else {
                                                tv7.setText(bean.detail.getProjectPlanList().get(i).getEaveSizeStr() + "");
                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getParapetHeightStr())) {
                                                tv8.setText("未完成");
                                            } else {
                                                tv8.setText(bean.detail.getProjectPlanList().get(i).getParapetHeightStr());
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getGutterStr() == null) {
                                                tv9.setText("未完成");
                                            } else {
                                                tv9.setText(bean.detail.getProjectPlanList().get(i).getGutterStr() + "");
                                            }

                                            // House entry 0 drives tv10 and entry 1 drives tv11.
                                            // Only when room count, bathroom count and restaurant
                                            // layout are all empty is 未完成 shown; otherwise the
                                            // three are joined, e.g. 3, 2 and L give 3个卧室+2个卫生间+L.
                                            // With fewer entries the matching label is not written
                                            // and keeps its previous text.
                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 0) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout())) {
                                                    tv10.setText("未完成");
                                                } else {
                                                    tv10.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout());
                                                }

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 1) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout())) {
                                                    tv11.setText("未完成");
                                                } else {
                                                    tv11.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout());
                                                }

                                            }
                                            // An empty remark clears tv12 instead of showing 未完成.
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getRemarks())) {
                                                tv12.setText("");
                                            } else {
                                                tv12.setText(bean.detail.getProjectPlanList().get(i).getRemarks());
                                            }
                                            // Stops at the first matching entry, so later entries
                                            // of the same direction are ignored.
                                            break;
                                        } else {
                                            tv1.setText("无");
                                            tv2.setText("无");
                                            tv3.setText("无");
                                            tv4.setText("无");
                                            tv5.setText("无");
                                            tv6.setText("无");
                                            tv7.setText("无");
                                            tv8.setText("无");
                                            tv9.setText("无");
                                            tv10.setText("无");
                                            tv11.setText("无");
                                            tv12.setText("无");
                                            break;
                                        }
                                    } else {
                                        // Written for every non-matching entry visited before a
                                        // match; tv12 is blanked rather than set to 未完成.
                                        tv1.setText("未完成");
                                        tv2.setText("未完成");
                                        tv3.setText("未完成");
                                        tv4.setText("未完成");
                                        tv5.setText("未完成");
                                        tv6.setText("未完成");
                                        tv7.setText("未完成");
                                        tv8.setText("未完成");
                                        tv9.setText("未完成");
                                        tv10.setText("未完成");
                                        tv11.setText("未完成");
                                        tv12.setText("");
                                    }
                                }
                            }
                        }
                        break;
                    // Same steps as the north case with the type east; the label rules and the
                    // effect of list order are the same.
                    case R.id.radioBtn_dong:
                        if (bean.detail.getProjectPlanList() != null) {
                            if (bean.detail.getProjectPlanList().size() > 0) {
                                for (int i = 0; i < bean.detail.getProjectPlanList().size(); i++) {
                                    if ("east".equals(bean.detail.getProjectPlanList().get(i).getType())) {
                                        if ("false".equals(bean.detail.getProjectPlanList().get(i).getNoRoom())) {
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getDeliveryStatus())) {
                                                tv1.setText("未完成");
                                            } else {
                                                tv1.setText(bean.detail.getProjectPlanList().get(i).getDeliveryStatusStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getMainStructure())) {
                                                tv2.setText("未完成");
                                            } else {
                                                tv2.setText(bean.detail.getProjectPlanList().get(i).getMainStructureStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getFloor())) {
                                                tv3.setText("未完成");
                                            } else {
                                                tv3.setText(bean.detail.getProjectPlanList().get(i).getFloorStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getFloorHeightStr() == null) {
                                                tv4.setText("未完成");
                                            } else {
                                                tv4.setText(bean.detail.getProjectPlanList().get(i).getFloorHeightStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getWallThicknessStr() == null) {
                                                tv6.setText("未完成");
                                            } else {
                                                tv6.setText(bean.detail.getProjectPlanList().get(i).getWallThicknessStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getRoofFormStr() == null) {
                                                tv5.setText("未完成");
                                            } else {
                                                tv5.setText(bean.detail.getProjectPlanList().get(i).getRoofFormStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getEaveSizeStr() == null) {
                                                tv7.setText("未完成");
                                            } else {
                                                tv7.setText(bean.detail.getProjectPlanList().get(i).getEaveSizeStr() + "");
                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getParapetHeightStr())) {
                                                tv8.setText("未完成");
                                            } else {
                                                tv8.setText(bean.detail.getProjectPlanList().get(i).getParapetHeightStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getGutterStr() == null) {
                                                tv9.setText("未完成");
                                            } else {
                                                tv9.setText(bean.detail.getProjectPlanList().get(i).getGutterStr() + "");
                                            }

                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 0) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout())) {
                                                    tv10.setText("未完成");
                                                } else {
                                                    tv10.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout());
                                                }

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 1) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout())) {
                                                    tv11.setText("未完成");
                                                } else {
                                                    tv11.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout());
                                                }

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getRemarks())) {
                                                tv12.setText("");
                                            } else {
                                                tv12.setText(bean.detail.getProjectPlanList().get(i).getRemarks());
                                            }
                                            break;
                                        } else {
                                            tv1.setText("无");
                                            tv2.setText("无");
                                            tv3.setText("无");
                                            tv4.setText("无");
                                            tv5.setText("无");
                                            tv6.setText("无");
                                            tv7.setText("无");
                                            tv8.setText("无");
                                            tv9.setText("无");
                                            tv10.setText("无");
                                            tv11.setText("无");
                                            tv12.setText("无");
                                            break;
                                        }
                                    } else {
                                        tv1.setText("未完成");
                                        tv2.setText("未完成");
                                        tv3.setText("未完成");
                                        tv4.setText("未完成");
                                        tv5.setText("未完成");
                                        tv6.setText("未完成");
                                        tv7.setText("未完成");
                                        tv8.setText("未完成");
                                        tv9.setText("未完成");
                                        tv10.setText("未完成");
                                        tv11.setText("未完成");
                                        tv12.setText("");
                                    }
                                }
                            }
                        }
                        break;
                    // Same steps with the type south. Here a non-matching entry blanks tv11 as
                    // well as tv12, instead of writing 未完成 to tv11.
                    case R.id.radioBtn_nan:
                        if (bean.detail.getProjectPlanList() != null) {
                            if (bean.detail.getProjectPlanList().size() > 0) {
                                for (int i = 0; i < bean.detail.getProjectPlanList().size(); i++) {
                                    if ("south".equals(bean.detail.getProjectPlanList().get(i).getType())) {
                                        if ("false".equals(bean.detail.getProjectPlanList().get(i).getNoRoom())) {
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getDeliveryStatus())) {
                                                tv1.setText("未完成");
                                            } else {
                                                tv1.setText(bean.detail.getProjectPlanList().get(i).getDeliveryStatusStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getMainStructure())) {
                                                tv2.setText("未完成");
                                            } else {
                                                tv2.setText(bean.detail.getProjectPlanList().get(i).getMainStructureStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getFloor())) {
                                                tv3.setText("未完成");
                                            } else {
                                                tv3.setText(bean.detail.getProjectPlanList().get(i).getFloorStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getFloorHeightStr() == null) {
                                                tv4.setText("未完成");
                                            } else {
                                                tv4.setText(bean.detail.getProjectPlanList().get(i).getFloorHeightStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getWallThicknessStr() == null) {
                                                tv6.setText("未完成");
                                            } else {
                                                tv6.setText(bean.detail.getProjectPlanList().get(i).getWallThicknessStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getRoofFormStr() == null) {
                                                tv5.setText("未完成");
                                            } else {
                                                tv5.setText(bean.detail.getProjectPlanList().get(i).getRoofFormStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getEaveSizeStr() == null) {
                                                tv7.setText("未完成");
                                            } else {
                                                tv7.setText(bean.detail.getProjectPlanList().get(i).getEaveSizeStr() + "");
                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getParapetHeightStr())) {
                                                tv8.setText("未完成");
                                            } else {
                                                tv8.setText(bean.detail.getProjectPlanList().get(i).getParapetHeightStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getGutterStr() == null) {
                                                tv9.setText("未完成");
                                            } else {
                                                tv9.setText(bean.detail.getProjectPlanList().get(i).getGutterStr() + "");
                                            }

                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 0) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout())) {
                                                    tv10.setText("未完成");
                                                } else {
                                                    tv10.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout());
                                                }

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 1) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout())) {
                                                    tv11.setText("未完成");
                                                } else {
                                                    tv11.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout());
                                                }

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getRemarks())) {
                                                tv12.setText("");
                                            } else {
                                                tv12.setText(bean.detail.getProjectPlanList().get(i).getRemarks());
                                            }
                                            break;
                                        } else {
                                            tv1.setText("无");
                                            tv2.setText("无");
                                            tv3.setText("无");
                                            tv4.setText("无");
                                            tv5.setText("无");
                                            tv6.setText("无");
                                            tv7.setText("无");
                                            tv8.setText("无");
                                            tv9.setText("无");
                                            tv10.setText("无");
                                            tv11.setText("无");
                                            tv12.setText("无");
                                            break;
                                        }
                                    } else {
                                        tv1.setText("未完成");
                                        tv2.setText("未完成");
                                        tv3.setText("未完成");
                                        tv4.setText("未完成");
                                        tv5.setText("未完成");
                                        tv6.setText("未完成");
                                        tv7.setText("未完成");
                                        tv8.setText("未完成");
                                        tv9.setText("未完成");
                                        tv10.setText("未完成");
                                        tv12.setText("");
                                        tv11.setText("");
                                    }
                                }
                            }
                        }
                        break;
                    // Same steps with the type west; as in the south case, a non-matching entry
                    // leaves tv11 and tv12 blank.
                    case R.id.radioBtn_xi:
                        if (bean.detail.getProjectPlanList() != null) {
                            if (bean.detail.getProjectPlanList().size() > 0) {
                                for (int i = 0; i < bean.detail.getProjectPlanList().size(); i++) {
                                    if ("west".equals(bean.detail.getProjectPlanList().get(i).getType())) {
                                        if ("false".equals(bean.detail.getProjectPlanList().get(i).getNoRoom())) {
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getDeliveryStatus())) {
                                                tv1.setText("未完成");
                                            } else {
                                                tv1.setText(bean.detail.getProjectPlanList().get(i).getDeliveryStatusStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getMainStructure())) {
                                                tv2.setText("未完成");
                                            } else {
                                                tv2.setText(bean.detail.getProjectPlanList().get(i).getMainStructureStr());

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getFloor())) {
                                                tv3.setText("未完成");
                                            } else {
                                                tv3.setText(bean.detail.getProjectPlanList().get(i).getFloorStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getFloorHeightStr() == null) {
                                                tv4.setText("未完成");
                                            } else {
                                                tv4.setText(bean.detail.getProjectPlanList().get(i).getFloorHeightStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getWallThicknessStr() == null) {
                                                tv6.setText("未完成");
                                            } else {
                                                tv6.setText(bean.detail.getProjectPlanList().get(i).getWallThicknessStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getRoofFormStr() == null) {
                                                tv5.setText("未完成");
                                            } else {
                                                tv5.setText(bean.detail.getProjectPlanList().get(i).getRoofFormStr() + "");
                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getEaveSizeStr() == null) {
                                                tv7.setText("未完成");
                                            } else {
                                                tv7.setText(bean.detail.getProjectPlanList().get(i).getEaveSizeStr() + "");
                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getParapetHeightStr())) {
                                                tv8.setText("未完成");
                                            } else {
                                                tv8.setText(bean.detail.getProjectPlanList().get(i).getParapetHeightStr());

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getGutterStr() == null) {
                                                tv9.setText("未完成");
                                            } else {
                                                tv9.setText(bean.detail.getProjectPlanList().get(i).getGutterStr() + "");
                                            }

                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 0) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout())) {
                                                    tv10.setText("未完成");
                                                } else {
                                                    tv10.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout());
                                                }

                                            }
                                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 1) {
                                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum())
                                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout())) {
                                                    tv11.setText("未完成");
                                                } else {
                                                    tv11.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum() + "个卧室+" +
                                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum()
                                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout());
                                                }

                                            }
                                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getRemarks())) {
                                                tv12.setText("");
                                            } else {
                                                tv12.setText(bean.detail.getProjectPlanList().get(i).getRemarks());
                                            }
                                            break;
                                        } else {
                                            tv1.setText("无");
                                            tv2.setText("无");
                                            tv3.setText("无");
                                            tv4.setText("无");
                                            tv5.setText("无");
                                            tv6.setText("无");
                                            tv7.setText("无");
                                            tv8.setText("无");
                                            tv9.setText("无");
                                            tv10.setText("无");
                                            tv11.setText("无");
                                            tv12.setText("无");
                                            break;
                                        }
                                    } else {
                                        tv1.setText("未完成");
                                        tv2.setText("未完成");
                                        tv3.setText("未完成");
                                        tv4.setText("未完成");
                                        tv5.setText("未完成");
                                        tv6.setText("未完成");
                                        tv7.setText("未完成");
                                        tv8.setText("未完成");
                                        tv9.setText("未完成");
                                        tv10.setText("未完成");
                                        tv11.setText("");
                                        tv12.setText("");
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
        market_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击销售电话
                if (bean != null) {
                    // Hands the sale phone of the last loaded detail to AppHelper.callPhone.
                    AppHelper.callPhone(bean.detail.getSalePhone());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility change; loading is driven by onResume, not by this hint.
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("debugUser", "------>> CustomizeListFragment1: " + isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so changes made on another screen show up when the user comes
        // back; dealtType is cleared first.
        super.onResume();
        dealtType = "";
        getData();
    }

    @Override
    public void requestDataRefresh() {
        // Pull-to-refresh: pageNo goes back to 1 and the whole detail is fetched again; getData
        // clears the refresh indicator when the reply arrives.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Load-more advances pageNo and fetches the detail again; getData clears the loading-more
        // indicator in both its success and error paths.
        pageNo++;
        getData();
    }

    /**
     * Fetches the stage detail and redraws the screen; it runs from onResume, pull-to-refresh,
     * load-more and after a successful acceptance submit. Each call builds a new request, and each
     * reply is applied on the main thread when it arrives.
     */
    private void getData() {
        // The only parameter is projectStageId, read from a static field of MyitemActivity1, so
        // that activity has to set it before this fragment loads.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("projectStageId", MyitemActivity1.projectStageId);
        // The map is encoded by AppHelper.enCodeParamForRetrofit and sent with device, version,
        // phone type, request type and user code taken from App; addSubscription hands the
        // subscription to the base fragment.
        addSubscription(api.projectDesignDetail(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Indicators are cleared before the code check, so they stop even when the
                    // reply reports failure.
                    setRefresh(false);
                    setLoadingMore(false);
                    // The payload is decrypted and logged before the code is checked; a
                    // non-success code leaves bean and the screen as they were, with no message
                    // shown.
                    String str = AESUtils.desAESCode(rbResponse.data);
                    Log.d("landlordlist-->", str);
                    if (rbResponse.code == Constants.SUCCESS) {
                        // Replaces bean with a new object, so listeners reading bean afterwards
                        // see this reply.
                        bean = new Gson().fromJson(str, CustomerDetailBean.class);
                        // An empty design list leaves desognPicAdapter showing the previous
                        // designs; only a non-empty list replaces them.
                        if (bean.detail.getOdlist().size() > 0) {
                            odlistDTOS = bean.detail.odlist;
                            desognPicAdapter.setData(bean.detail.odlist);
                        }
                        // A null step list keeps the old steps; an empty but present list clears
                        // the grid.
                        if (bean.detail.bhList != null) {
                            listDTOS = bean.detail.bhList;
                            stepAdapter.setData(listDTOS, "");
                        }
                        // Runs after both adapters are updated, so header and plan labels come
                        // from the same reply as the lists.
                        initView();
                    }
                }, throwable -> {
                    // On a request error the progress is dismissed, both indicators stop, and
                    // loadError reports it against recyclerView2.
                    dismiss();
                    setRefresh(false);
                    setLoadingMore(false);
                    loadError(recyclerView2, throwable);
                }));
    }

    /**
     * Needs bean to be set; getData calls it only after a successful parse.
     */
    private void initView() {
        // Header fields come straight from bean.detail; the location joins city, district, town,
        // country and detailed address with no separators, e.g. A, B, C, D and E give 项目位置：ABCDE.
        project_name_tv.setText(bean.detail.getProjectNumber());
        step_name.setText(bean.detail.getStageType());
        owner_tv.setText("业主：" + bean.detail.getCustomer().getCustomerName());
        location_tv.setText("项目位置：" + bean.detail.getCustomer().getCityName() + bean.detail.getCustomer().getDistrictName() + bean.detail.getCustomer().getTownName()
                + bean.detail.getCustomer().getCountryName() + bean.detail.getCustomer().getDetailAddress());
        market_name.setText("销售：" + bean.detail.getSale());
        order_time_tv.setText(StringUtils.timedate3(bean.detail.getCreateDate()));
        // A null plan list leaves both the direction buttons and tv1 to tv12 untouched.
        if (bean.detail.getProjectPlanList() != null) {
            // Checking the north button fires the radio listener only when it was not already
            // checked, e.g. on the first load or after the user picked another side; the listener
            // then fills the labels from the north entry and the loop below writes them again. On
            // a reload with north already selected nothing fires, so this loop alone refreshes the
            // labels.
            radioBtn_bei.setChecked(true);
            if (bean.detail.getProjectPlanList().size() > 0) {
                // Same search as the listener's north case, so list order decides which entry is
                // shown.
                for (int i = 0; i < bean.detail.getProjectPlanList().size(); i++) {
                    if ("north".equals(bean.detail.getProjectPlanList().get(i).getType())) {
                        if ("false".equals(bean.detail.getProjectPlanList().get(i).getNoRoom())) {
                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getDeliveryStatus())) {
                                tv1.setText("未完成");
                            } else {
                                tv1.setText(bean.detail.getProjectPlanList().get(i).getDeliveryStatusStr());

                            }
                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getMainStructure())) {
                                tv2.setText("未完成");
                            } else {
                                tv2.setText(bean.detail.getProjectPlanList().get(i).getMainStructureStr());

                            }
                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getFloor())) {
                                tv3.setText("未完成");
                            } else {
                                tv3.setText(bean.detail.getProjectPlanList().get(i).getFloorStr());

                            }
                            if (bean.detail.getProjectPlanList().get(i).getFloorHeightStr() == null) {
                                tv4.setText("未完成");
                            } else {
                                tv4.setText(bean.detail.getProjectPlanList().get(i).getFloorHeightStr() + "");
                            }
                            if (bean.detail.getProjectPlanList().get(i).getRoofFormStr() == null) {
                                tv5.setText("未完成");
                            } else {
                                tv5.setText(bean.detail.getProjectPlanList().get(i).getRoofFormStr() + "");
                            }
                            if (bean.detail.getProjectPlanList().get(i).getWallThicknessStr() == null) {
                                tv6.setText("未完成");
                            } else {
                                tv6.setText(bean.detail.getProjectPlanList().get(i).getWallThicknessStr() + "");
                            }
                            if (bean.detail.getProjectPlanList().get(i).getEaveSizeStr() == null) {
                                tv7.setText("未完成");
                            } else {
                                tv7.setText(bean.detail.getProjectPlanList().get(i).getEaveSizeStr() + "");
                            }
                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getParapetHeightStr())) {
                                tv8.setText("未完成");
                            } else {
                                tv8.setText(bean.detail.getProjectPlanList().get(i).getParapetHeightStr());
                            }
                            if (bean.detail.getProjectPlanList().get(i).getGutterStr() == null) {
                                tv9.setText("未完成");
                            } else {
                                tv9.setText(bean.detail.getProjectPlanList().get(i).getGutterStr() + "");
                            }

                            // Same house-entry rule as the listener: entry 0 fills tv10, entry 1
                            // fills tv11, and a missing entry leaves its label unwritten.
                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 0) {
                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum())
                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum())
                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout())) {
                                    tv10.setText("未完成");
                                } else {
                                    tv10.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRoomNum() + "个卧室+" +
                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getBathroomNum()
                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(0).getRestaurantLayout());
                                }

                            }
                            if (bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().size() > 1) {
                                if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum())
                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum())
                                        && TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout())) {
                                    tv11.setText("未完成");
                                } else {
                                    tv11.setText(bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRoomNum() + "个卧室+" +
                                            bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getBathroomNum()
                                            + "个卫生间+" + bean.detail.getProjectPlanList().get(i).getCustomerProjectPlanHouseList().get(1).getRestaurantLayout());
                                }

                            }
                            if (TextUtils.isEmpty(bean.detail.getProjectPlanList().get(i).getRemarks())) {
                                tv12.setText("");
                            } else {
                                tv12.setText(bean.detail.getProjectPlanList().get(i).getRemarks());
                            }
                            break;
                        } else {
                            // Without rooms, tv1 to tv10 show 无 while tv11 and tv12 are blanked;
                            // because this loop runs after the listener, these values are what the
                            // user sees after a load.
                            tv1.setText("无");
                            tv2.setText("无");
                            tv3.setText("无");
                            tv4.setText("无");
                            tv5.setText("无");
                            tv6.setText("无");
                            tv7.setText("无");
                            tv8.setText("无");
                            tv9.setText("无");
                            tv10.setText("无");
                            tv11.setText("");
                            tv12.setText("");
                            break;
                        }
                    } else {
                        // Written for each non-matching entry before the north one, as in the
                        // listener.
                        tv1.setText("未完成");
                        tv2.setText("未完成");
                        tv3.setText("未完成");
                        tv4.setText("未完成");
                        tv5.setText("未完成");
                        tv6.setText("未完成");
                        tv7.setText("未完成");
                        tv8.setText("未完成");
                        tv9.setText("未完成");
                        tv10.setText("未完成");
                        tv11.setText("未完成");
                        tv12.setText("");
                    }
                }
            }
        }
    }

    /**
     * 验收结果弹窗
     */
    private void showDialog1() {
        // Builds a new dialog on every design tap, anchored to the bottom, stretched to the parent
        // in both directions and shown with the menu animation; the views found here are local,
        // except picLv, which is stored for uploadFile.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_bottom_ly_all, null);
        RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup);
        picLv = view.findViewById(R.id.pic_lv);
        LinearLayout layout = view.findViewById(R.id.pic_ly);
        EditText et_hoursing_comment = view.findViewById(R.id.et_hoursing_comment);
        TextView no_tv = view.findViewById(R.id.no_tv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();

        // Resets the state shared with takeSuccess, uploadFile and submitData, so pictures, status
        // and picture list from an earlier dialog are not sent with this design.
        mOnePic.clear();
        desginStatus = "";
        customerToHousingPic = null;
        // Placeholder add-picture slot created from an empty path; uploadFile skips entries whose
        // original path is empty, so it adds nothing to the upload.
        TImage mPic = TImage.of("", TImage.FromType.OTHER);
        mPic.setCompressPath("");
        // Right after clear the size is 0, so the placeholder is always added here.
        if (mOnePic.size() != DEFAULT_NUM) {
            mOnePic.add(mPic);
        }
        picLv.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        oneAdapter = new PublishOptionalAdapter1(mOnePic);
        // Two columns with vertical scrolling turned off, so the grid lays out its cells inside
        // the dialog instead of scrolling them.
        picLv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        picLv.setAdapter(oneAdapter);
        // Any cell, picture or placeholder, opens the picker; showType is set to 1 first so
        // takeSuccess routes the result to this grid.
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                //点击添加图片
                showType = 1;
                // The limit is DEFAULT_NUM - size + 1, where the +1 offsets the placeholder
                // counted in size: with only the placeholder the limit is 2, with one picture and
                // the placeholder it is 1.
                showCardDialog(DEFAULT_NUM - mOnePic.size() + 1);
            }
        });
        // Each button stores a fixed status code that submitData sends unchanged; until one is
        // chosen desginStatus stays empty.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtn1:
                        desginStatus = "449900200002";
                        break;
                    case R.id.radioBtn2:
                        desginStatus = "449900200003";
                        break;
                }
            }
        });
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; uploaded picture URLs and the chosen status stay
                // in the fields until the next showDialog1 resets them.
                dialog.dismiss();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status is required; the comment may be empty and pictures are optional.
                if (TextUtils.isEmpty(desginStatus)) {
                    ToastUtil.show("请先选择验收结果");
                } else {
                    ownerFeedback = et_hoursing_comment.getText().toString();
                    // The dialog closes right after submitData starts the request; the reply is
                    // handled in submitData's subscriber.
                    submitData(ownerFeedback);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the acceptance for the design tapped last (projectDesginId). feedbackImg is the
     * comma-joined picture list built by uploadFile. If no upload has completed since the dialog
     * was opened, it is null.
     */
    private void submitData(String ownerFeedback) {
        // Values are Objects here, so the map goes through enCodeParamForRetrofitObject rather
        // than the String variant getData uses; feedbackImg may be null.
        HashMap<String, Object> mapnew = new HashMap<>();
        mapnew.put("userCode", userCode);
        mapnew.put("projectDesginId", projectDesginId);
        mapnew.put("desginStatus", desginStatus);
        mapnew.put("ownerFeedback", ownerFeedback);
        mapnew.put("feedbackImg", customerToHousingPic);
        APIService api = new APIFactory().create(APIService.class);
        api.checkAndAccept(AppHelper.enCodeParamForRetrofitObject(mapnew), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    //提交验收结果
                    String str = AESUtils.desAESCode(rbResponse.data);
                    Log.d("createOrder====", str);
                    // Success reloads the whole detail so the design list is redrawn from the
                    // server; a failure shows the server's message and leaves the screen as it
                    // was.
                    if (rbResponse.code == Constants.SUCCESS) {
                        getData();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView2, throwable));
    }

    /**
     * Opens the camera, album and cancel sheet. selectCount caps the album selection; a null count
     * falls back to the no-argument takeAlbum(), though the one caller here passes a number.
     */
    private void showCardDialog(Integer selectCount) {
        //显示操作框
        cardDialog = new CardDialog(getActivity());
        cardDialog.show();
        cardDialog.setOnBottomItemClickListener((v, position) -> {
            // Positions follow the sheet's order, 0 camera, 1 album, 2 cancel, and every branch
            // dismisses the sheet after acting.
            switch (position) {
                case 0:
                    // 相机
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1:
                    // 相册
                    if (selectCount != null) {
                        takeAlbum(selectCount, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2:
                    // 取消
                    cardDialog.dismiss();
                    break;
            }
        });

    }

    /**
     * The base class handles the result first; the picked images then go into mOnePic only when
     * the picker was opened from the dialog grid.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType) {
            case 1:
                // New images go in front so the placeholder stays last; when the list reaches
                // DEFAULT_NUM + 1 the last entry is dropped, which is the placeholder while one is
                // present. E.g. [placeholder] plus two images ends as the two images; [A,
                // placeholder] plus B gives [B, A].
                mOnePic.addAll(0, result.getImages());
                if (mOnePic.size() == DEFAULT_NUM + 1) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // Uploads right after every pick, with the type string that the reply check in
                // uploadFile expects.
                uploadFile("customerToHousingPic");
                break;
        }
    }

    /**
     * Uploads the dialog's local pictures and records the resulting picture list in
     * customerToHousingPic; type is sent to the server and has to match the value checked in the
     * reply.
     */
    private void uploadFile(String type) {
        // Progress is shown before the login check, so every path below dismisses it.
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            // Without a stored user nothing is uploaded and customerToHousingPic keeps its
            // previous value; the login screen is shown instead.
            AppHelper.showLogin(getContext());
        } else {
            APIService api = new APIFactory().create(APIService.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            //1.将图片文件添加到集合里面
            //2.创建上传文件的类型
            RequestBody device = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(map));
            // The map key becomes each part's name; file parts are added to the same map below.
            Map<String, RequestBody> mapimg = new HashMap<>();
            mapimg.put("deviceToken", device);
            mapimg.put("data", data);
            mapimg.put("version", version);
            if (mOnePic != null) {
                // Rebuilt from scratch on each upload: every local picture in mOnePic is sent
                // again and remote ones are listed directly. E.g. after picking A and then B, the
                // second upload sends both B and A.
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); i++) {
                    //如果有图片，则将图片也添加到集合中，图片文件格式为：[file\"; filename=\"图片名称.png]
                    if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        // A path starting with http is taken as already on the server and added to
                        // the list with a trailing comma; anything else is read from the device as
                        // a file.
                        if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                            RequestBody imgBody2 = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                            // The quotes in the key make the part name file and its filename the
                            // slot index plus .png, e.g. 0.png and 1.png for two local pictures.
                            mapimg.put("file\"; filename=\"" + i + ".png", imgBody2);
                        } else {
                            customerToHousingPic = customerToHousingPic + mOnePic.get(i).getOriginalPath() + ",";
                        }
                    }
                }
            }
            // Results are observed on the main thread because the handlers dismiss progress, show
            // toasts and write the list the confirm button later sends.
            api.saveFile(mapimg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        // The payload is decrypted and logged before the code check, as in
                        // getData.
                        dismiss();
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("相册返回数据", "str-->" + str);
                        if (rbResponse.code == Constants.SUCCESS) {
                            upFileBean = new Gson().fromJson(str, UpFileBean.class);
                            // Only a reply whose type echoes customerToHousingPic extends the
                            // list; the server URL is appended without a comma, so it ends the
                            // list.
                            if ("customerToHousingPic".equals(upFileBean.type)) {
                                customerToHousingPic = customerToHousingPic + upFileBean.imgServerUrl;
                            }
                        } else {
                            // On failure the list keeps only the remote paths gathered above, or
                            // the empty string.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }, throwable -> {
                        dismiss();
                        // Errors are reported against picLv, the grid of the most recently opened
                        // dialog.
                        loadError(picLv, throwable);
                    });
        }
    }
}
