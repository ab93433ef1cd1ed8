/*
 * Binds room model entries into cards and shows at most the first six. Each card has the
 * designer's head picture, title, level and name, structure and style, price, a VR badge, a
 * horizontal tag list and a picture slider. Taps open a VR page, a video page or the detail page;
 * the detail page and the collect toggle first check for a logged-in user. The collect toggle
 * copies the tapped row's uid, mdUid and a collectionType into adapter fields. addCollection or
 * deleteCollection then sends those fields to the server and, when the server reports success,
 * rewrites the row's isCollection and rebinds that row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.LandLordHomepageBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.VideoDetailsActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CircleImageView;
import com.obtatix.huajianzhu.widget.PaySourceSliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists room model entries, at most six, each with a swipeable picture slider, a tag strip and a
 * collect toggle. uid, mdUid and collectionType are single fields shared by every row, so they
 * hold whatever was last bound or clicked.
 */
public class StylistAdapter extends RecyclerView.Adapter<StylistAdapter.viewHolder> {

    /**
     * Held by reference rather than copied; setData swaps in a new list.
     */
    private List<LandLordHomepageBean.DetailDTO.TModelRoomListDTO> list;
    private Context context;
    /**
     * addCollection and deleteCollection read these three fields rather than their pos argument,
     * so the collect click handler must set all three before calling either method.
     */
    private String uid;
    private String mdUid;
    private String collectionType;
    /**
     * One list reused by every bind: it is cleared and refilled each time, then copied into an
     * array before the slider stream starts, so a later bind cannot change the pictures already
     * queued for an earlier row.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Adapter-wide slide counter that starts at -1, is raised before each use and is never reset,
     * so numbering runs on across rows: a first row with 3 pictures gets 0, 1, 2 and a next row
     * with 2 pictures gets 3, 4.
     */
    int sliderIndex = -1;

