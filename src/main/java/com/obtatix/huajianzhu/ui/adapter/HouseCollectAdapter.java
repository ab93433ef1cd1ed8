/*
 * Shows the user's collected model rooms as a list, one row per entry, with the designer, title,
 * price, feature tags, a picture slider and a collect toggle. onBindViewHolder fills each row from
 * list and wires its taps. The row and its slider pictures open the design detail page, or the
 * login screen when no local user is stored. The video and VR marks open their players, and the
 * collect icon calls addCollection or deleteCollection. The collect tap first writes uid, mdUid
 * and collectionType into adapter fields, which those two methods then send, so they must run
 * after it. A successful reply rewrites the row's isCollection code and rebinds that row, which
 * flips the icon.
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

import com.bumptech.glide.Glide;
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
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SelectUserCollectionListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.VideoActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CircleImageView;
import com.obtatix.huajianzhu.widget.PaySourceSliderView;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HouseCollectAdapter extends RecyclerView.Adapter<HouseCollectAdapter.ViewHolder> {
    /**
     * Backing list, kept by reference from the constructor; setData and addData change it in
     * place, so the caller's list object changes with it.
     */
    private List<SelectUserCollectionListBean.UserCollectionListDTO> list;
    private Context context;
    /**
     * Picture URLs of the row being bound. One list is reused: it is cleared at the start of each
     * bind and copied to an array before the slider work starts.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Written by the collect tap just before addCollection or deleteCollection, which send them as
     * request parameters; they always hold the values of the last tapped row.
     */
    private String uid, mdUid, collectionType;
    /**
     * Stored in each slider's bundle under "value". It starts at -1 so the first slider added gets
     * 0, and it is only ever incremented, so it keeps counting across rows and binds.
     */
    int sliderIndex = -1;

    public HouseCollectAdapter(Context mContext, List<SelectUserCollectionListBean.UserCollectionListDTO> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates item_house_collect without attaching it; the ViewHolder constructor looks up
        // the child views once and sets the whole-row tap.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_collect, viewGroup, false));
    }

    /**
     * Fills one row from the model room of entry pos. The listeners set here capture pos at bind
     * time, so they act on that index even if the list shifts before the tap.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int pos) {
        Glide.with(context).load(list.get(pos).gettModelRoom().gettDesigner().getHeadPic()).into(viewHolder.headImg);
        viewHolder.tvTitle.setText(list.get(pos).gettModelRoom().getModelName());
        // Level and name are joined with a middle dot, e.g. level "A" and name "B" give "A · B".
        String designerLevelAndName = list.get(pos).gettModelRoom().gettDesigner().getLevel() + " · " + list.get(pos).gettModelRoom().gettDesigner().getDesignerName();
        viewHolder.scenicAreatv.setText(designerLevelAndName);
        // The video and VR marks show only when their URL is non-empty; their tap handlers below
        // pass that same URL on.
        if (TextUtils.isEmpty(list.get(pos).gettModelRoom().getModelVideo())) {
            viewHolder.videoRl.setVisibility(View.GONE);
        } else {
            viewHolder.videoRl.setVisibility(View.VISIBLE);
        }
        viewHolder.userTv.setText(list.get(pos).gettModelRoom().getStructure() + " · " + list.get(pos).gettModelRoom().getHouseStyle());
        // Appending an empty string makes the argument a String whatever the price field's type,
        // so setText never treats it as a resource id.
        viewHolder.priceTv.setText(list.get(pos).gettModelRoom().price + "");
        if (TextUtils.isEmpty(list.get(pos).gettModelRoom().getVRvideo())) {
            viewHolder.vr_img.setVisibility(View.GONE);
        } else {
            viewHolder.vr_img.setVisibility(View.VISIBLE);
        }

        // Only this exact string shows the filled icon; any other value,
        // including null, shows the outlined icon.
        if ("449700010001".equals(list.get(pos).gettModelRoom().getIsCollection())) {
            viewHolder.img_sc.setImageResource(R.drawable.icon_scdaaa);
        } else {
            viewHolder.img_sc.setImageResource(R.drawable.icon_scaaa);
        }
        List<String> listDTOS = new ArrayList<>();
        // Tags come from the comma-separated special field, e.g. "a,b" gives two tags;
        // String.split drops trailing empty pieces, so "a,b," also gives two.
        String[] labelAry = list.get(pos).gettModelRoom().getSpecial().split("\\,");
        for (int i = 0; i < labelAry.length; i++) {
            listDTOS.add(labelAry[i]);
        }
        // A new horizontal tag adapter and layout manager are made on every bind.
        SetAdapter adapter = new SetAdapter(context, listDTOS);
        viewHolder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.listView.setAdapter(adapter);
        adapter.setData(listDTOS);
        // The login check runs first. Otherwise the row's ids and a collection type go into the
        // shared fields, and the row's current isCollection code picks removal or addition.
        viewHolder.rl_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(context);
                } else {
                    uid = list.get(pos).gettModelRoom().getUid();
                    mdUid = list.get(pos).gettModelRoom().getMdUid();
                    // Model type "449700120002" is sent as classicCase; every other type,
                    // including null, is sent as superiorDesign.
                    if ("449700120002".equals(list.get(pos).gettModelRoom().getModelType())) {
                        collectionType = "classicCase";
                    } else {
                        collectionType = "superiorDesign";
                    }
                    if (SPUitl.getLocalUser() != null) {
                        if ("449700010001".equals(list.get(pos).gettModelRoom().getIsCollection())) {
                            deleteCollection(pos);
                        } else {
                            addCollection(pos);
                        }
                    } else {
                        IntentHelper.gotoLoginActivity(context);
                    }
                }
            }
        });
        viewHolder.vr_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps the VR URL as the share URL of a ListBean with a fixed title and subtitle,
                // so that URLDetailActivity can show it.
                Intent intent = new Intent(context, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(list.get(pos).gettModelRoom().getVRvideo());
                intent.putExtra("value", lb);
                context.startActivity(intent);
            }
        });
        viewHolder.videoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intoVideo = new Intent(context, VideoActivity.class);
                // VideoActivity receives the model video URL under the key videoUrl.
                intoVideo.putExtra("videoUrl", list.get(pos).gettModelRoom().getModelVideo());
                context.startActivity(intoVideo);
            }
        });
        // The slider list holds the main picture first, then the detail pictures in reverse order,
        // with empty pieces skipped. For example, mainPic m and detialPic "x,,y" split into x, "",
        // y, which gives [m, y, x].
        String mainPic = list.get(pos).gettModelRoom().getMainPic();
        String detialPic = list.get(pos).gettModelRoom().getDetialPic();
        picList.clear();
        LogUtils.i("mainPic== " + mainPic);
        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        if (!TextUtils.isEmpty(detialPic)) {
            String[] roundPicsAry = detialPic.split("\\,");
            for (int p = roundPicsAry.length - 1; p > -1; p--) {
                if (!TextUtils.isEmpty(roundPicsAry[p])) {
                    picList.add(roundPicsAry[p]);
                }
            }
        }

        // Clears the sliders of the row this holder showed before, and stops any still to come
        // from that bind, so new pictures replace them and a row with none shows none.
        if (viewHolder.slideSub != null) {
            viewHolder.slideSub.unsubscribe();
        }
        viewHolder.sliderLayout.removeAllSliders();
        // With no pictures the slider stays empty, because removeAllSliders has already run.
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            //轮播图
            String[] ary = picList.toArray(new String[picList.size()]);
            // The indicator and animation are set again on every bind of the holder.
            viewHolder.sliderLayout.setCustomIndicator(viewHolder.indicator);
            viewHolder.sliderLayout.setCustomAnimation(new DescriptionAnimation());
            // Removing the holder's previous page listener before adding the new one keeps a
            // reused holder from stacking listeners; these listeners only log.
            if (viewHolder.pageListener != null) {
                viewHolder.sliderLayout.removeOnPageChangeListener(viewHolder.pageListener);
            }
            viewHolder.pageListener = new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    LogUtils.i("clickPosition-" + i);
                }

                @Override
                public void onPageSelected(int i) {
                    LogUtils.i("clickPosition---" + i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    LogUtils.i("clickPosition--" + i);
                }
            };
            viewHolder.sliderLayout.addOnPageChangeListener(viewHolder.pageListener);
            // Emits each picture URL on an IO thread and builds and adds its slider on the main
            // thread, one per URL; the subscription is kept on the holder for the check above. The
            // empty error handler ignores failures and keeps the sliders already added.
            viewHolder.slideSub = Observable.from(ary).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        sliderIndex += 1;
                        PaySourceSliderView defaultSliderView = new PaySourceSliderView(context);
                        defaultSliderView
                                .description("")
                                .image(s)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(slider -> {
                                    // A slider tap acts like the row tap, but it uses the
                                    // bind-time pos rather than the holder's current position.
                                    if (SPUitl.getLocalUser() == null) {
                                        IntentHelper.gotoLoginActivity(context);
                                    } else {
                                        Intent intent = new Intent(context, DesignStickyActivity1.class);
                                        intent.putExtra("uid", list.get(pos).gettModelRoom().getUid());
                                        intent.putExtra("mdUid", list.get(pos).gettModelRoom().getMdUid());
                                        context.startActivity(intent);
                                    }
                                });
                        //添加你需要的自定义属性
                        Bundle b = new Bundle();
                        // Each slider carries the next value of the shared counter in its bundle.
                        b.putInt("value", sliderIndex);
                        defaultSliderView.bundle(b);
                        viewHolder.sliderLayout.addSlider(defaultSliderView);
                    },
                    throwable -> {
                    });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a row's views, plus the page listener and slider subscription from its last bind, so
     * that the next bind can detach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headImg;
        ImageView imgVideo, img_sc, vr_img;
        RelativeLayout videoRl, rl_sc;
        TextView tvTitle, scenicAreatv, userTv, unitTv, priceTv;
        RecyclerView listView;
        SliderLayout sliderLayout;
        PagerIndicator indicator;
        ViewPagerEx.OnPageChangeListener pageListener;
        Subscription slideSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgVideo = itemView.findViewById(R.id.video_img);
            videoRl = itemView.findViewById(R.id.video_rl);
            img_sc = itemView.findViewById(R.id.img_sc);
            rl_sc = itemView.findViewById(R.id.rl_sc);
            vr_img = itemView.findViewById(R.id.vr_img);
            scenicAreatv = itemView.findViewById(R.id.scenic_area_tv);
            userTv = itemView.findViewById(R.id.tv_use_time);
            headImg = itemView.findViewById(R.id.head_img);
            listView = itemView.findViewById(R.id.features_list);
            unitTv = itemView.findViewById(R.id.unit_tv);
            priceTv = itemView.findViewById(R.id.tv_price);
            sliderLayout = itemView.findViewById(R.id.iv_image);
            indicator = itemView.findViewById(R.id.custom_indicator);
            tvTitle = itemView.findViewById(R.id.tv_title);
            // The whole-row tap reads the holder's position when clicked, unlike the other
            // listeners, which keep the pos they were bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(context);
                    } else {
                        Intent intent = new Intent(context, DesignStickyActivity1.class);
                        intent.putExtra("uid", list.get(getPosition()).gettModelRoom().getUid());
                        intent.putExtra("mdUid", list.get(getPosition()).gettModelRoom().getMdUid());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Banner image loader that casts the item to a String URL and loads it with Glide; a
     * non-String item would throw ClassCastException.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            Glide.with(context).load((String) o).into(imageView);
        }
    }

    /**
     * Replaces the shared list's contents in place and redraws every row.
     */
    public void setData(List<SelectUserCollectionListBean.UserCollectionListDTO> list1) {
        this.list.clear();
        this.list.addAll(list1);
        notifyDataSetChanged();
    }

    public void addData(List<SelectUserCollectionListBean.UserCollectionListDTO> list1) {
        this.list.addAll(list1);
        // Announces the appended range. With 10 rows and 5 added, the list grows to 15 and the
        // insert starts at 15 - 5 = 10.
        notifyItemRangeInserted(this.list.size() - list1.size(), list1.size());
        // When the added rows are all the list holds, as when an empty list gets 5, a full refresh
        // follows as well.
        if ((this.list == null ? 0 : this.list.size()) == list1.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加收藏
     */
    private void addCollection(int pos) {
        //需要登陆才会有收藏
        if (SPUitl.getLocalUser() != null) {
            // Sends the uid, mdUid and collectionType stored by the collect tap, so this must
            // follow that tap. Nothing happens when no local user is stored.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> pairs = new HashMap<>();
            pairs.put("relateCode", uid);
            pairs.put("userCode", userCode);
            pairs.put("mdUid", mdUid);
            pairs.put("collectionType", collectionType);
            // The parameter map is encoded by AppHelper and sent with the device id, version name,
            // phone type, request type and user code.
            Observable<RBResponse> observable = api.addCollect(AppHelper.enCodeParamForRetrofit(pairs), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode);
            // The request runs on an IO thread, and the reply is handled on the main thread, where
            // the list and the views may be changed.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                @Override
                public void call(RBResponse rbResponse) {
                    // SUCCESS means the payload is in data. It is decrypted with AESUtils and then
                    // parsed as JSON into AddCollectionEntity.
                    if (rbResponse.code == Constants.SUCCESS) {
                        Gson gson = new Gson();
                        AddCollectionEntity addCollEntity = gson.fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                        // Only a true isCollection in the decrypted result counts as success; the
                        // row's code is then set to the collected value, and notifyItemChanged
                        // rebinds it to show the filled icon.
                        if (true == addCollEntity.result.isCollection) {
                            //收藏成功
                            list.get(pos).gettModelRoom().isCollection = "449700010001";
                            notifyItemChanged(pos);
                            ToastUtil.show("收藏成功");
                        } else {
                            //收藏失败
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        //需要登陆
                        IntentHelper.gotoLoginActivity(context);
                    } else {
                        // Any other reply code shows the server's message and leaves the row as it
                        // is.
                        ToastUtil.show(rbResponse.msg);
                    }
                }
            }, new Action1<Throwable>() {
                // Network or parsing errors show the failure toast, and the row keeps its state.
                @Override
                public void call(Throwable throwable) {
                    ToastUtil.show("抱歉!收藏失败");
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    private void deleteCollection(int pos) {
        //需要登陆才会有收藏
        if (SPUitl.getLocalUser() != null) {
            // Builds the same request as addCollection from the same shared fields and sends it to
            // deleteCollect.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> pairs = new HashMap<>();
            pairs.put("relateCode", uid);
            pairs.put("mdUid", mdUid);
            pairs.put("collectionType", collectionType);
            pairs.put("userCode", userCode);
            Observable<RBResponse> observable = api.deleteCollect(AppHelper.enCodeParamForRetrofit(pairs), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                @Override
                public void call(RBResponse rbResponse) {
                    if (rbResponse.code == Constants.SUCCESS) {
                        Gson gson = new Gson();
                        AddCollectionEntity addCollEntity = gson.fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                        // Success is read as in addCollection, a SUCCESS code and then a true
                        // isCollection; the row is then set to the non-collected code and rebound.
                        if (true == addCollEntity.result.isCollection) {
                            //取消收藏成功
                            list.get(pos).gettModelRoom().isCollection = "449700010002";
                            notifyItemChanged(pos);
                            ToastUtil.show("取消收藏成功");
                        } else {
                            //取消收藏失败
                            ToastUtil.show("抱歉!取消收藏失败");
                        }
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        //需要登陆
                        IntentHelper.gotoLoginActivity(context);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any error keeps the row's current code and only shows the cancel-failed
                    // toast.
                    ToastUtil.show("抱歉!取消收藏失败");
                }
            });
        }
    }
}
