/*
 * Shows at most six similar design rooms in a RecyclerView and lets a logged-in user collect or
 * uncollect each one. onBindViewHolder fills a row from one SimilarModelRoomDTO and wires three
 * clicks: the row opens DesignStickyActivity1, the video icon opens URLDetailActivity with the
 * row's video address, and the collect icon calls addCollection or deleteCollection. The collect
 * click first writes uid, mdUid and collectionType into adapter fields, and those two methods read
 * them, so the click must set them before either call. Replies arrive on the main thread and
 * update mCollected, which decides the direction of the next click.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SimilarModelRoomDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Rows come from the list passed to the constructor. The adapter reads that list but never adds to
 * it or removes from it.
 */
public class OtherDetilsAdapter extends RecyclerView.Adapter<OtherDetilsAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list as given, so a null list would fail in
     * getItemCount.
     */
    private List<SimilarModelRoomDTO> mData = new ArrayList<>();
    private Context mContext;
    /**
     * These three fields are set by each collect click from the clicked row. addCollection and
     * deleteCollection read them when they build the request, so the most recent click's values
     * are sent.
     */
    private String mdUid;
    private String uid;
    private String collectionType;
    private String priceStr;
    /**
     * The rows collected here. The list carries no collection state, so every row starts not
     * collected and changes only when an add or remove call for it comes back successful.
     */
    private List<SimilarModelRoomDTO> mCollected = new ArrayList<>();

    /**
     * Glide.clearMemory drops Glide's in-memory cache and must run on the main thread, so the
     * adapter has to be built there.
     */
    public OtherDetilsAdapter(Context context, List<SimilarModelRoomDTO> data) {
        mData = data;
        Glide.get(context).clearMemory();
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses recycler_view_item2 and viewType is ignored. attachToRoot false leaves it
        // to RecyclerView to add the view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LogUtils.i("position==" + position);
        SimilarModelRoomDTO mLb = mData.get(position);
        // Loads mainPic center-cropped and shows pic_moren until the image arrives.
        Glide.with(mContext).load(mLb.mainPic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren)).into(holder.ivImage);
        holder.tvTitle.setText(mLb.getModelName());
        // special is a comma-separated label list. With more than two labels the first two are
        // joined by " · ", so "a,b,c" shows "a · b". With one or two labels only the first shows,
        // so "a,b" shows "a".
        String[] labelAry = mLb.getSpecial().split("\\,");
        if (labelAry.length > 2) {
            holder.tvUseTime.setText(labelAry[0] + " · " + labelAry[1]);
        } else {
            holder.tvUseTime.setText(labelAry[0]);
        }
        holder.tvPrice.setText(mLb.getPrice());
        holder.handPriceTv.setText("到手价" + mLb.getHandPrice() + "元");
        // The video icon shows only when the VR video address is non-empty. Both null and "" hide
        // it.
        if (TextUtils.isEmpty(mData.get(position).getvRvideo())) {
            holder.videoTmg.setVisibility(View.GONE);
        } else {
            holder.videoTmg.setVisibility(View.VISIBLE);
        }
        // The listener is attached even while the icon is hidden, and it reads the row through the
        // position captured at bind time. It wraps the video address as the share URL of a
        // DiscoveryEntity.ListBean with fixed topic name and subtitle, and passes that bean as the
        // "value" extra.
        holder.videoTmg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(mData.get(position).getvRvideo());
                intent.putExtra("value", lb);
                mContext.startActivity(intent);
            }
        });
        // A user who is not logged in is sent to login. Otherwise the icon flips at once, before
        // the server answers, and the row's collected state changes only after a successful reply.
        holder.collectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These three fields are shared with addCollection and deleteCollection, which
                // read them rather than the item they receive.
                uid = mLb.getUid();
                mdUid = mLb.getMdUid();
                // One model type code selects classicCase. Every other type, null included,
                // selects superiorDesign.
                if ("449700120002".equals(mLb.getModelType())) {
                    collectionType = "classicCase";
                } else {
                    collectionType = "superiorDesign";
                }
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(mContext);
                } else {
                    // contains compares by the row object's equals, so the direction follows what
                    // earlier successful replies stored in mCollected.
                    if (mCollected.contains(mLb)) {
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
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_use_time)
        TextView tvUseTime;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.handprice_tv)
        TextView handPriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ViewBinder, so the views are in place
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked on each click, not when the holder is created.
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else {
                        // getPosition is read at click time, so the uid and mdUid extras come from
                        // whichever row the holder shows at that moment.
                        String uid = mData.get(getPosition()).getUid();
                        String mdUid = mData.get(getPosition()).getMdUid();
                        Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                        intent.putExtra("uid", uid);
                        intent.putExtra("mdUid", mdUid);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    //添加收藏
    private void addCollection(SimilarModelRoomDTO item) {
        // Sends relateCode, mdUid, userCode and collectionType, encoded by AppHelper. The call
        // runs on the io scheduler and delivers on the main thread. A network error shows the
        // failure toast.
        if (SPUitl.getLocalUser() != null) {
            // userCode goes both into the encoded parameter map and, as its own argument, into the
            // call.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            // A new APIService is created for every call.
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            param.put("userCode", userCode);
            param.put("collectionType", collectionType);
            // uid, mdUid and collectionType are read here, so they carry the values of the most
            // recent collect click.
            api.addCollect(AppHelper.enCodeParamForRetrofit(param),
                    App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // NOLOGIN sends the user to login and changes neither mCollected nor
                            // the icon.
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                Gson gson = new Gson();
                                // data is AES-decoded by AESUtils and parsed by Gson into
                                // AddCollectionEntity before result.isCollection is checked.
                                String desData = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = gson.fromJson(desData, AddCollectionEntity.class);
                                // Success is judged by the decrypted result.isCollection. False
                                // leaves the row not collected, although the icon has already
                                // flipped.
                                if (true == addCollEntity.result.isCollection) {
                                    // Storing the item makes the next click on this row take the
                                    // delete branch.
                                    mCollected.add(item);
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
                            // mCollected is left unchanged, so the row stays not collected while
                            // its icon already shows collected.
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    });
        }
    }


    //移除收藏
    private void deleteCollection(SimilarModelRoomDTO item) {
        // Mirrors addCollection, with the same four parameters taken from the shared fields, the
        // same io and main-thread scheduling, and the same handling of NOLOGIN, other codes and
        // errors. Only the endpoint, the messages and the mCollected update differ.
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            param.put("collectionType", collectionType);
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
                                // and marks the row not collected.
                                if (true == addCollEntity.result.isCollection) {
                                    // After removal the next click on this row takes the add
                                    // branch again. Removing an item that is absent changes
                                    // nothing.
                                    mCollected.remove(item);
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
                            // mCollected is left unchanged, so the row still counts as collected
                            // while its icon already shows not collected.
                            ToastUtil.show("抱歉!取消收藏失败");
                        }
                    });
        }
    }

}