    public StylistAdapter(Context mContext, List<LandLordHomepageBean.DetailDTO.TModelRoomListDTO> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_collect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewholder, @SuppressLint("RecyclerView") int index) {
        // Overwrites the shared fields with the row being bound, so they hold the last bound row
        // until a collect tap sets them again.
        uid = list.get(index).getUid();
        mdUid = list.get(index).getMdUid();

        // Glide shows the placeholder head picture until the designer's picture loads.
        Glide.with(context).load(list.get(index).tDesigner.getHeadPic())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_head_portrait_onea)).into(viewholder.headImg);
        viewholder.tvTitle.setText(list.get(index).getModelName());
        viewholder.scenicAreatv.setText(list.get(index).tDesigner.getLevel() + " · " + list.get(index).tDesigner.getDesignerName());
        viewholder.userTv.setText(list.get(index).getStructure() + " · " + list.get(index).getHouseStyle());
        viewholder.priceTv.setText(list.get(index).getPrice());
        // The VR badge appears only when the entry has a non-empty VR video URL; a null or empty
        // URL hides it.
        if (TextUtils.isEmpty(list.get(index).getvRvideo())) {
            viewholder.vr_img.setVisibility(View.GONE);
        } else {
            viewholder.vr_img.setVisibility(View.VISIBLE);
        }

        // The icon follows isCollection compared with the code that addCollection writes on
        // success; any other value, including null, shows the other icon.
        if ("449700010001".equals(list.get(index).getIsCollection())) {
            viewholder.img_sc.setImageResource(R.drawable.icon_scdaaa);
        } else {
            viewholder.img_sc.setImageResource(R.drawable.icon_scaaa);
        }

        final List<String> labels = new ArrayList<>();

        // Java's split turns an empty special string into one empty tag and turns "a,,b" into
        // three tags, one of them empty; trailing commas yield no tags.
        String[] labelAry = list.get(index).getSpecial().split("\\,");
        for (int labelIndex = 0; labelIndex < labelAry.length; labelIndex++) {
            labels.add(labelAry[labelIndex]);
        }

        // The VR URL travels as the share URL of a ListBean with a fixed title and subtitle,
        // passed under the "value" extra.
        viewholder.vr_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(list.get(index).getvRvideo());
                intent.putExtra("value", lb);
                context.startActivity(intent);
            }
        });

        // Each bind builds a new tag adapter and a horizontal layout manager for the row's tag
        // list.
        SetAdapter adapter = new SetAdapter(context, labels);
        viewholder.listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewholder.listView.setAdapter(adapter);
        adapter.setData(labels);

        // Collect toggle: a logged-out user is sent to login; otherwise the shared fields are
        // filled from this row before the request is sent.
        viewholder.rl_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser()==null){
                    IntentHelper.gotoLoginActivity(context);
                    return;
                }
                // Refreshed here because binding other rows may have overwritten the fields since
                // this row was bound.
                uid = list.get(index).getUid();
                mdUid = list.get(index).getMdUid();
                // That one model type code maps to "classicCase"; every other value, null
                // included, maps to "superiorDesign".
                if ("449700120002".equals(list.get(index).getModelType())) {
                    collectionType = "classicCase";
                } else {
                    collectionType = "superiorDesign";
                }
                if (SPUitl.getLocalUser() != null) {

                    // The toggle direction follows this row's own entry.
                    if ("449700010001".equals(list.get(index).getIsCollection())) {
                        deleteCollection(index);
                    } else {
                        addCollection(index);
                    }
                }else {
                    IntentHelper.gotoLoginActivity(context);
                }
            }
        });

        // The video tap opens VideoDetailsActivity with no extras.
        viewholder.videoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intoVideo = new Intent(context, VideoDetailsActivity.class);
                context.startActivity(intoVideo);
            }
        });

        // Slide order puts the main picture first, then the detail pictures from last to first,
        // and skips empty entries: main "m" with detail "a,,b" gives m, b, a.
        picList.clear();
        String mainPic = list.get(index).getMainPic();
        String roundPics = list.get(index).getDetialPic();
        LogUtils.i("mainPic== "+mainPic);
        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        if (!TextUtils.isEmpty(roundPics)) {
            String[] roundPicsAry = roundPics.split("\\,");
            for (int a = roundPicsAry.length-1;a>-1;a--) {
                if (!TextUtils.isEmpty(roundPicsAry[a])) {
                    picList.add(roundPicsAry[a]);
                }
            }
        }
        // When no pictures are found, all slider setup and clearing below is skipped.
        if (picList.size() !=0) {
            LogUtils.i("picList== "+picList.size());
            String[] imageAry = picList.toArray(new String[picList.size()]);

            viewholder.sliderLayout.setCustomIndicator(viewholder.indicator);
            viewholder.sliderLayout.setCustomAnimation(new DescriptionAnimation());
            // The holder may be recycled from another row, so its pending slides are cancelled and
            // its old slides are removed before this row's pictures are added.
            if (viewholder.sliderSubscription != null) {
                viewholder.sliderSubscription.unsubscribe();
            }
            viewholder.sliderLayout.removeAllSliders();
            // Observable.from emits the URL array on an io thread, and each URL reaches the main
            // thread, where its slide view is built and added in order. The subscription is kept
            // on the holder so the next bind can cancel it.
            viewholder.sliderSubscription = Observable.from(imageAry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                        sliderIndex++;
                        final PaySourceSliderView defaultSliderView = new PaySourceSliderView(context);
                        // initialize a SliderLayout
                        defaultSliderView.description("")
                                .image(url)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(slider -> {
                                    // A slide tap needs a logged-in user, then opens the detail
                                    // page with the uid and mdUid of the index captured at bind
                                    // time.
                                    if(SPUitl.getLocalUser()==null){
                                        IntentHelper.gotoLoginActivity(context);
                                    }else {
                                        Intent intent = new Intent(context, DesignStickyActivity1.class);
                                        intent.putExtra("uid", list.get(index).getUid());
                                        intent.putExtra("mdUid", list.get(index).getMdUid());
                                        context.startActivity(intent);
                                    }
                                });
                        //add your extra information
                        Bundle b = new Bundle();
                        // Each slide's bundle carries the adapter-wide counter value under
                        // "value".
                        b.putInt("value", sliderIndex);
                        defaultSliderView.bundle(b);

                        viewholder.sliderLayout.addSlider(defaultSliderView);
                    }, throwable -> {

                    });
        }

    }

    @Override
    public int getItemCount() {
        // Caps the row count at six: 10 entries show 6, and 4 entries show 4.
        return list.size()<=6?list.size():6;
    }

    /**
     * Replaces the list reference and redraws every row; getItemCount applies the six-row cap
     * again.
     */
    public void setData(List<LandLordHomepageBean.DetailDTO.TModelRoomListDTO> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once per holder. sliderSubscription keeps the slide stream of the last
     * bind so that a rebind can cancel it.
     */
    public class viewHolder extends RecyclerView.ViewHolder { //标题
        TextView tvTitle;
        RelativeLayout rl_sc;
        //价格
        TextView priceTv;
        TextView scenicAreatv;
        TextView userTv;
        TextView unitTv;
        CircleImageView headImg;
        ImageView img_sc;
        RecyclerView listView;
        ImageView vr_img;
        ImageView imgVideo;
        RelativeLayout videoRl;
        SliderLayout sliderLayout;
        PagerIndicator indicator;
        Subscription sliderSubscription;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            sliderLayout = itemView.findViewById(R.id.iv_image);
            indicator = itemView.findViewById(R.id.custom_indicator);
            imgVideo = itemView.findViewById(R.id.video_img);
            videoRl =itemView.findViewById(R.id.video_rl);
            img_sc = itemView.findViewById(R.id.img_sc);
            vr_img = itemView.findViewById(R.id.vr_img);
            rl_sc = itemView.findViewById(R.id.rl_sc);
            scenicAreatv = itemView.findViewById(R.id.scenic_area_tv);
            userTv = itemView.findViewById(R.id.tv_use_time);
            headImg = itemView.findViewById(R.id.head_img);
            listView = itemView.findViewById(R.id.features_list);
            unitTv = itemView.findViewById(R.id.unit_tv);
            priceTv = itemView.findViewById(R.id.tv_price);
            tvTitle = itemView.findViewById(R.id.tv_title);
            // Added once per holder, not on every bind, so listeners do not pile up on recycling.
            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.i("clickPosition-" + position);
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.i("clickPosition---" + position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.i("clickPosition--" + state);
                }
            });


            // A row tap needs a logged-in user. getPosition() is read at tap time, so the row's
            // current adapter position, not its index at bind time, picks the uid and mdUid.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(SPUitl.getLocalUser()==null){
                        IntentHelper.gotoLoginActivity(context);
                    }else {
                        Intent intent = new Intent(context, DesignStickyActivity1.class);
                        intent.putExtra("uid", list.get(getPosition()).getUid());
                        intent.putExtra("mdUid", list.get(getPosition()).getMdUid());
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * 收藏相关
     */
    private void addCollection(int pos) {
        // With no local user nothing is sent.
        if (SPUitl.getLocalUser() == null) {
            return;
        }
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        APIService api = new APIFactory().create(APIService.class);

        // The request body comes from the shared fields; pos only selects which row to update
        // after the reply.
        HashMap<String, String> param = new HashMap<>();
        param.put("relateCode", uid);
        param.put("mdUid", mdUid);
        param.put("userCode", userCode);
        param.put("collectionType", collectionType);

        // The encoded parameters go with the device id, version name, phone type, request type and
        // user code. The call runs on an io thread and its reply is handled on the main thread.
        api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // NOLOGIN sends the user to login, and any other non-success code shows
                        // the server's message. Only a success code reaches decryption and JSON
                        // parsing of data.
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(context);
                            return;
                        } else if (rbResponse.code != Constants.SUCCESS) {
                            ToastUtil.show(rbResponse.msg);
                            return;
                        }
                        String info = AESUtils.desAESCode(rbResponse.data);
                        AddCollectionEntity addCollEntity = new Gson().fromJson(info, AddCollectionEntity.class);
                        // Only a true isCollection in the decrypted result marks the item as
                        // collected; the row is rebound so its icon shows it.
                        if (true == addCollEntity.result.isCollection) {
                            list.get(pos).isCollection = "449700010001";
                            notifyItemChanged(pos);
                        } else {
                            // A false isCollection and a failed request show the same failure
                            // toast.
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    }
                }, throwable -> {
                    ToastUtil.show("抱歉!收藏失败");
                });

    }

    /**
     * Mirrors addCollection with deleteCollect; on reported success it writes the other
     * isCollection code and rebinds the row.
     */
    private void deleteCollection(int pos) {
        if (SPUitl.getLocalUser() == null) {
            return;
        }
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        APIService api = new APIFactory().create(APIService.class);

        final HashMap<String, String> param = new HashMap<>();
        param.put("relateCode", uid);
        param.put("mdUid", mdUid);
        param.put("collectionType", collectionType);
        param.put("userCode", userCode);

        api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(context);
                            return;
                        } else if (rbResponse.code != Constants.SUCCESS) {
                            ToastUtil.show(rbResponse.msg);
                            return;
                        }

                        String info = AESUtils.desAESCode(rbResponse.data);
                        AddCollectionEntity addCollEntity = new Gson().fromJson(info, AddCollectionEntity.class);
                        // Here too success is read from isCollection being true, and it then
                        // clears the row's entry.
                        if (true == addCollEntity.result.isCollection) {
                            list.get(pos).isCollection = "449700010002";
                            notifyItemChanged(pos);
                        } else {
                            ToastUtil.show("抱歉!取消收藏失败");
                        }

                    }
                }, throwable -> {
                    ToastUtil.show("抱歉!取消收藏失败");
                });
    }

}
