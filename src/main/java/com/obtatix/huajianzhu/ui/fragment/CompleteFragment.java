/*
 * Shows the completion record of one project. createView requests it once, and the reply fills
 * seven labels with the start and end dates, total duration, content, and the change and stoppage
 * counts. The project comes from the static MyitemActivity1.projectCode, so that value must be set
 * before this fragment's view is created. The request runs on an IO thread, is registered through
 * addSubscription, and its result is handled on the main thread.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CompleteBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompleteFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.stop_number)
    TextView stop_number;
    @Bind(R.id.change_number)
    TextView change_number;
    @Bind(R.id.content_tv)
    TextView content_tv;
    @Bind(R.id.project_start_time)
    TextView project_start_time;
    @Bind(R.id.alldate_tv)
    TextView alldate_tv;
    @Bind(R.id.project_over_time)
    TextView project_over_time;
    @Bind(R.id.over_work)
    TextView over_work;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        getData();
    }

    private void getData() {
        APIService api =new APIFactory().create(APIService.class);
        HashMap<String,String> param =new HashMap<>();
        param.put("projectCode",MyitemActivity1.projectCode);
        addSubscription(api.completionLog(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // Both progress indicators are stopped before the response is examined, so they
                // end even when the code is not a success.
                setRefresh(false);
                setLoadingMore(false);
                // The payload is decrypted and logged before the code check, so failed replies go
                // through these steps too. Only a success code leads to parsing.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("completionLog-->",s);
                if (rbResponse.code==Constants.SUCCESS){
                    CompleteBean bean =new Gson().fromJson(s,CompleteBean.class);
                    // A null result leaves every label at its layout default. The dates are
                    // formatted through StringUtils.timedate2, and the numbers get a unit suffix
                    // added after them.
                    if (bean.result!=null){
                        over_work.setText("完工大吉");
                        project_start_time.setText("项目开工时间："+StringUtils.timedate2(bean.result.getRealityStartDate()));
                        project_over_time.setText("项目完工时间："+StringUtils.timedate2(bean.result.getRealityEndDate()));
                        alldate_tv.setText("总工期："+bean.result.getAllDate()+"天");
                        content_tv.setText("内容："+bean.result.getContent());
                        change_number.setText("变更次数："+bean.result.getModifyNum()+"次");
                        stop_number.setText("停工次数："+bean.result.getDowntimeNum()+"次");
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismiss();
                setRefresh(false);
                setLoadingMore(false);
                // Errors are passed to the base loadError together with one bound view, and no
                // labels are changed.
                loadError(stop_number,throwable);
            }
        }));
    }
}
