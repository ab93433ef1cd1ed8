/*
 * Feeds a search-results RecyclerView that mixes four kinds of rows, chosen per item by its type
 * string: a source-area picker, a hot-search block, a bedroom picker and, for every other type, a
 * model-room card. getItemViewType maps each entry's type to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder from the same
 * list entry. Picker and hot-search clicks post a MessageEvent on the default EventBus, with the
 * row's type as the message type. Model-room clicks open activities, or toggle a collection
 * through the two network methods at the end, which update the row and refresh the list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.ModelRoomDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SearchBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CircleImageView;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every inflate in
     * onCreateViewHolder.
     */
    private LayoutInflater inflater;
    private Context mContext;
    private String feature = "";
    /**
     * These ids are returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the four values must stay distinct and the three methods must agree on
     * them.
     */
    private static final int VIEW_TYPE_ONE = 0;
    private static final int VIEW_TYPE_TWO = 1;

    private static final int VIEW_TYPE_THREE = 2;
    private static final int VIEW_TYPE_FOUR = 3;
    /**
     * Shared between a click and a request: the rl_sc handler writes classicCase or superiorDesign
     * here just before calling addCollection or deleteCollection, which read it into the request,
     * so those calls depend on that earlier write.
     */
    private String collectionType = "";

    /**
     * The constructor replaces this initial list with the caller's own list object, so addData and
     * setData change the caller's list in place.
     */
    private List<SearchBean.ListDTO> mlist = new ArrayList<>();

    /**
     * The list must be non-null, because getItemCount calls size on it from the first layout pass.
     */
    public SearchAdapter1(Context context, List<SearchBean.ListDTO> list) {
        mContext = context;
        mlist = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        if ("sourceArea".equals(mlist.get(position).type)) {
            return VIEW_TYPE_ONE;
        } else if ("hotSpecial".equals(mlist.get(position).type)) {
            return VIEW_TYPE_TWO;
        } else if ("bedroom".equals(mlist.get(position).type)) {
            return VIEW_TYPE_FOUR;
        } else {
            return VIEW_TYPE_THREE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The holder stays null only for a view type outside the four constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ONE: {
                holder = new RecyclerViewHolder1(inflater.inflate(R.layout.recycler_view_item6, viewGroup, false));
                break;
            }
            case VIEW_TYPE_TWO: {
                holder = new RecyclerViewHolder3(inflater.inflate(R.layout.recycler_view_item5, viewGroup, false));
                break;

            }
            case VIEW_TYPE_THREE: {
                holder = new RecyclerViewHolder2(inflater.inflate(R.layout.recycler_view_new_item, viewGroup, false));
                break;
            }
            case VIEW_TYPE_FOUR: {
                holder = new RecyclerViewHolder4(inflater.inflate(R.layout.recycler_view_item7, viewGroup, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The view type is worked out again from the current list entry, so each cast below relies
        // on that entry having the same type it had when the holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // This branch needs sourceArea to hold at least three entries, because indexes 0 to 2
            // fill the three labels and back the three click targets.
            case VIEW_TYPE_ONE:
                ((RecyclerViewHolder1) viewHolder).house1.setText(mlist.get(position).sourceArea.get(0).getName());
                ((RecyclerViewHolder1) viewHolder).house2.setText(mlist.get(position).sourceArea.get(1).getName());
                ((RecyclerViewHolder1) viewHolder).house3.setText(mlist.get(position).sourceArea.get(2).getName());
                ((RecyclerViewHolder1) viewHolder).three_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // mlist is read when the click happens, using the position captured at
                        // bind time, so the event reflects whatever entry holds that index at that
                        // moment.
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(0).getArea()
                                + "," + mlist.get(position).sourceArea.get(0).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder1) viewHolder).four_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(1).getArea()
                                + "," + mlist.get(position).sourceArea.get(1).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder1) viewHolder).five_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(2).getArea()
                                + "," + mlist.get(position).sourceArea.get(2).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder1) viewHolder).more_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });

                break;
            case VIEW_TYPE_TWO:
                // Only an empty list (what the getter gives for null) is checked here. Otherwise
                // the list must still hold two entries for get(1) to succeed.
                if (!mlist.get(position).getHotSpecial().isEmpty()) {
                    ((RecyclerViewHolder3) viewHolder).tvName1.setText(mlist.get(position).getHotSpecial().get(0).getName());
                    ((RecyclerViewHolder3) viewHolder).percentTv1.setText(mlist.get(position).getHotSpecial().get(0).getPercentage());
                    ((RecyclerViewHolder3) viewHolder).tvName2.setText(mlist.get(position).getHotSpecial().get(1).getName());
                    ((RecyclerViewHolder3) viewHolder).percentTv2.setText(mlist.get(position).getHotSpecial().get(1).getPercentage());
                }
                ((RecyclerViewHolder3) viewHolder).tvNomor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder3) viewHolder).tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The emptiness check is repeated here because the list is read again at
                        // click time, and get(0) on an empty list would throw.
                        if (mlist.get(position).getHotSpecial().isEmpty()) {
                            return;
                        }
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getHotSpecial().get(0).getName());
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder3) viewHolder).tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards only against an empty list; a list of one entry still reaches
                        // get(1) below.
                        if (mlist.get(position).getHotSpecial().isEmpty()) {
                            return;
                        }
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getHotSpecial().get(1).getName());
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                Log.d("itemview3", mlist.get(position).type);
                break;

            case VIEW_TYPE_THREE:

                // This branch needs modelRoom to be non-null, because every view of the card is
                // read from it. Glide loads the main picture into ivImg asynchronously.
                Glide.with(mContext).load(mlist.get(position).modelRoom.getMainPic()).into(((RecyclerViewHolder2) viewHolder).ivImg);
                ((RecyclerViewHolder2) viewHolder).titleTv.setText(mlist.get(position).modelRoom.getModelName());
                // TextUtils.isEmpty treats null and "" alike, so the VR icon, and with it the VR
                // click handler, is shown only when a video address is present.
                if (TextUtils.isEmpty(mlist.get(position).modelRoom.getVRvideo())) {
                    ((RecyclerViewHolder2) viewHolder).vrIma.setVisibility(View.GONE);
                } else {
                    ((RecyclerViewHolder2) viewHolder).vrIma.setVisibility(View.VISIBLE);
                }
                ((RecyclerViewHolder2) viewHolder).pirceTv.setText(mlist.get(position).modelRoom.getPrice());
                ((RecyclerViewHolder2) viewHolder).handpriceTv.setText("到手价" + mlist.get(position).modelRoom.getHandPrice() + "元");
                // Without a designer, the avatar and the level-plus-name text are cleared.
                // Level and name are joined with no separator.
                if (mlist.get(position).modelRoom.gettDesigner() != null) {
                    Glide.with(mContext).load(mlist.get(position).modelRoom.gettDesigner().getHeadPic()).into(((RecyclerViewHolder2) viewHolder).head_img);
                    ((RecyclerViewHolder2) viewHolder).scenicAreatv.setText(mlist.get(position).modelRoom.gettDesigner().getLevel() + mlist.get(position).modelRoom.gettDesigner().getDesignerName());
                } else {
                    // Loading a null model makes Glide clear the avatar, so a recycled holder does
                    // not keep the picture from the row it showed before.
                    Glide.with(mContext).load((String) null).into(((RecyclerViewHolder2) viewHolder).head_img);
                    ((RecyclerViewHolder2) viewHolder).scenicAreatv.setText("");
                }
                // The card shows the filled icon only when getIsCollection equals this exact code;
                // any other value, including null, shows the outline icon and sets mIsCollection
                // to false. The click handler on rl_sc reads the same row value to choose between
                // deleting and adding.
                if ("449700010001".equals(mlist.get(position).modelRoom.getIsCollection())) {
                    mIsCollection = true;
                    ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scdaaa);
                } else {
                    mIsCollection = false;
                    ((RecyclerViewHolder2) viewHolder).collectImg.setImageResource(R.drawable.icon_scaaa);
                }
                ((RecyclerViewHolder2) viewHolder).tvUserTime.setText(mlist.get(position).modelRoom.getStructure() + " · " + mlist.get(position).modelRoom.getHouseStyle());

                ((RecyclerViewHolder2) viewHolder).vrIma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no stored local user the click only opens login and does nothing
                        // more, so the user has to tap again after signing in.
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            Intent intent = new Intent(mContext, URLDetailActivity.class);
                            DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                            lb.setTopicName("vr全景");
                            lb.setTopicSubtitle("vr全景");
                            lb.setShareUrl(mlist.get(position).modelRoom.getVRvideo());
                            intent.putExtra("value", lb);
                            mContext.startActivity(intent);
                        }
                    }
                });
                ((RecyclerViewHolder2) viewHolder).ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                            intent.putExtra("uid", mlist.get(position).modelRoom.getUid());
                            intent.putExtra("mdUid", mlist.get(position).modelRoom.getMdUid());
                            mContext.startActivity(intent);
                        }
                    }
                });
                ((RecyclerViewHolder2) viewHolder).toGoly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                            intent.putExtra("uid", mlist.get(position).modelRoom.getUid());
                            intent.putExtra("mdUid", mlist.get(position).modelRoom.getMdUid());
                            mContext.startActivity(intent);
                        }
                    }
                });
                List<String> labels = new ArrayList<String>();
                // The escaped comma is a plain comma in the regex. getSpecial must be non-null.
                // "a,b" gives two labels, "a,b," also gives two because split drops trailing empty
                // strings, and "" gives a single empty label.
                String[] labelAry = mlist.get(position).modelRoom.getSpecial().split("\\,");
                for (int k = 0; k < labelAry.length; k++) {
                    labels.add(labelAry[k]);
                }
                // A new SetAdapter and layout manager are made on every bind, so a recycled card
                // cannot keep the labels of the row it showed before.
                SetAdapter adapter = new SetAdapter(mContext, labels);
                ((RecyclerViewHolder2) viewHolder).listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ((RecyclerViewHolder2) viewHolder).listView.setAdapter(adapter);
                adapter.setData(labels);


                List<String> listStr = new ArrayList<String>();
                // Starts empty; the drawing tags reach it only through setData below, after the
                // adapter is attached.
                SetAdapter1 setAdapter1 = new SetAdapter1(mContext, listStr);
                ((RecyclerViewHolder2) viewHolder).tag_lv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ((RecyclerViewHolder2) viewHolder).tag_lv.setAdapter(setAdapter1);
                setAdapter1.setData(mlist.get(position).modelRoom.getDrawingStr());
                ((RecyclerViewHolder2) viewHolder).rl_sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            // The model type picks the collection category: this exact code gives
                            // classicCase, and any other value, including null, gives
                            // superiorDesign.
                            if ("449700120002".equals(mlist.get(position).modelRoom.getModelType())) {
                                collectionType = "classicCase";
                            } else {
                                collectionType = "superiorDesign";
                            }
                            if (SPUitl.getLocalUser() != null) {
                                // The ModelRoomDTO itself is passed on, so the network callback
                                // can update this row's isCollection in place and trigger a
                                // rebind.
                                if ("449700010001".equals(mlist.get(position).modelRoom.getIsCollection())) {
                                    deleteCollection(mlist.get(position).modelRoom.getUid(), mlist.get(position).modelRoom.getMdUid(), mlist.get(position).modelRoom);
                                } else {
                                    addCollection(mlist.get(position).modelRoom.getUid(), mlist.get(position).modelRoom.getMdUid(), mlist.get(position).modelRoom);
                                }
                            } else {
                                IntentHelper.gotoLoginActivity(mContext);
                            }
                        }
                    }
                });
                break;
            case VIEW_TYPE_FOUR:
                ((RecyclerViewHolder4) viewHolder).room1.setText(mlist.get(position).getBedroom().get(0).getName());
                ((RecyclerViewHolder4) viewHolder).room2.setText(mlist.get(position).getBedroom().get(1).getName());
                ((RecyclerViewHolder4) viewHolder).room3.setText(mlist.get(position).getBedroom().get(2).getName());
                ((RecyclerViewHolder4) viewHolder).room1_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // The value is sent, not the shown name, under message type bedroom.
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(0).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) viewHolder).room2_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(1).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) viewHolder).room3_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(2).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) viewHolder).room_more_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // The fixed 更多 text again marks the "more" choice, here under message type
                        // bedroom.
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                break;
        }
    }

    /**
     * Written on each model room bind.
     */
    private boolean mIsCollection;


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Appends, then announces the inserted range starting at the old size; for example, 10 rows
     * plus 5 new ones announce an insertion at index 10 of count 5.
     */
    public void addData(List<SearchBean.ListDTO> newData) {
        mlist.addAll(newData);
        notifyItemRangeInserted(mlist.size() - newData.size(), newData.size());
        int curSize = mlist == null ? 0 : mlist.size();
        // This is true only when the list was empty before the append, and then a full refresh
        // follows the range notification.
        if (curSize == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents in place and refreshes everything. data must not be the adapter's own
     * list, because clear would empty it before addAll copies from it.
     */
    public void setData(List<SearchBean.ListDTO> data) {
        mlist.clear();
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of the model-room card (recycler_view_new_item). Each view is looked up once
     * per holder, so binding only sets content and listeners.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        RoundCornerImageView ivImg;   //首图
        CircleImageView head_img;  //头
        TextView titleTv;    //标题
        RelativeLayout rl_sc;   //收藏
        ImageView collectImg;    //收藏图标
        RelativeLayout video_rl;
        ImageView vrIma; //vr全景
        ImageView videoImg;
        TextView unitTv;
        TextView pirceTv; //价格
        TextView handpriceTv; //到手价格
        TextView scenicAreatv; //设计师名字
        RecyclerView tag_lv;
        RecyclerView listView;  //标签
        TextView tvUserTime; //户型结构 · 风格
        LinearLayout toGoly;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);
            // Each id must exist in the inflated layout; a missing id leaves the field null, and
            // the bind step would then fail on it.
            ivImg = itemView.findViewById(R.id.iv_image);
            rl_sc = itemView.findViewById(R.id.rl_sc);
            collectImg = itemView.findViewById(R.id.img_sc);
            video_rl = itemView.findViewById(R.id.video_rl);
            vrIma = itemView.findViewById(R.id.vr_img);
            videoImg = itemView.findViewById(R.id.img_video);
            handpriceTv = itemView.findViewById(R.id.hand_price_tv);
            head_img = itemView.findViewById(R.id.head_img);
            listView = itemView.findViewById(R.id.features_list);
            titleTv = itemView.findViewById(R.id.tv_title);
            scenicAreatv = itemView.findViewById(R.id.scenic_area_tv);
            tvUserTime = itemView.findViewById(R.id.tv_use_time);
            pirceTv = itemView.findViewById(R.id.tv_price);
            toGoly = itemView.findViewById(R.id.to_go_ly);
            tag_lv = itemView.findViewById(R.id.tag_lv);

        }
    }

    /**
     * Holds the views of the hot-search block (recycler_view_item5). The two name and percentage
     * pairs show entries 0 and 1, and the three LinearLayouts are the click targets.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        TextView tvName1;    //热搜
        TextView percentTv1; //百分比
        TextView tvName2;    //热搜
        TextView percentTv2; //百分比
        LinearLayout tvNomor;


        LinearLayout tvOne;
        LinearLayout tvTwo;

        public RecyclerViewHolder3(View itemView) {
            super(itemView);
            tvName1 = itemView.findViewById(R.id.name1);
            percentTv1 = itemView.findViewById(R.id.percentage1);
            tvName2 = itemView.findViewById(R.id.name2);
            percentTv2 = itemView.findViewById(R.id.percentage2);
            tvNomor = itemView.findViewById(R.id.more_ly);
            tvOne = itemView.findViewById(R.id.one_ly);
            tvTwo = itemView.findViewById(R.id.two_ly);

        }
    }

    /**
     * Holds the views of the source-area picker (recycler_view_item6). house1 to house3 show
     * entries 0 to 2, and three_ly, four_ly and five_ly are their click targets, with more_ly for
     * the "more" choice.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        TextView house1;
        TextView house2;
        TextView house3;
        LinearLayout three_ly, four_ly, five_ly, more_ly;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            house1 = itemView.findViewById(R.id.house1);
            house2 = itemView.findViewById(R.id.house2);
            house3 = itemView.findViewById(R.id.house3);
            three_ly = itemView.findViewById(R.id.three_ly);
            four_ly = itemView.findViewById(R.id.four_ly);
            five_ly = itemView.findViewById(R.id.five_ly);
            more_ly = itemView.findViewById(R.id.more_ly);
        }
    }

    /**
     * Holds the views of the bedroom picker (recycler_view_item7), pairing each room label with
     * the layout that receives its click.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        TextView room1, room2, room3;
        LinearLayout room1_ly, room2_ly, room3_ly, room_more_ly;

        public RecyclerViewHolder4(View itemView) {
            super(itemView);
            room1 = itemView.findViewById(R.id.room1);
            room2 = itemView.findViewById(R.id.room2);
            room3 = itemView.findViewById(R.id.room3);
            room1_ly = itemView.findViewById(R.id.room1_ly);
            room2_ly = itemView.findViewById(R.id.room2_ly);
            room3_ly = itemView.findViewById(R.id.room3_ly);
            room_more_ly = itemView.findViewById(R.id.room_more_ly);
        }
    }


    /**
     * 添加收藏
     */
    private void addCollection(String uid, String mdUid, ModelRoomDTO room) {
        // Does nothing when no local user is stored. The click handler has already sent such users
        // to login, so this only matters for other callers.
        if (SPUitl.getLocalUser() != null) {
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            // The request sends relateCode (the room uid), mdUid, userCode and the collectionType
            // last set by the click handler. AppHelper.enCodeParamForRetrofit turns the map into
            // the form addCollect takes.
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            param.put("userCode", userCode);
            param.put("collectionType", collectionType); //分为经典案例、优质设计
            // Device id, version name, phone type, request type and user code go with every call,
            // in the same order as in deleteCollection.
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // A NOLOGIN code sends the user to login and leaves the row unchanged.
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(mContext);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                Gson gson = new Gson();
                                // The response data goes through AESUtils.desAESCode before Gson
                                // parses it as AddCollectionEntity.
                                String data = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = gson.fromJson(data, AddCollectionEntity.class);
                                if (true == addCollEntity.result.isCollection) {
                                    // This sets the row to the same code that onBindViewHolder
                                    // checks, so the refresh that follows shows the filled icon
                                    // without reloading the list.
                                    room.isCollection = "449700010001";
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.show("抱歉!收藏失败");
                                }
                            } else {
                                // Any other response code shows the server's message and leaves
                                // the row unchanged.
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> {
                        // Any error in the request, network failures included, shows the failure
                        // toast and leaves the row as it was.
                        ToastUtil.show("抱歉!收藏失败");
                    });
        }
    }

    /**
     * 取消收藏
     */
    private void deleteCollection(String uid, String mdUid, ModelRoomDTO room) {
        if (SPUitl.getLocalUser() != null) {
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("mdUid", mdUid);
            param.put("collectionType", collectionType);
            param.put("userCode", userCode);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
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
                                String data = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = gson.fromJson(data, AddCollectionEntity.class);
                                // Success here also needs result.isCollection to be true; any
                                // other result shows the cancel-failure toast.
                                if (true == addCollEntity.result.isCollection) {
                                    // This sets the row to a different code. Because the bind
                                    // checks only for the filled code, the refresh shows the
                                    // outline icon, and the next tap calls addCollection.
                                    room.isCollection = "449700010002";
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.show("抱歉!取消收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> {
                        // Any error in the request leaves the row marked as collected and shows
                        // the cancel-failure toast.
                        ToastUtil.show("抱歉!取消收藏失败");
                    });
        }
    }
}
