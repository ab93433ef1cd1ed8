/*
 * Shows a priced preview of a quotation built from options passed in by the launching screen, and
 * lets the user either save it or turn it into an order project. onCreate reads the area, ids,
 * discount and selected model list from the Intent. It then attaches an empty PreviewAdapter to
 * the list and calls getData, whose response fills the adapter and then the text fields through
 * initView. Both buttons need a locally stored user and otherwise open LoginActivity. The three
 * request methods share one pattern: encode a parameter map, call APIService on the io scheduler,
 * and handle the RBResponse on the main thread, decrypting data with AESUtils on success.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderProjectBean;
import com.obtatix.huajianzhu.javabean.PreviewBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.PreviewAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PreviewActivity extends SwipeRefreshBaseActivity {
    /**
     * The view binder fills these view fields, and its unbind sets them back to null.
     */
    @Bind(R.id.finish_back_img)
    RelativeLayout finish_back_img;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.projectName_tv)
    TextView projectName_tv;
    @Bind(R.id.company_tv)
    TextView company_tv;
    @Bind(R.id.totalArea_tv)
    TextView totalArea_tv;
    @Bind(R.id.structure_tv)
    TextView structure_tv;
    @Bind(R.id.partyADemolishes_tv)
    TextView partyADemolishes_tv;
    @Bind(R.id.partyAResponsibilities_tv)
    TextView partyAResponsibilities_tv;
    @Bind(R.id.note_tv)
    TextView note_tv;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.designBasis_tv)
    TextView designBasis_tv;
    @Bind(R.id.instructions_tv)
    TextView instructions_tv;
    @Bind(R.id.remarks_tv)
    TextView remarks_tv;
    @Bind(R.id.discount_tv)
    TextView discount_tv;
    @Bind(R.id.totalPrice_tv)
    TextView totalPrice_tv;
    @Bind(R.id.unitPrice_tv)
    TextView unitPrice_tv;
    @Bind(R.id.discount_ly)
    LinearLayout discount_ly;
    @Bind(R.id.yuanjia_tv)
    TextView yuanjia_tv;
    @Bind(R.id.jieyue_tv)
    TextView jieyue_tv;
    @Bind(R.id.add_btn)
    Button add_btn;
    @Bind(R.id.shop_btn)
    Button shop_btn;
    /**
     * bean stays null until a preview response succeeds. initView reads it directly, so initView
     * may only run after the assignment in getData.
     */
    private PreviewBean bean;
    private PreviewAdapter previewAdapter;

    /**
     * These strings start empty, but onCreate replaces them with getStringExtra results, which are
     * null when the extra is absent.
     */
    private String discount = "";
    private String userCode = "";
    private String totalArea = "";
    private String relationId = "";
    private String quotationId = "";
    /**
     * This list is replaced by the Intent's serializable extra and sent unchanged in every
     * request.
     */
    private ArrayList<BQuotationModelList> bQuotationModelList = new ArrayList<>();
    /**
     * The adapter first receives this empty list. getData later points the field at the response
     * list and hands that list to the adapter through setData.
     */
    private List<PreviewBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_preview;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, userCode stays empty and getData still sends it.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        totalArea = getIntent().getStringExtra("totalArea");
        relationId = getIntent().getStringExtra("relationId");
        quotationId = getIntent().getStringExtra("quotationId");
        discount = getIntent().getStringExtra("discount");
        // The extra has to be an ArrayList, otherwise this cast fails. The element type is not
        // checked here.
        bQuotationModelList = (ArrayList<BQuotationModelList>) getIntent().getSerializableExtra("bQuotationModelList");
        // The adapter wraps the still-empty list, so the RecyclerView is ready before any data
        // arrives.
        previewAdapter = new PreviewAdapter(mActivity, listDTOS);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(previewAdapter);
        // The response is delivered on the main thread after onCreate returns, so the click
        // listeners below are already set when initView runs.
        getData();

        finish_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userCode is read again at click time, so a login completed after this screen
                // opened is the one used.
                if (SPUitl.getLocalUser() != null) {
                    userCode = SPUitl.getLocalUser().getUser().getUserCode();
                    submitData();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        shop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    userCode = SPUitl.getLocalUser().getUser().getUserCode();
                    bodyInsertNOrderProject();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    // 保存（提交）
    private void submitData() {
        // The progress indicator opened here is closed by dismiss in both the success callback and
        // the error callback.
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("relationId", relationId);
        param.put("userCode", userCode);
        param.put("totalArea", totalArea);
        param.put("discount", discount);
        param.put("quotationId", quotationId);
        // The list goes into the map as objects, so each entry is encoded with its defineCode and
        // selectDefineCode fields.
        param.put("bQuotationModelList", bQuotationModelList);

        // This JSON is only logged. The request itself carries the map encoded by
        // AppHelper.enCodeParamForRetrofitObject.
        String json1 = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + json1);

        APIService api = new APIFactory().create(APIService.class);
        // The remaining arguments are the device and client values that the app keeps in App and
        // AppHelper, passed the same way by every request here.
        api.generateQuotation(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The progress indicator and the refresh state are reset before the code
                        // is checked, so both stop whatever the outcome.
                        dismiss();
                        setCancleState();
                        // On success the decrypted data is only logged, and the screen closes with
                        // a toast. Any other code shows the server's msg and the screen stays
                        // open.
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("generateQuotation--", s);
                            finish();
                            Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A transport or parsing error only resets the loading state and shows no
                        // message.
                        dismiss();
                        setCancleState();
                    }
                });
    }

    /**
     * Sends the same six parameters as submitData to a different endpoint. On success the server's
     * JSON is parsed as an OrderProjectBean. This screen is not finished, so it is still there
     * when the user returns.
     */
    private void bodyInsertNOrderProject() {
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("totalArea", totalArea);
        param.put("userCode", userCode);
        param.put("discount", discount);
        param.put("relationId", relationId);
        param.put("quotationId", quotationId);
        param.put("bQuotationModelList", bQuotationModelList);
        String json1 = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + json1);

        APIService api = new APIFactory().create(APIService.class);
        api.bodyInsertNOrderProject(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("generateQuotation--", s);
                            OrderProjectBean orderProjectBean = new Gson().fromJson(s, OrderProjectBean.class);
                            // Only a true result opens MyitemActivity1 with the project stage id
                            // and project code. When the result is false, the toast still appears
                            // but nothing opens.
                            if(true == orderProjectBean.getResult()){
                                Intent intent = new Intent(mActivity, MyitemActivity1.class);
                                intent.putExtra("projectStageId", orderProjectBean.getProjectStageId());
                                intent.putExtra("projectCode", orderProjectBean.getProjectCode());
                                startActivity(intent);
                            }
                            Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                        } else {
                            ToastUtil.show(rbResponse.msg);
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
     * Requests the preview using only userCode, totalArea, discount and the model list; relationId
     * and quotationId are not sent. This method never calls showProgress, but its callbacks still
     * call dismiss and setCancleState.
     */
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("totalArea", totalArea);
        param.put("discount", discount);
        param.put("bQuotationModelList", bQuotationModelList);

        APIService api = new APIFactory().create(APIService.class);
        api.preview(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("quotationList====", s);
                            bean = new Gson().fromJson(s, PreviewBean.class);
                            // When the list is null, the adapter keeps the data it already has,
                            // which is the initial empty list. initView still runs in that case.
                            if (bean.result.getList() != null) {
                                // listDTOS now refers to the response's list rather than the list
                                // the adapter was created with.
                                listDTOS = bean.result.getList();
                                previewAdapter.setData(listDTOS);
                            }
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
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
     * Copies the fields of bean.result into the views. Prices get fixed labels; for example, a
     * unit price of 120 is shown as "综合单价：120元".
     */
    private void initView() {
        projectName_tv.setText(bean.result.getProjectName());
        company_tv.setText(bean.result.getCompany());
        partyADemolishes_tv.setText(bean.result.getPartyADemolishes());
        unitPrice_tv.setText("综合单价：" + bean.result.getUnitPrice() + "元");
        note_tv.setText(bean.result.getNote());
        instructions_tv.setText(bean.result.getInstructions());
        totalPrice_tv.setText("总计：" + bean.result.getTotalPrice() + "元");
        structure_tv.setText(bean.result.getStructure());
        // The discount is compared as text taken from the Intent. "0.0" and the literal string
        // "null" hide the discount row, the savings line and the layout around them. Any other
        // value, such as "8.5", shows "折扣：8.5折" along with the savings and the original price.
        if ("0.0".equals(discount) || "null".equals(discount)) {
            discount_tv.setVisibility(View.GONE);
            discount_ly.setVisibility(View.GONE);
            jieyue_tv.setVisibility(View.GONE);
        } else {
            discount_tv.setVisibility(View.VISIBLE);
            discount_ly.setVisibility(View.VISIBLE);
            jieyue_tv.setVisibility(View.VISIBLE);
            discount_tv.setText("折扣："+discount+"折");
            jieyue_tv.setText("节约："+bean.result.getDiscountPrice()+"元");
            yuanjia_tv.setText(bean.result.getBeforeDiscountPrice()+"元");
            // Adds strike-through to the paint's existing flags.
            yuanjia_tv.getPaint().setFlags(yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        designBasis_tv.setText(bean.result.getDesignBasis());
        remarks_tv.setText(bean.result.getRemarks());
        // The area shown here comes from the server response, not from the totalArea extra sent in
        // the request.
        totalArea_tv.setText(bean.result.getTotalArea());
        partyAResponsibilities_tv.setText(bean.result.getPartyAResponsibilities());
    }

    /**
     * One selected quotation model entry sent with the request parameters.
     */
    public static class BQuotationModelList implements Serializable {

        /**
         * The fields are public and the class is Serializable, so the list can travel as an Intent
         * extra and be encoded into the request map.
         */
        public String defineCode;
        public String selectDefineCode;

        public String getDefineCode() {
            // A null code is reported as an empty string, so callers never receive null from this
            // getter.
            return defineCode == null ? "" : defineCode;
        }

        public void setDefineCode(String defineCode) {
            this.defineCode = defineCode;
        }

        public String getSelectDefineCode() {
            return selectDefineCode == null ? "" : selectDefineCode;
        }

        public void setSelectDefineCode(String selectDefineCode) {
            this.selectDefineCode = selectDefineCode;
        }
    }
}
