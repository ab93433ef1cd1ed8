/*
 * Feeds a RecyclerView from a list of HomeBean2.ListDTO rows, picking one of four layouts for each
 * row from its type string and binding text, images and click handlers to it. Most rows show a
 * model room card. Rows typed mustLive, hotStyle or hotStructure get their own layouts, which open
 * a ranking page or a search by code. The collect icon on a model room card calls addCollection or
 * deleteCollection. The click first stores the row's uid, mdUid and item in adapter fields, and
 * those methods read them to build the request. Server replies arrive on the main thread and
 * update the stored row's isCollection string, which the next bind uses to pick the icon.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.HomeBean2;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.ui.activity.RankingsActivity;
import com.obtatix.huajianzhu.ui.activity.BodySearchActivity;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LengthwaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ONE = 0;
    private static final int VIEW_TYPE_TWO = 1;
    private static final int VIEW_TYPE_THREE = 2;
    private static final int VIEW_TYPE_FOUR = 3;
    private Context mContext;
    /**
     * Holds the list passed to the constructor or to setData, not a copy, so addData appends to
     * the caller's list as well.
     */
    private List<HomeBean2.ListDTO> mlist = new ArrayList<>();
    private String feature = "";
    /**
     * Shared by all rows, not kept per row: each model room bind and each collect click overwrites
     * it with that row's state, and the response handlers set it after a successful reply.
     */
    private boolean mIsCollection;
    private LayoutInflater inflater;
    /**
     * uid, mdUid and mCollectItem are set by the collect click just before addCollection or
     * deleteCollection runs. Those methods read them when building the request, so they must be
     * set first.
     */
    private String uid;
    private String mdUid = "";
    private HomeBean2.ListDTO mCollectItem;

    /**
     * Keeps the result list by reference and caches an inflater from the context for
     * onCreateViewHolder.
     */
    public LengthwaysAdapter(Context context, List<HomeBean2.ListDTO> result) {
        this.mContext = context;
        mlist = result;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Maps the row's type string to a view type. Any other type, null included (equals on a
     * literal accepts null), falls to VIEW_TYPE_TWO, the model room card. Example: type
     * hotStructure gives 3, and a null type gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        return "mustLive".equals(mlist.get(position).type) ? VIEW_TYPE_ONE
                : "hotStyle".equals(mlist.get(position).type) ? VIEW_TYPE_THREE
                : "hotStructure".equals(mlist.get(position).type) ? VIEW_TYPE_FOUR
                : VIEW_TYPE_TWO;
    }

    /**
     * Each view type gets its own holder class. VIEW_TYPE_FOUR inflates recycler_view_item0 into a
     * RecyclerViewHolder4. Passing the parent with false applies the parent's layout params
     * without attaching the view; RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the four constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ONE:
                viewHolder = new RecyclerViewHolder1(inflater.inflate(R.layout.recycler_view_item1, parent, false));
                break;
            case VIEW_TYPE_TWO:
                viewHolder = new RecyclerViewHolder2(inflater.inflate(R.layout.recycler_view_item2, parent, false));
                break;
            case VIEW_TYPE_THREE:
                viewHolder = new RecyclerViewHolder3(inflater.inflate(R.layout.recycler_view_item3, parent, false));
                break;

            case VIEW_TYPE_FOUR:
                viewHolder = new RecyclerViewHolder4(inflater.inflate(R.layout.recycler_view_item0, parent, false));
        }
        return viewHolder;
    }

    /**
     * Dispatches on getItemViewType again rather than on the holder class, so the casts below hold
     * only while it and onCreateViewHolder keep the same mapping. Click listeners capture the
     * bound position and look the row up at click time, so they read whatever mlist holds at that
     * index then.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        switch (getItemViewType(position)) {
            // mustLive rows bind no content. A click on the whole item opens RankingsActivity with
            // the row's mustLive modCode as the modCode extra.
            case VIEW_TYPE_ONE:
                ((RecyclerViewHolder1) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, RankingsActivity.class);
                        intent.putExtra("modCode", mlist.get(position).mustLive.getModCode());
                        mContext.startActivity(intent);
                    }
                });
                Log.d("itemview1", mlist.get(position).type);

                break;
            case VIEW_TYPE_TWO:
                // Loads the main picture center-cropped, with pic_moren shown until it arrives.
                Glide.with(mContext)
                        .load(mlist.get(position).modelRoom.getMainPic())
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren))
                        .into(((RecyclerViewHolder2) viewHolder).ivImg);

                ((RecyclerViewHolder2) viewHolder).houseStyleTv.setText(mlist.get(position).modelRoom.getBuildingStyle() + " · " + mlist.get(position).modelRoom.getHouseStyle());
                ((RecyclerViewHolder2) viewHolder).titleTv.setText(mlist.get(position).modelRoom.getModelName());
                ((RecyclerViewHolder2) viewHolder).scoreTv.setText(mlist.get(position).modelRoom.getAllScore());
                ((RecyclerViewHolder2) viewHolder).pirceTv.setText(mlist.get(position).modelRoom.getPrice());
                ((RecyclerViewHolder2) viewHolder).handpriceTv.setText("到手价" + mlist.get(position).modelRoom.getHandPrice() + "元");
                // Only this exact isCollection string selects the filled icon. Any other value,
                // null included, shows the empty icon. The collect click sets the adapter-wide flag
                // from its own row before choosing between add and delete.
                if ("449700010001".equals(mlist.get(position).modelRoom.isCollection)) {
                    mIsCollection = true;
                    ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scdaaa);
                } else {
                    mIsCollection = false;
                    ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scaaa);
                }
                // Splits special on commas. More than two parts show the first two joined by " ·
                // ", otherwise only the first part shows: "a,b,c" gives "a · b", "a,b" gives "a",
                // and a string with no comma shows whole.
                String[] labelAry = mlist.get(position).modelRoom.getSpecial().split("\\,");
                if (labelAry.length > 2) {
                    ((RecyclerViewHolder2) viewHolder).tvUserTime.setText(labelAry[0] + " · " + labelAry[1]);
                } else
                    ((RecyclerViewHolder2) viewHolder).tvUserTime.setText(labelAry[0]);

                // The VR icon shows only when the VR video string is non-empty. Its click opens
                // URLDetailActivity with a ListBean whose share URL is that video link and whose
                // title and subtitle are both "vr全景".
                if (TextUtils.isEmpty(mlist.get(position).modelRoom.getVRvideo()))
                    ((RecyclerViewHolder2) viewHolder).videoImg.setVisibility(View.GONE);
                else
                    ((RecyclerViewHolder2) viewHolder).videoImg.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder2) viewHolder).videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, URLDetailActivity.class);
                        DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                        lb.setTopicName("vr全景");
                        lb.setTopicSubtitle("vr全景");
                        lb.setShareUrl(mlist.get(position).modelRoom.getVRvideo());
                        intent.putExtra("value", lb);
                        mContext.startActivity(intent);
                    }
                });

                ((RecyclerViewHolder2) viewHolder).ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picture and the to_go_ly layout both open DesignStickyActivity1 with
                        // the same uid and mdUid extras from the row.
                        Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                        intent.putExtra("uid", mlist.get(position).modelRoom.getUid());
                        intent.putExtra("mdUid", mlist.get(position).modelRoom.getMdUid());
                        mContext.startActivity(intent);
                    }
                });
                ((RecyclerViewHolder2) viewHolder).toGoly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                        intent.putExtra("uid", mlist.get(position).modelRoom.getUid());
                        intent.putExtra("mdUid", mlist.get(position).modelRoom.getMdUid());
                        mContext.startActivity(intent);
                    }
                });

                ((RecyclerViewHolder2) viewHolder).collectImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Copies the row's ids and the row itself into the fields that
                        // addCollection and deleteCollection read. mIsCollection is recomputed
                        // from this row because a later bind of another row may have overwritten
                        // it.
                        uid = mlist.get(position).modelRoom.getUid();
                        mdUid = mlist.get(position).modelRoom.getMdUid();
                        mCollectItem = mlist.get(position);
                        mIsCollection = "449700010001".equals(mlist.get(position).modelRoom.isCollection);

                        // With no locally stored user the click only opens login: no request is
                        // sent and the icon stays as it is.
                        if (null == SPUitl.getLocalUser()) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            // The icon is switched at once, before the server replies. The row's
                            // stored state only changes in the response handlers, and only on a
                            // SUCCESS reply.
                            if (mIsCollection) {
                                deleteCollection();
                               ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scaaa);
                            } else {
                                addCollection();
                               ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scdaaa);
                            }
                        }
                    }
                });

                // Any unknown type lands in this branch, so type can be null here. String.valueOf
                // turns it into the text null for the log.
                Log.d("itemview2", String.valueOf(mlist.get(position).type));
                break;
            // hotStyle rows need at least three entries, and a shorter list throws
            // IndexOutOfBoundsException during bind. Each of the first three fills a name and a
            // percentage, and tapping a name opens BodySearchActivity with that entry's code as
            // keyStr.
            case VIEW_TYPE_THREE:
                ((RecyclerViewHolder3) viewHolder).tvName1.setText(mlist.get(position).hotStyle.get(0).getName());
                ((RecyclerViewHolder3) viewHolder).percentTv1.setText(mlist.get(position).hotStyle.get(0).getPercentage());
                ((RecyclerViewHolder3) viewHolder).tvName2.setText(mlist.get(position).hotStyle.get(1).getName());
                ((RecyclerViewHolder3) viewHolder).percentTv2.setText(mlist.get(position).hotStyle.get(1).getPercentage());
                ((RecyclerViewHolder3) viewHolder).tvName3.setText(mlist.get(position).hotStyle.get(2).getName());
                ((RecyclerViewHolder3) viewHolder).percentTv3.setText(mlist.get(position).hotStyle.get(2).getPercentage());
                ((RecyclerViewHolder3) viewHolder).tvName1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStyle.get(0).getCode());
                        mContext.startActivity(intent2);
                    }
                });
                ((RecyclerViewHolder3) viewHolder).tvName2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStyle.get(1).getCode());
                        mContext.startActivity(intent2);
                    }
                });
                ((RecyclerViewHolder3) viewHolder).tvName3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStyle.get(2).getCode());
                        mContext.startActivity(intent2);
                    }
                });

                break;
            // Works like the hotStyle case but reads hotStructure, with the same minimum of three
            // entries and the same keyStr search on tap.
            case VIEW_TYPE_FOUR:
                ((RecyclerViewHolder4) viewHolder).tvName1.setText(mlist.get(position).hotStructure.get(0).getName());
                ((RecyclerViewHolder4) viewHolder).percentTv1.setText(mlist.get(position).hotStructure.get(0).getPercentage());
                ((RecyclerViewHolder4) viewHolder).tvName2.setText(mlist.get(position).hotStructure.get(1).getName());
                ((RecyclerViewHolder4) viewHolder).percentTv2.setText(mlist.get(position).hotStructure.get(1).getPercentage());
                ((RecyclerViewHolder4) viewHolder).tvName3.setText(mlist.get(position).hotStructure.get(2).getName());
                ((RecyclerViewHolder4) viewHolder).percentTv3.setText(mlist.get(position).hotStructure.get(2).getPercentage());
                ((RecyclerViewHolder4) viewHolder).tvName1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStructure.get(0).getCode());
                        mContext.startActivity(intent2);
                    }
                });
                ((RecyclerViewHolder4) viewHolder).tvName2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStructure.get(1).getCode());
                        mContext.startActivity(intent2);
                    }
                });
                ((RecyclerViewHolder4) viewHolder).tvName3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, BodySearchActivity.class);
                        intent2.putExtra("keyStr", mlist.get(position).hotStructure.get(2).getCode());
                        mContext.startActivity(intent2);
                    }
                });
                break;
            // getItemViewType returns only the four constants, so this branch binds nothing.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Appends to the current list and notifies only the inserted range. Example: 10 rows plus 5
     * new ones gives notifyItemRangeInserted(10, 5). When the list was empty beforehand (its size
     * after the append equals the batch size), a full notifyDataSetChanged follows as well. This
     * also happens when both lists are empty.
     */
    public void addData(List<HomeBean2.ListDTO> newData) {
        mlist.addAll(newData);
        //使用notifyItemRangeInserted()进行局部刷新
        notifyItemRangeInserted(mlist.size() - newData.size(), newData.size());
        if ((mlist == null ? 0 : mlist.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference outright and redraws every row. Later addData calls append to
     * this new list.
     */
    public void setData(List<HomeBean2.ListDTO> data) {
        mlist = data;
        notifyDataSetChanged();
    }

    /**
     * Only looks up iv_image. onBindViewHolder sets nothing on it and handles only a click on the
     * whole item.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        RoundCornerImageView imageView;


        public RecyclerViewHolder1(View layoutView) {
            super(layoutView);
            imageView = layoutView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Looks up the card's views once per holder, so each bind reuses them instead of calling
     * findViewById.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        RoundCornerImageView ivImg;
        TextView houseStyleTv;
        ImageView collectImg;
        ImageView videoImg;
        TextView handpriceTv;
        TextView titleTv;
        TextView scoreTv;
        TextView tvUserTime;
        TextView pirceTv;
        TextView unitTv;
        LinearLayout toGoly;

        public RecyclerViewHolder2(View layoutView) {
            super(layoutView);
            ivImg = layoutView.findViewById(R.id.iv_image);
            houseStyleTv = layoutView.findViewById(R.id.houseStyle_tv);
            collectImg = layoutView.findViewById(R.id.collect_img);
            videoImg = layoutView.findViewById(R.id.video_img);
            handpriceTv = layoutView.findViewById(R.id.handprice_tv);
            titleTv = layoutView.findViewById(R.id.tv_title);
            scoreTv = layoutView.findViewById(R.id.score_tv);
            tvUserTime = layoutView.findViewById(R.id.tv_use_time);
            pirceTv = layoutView.findViewById(R.id.tv_price);
            toGoly = layoutView.findViewById(R.id.to_go_ly);
            unitTv = layoutView.findViewById(R.id.unit_tv);
        }
    }


    /**
     * Holds three name and percentage pairs for a hotStyle row. Tapping a name view starts the
     * search.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView tvName2;
        TextView tvName3;
        TextView percentTv3;
        TextView percentTv2;
        TextView percentTv1;

        public RecyclerViewHolder3(View layoutView) {
            super(layoutView);
            tvName1 = layoutView.findViewById(R.id.tv_name1);
            percentTv1 = layoutView.findViewById(R.id.percent_tv_1);
            tvName2 = layoutView.findViewById(R.id.tv_name2);
            percentTv2 = layoutView.findViewById(R.id.percent_tv_2);
            tvName3 = layoutView.findViewById(R.id.tv_name3);
            percentTv3 = layoutView.findViewById(R.id.percent_tv_3);
        }
    }

    /**
     * Uses the same view ids as RecyclerViewHolder3, but they are found in recycler_view_item0.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView tvName2;
        TextView tvName3;
        TextView percentTv3;
        TextView percentTv2;
        TextView percentTv1;

        public RecyclerViewHolder4(View layoutView) {
            super(layoutView);
            tvName1 = layoutView.findViewById(R.id.tv_name1);
            percentTv1 = layoutView.findViewById(R.id.percent_tv_1);
            tvName2 = layoutView.findViewById(R.id.tv_name2);
            percentTv2 = layoutView.findViewById(R.id.percent_tv_2);
            tvName3 = layoutView.findViewById(R.id.tv_name3);
            percentTv3 = layoutView.findViewById(R.id.percent_tv_3);
        }
    }

    /**
     * Sends an add-collect request for the uid and mdUid stored by the collect click, tagged with
     * the user's code. It returns without sending when no local user is stored. The call runs on
     * an io thread and its reply is handled on the main thread, so toasts and row updates happen
     * on the UI thread.
     */
    private void addCollection() {
        if (null != SPUitl.getLocalUser()) {
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();

            APIService api = new APIFactory().create(APIService.class);

            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("userCode", userCode);
            // Captures the row in a final local so the reply updates the row that was clicked,
            // even if another click replaces mCollectItem before the reply arrives.
            final HomeBean2.ListDTO item = mCollectItem;
            param.put("mdUid", mdUid);

            // AppHelper encodes the param map, and the request also carries the device id, version
            // name, phone type, request type and user code.
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // Response codes: NOLOGIN sends the user to login. SUCCESS carries
                            // AES-encrypted JSON in data, which is decrypted and parsed. Anything
                            // else shows the server's msg.
                            if (Constants.NOLOGIN == rbResponse.code) {
                                // 此处跳转到登录界面
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (Constants.SUCCESS == rbResponse.code) {
                                // The decrypted data is parsed as AddCollectionEntity. A true
                                // result.isCollection marks the add as done.
                                AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                if (true == addCollEntity.result.isCollection) { // 收藏成功
                                    mIsCollection = true;
                                    // Writes the filled-icon string into the row, so the next bind
                                    // of that row shows it as collected without a reload.
                                    item.modelRoom.isCollection = "449700010001";

                                    ToastUtil.show("收藏成功");
                                } else { // 收藏失败
                                    ToastUtil.show("抱歉!收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        // Supplying an error action keeps RxJava 1 from throwing
                        // OnErrorNotImplementedException on a network failure. Failures then show
                        // the failure toast and leave the flag unchanged.
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    });
        }
    }

    /**
     * Mirrors addCollection but calls deleteCollect. The param map holds the same three keys, and
     * the same stored fields supply them.
     */
    private void deleteCollection() {
        if (null != SPUitl.getLocalUser()) {
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();

            APIService api = new APIFactory().create(APIService.class);

            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            // Captured for the same reason as in addCollection: the reply must update the clicked
            // row even after later clicks.
            final HomeBean2.ListDTO item = mCollectItem;
            param.put("userCode", userCode);

            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (Constants.NOLOGIN == rbResponse.code) {
                                // 此处跳转到登录界面
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (Constants.SUCCESS == rbResponse.code) {
                                AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                // A true isCollection flag also counts as success for a delete.
                                // The row's isCollection is then set to null, which the bind reads
                                // as not collected.
                                if (true == addCollEntity.result.isCollection) { // 取消收藏成功
                                    mIsCollection = false;
                                    item.modelRoom.isCollection = null;

                                    ToastUtil.show("取消收藏成功");

                                } else { // 取消收藏失败
                                    ToastUtil.show("抱歉!取消收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The icon the click already switched is not restored here. The next
                            // bind redraws it from the row's unchanged isCollection.
                            ToastUtil.show("抱歉!取消收藏失败");
                        }
                    });
        }
    }
}
