/*
 * Shows a model's picture breakdown as a list of pictures and a donut pie chart of each group's
 * share, plus descriptive text. createView reads the signed-in user code, fills six text views
 * from static fields on FreeAndProvedActivity, attaches an adapter to the RecyclerView and starts
 * getData. getData sends an encoded request on an IO thread. Back on the main thread it decrypts
 * the reply, parses it into PictureEntity, replaces list and calls initView. initView turns the
 * counts into percentage entries and hands them to setData for styling. The see-picture button
 * opens the order screen for signed-in users and the login screen otherwise.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PictureEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.BuyDrawingOrderActivity;
import com.obtatix.huajianzhu.ui.activity.FreeAndProvedActivity;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.PictureAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PictureFragment1 extends SwipeRefreshBaseFragment {

    @Bind(R.id.see_number_tv)
    TextView seeNumberTv;
    @Bind(R.id.mPieChart)
    PieChart mPieChart;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.pic_lv)
    RecyclerView recyclerView;
    /**
     * Created in createView around the initial empty list; getData later passes it the server's
     * list through setData.
     */
    private PictureAdapter adapter;
    @Bind(R.id.see_pic_tv)
    TextView seePicTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pricture1;
    }

    private String uid;
    /**
     * Parsed reply, set only on a successful response; initView reads its tModelRoom for the view
     * count and the total.
     */
    private PictureEntity bean;
    /**
     * Starts empty so the adapter has a list before any reply arrives. getData replaces the
     * reference, so the adapter learns of the new list only through setData.
     */
    private List<PictureEntity.TModelRoomDTO.PicListDTO> list = new ArrayList<>();
   /**
    * Stays empty when nobody is signed in, and is sent as the userCode request parameter.
    */
   private String  userCode="";

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {

        // A null local user means no one is signed in, so an empty code is sent.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // These values are read from static fields on FreeAndProvedActivity, and whatever those
        // fields hold when the view is created is shown.
        tv1.setText(FreeAndProvedActivity.modelCode);
        tv2.setText(FreeAndProvedActivity.houseStyle);
        tv3.setText(FreeAndProvedActivity.structure);
        tv4.setText(FreeAndProvedActivity.buildingStyle);
        tv5.setText(FreeAndProvedActivity.floor);
        // For depth 12 and wideface 9 this shows "12米/9米".
        tv6.setText(FreeAndProvedActivity.depth + "米/" + FreeAndProvedActivity.wideface + "米");
        adapter = new PictureAdapter(getActivity(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not handle scrolling by itself inside a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is attached before the request starts, so the reply callback always has an
        // adapter to update.
        getData();
        seePicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in state is checked again at click time rather than taken from
                // userCode, so a login made after the fragment was created is seen.
                if (SPUitl.getLocalUser() != null) {
                    Intent intent = new Intent(getActivity(), BuyDrawingOrderActivity.class);
                    intent.putExtra("uid", FreeAndProvedActivity.uid);
                    intent.putExtra("businessTypes", "449700230001");
                    intent.putExtra("price",FreeAndProvedActivity.price);
                    intent.putExtra("handPrice", FreeAndProvedActivity.handPrice);
                    intent.putExtra("reduction", FreeAndProvedActivity.reduction);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The parameters are encoded with AppHelper and sent to designTrial together with device and
     * app details from App. The reply is observed on the main thread so the callback can update
     * views directly.
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", FreeAndProvedActivity.uid);
        param.put("type", "001");
        APIFactory creatorFactory = new APIFactory();
        APIService service = creatorFactory.create(APIService.class);
        service.designTrial(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption happens before the code is checked, so failed replies are
                        // also decrypted and logged.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, PictureEntity.class);
                            // Replacing list here means initView's sums and the adapter both work
                            // from the parsed picList.
                            list = bean.tModelRoom.picList;
                            adapter.setData(list);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }


    /**
     * Runs only after a successful reply has set bean and list. It configures the chart, shows the
     * view count and the centre text, turns each group's count into a percentage of all counts,
     * and installs the entries through setData.
     */
    private void initView() {

        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // numSum is the total of getNum over every group, and each slice is its count divided by
        // this total.
        float numSum = 0;
        for (int i = 0; i < list.size(); i++) {
            numSum = numSum + list.get(i).getNum();
        }
        seeNumberTv.setText(bean.tModelRoom.getSeeNum());
        mPieChart.setDrawCenterText(true);
       // A total of 12 gives the centre text "共12张图".
       final SpannableString sp = new SpannableString("共" + bean.tModelRoom.getTotleNum() + "张图");
        mPieChart.setCenterText(sp);

        // The extra left and right offsets leave room for the labels that are drawn outside the
        // slices.
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // The hole covers 55% of the radius and the translucent ring extends to 60%, so a thin
        // ring shows between them.
        mPieChart.setHoleRadius(55f);
        mPieChart.setTransparentCircleRadius(60f);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        for (int j = 0; j < list.size(); j++) {

            // Counts 1 and 2 give numSum 3 and shares of about 0.333 and 0.667. The "#.00" format
            // rounds these to ".33" and ".67", which parse back to 0.33 and 0.67 and become about
            // 33 and 67 after multiplying by 100.
            float share =  list.get(j).getNum() / numSum;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            String shareText = decimalFormat.format(share);
            // Percentages are computed here because setUsePercentValues is false, so the chart
            // draws these values as given.
            Float percent = Float.valueOf(shareText)*100;
            entries.add(new PieEntry(percent, list.get(j).getName()));
        }

        // The data is installed before animateY so that the animation has entries to draw.
        setData(entries);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setDrawInside(false);
        // The legend is aligned but then disabled, so it is not drawn.
        l.setEnabled(false);
        // entry label styling
        mPieChart.setEntryLabelColor(Color.BLACK);
        mPieChart.setEntryLabelTextSize(10f);
    }

    /**
     * Wraps the entries in one dataset with no gap between slices. Both the values and the slice
     * names sit outside the slices on two-part connector lines, and the values are formatted with
     * a percent sign in black 10-point text.
     */
    private void setData(ArrayList<PieEntry> entries) {

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        // These are color resource ids, not color values. setColors with a Context resolves them,
        // and charts with more than five slices reuse the colors in turn.
        int[] colors = new int[]{R.color.color_7A8AFF, R.color.color_00E881, R.color.color_77FF74, R.color.color_FFE679, R.color.color_3549FF};
        dataSet.setColors(colors, getContext());
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

}
