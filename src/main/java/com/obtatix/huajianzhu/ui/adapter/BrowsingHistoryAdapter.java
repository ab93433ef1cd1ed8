/*
 * Binds browsing-history rows, each a house design with designer avatar, title, designer level and
 * name, structure and style, price, a horizontal tag list built from the comma-separated special
 * field, and a slider holding the main picture. Clicks on the row or its slide open
 * DesignStickyActivity1 with the row's uid and mdUid when a local user exists, and open login
 * otherwise. The collection button copies the row's uid, mdUid and a collection type into shared
 * adapter fields, then addCollection or deleteCollection sends them and, on success, rewrites that
 * row's isCollection value and rebinds only that row. The VR and video buttons show only when the
 * row has the matching URL.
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
import com.obtatix.huajianzhu.javabean.BrowsingHistoryBean;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BrowsingHistoryAdapter extends RecyclerView.Adapter<BrowsingHistoryAdapter.viewHolder> {
    private Context context;
    private List<BrowsingHistoryBean.ListDTO> list;
    /**
     * uid and mdUid hold the values of the last row bound or clicked; the collection requests read
     * these fields rather than row i, so the click handler sets them just before calling.
     */
    private String uid;
    private String mdUid;
    /**
     * One list shared by every bind: it is cleared and refilled with the current row's main
     * picture each time, then copied to an array before the slider subscription reads it.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Set by the collection click to classicCase when the row's model type equals one code string,
     * and to superiorDesign for any other value, null included.
     */
    private String collectionType = "";
    /**
     * Incremented once per slide added, across all binds, and stored in that slide's bundle;
     * starting at -1, the first slide gets 0, the next 1, and so on, since nothing here resets it.
     */
    int sliderIndex = -1;

    /**
     * The list is kept by reference, so changes made to it elsewhere show on the next bind or
     * notify.
     */
    public BrowsingHistoryAdapter(Context mContext, List<BrowsingHistoryBean.ListDTO> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent so the row gets its layout params, but not attached, since
        // RecyclerView attaches it itself.
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_collect, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewholder, @SuppressLint("RecyclerView") int i) {
        // Every bind overwrites the shared uid and mdUid fields; a collection click rewrites them
        // for its own row before sending.
        uid = list.get(i).getUid();
        mdUid = list.get(i).getMdUid();
        // Every row must have a designer, since its head picture, level and name are read without
        // a null check.
        Glide.with(context).load(list.get(i).gettDesigner().getHeadPic()).into(viewholder.headImg);
        viewholder.tvTitle.setText(list.get(i).getModelName());
        // Joins level and name with a middle dot, so level A and name B show as A·B.
        String designerLevelAndName = list.get(i).gettDesigner().getLevel() + "·" + list.get(i).gettDesigner().getDesignerName();
        viewholder.scenicAreatv.setText(designerLevelAndName);
        viewholder.userTv.setText(list.get(i).getStructure() + "·" + list.get(i).getHouseStyle());
        viewholder.priceTv.setText(list.get(i).price);

        //判断是否已收藏
        if ("449700010001".equals(list.get(i).getIsCollection())) {
            viewholder.img_sc.setImageResource(R.drawable.icon_scdaaa);
        } else {
            viewholder.img_sc.setImageResource(R.drawable.icon_scaaa);
        }
        //判断Vr全景是否显示
        if (TextUtils.isEmpty(list.get(i).getRvideo())) {
            viewholder.vr_img.setVisibility(View.GONE);
        } else {
            viewholder.vr_img.setVisibility(View.VISIBLE);
        }
        //判断视频模型是否显示
        if (TextUtils.isEmpty(list.get(i).getModelVideo())) {
            viewholder.videoRl.setVisibility(View.GONE);
        } else {
            viewholder.videoRl.setVisibility(View.VISIBLE);
        }
        List<String> listDTOS = new ArrayList<>();
        // split takes a regex, so the escaped comma is a plain comma. For example, "a,b,c" gives
        // three tags, "a,b," gives two because trailing empty pieces are dropped, and an empty
        // special gives one empty tag. special must not be null.
        String[] labelAry = list.get(i).getSpecial().split("\\,");
        for (int j = 0; j < labelAry.length; j++) {
            listDTOS.add(labelAry[j]);
        }
        // A new SetAdapter and LinearLayoutManager are made on each bind, so a recycled holder's
        // tag list is replaced rather than reused.
        SetAdapter adapter = new SetAdapter(context, listDTOS);
        viewholder.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewholder.listView.setAdapter(adapter);
        adapter.setData(listDTOS);
        //设置收藏的点击事件
        viewholder.rl_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a local user the click goes to login and sends nothing.
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(context);
                } else {
                    // Re-copies this row's ids because other rows may have been bound since, and
                    // the request methods read the shared fields, not row i.
                    uid = list.get(i).getUid();
                    mdUid = list.get(i).getMdUid();
                    if ("449700120002".equals(list.get(i).getModelType())) {
                        collectionType = "classicCase";
                    } else {
                        collectionType = "superiorDesign";
                    }
                    if (null != SPUitl.getLocalUser()) {
                        // The current isCollection picks the request: the collected code sends a
                        // delete, and anything else sends an add.
                        if ("449700010001".equals(list.get(i).getIsCollection())) {
                            deleteCollection(i);
                        } else {
                            addCollection(i);
                        }
                    } else {
                        IntentHelper.gotoLoginActivity(context);
                    }
                }
            }
        });
        //vr 点击事件
        viewholder.vr_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VR content opens as a web page: a DiscoveryEntity.ListBean carries the VR
                // URL as its share URL along with a fixed title and subtitle, and is passed under
                // the value extra.
                Intent intent = new Intent(context, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(list.get(i).getRvideo());
                intent.putExtra("value", lb);
                context.startActivity(intent);
            }
        });
        viewholder.videoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's model video URL goes to VideoActivity under the videoUrl extra.
                Intent intoVideo = new Intent(context, VideoActivity.class);
                intoVideo.putExtra("videoUrl", list.get(i).getModelVideo());
                context.startActivity(intoVideo);
            }
        });
        //添加图片
        picList.clear();
        // picList ends up holding only this row's main picture, or nothing when it is empty, so
        // each slider has at most one slide.
        String mainPic = list.get(i).getMainPic();
        LogUtils.i("mainPic== " + mainPic);
        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        // A recycled holder may still have a subscription from its previous row. Unsubscribing
        // stops that row's slide from arriving late, and removeAllSliders clears slides already
        // added.
        if (viewholder.sliderSubscription != null) {
            viewholder.sliderSubscription.unsubscribe();
        }
        viewholder.sliderLayout.removeAllSliders();
        //添加图片集合
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            // Copied to an array because the next bind clears and refills picList while this
            // subscription may still be pending.
            String[] imageAry = picList.toArray(new String[picList.size()]);
            viewholder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            viewholder.sliderLayout.setCustomAnimation(new DescriptionAnimation());
            // Removing the holder's previous listener first keeps one page listener per slider
            // instead of adding another on every rebind.
            if (viewholder.pageChangeListener != null) {
                viewholder.sliderLayout.removeOnPageChangeListener(viewholder.pageChangeListener);
            }
            viewholder.pageChangeListener = new ViewPagerEx.OnPageChangeListener() {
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
            };
            viewholder.sliderLayout.addOnPageChangeListener(viewholder.pageChangeListener);
            // Observable.from emits each URL. Because observeOn targets the main thread, slides
            // are built and added on the main thread after this method returns, so the
            // subscription is kept on the holder and the next bind can cancel it.
            viewholder.sliderSubscription = Observable.from(imageAry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                        sliderIndex++;
                        PaySourceSliderView defaultSliderView = new PaySourceSliderView(context);
                        // create a slider view for the image
                        defaultSliderView.description("").image(url).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(slider -> {
                            if (SPUitl.getLocalUser() == null) {
                                IntentHelper.gotoLoginActivity(context);
                            } else {
                                Intent intent = new Intent(context, DesignStickyActivity1.class);
                                intent.putExtra("uid", list.get(i).getUid());
                                intent.putExtra("mdUid", list.get(i).getMdUid());
                                context.startActivity(intent);
                            }

                        });
                        //add your extra information
                        Bundle b = new Bundle();
                        // The running sliderIndex goes into the slide's bundle under the value
                        // key.
                        b.putInt("value", sliderIndex);
                        defaultSliderView.bundle(b);
                        viewholder.sliderLayout.addSlider(defaultSliderView);
                    }, throwable -> {
                    });
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the list reference, which getItemCount and the binds then read, and redraws every row.
     */
    public void setData(List<BrowsingHistoryBean.ListDTO> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views by id. pageChangeListener and sliderSubscription carry per-holder
     * state from one bind to the next so that onBindViewHolder can undo them.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView scenicAreatv;

        TextView unitTv;

        TextView tvTitle;

        TextView priceTv;

        TextView userTv;
        CircleImageView headImg;
        RecyclerView listView;
        SliderLayout sliderLayout;
        PagerIndicator indicator;
        RelativeLayout videoRl;
        ImageView img_sc;
        RelativeLayout rl_sc;
        ImageView vr_img;
        ViewPagerEx.OnPageChangeListener pageChangeListener;
        Subscription sliderSubscription;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            sliderLayout = itemView.findViewById(R.id.iv_image);
            indicator = itemView.findViewById(R.id.custom_indicator);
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
            tvTitle = itemView.findViewById(R.id.tv_title);
            // The row click reads the holder's position at click time from the adapter's current
            // list, unlike the listeners set in onBindViewHolder, which use the bind-time index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(context);
                    } else {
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
     * Sends the uid, mdUid and collectionType of row i, set by its collection click, plus the stored
     * user's code, which also goes as a header argument. NOLOGIN opens login. SUCCESS carries data
     * that is run through AESUtils.desAESCode and parsed as AddCollectionEntity. Any other code
     * shows the server message. A network error shows the failure toast.
     */
    private void addCollection(int i) {
        // With no local user nothing is sent; the click handler has already sent that case to
        // login.
        if (null != SPUitl.getLocalUser()) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            // Each call builds a fresh service from APIFactory.
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            // The server receives the row's uid under the relateCode key.
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            param.put("userCode", userCode);
            param.put("collectionType", collectionType);
            // The parameter map is encoded by AppHelper.enCodeParamForRetrofit, and device id,
            // version name, phone type and request type go as separate arguments.
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(context);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                // Only a true isCollection marks row i collected; anything else shows a
                                // failure toast.
                                if (true == addCollEntity.result.isCollection) {
                                    // Writes the collected code into row i and rebinds only that
                                    // row, which switches its icon and makes the next click send a
                                    // delete.
                                    list.get(i).isCollection = "449700010001";
                                    notifyItemChanged(i);
                                } else {
                                    ToastUtil.show("抱歉!收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> {
                        ToastUtil.show("抱歉!收藏失败");
                    });

        }
    }

    /**
     * Sends the same four parameters as addCollection to deleteCollect. NOLOGIN opens login. On
     * SUCCESS, a true isCollection in the decrypted AddCollectionEntity writes the non-collected
     * code into row i and rebinds it. Any other result shows the server message or a
     * cancel-failure toast.
     */
    private void deleteCollection(int i) {
        if (null != SPUitl.getLocalUser()) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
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
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                if (true == addCollEntity.result.isCollection) {
                                    // Any value other than the collected code makes
                                    // onBindViewHolder show the empty icon and makes the next
                                    // click send an add.
                                    list.get(i).isCollection = "449700010002";
                                    notifyItemChanged(i);
                                } else {
                                    ToastUtil.show("抱歉!取消收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> {
                        // A failed request shows the same toast as a rejected delete.
                        ToastUtil.show("抱歉!取消收藏失败");
                    });
        }
    }
}
