/*
 * Shows at most six similar property sources in a RecyclerView, with the price, location and
 * collect state of each row. onBindViewHolder fills a row from one SimilarSourcesDTO, and the
 * row's isCollection code both picks the collect icon and decides whether a click calls
 * addCollection or deleteCollection. The click stores the row's source code in the shared
 * sourceCode field, and both methods read it when they build the request, so it must be set first.
 * Replies arrive on the main thread and rewrite the item's isCollection, which the next bind and
 * the next click read.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean1;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Collect state is kept on each data item rather than in an adapter list, so a rebind shows the
 * stored state.
 */
public class OtherDetilsAdapter1 extends RecyclerView.Adapter<OtherDetilsAdapter1.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list as given, so a null list would fail in
     * getItemCount.
     */
    private List<SourceDetailsBean1.ListDTO.SimilarSourcesDTO> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Written by each collect click and read by addCollection and deleteCollection, so the last
     * clicked row's code is sent.
     */
    private String sourceCode;
    /**
     * Scratch value that holds the price text of the row being bound.
     */
    private String priceStr;

    /**
     * Glide.clearMemory drops Glide's in-memory cache and must run on the main thread, so the
     * adapter has to be built there.
     */
    public OtherDetilsAdapter1(Context context, List<SourceDetailsBean1.ListDTO.SimilarSourcesDTO> data) {
        mData = data;
        Glide.get(context).clearMemory();
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout that OtherDetilsAdapter uses. Both binders require their ids, so
        // the layout must hold both position_tv and handprice_tv.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.i("position==" + position);
        SourceDetailsBean1.ListDTO.SimilarSourcesDTO mLb = mData.get(position);
        // Loads mainPic center-cropped and shows ic_nearby_placeholder until the image arrives.
        Glide.with(mContext).load(mLb.mainPic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_nearby_placeholder)).into(holder.ivImage);
        holder.tvTitle.setText(mLb.getSourceName());
        // City and district are joined with no separator.
        holder.positionTv.setText(mLb.cityName + mLb.getDistrictName());
        // Shows the room count, the fixed bedroom label, a dot and the features text.
        holder.tvUseTime.setText(mLb.roomNum + "卧室 · " + mLb.getFeatures());
        // A zero price shows 面议 in colorPYellow2 instead of a number.
        if (mLb.price != 0.00 && mLb.price != 0.0) {
            // Prices of 10000 and above are shown in units of 10000 with at most two decimals and
            // the 万 suffix, so 20000 gives ¥2万 and 10000 gives ¥1万. Lower prices follow ¥ as they
            // are.
            if ((mLb.price > 10000) || mLb.price == 10000.00) {
                priceStr = "¥" + new DecimalFormat("#.##").format((mLb.price / 10000)) + "万";
            } else {
                priceStr = "¥" + mLb.price;
            }
            holder.tvPrice.setText(priceStr);
        } else {
            holder.tvPrice.setText("面议");
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.colorPYellow2));
        }
        // Only a null video hides the icon. Any non-null value shows it.
        if (mLb.video == null) {
            holder.videoTmg.setVisibility(View.GONE);
        } else {
            holder.videoTmg.setVisibility(View.VISIBLE);
        }
        // The code that addCollection writes on success shows the filled icon. Any other value,
        // null included, shows the empty one.
        if ("449700010001".equals(mLb.isCollection)) {
            holder.collectImg.setImageResource(R.drawable.icon_scdaaa);
        } else {
            holder.collectImg.setImageResource(R.drawable.icon_scaaa);
        }
        holder.videoTmg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.collectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the login check, so even a click that leads to login updates the
                // shared field.
                sourceCode = mLb.getSourceCode();
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(mContext);
                } else {
                    // The clicked row's own code picks add or delete. The icon flips immediately,
                    // and the row's code changes only when the server call succeeds.
                    if ("449700010001".equals(mLb.isCollection)) {
                        deleteCollection(mLb);
                        holder.collectImg.setImageResource(R.drawable.icon_scaaa);
                    } else {
                        addCollection(mLb);
                        holder.collectImg.setImageResource(R.drawable.icon_scdaaa);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at six rows: 10 items show 6, and 4 items show 4.
        return mData.size() <= 6 ? mData.size() : 6;
    }

    /**
     * An inner, non-static class, so its click listener can reach the adapter's mData and
     * mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.video_img)
        ImageView videoTmg;
        @Bind(R.id.collect_img)
        ImageView collectImg;
        @Bind(R.id.position_tv)
        TextView positionTv;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_use_time)
        TextView tvUseTime;
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ViewBinder, so the views are in place
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else {
                        // getPosition is read at click time. Only sourceCode is passed to the next
                        // screen.
                        String sourceCode = mData.get(getPosition()).sourceCode;
                        Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                        intent.putExtra("sourceCode", sourceCode);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    //添加收藏
    private void addCollection(SourceDetailsBean1.ListDTO.SimilarSourcesDTO item) {
        // Sends relateCode, userCode and the fixed type "source". A network error shows the
        // failure toast.
        if (SPUitl.getLocalUser() != null) {
            // userCode goes both into the encoded parameter map and, as its own argument, into the
            // call.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            // Reads the shared sourceCode, so it carries the code of the last clicked row.
            param.put("relateCode", sourceCode);
            param.put("userCode", userCode);
            // collectionType is fixed to source here, and no mdUid is sent.
            param.put("collectionType", "source");
            api.addCollect(AppHelper.enCodeParamForRetrofit(param),
                    App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // NOLOGIN sends the user to login and leaves the item's code and the
                            // icon as they are.
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                Gson gson = new Gson();
                                // data is AES-decoded by AESUtils and parsed by Gson into
                                // AddCollectionEntity before result.isCollection is checked.
                                String desData = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = gson.fromJson(desData, AddCollectionEntity.class);
                                // Success is judged by the decrypted result.isCollection. False
                                // leaves the row's code unchanged, although the icon has already
                                // flipped.
                                if (true == addCollEntity.result.isCollection) {
                                    // Writing this code back onto the item makes later binds show
                                    // the filled icon and makes later clicks take the delete
                                    // branch.
                                    item.isCollection = "449700010001";
                                } else {
                                    ToastUtil.show("抱歉!收藏失败");
                                }
                            } else {
                                // Any code other than NOLOGIN and SUCCESS shows the server's msg.
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The item's code is left unchanged, so the next bind shows the empty
                            // icon again.
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    });
        }
    }

    //移除收藏
    private void deleteCollection(SourceDetailsBean1.ListDTO.SimilarSourcesDTO item) {
        // Mirrors addCollection, with the same parameters, scheduling and reply handling. Only the
        // endpoint, the messages and the code written back differ.
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", sourceCode);
            param.put("collectionType", "source");
            param.put("userCode", userCode);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param),
                    App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                Gson gson = new Gson();
                                String desData = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = gson.fromJson(desData, AddCollectionEntity.class);
                                // A true isCollection in the reply counts as a successful removal
                                // and clears the row's code.
                                if (true == addCollEntity.result.isCollection) {
                                    // This value is not the one that onBindViewHolder checks, so
                                    // the row then shows the empty icon and the next click adds.
                                    item.isCollection = "449700010002";
                                } else {
                                    ToastUtil.show("抱歉!取消收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The item's code is left unchanged, so the next bind shows the filled
                            // icon again.
                            ToastUtil.show("抱歉!取消收藏失败");
                        }
                    });
        }
    }
}
