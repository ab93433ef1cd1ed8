/*
 * Shows one project's drawings as a list of activities, each with its own nested list of entries
 * and pictures. On creation it reads the stored user code, wires the call button, builds the outer
 * adapter over aList and requests the project's activities. The response is decrypted and parsed
 * into bean; its header fields fill the two text views and its activity list refills aList. Each
 * outer row rebuilds, on every bind, a nested entry list (two entries when collapsed), a
 * pay-status label, a horizontal design-picture strip and a VR thumbnail. Tapping a picture opens
 * a viewer at that index, and the unfold button edits the open flags in aList and refreshes every
 * row.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.MyItemPicBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.adapter.DetailsAdapter;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.PrcSeeAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.DividerView;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyitemFragment3 extends SwipeRefreshBaseFragment {

    @Bind(R.id.contract_name_tv)
    TextView contract_name_tv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.call_phone_img)
    ImageView callImg;
    @Bind(R.id.recycler)
    RecyclerView recycler1;
    /**
     * Created in setAdapter before recycler1 or the response callback use it.
     */
    private CommonAdapter<MyItemPicBean.ResultDTO.AlistDTO> mAdapter;
    private PrcSeeAdapter prcSeeAdapter;
    private DetailsAdapter detailsAdapter1;
    /**
     * Stays empty when no user is stored locally and is sent as the userCode request parameter.
     */
    private String userCode="";
    /**
     * Handed to mAdapter in setAdapter; getData and the unfold clicks change this list in place
     * instead of assigning a new one.
     */
    private List<MyItemPicBean.ResultDTO.AlistDTO> aList = new ArrayList<>();
    /**
     * Null until the first successful response is parsed, which the call button checks before
     * dialing.
     */
    private MyItemPicBean bean;
    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment3;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // With no stored user, requests go out with an empty userCode.
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode=SPUitl.getLocalUser().getUser().getUserCode();
        }
        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // project data may not be loaded yet
                if (bean == null || bean.result == null) {
                    return;
                }
                AppHelper.callPhone(bean.result.getDesignerPhone());
            }
        });
        // setAdapter must come first: it creates mAdapter, which recycler1 receives next and which
        // the response callback in getData notifies.
        setAdapter();
        recycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler1.setAdapter(mAdapter);
        getData();
    }
    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        // The project code is read from a static field on MyitemActivity, so that field must be
        // set before this fragment loads.
        param.put("projectCode", MyitemActivity.projectCode);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callback can set views directly; addSubscription registers it with the base fragment.
        addSubscription(api.userActivityList(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // data is decrypted before the code is checked, so the payload is logged
                        // for failed responses as well.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, MyItemPicBean.class);
                            // Clearing first makes a reload replace the rows rather than append to
                            // them; if alist is null the list stays empty after the clear.
                            aList.clear();
                            contract_name_tv.setText(bean.result.project.getProjectNumber()+"的图纸");
                            addressTv.setText("项目："+bean.result.project.getProjectName());
                            if (bean.result.getAlist()!=null){
                                aList.addAll(bean.result.getAlist());
                                mAdapter.getDatas();
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            // On a non-success code only the server message is shown, while aList
                            // keeps its previous rows.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the list and header keep what they showed
                        // before.
                        Log.e("createOrder====", "userActivityList failed", throwable);
                    }
                }));
    }
    private void setAdapter() {
                // One row per activity in aList. convert runs on every bind, so the nested
                // adapters and listeners below are rebuilt from the row's data each time.
                mAdapter = new CommonAdapter<MyItemPicBean.ResultDTO.AlistDTO>(getActivity(), R.layout.item_drawing_list, aList) {
                    @Override
                protected void convert(ViewHolder holder, MyItemPicBean.ResultDTO.AlistDTO alistDTO, int position) {
                List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> shownEntries = new ArrayList<>();

                // collapsed items show at most the first two entries
                if (alistDTO.isOpen()) {
                    shownEntries.addAll(alistDTO.getList());
                }else{
                    // With five entries collapsed, entries 0 and 1 are shown and unfold_tv is
                    // visible. With one entry it shows alone and unfold_tv is hidden. With a null
                    // or empty list nothing is added and unfold_tv keeps the recycled view's
                    // visibility, as it also does when the row is open.
                    if (alistDTO.getList()!=null&&alistDTO.getList().size()>1){
                        shownEntries.add(alistDTO.getList().get(0));
                        shownEntries.add(alistDTO.getList().get(1));
                        holder.setVisible(R.id.unfold_tv, true);
                    }else if (alistDTO.getList()!=null&&alistDTO.getList().size()>0){
                        shownEntries.add(alistDTO.getList().get(0));
                        holder.setVisible(R.id.unfold_tv, false);
                    }
                }

                final TextView unfoldTv = holder.getView(R.id.unfold_tv);
                RecyclerView itemRecyclerView = holder.getView(R.id.recyclerItem);
                RoundCornerImageView vr_image = holder.getView(R.id.iv_image);
                itemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    itemRecyclerView.setVisibility(View.VISIBLE);
                // The nested adapter gets only shownEntries, so a collapsed row never binds more
                // than two entries.
                itemRecyclerView.setAdapter(new CommonAdapter<MyItemPicBean.ResultDTO.AlistDTO.ListDTO>(getActivity(), R.layout.item_flow_list, shownEntries) {
                                                @Override
                                                protected void convert(ViewHolder itemHolder, MyItemPicBean.ResultDTO.AlistDTO.ListDTO itemData, int itemPosition) {
                    final DividerView view=itemHolder.getView(R.id.view_top);
                    final DividerView view_bottom=itemHolder.getView(R.id.view_bottom);
                    final ImageView v_icon = itemHolder.getView(R.id.iv_image);
                    final TextView titleTv= itemHolder.getView(R.id.tv_title);
                    final TextView timeTv= itemHolder.getView(R.id.time_tv);
                    final TextView content_tv= itemHolder.getView(R.id.tv_content);
                    final RelativeLayout rl = itemHolder.getView(R.id.rl_rv);
                    final RecyclerView rv = itemHolder.getView(R.id.rv_pic);
                    final TextView pic_number = itemHolder.getView(R.id.pic_number);

                    // The top divider is hidden on the first entry only.
                    if (itemPosition==0){
                        itemHolder.setVisible(R.id.view_top,false);
                    }else {
                        itemHolder.setVisible(R.id.view_top,true);
                    }
                    // This compares with the full list, not shownEntries. With five entries
                    // collapsed to two, both shown entries keep the bottom divider; with two
                    // entries, entry 1 hides it.
                    if (itemPosition!=alistDTO.getList().size()-1){
                        view_bottom.setVisibility(View.VISIBLE);
                    }else {
                        view_bottom.setVisibility(View.GONE);
                    }

                    titleTv.setText(itemData.getContent());
                    timeTv.setText(StringUtils.timedate(itemData.getCreateDate()));
                    content_tv.setText(itemData.getRemarks());
                    // Entries without image URLs hide the whole picture block rl.
                    if (TextUtils.isEmpty(itemData.getImgUrl())) {
                        rl.setVisibility(View.GONE);
                    } else {
                        rl.setVisibility(View.VISIBLE);
                        final ArrayList<String> listPic1 = new ArrayList<>();
                        // Splitting "a,b,c,d" on commas gives four URLs, so the badge shows "+4";
                        // with three or fewer URLs it is hidden. The badge shows the total count,
                        // not the number beyond three.
                        String[] sourcePicsAry = itemData.getImgUrl().split("\\,");
                        for (int j = 0; j < sourcePicsAry.length; j++) {
                            String picUrl =sourcePicsAry[j];
                            listPic1.add(picUrl);
                        }

                        if (listPic1.size() > 3) {
                            pic_number.setVisibility(View.VISIBLE);
                            pic_number.setText("+" + listPic1.size());
                        } else {
                            pic_number.setVisibility(View.GONE);
                        }
                        // The strip scrolls horizontally; the adapter receives the list both in
                        // its constructor and through setData.
                        PicListAdapter picListAdapter = new PicListAdapter(getActivity(), listPic1);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        picListAdapter.setData(listPic1);
                        rv.setLayoutManager(layoutManager);
                        rv.setAdapter(picListAdapter);
                        picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                            @Override
                            public void onClickItem(View v, int position) {
                                Intent intent = new Intent(getActivity(), SeeMorePicAcitivity3.class);
                                // The viewer gets the whole comma-separated string and opens at
                                // the tapped thumbnail.
                                intent.putExtra("picList", itemData.getImgUrl());
                                intent.putExtra("clickPosition", position);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                }
            });

                // pay type codes: pending, paid, cancelled
                if (TextUtils.isEmpty(alistDTO.getPayType())){
                    holder.setVisible(R.id.disn_type,false);
                }else {
                    holder.setVisible(R.id.disn_type,true);
                    // A non-empty code that matches none of the three keeps the label visible with
                    // whatever text the recycled view last held.
                    if ("449700180001".equals(alistDTO.getPayType())){
                        holder.setText(R.id.disn_type,"待支付");
                    }else if ("449700180002".equals(alistDTO.getPayType())){
                        holder.setText(R.id.disn_type,"已支付");
                    }else if ("449700180003".equals(alistDTO.getPayType())){
                        holder.setText(R.id.disn_type,"已取消");
                    }
                }
                holder.setText(R.id.title_name_tv,alistDTO.getActivityType());
                // The second title is the activity type followed by "工序".
                holder.setText(R.id.title_name_tv1,alistDTO.getActivityType()+"工序");
                        // The design pictures, VR thumbnail and picture strip are bound only when
                        // desginUrl is non-empty; otherwise top_pic is hidden and pic_lv1 keeps
                        // whatever adapter it had.
                        if (TextUtils.isEmpty(alistDTO.getDesginUrl())) {
                    holder.setVisible(R.id.top_pic,false);
                        } else {
                            holder.setVisible(R.id.top_pic,true);
                final ArrayList<String> listPic = new ArrayList<>();
                            String[] sourcePicsAry = alistDTO.getDesginUrl().split("\\,");
                            for (int j = 0; j < sourcePicsAry.length; j++) {
                                String picUrl = sourcePicsAry[j];
                                listPic.add(picUrl);
                            }
                            if (TextUtils.isEmpty(alistDTO.getVRImg())) {
                                holder.setVisible(R.id.vr_rl,false);
                            } else {
                                holder.setVisible(R.id.vr_rl,true);
                                // The VR thumbnail loads the first design picture; the VR link
                                // itself is used only on tap.
                                Glide.with(mContext).load(listPic.get(0)).into(vr_image);
                            }
                            // A tap opens URLDetailActivity with a ListBean whose share URL is the
                            // VR link and whose title and subtitle are "vr全景". The listener is set
                            // even when vr_rl is hidden.
                            vr_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, URLDetailActivity.class);
                                    DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                                    lb.setTopicName("vr全景");
                                    lb.setTopicSubtitle("vr全景");
                                    lb.setShareUrl(alistDTO.getVRImg());
                                    intent.putExtra("value", lb);
                                    mContext.startActivity(intent);
                                }
                            });
                            // As with the entry pictures, the badge shows the total URL count once
                            // there are more than three.
                            if (listPic.size() > 3) {
                                holder.setVisible(R.id.pic_number_tv,true);
                                holder.setText(R.id.pic_number_tv,"+" + listPic.size());
                            } else {
                                holder.setVisible(R.id.pic_number_tv,false);
                            }
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                picListAdapter.setData(listPic);
            final RecyclerView pic_lv1 = holder.getView(R.id.pic_lv1);
                pic_lv1.setLayoutManager(layoutManager);
                pic_lv1.setAdapter(picListAdapter);
                picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(View v, int position) {
                        Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                        // Like the nested strip, the viewer receives the raw comma-separated
                        // string along with the tapped index.
                        intent.putExtra("picList", alistDTO.getDesginUrl());
                        intent.putExtra("clickPosition", position);

                        mContext.startActivity(intent);
                    }
                });
        }
        // setCompoundDrawables draws nothing unless bounds are set, so each arrow is first sized
        // to its minimum width and height.
        Drawable bottomdrawable = mContext.getResources().getDrawable(R.drawable.icon_xx_bottom_arrow);
        bottomdrawable.setBounds(0, 0, bottomdrawable.getMinimumWidth(), bottomdrawable.getMinimumHeight());
        Drawable topdrawable = mContext.getResources().getDrawable(R.drawable.icon_top_ss);
        topdrawable.setBounds(0, 0, topdrawable.getMinimumWidth(), topdrawable.getMinimumHeight());
        // Open rows show "收起" with the top arrow and closed rows show "展开" with the bottom arrow,
        // both to the right of the text.
        if (alistDTO.isOpen()) {
            holder.setText(R.id.unfold_tv, "收起");
            unfoldTv.setCompoundDrawables(null, null, topdrawable, null);
        } else {
            holder.setText(R.id.unfold_tv, "展开");
            unfoldTv.setCompoundDrawables(null, null, bottomdrawable, null);
        }
                               // only one item is expanded at a time
                               holder.setOnClickListener(R.id.unfold_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                        // Flips the row's test flag on every tap, independently of the open state.
                        aList.get(position).setTest(!aList.get(position).test);
                // Closing clears only this row, while opening clears every row first. For example,
                // with row 1 open, tapping row 3 sets all flags to false and then row 3 to true.
                // position is the one captured when the row was bound.
                if (alistDTO.isOpen()) {
                    aList.get(position).setOpen(false);
                }else{
                    for (int i = 0; i < aList.size(); i++) {
                        aList.get(i).setOpen(false);
                    }
                    aList.get(position).setOpen(true);
                }
            // The full refresh rebinds every row, so each entry list, divider and arrow is rebuilt
            // from the new flags.
            mAdapter.notifyDataSetChanged();
        }
        });

    }
    };
}
}
