/*
 * Fills a search result list with four kinds of rows, chosen by each item's type string: area
 * filters, hot topic shortcuts, model room cards and bedroom filters. Filter and shortcut rows
 * only post a MessageEvent on the default EventBus, carrying the row's type and a chosen value or
 * the fixed 更多 text, so a subscriber elsewhere does the actual search. Model room cards load
 * images with Glide and open detail screens once a local user exists. They also toggle a
 * collection through addCollection or deleteCollection, which call the backend off the main thread
 * and rebind all rows on success. The rl_sc tap sets the shared collectionType field just before
 * either request reads it.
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

/**
 * Every handler set in onBindViewHolder looks up mlist at the bound position when it runs, so it
 * reads whatever item holds that index at tap time.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. VIEW_TYPE_THREE, the model room card, is the fallback for any type string
     * not matched.
     */
    private static final int VIEW_TYPE_ONE = 0;
    private static final int VIEW_TYPE_TWO = 1;
    private static final int VIEW_TYPE_THREE = 2;
    private static final int VIEW_TYPE_FOUR = 3;
    /**
     * Used to get the inflater, as the Glide context and to start activities and the login screen.
     */
    private Context mContext;
    /**
     * After the constructor this is the caller's own list object, so setData and addData change
     * that object too.
     */
    private List<SearchBean.ListDTO> mlist = new ArrayList<>();
    private boolean mIsCollection;
    private String feature = "";
    /**
     * Set by the rl_sc tap from the item's model type and sent as the collectionType request
     * parameter by addCollection and deleteCollection.
     */
    private String collectionType = "";
    private LayoutInflater inflater;

    /**
     * The inflater is created once here and reused for every row that onCreateViewHolder builds.
     */
    public SearchAdapter(Context context, List<SearchBean.ListDTO> mlist) {
        this.mContext = context;
        this.mlist = mlist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is the receiver of equals, so a null type falls through to VIEW_TYPE_THREE
        // and does not throw. For example, a type of "bedroom" gives VIEW_TYPE_FOUR and a type of
        // "modelRoom" gives VIEW_TYPE_THREE.
        if ("sourceArea".equals(mlist.get(position).type)) {
            return VIEW_TYPE_ONE;
        } else if (("hotSpecial").equals(mlist.get(position).type)) {
            return VIEW_TYPE_TWO;
        } else if (("bedroom").equals(mlist.get(position).type)) {
            return VIEW_TYPE_FOUR;
        } else {
            return VIEW_TYPE_THREE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stays null only for a view type other than the four constants, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case VIEW_TYPE_ONE:
                // Each view type has its own layout and holder class. The layout numbers do not
                // follow the constant order, so check this switch before changing a layout.
                holder = new RecyclerViewHolder1(inflater.inflate(R.layout.recycler_view_item6, viewGroup, false));
                break;
            case VIEW_TYPE_TWO:
                holder = new RecyclerViewHolder3(inflater.inflate(R.layout.recycler_view_item5, viewGroup, false));
                break;
            case VIEW_TYPE_THREE:
                holder = new RecyclerViewHolder2(inflater.inflate(R.layout.recycler_view_item4, viewGroup, false));
                break;
            case VIEW_TYPE_FOUR:
                holder = new RecyclerViewHolder4(inflater.inflate(R.layout.recycler_view_item7, viewGroup, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is worked out again from the position, and each case casts the holder to the
        // class that onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            // Needs at least three sourceArea entries, because indexes 0 to 2 are read with no
            // size check.
            case VIEW_TYPE_ONE:
                ((RecyclerViewHolder1) holder).house1.setText(mlist.get(position).sourceArea.get(0).getName());
                ((RecyclerViewHolder1) holder).house2.setText(mlist.get(position).sourceArea.get(1).getName());
                ((RecyclerViewHolder1) holder).house3.setText(mlist.get(position).sourceArea.get(2).getName());
                ((RecyclerViewHolder1) holder).three_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // The message joins the entry's area and areaEnd with a comma. For
                        // example, area 60 and areaEnd 90 give "60,90", tagged with the type
                        // sourceArea.
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(0).getArea() + "," + mlist.get(position).sourceArea.get(0).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder1) holder).four_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(1).getArea() + "," + mlist.get(position).sourceArea.get(1).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder1) holder).five_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).sourceArea.get(2).getArea() + "," + mlist.get(position).sourceArea.get(2).getAreaEnd());
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });

                ((RecyclerViewHolder1) holder).more_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // The fixed 更多 text tells the subscriber to show more options for the
                        // sourceArea type, and no range is sent.
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("sourceArea");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                break;
            case VIEW_TYPE_TWO:
                // Only an empty list (what the getter gives for null) is guarded. Otherwise the
                // list must hold at least two entries, and the tvOne and tvTwo handlers read
                // entries 0 and 1 with no size check.
                if (!mlist.get(position).getHotSpecial().isEmpty()) {
                    ((RecyclerViewHolder3) holder).tvName1.setText(mlist.get(position).getHotSpecial().get(0).getName());
                    ((RecyclerViewHolder3) holder).percentTv1.setText(mlist.get(position).getHotSpecial().get(0).getPercentage());
                    ((RecyclerViewHolder3) holder).tvName2.setText(mlist.get(position).getHotSpecial().get(1).getName());
                    ((RecyclerViewHolder3) holder).percentTv2.setText(mlist.get(position).getHotSpecial().get(1).getPercentage());
                }
                ((RecyclerViewHolder3) holder).tvNomor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // Posted even when the hotSpecial list is empty, because it needs no
                        // entry.
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder3) holder).tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        // An empty list makes the tap do nothing. The event object built just
                        // above is then discarded without being posted.
                        if (mlist.get(position).getHotSpecial().isEmpty()) {
                            return;
                        }
                        messageEvent.setMessage(mlist.get(position).getHotSpecial().get(0).getName());
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);

                    }
                });
                ((RecyclerViewHolder3) holder).tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        if (mlist.get(position).getHotSpecial().isEmpty()) {
                            return;
                        }
                        messageEvent.setMessage(mlist.get(position).getHotSpecial().get(1).getName());
                        messageEvent.setMessageType("hotSpecial");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                // Writes the row's type string to the debug log under the itemview3 tag.
                Log.d("itemview3", mlist.get(position).type);
                break;
            case VIEW_TYPE_THREE:
                // Needs a non-null modelRoom on every item that falls into this view type, since
                // it is read with no null check.
                Glide.with(mContext).load(mlist.get(position).modelRoom.getMainPic()).into(((RecyclerViewHolder2) holder).ivImg);
                ((RecyclerViewHolder2) holder).titleTv.setText(mlist.get(position).modelRoom.getModelName());
                // The VR icon is shown only when the VR video URL is non-empty. Its tap handler
                // below passes that URL on.
                if (TextUtils.isEmpty(mlist.get(position).modelRoom.getVRvideo())) {
                    ((RecyclerViewHolder2) holder).vrIma.setVisibility(View.GONE);
                } else {
                    ((RecyclerViewHolder2) holder).vrIma.setVisibility(View.VISIBLE);
                }

                ((RecyclerViewHolder2) holder).pirceTv.setText(mlist.get(position).modelRoom.getPrice());
                ((RecyclerViewHolder2) holder).handpriceTv.setText("到手价" + mlist.get(position).modelRoom.getHandPrice() + "元");
                // Without a designer, the avatar and the designer text are cleared, so a recycled
                // row does not keep what was shown there before.
                if (mlist.get(position).modelRoom.gettDesigner() != null) {
                    Glide.with(mContext).load(mlist.get(position).modelRoom.gettDesigner().getHeadPic()).into(((RecyclerViewHolder2) holder).head_img);
                    ((RecyclerViewHolder2) holder).scenicAreatv.setText(mlist.get(position).modelRoom.gettDesigner().getLevel() + mlist.get(position).modelRoom.gettDesigner().getDesignerName());
                } else {
                    Glide.with(mContext).clear(((RecyclerViewHolder2) holder).head_img);
                    ((RecyclerViewHolder2) holder).scenicAreatv.setText("");
                }
                // Only this exact code shows the filled icon and sets mIsCollection; any other
                // value, null included, shows the empty icon. The later tap on rl_sc reads the
                // item's own collection code to decide between delete and add.
                if ("449700010001".equals(mlist.get(position).modelRoom.getIsCollection())) {
                    mIsCollection = true;
                    ((RecyclerViewHolder2) holder).collectImg.setImageResource(R.drawable.icon_scdaaa);
                } else {
                    mIsCollection = false;
                    ((RecyclerViewHolder2) holder).collectImg.setImageResource(R.drawable.icon_scaaa);
                }
                ((RecyclerViewHolder2) holder).tvUserTime.setText(mlist.get(position).modelRoom.getStructure() + " · " + mlist.get(position).modelRoom.getHouseStyle());

                ((RecyclerViewHolder2) holder).vrIma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no stored local user, the VR, image, go and collect taps all send
                        // the user to the login screen instead.
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            Intent intent = new Intent(mContext, URLDetailActivity.class);
                            // The VR URL goes to URLDetailActivity inside a
                            // DiscoveryEntity.ListBean under the "value" extra. Topic name and
                            // subtitle are both set to the fixed label.
                            DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                            lb.setTopicName("vr全景");
                            lb.setTopicSubtitle("vr全景");
                            lb.setShareUrl(mlist.get(position).modelRoom.getVRvideo());
                            intent.putExtra("value", lb);
                            mContext.startActivity(intent);
                        }
                    }
                });
                ((RecyclerViewHolder2) holder).ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            // The image tap and the toGoly tap below start the same activity with
                            // the same uid and mdUid extras.
                            Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                            intent.putExtra("uid", mlist.get(position).modelRoom.getUid());
                            intent.putExtra("mdUid", mlist.get(position).modelRoom.getMdUid());
                            mContext.startActivity(intent);
                        }
                    }
                });
                ((RecyclerViewHolder2) holder).toGoly.setOnClickListener(new View.OnClickListener() {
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


                // Splits the comma-separated special labels into one chip per label. For example,
                // "a,b," gives ["a","b"], because split drops trailing empty strings. An empty
                // string gives one empty label.
                List<String> special = new ArrayList<>();
                String[] labelAry = mlist.get(position).modelRoom.getSpecial().split("\\,");
                for (int i1 = 0; i1 < labelAry.length; i1++) {
                    special.add(labelAry[i1]);
                }
                // A new SetAdapter and a horizontal LinearLayoutManager are set on each bind, so a
                // recycled row drops the chips of its previous item.
                SetAdapter setAdapter = new SetAdapter(mContext, special);
                ((RecyclerViewHolder2) holder).listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ((RecyclerViewHolder2) holder).listView.setAdapter(setAdapter);
                setAdapter.setData(special);
                ((RecyclerViewHolder2) holder).rl_sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SPUitl.getLocalUser() == null) {
                            IntentHelper.gotoLoginActivity(mContext);
                        } else {
                            // This model type code gives the classicCase collection type and any
                            // other value gives superiorDesign. The value is kept in the shared
                            // field, which the request built next reads.
                            if("449700120002".equals(mlist.get(position).modelRoom.getModelType())){
                                collectionType = "classicCase";
                            }else {
                                collectionType = "superiorDesign";
                            }
                            if (null != SPUitl.getLocalUser()) {
                                // Chooses delete when the item's collection code says it is
                                // collected and add otherwise. The code is read when the user
                                // taps, not when the row was bound.
                                if ("449700010001".equals(mlist.get(position).modelRoom.getIsCollection())) {
                                    // Uid becomes the relateCode parameter. The modelRoom object
                                    // itself is passed so the response handler can change its
                                    // collection code in place.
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
                ((RecyclerViewHolder4) holder).room1.setText(mlist.get(position).getBedroom().get(0).getName());
                ((RecyclerViewHolder4) holder).room2.setText(mlist.get(position).getBedroom().get(1).getName());
                ((RecyclerViewHolder4) holder).room3.setText(mlist.get(position).getBedroom().get(2).getName());
                ((RecyclerViewHolder4) holder).room1_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(0).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) holder).room2_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(1).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) holder).room3_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage(mlist.get(position).getBedroom().get(2).getValue());
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                ((RecyclerViewHolder4) holder).room_more_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMessage("更多");
                        messageEvent.setMessageType("bedroom");
                        EventBus.getDefault().post(messageEvent);
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, whatever its type.
        return mlist.size();
    }

    /**
     * Appends the page and announces only the inserted range. For example, 10 existing items plus
     * 5 new ones notify an insertion at 10 with count 5.
     */
    public void addData(List<SearchBean.ListDTO> list) {
        this.mlist.addAll(list);
        // The start index is the new size minus the added count, so this must run after addAll.
        this.notifyItemRangeInserted(this.mlist.size() - list.size(), list.size());
        int size = null == mlist ? 0 : mlist.size();
        // The sizes are equal only when the list was empty before this call. For example, 0 items
        // plus 4 gives 4 == 4, and the whole list is also refreshed.
        if (size == list.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces everything and rebinds all rows. The argument must be a different object from the
     * held list, because clear runs before addAll and would empty it.
     */
    public void setData(List<SearchBean.ListDTO> list) {
        this.mlist.clear();
        this.mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the three area labels and their click areas. three_ly, four_ly and five_ly match
     * sourceArea entries 0, 1 and 2, and more_ly posts the more event.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {

        TextView house1, house2, house3;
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
     * Holds the model room card views, looked up once by id when the row is created, so binding
     * does no findViewById.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        RoundCornerImageView ivImg;
        CircleImageView head_img;
        TextView handpriceTv, titleTv, pirceTv, scenicAreatv, unitTv;
        ImageView collectImg, vrIma, videoImg;
        RelativeLayout rl_sc, video_rl;
        RecyclerView listView;
        LinearLayout toGoly;
        TextView tvUserTime;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_image);
            rl_sc = itemView.findViewById(R.id.rl_sc);
            collectImg = itemView.findViewById(R.id.img_sc);
            video_rl = itemView.findViewById(R.id.video_rl);
            vrIma = itemView.findViewById(R.id.vr_img);
            videoImg = itemView.findViewById(R.id.img_video);
            handpriceTv = itemView.findViewById(R.id.hand_price_tv);
            head_img = itemView.findViewById(R.id.head_img);
            // The features_list RecyclerView holds the horizontal label chips, and
            // onBindViewHolder gives it a new adapter on every bind.
            listView = itemView.findViewById(R.id.features_list);
            titleTv = itemView.findViewById(R.id.tv_title);
            scenicAreatv = itemView.findViewById(R.id.scenic_area_tv);
            tvUserTime = itemView.findViewById(R.id.tv_use_time);
            pirceTv = itemView.findViewById(R.id.tv_price);
            toGoly = itemView.findViewById(R.id.to_go_ly);

        }
    }

    /**
     * Holds the two hot topic names and percentages. tvNomor, tvOne and tvTwo are LinearLayouts
     * taken from more_ly, one_ly and two_ly, despite their names.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView percentTv1;
        TextView tvName2;
        TextView percentTv2;
        LinearLayout tvNomor, tvOne, tvTwo;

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
     * Holds the three bedroom labels and their click areas. room1_ly to room3_ly match bedroom
     * entries 0 to 2, and room_more_ly posts the more event.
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
     * 添加收藏数据
     */
    private void addCollection(String relateCode, String mdUid, ModelRoomDTO room) {
        // Does nothing when no local user is stored, so a failed lookup sends no request and shows
        // no message.
        if (SPUitl.getLocalUser() != null) {
            // The user code is sent twice, once inside the encoded parameter map and once as a
            // separate call argument.
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            // A new API service is created on each call and is not kept in a field.
            APIService apiService = new APIFactory().create(APIService.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("relateCode", relateCode);
            map.put("mdUid", mdUid);
            map.put("userCode", userCode);
            map.put("collectionType", collectionType);
            // The map is encoded by AppHelper before sending, together with device id, version
            // name, phone type and request type from App. The request is subscribed on the io
            // scheduler, and results are delivered on the Android main thread so the handler can
            // touch views.
            apiService.addCollect(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                @Override
                public void call(RBResponse rbResponse) {
                    // An expired login sends the user to the login screen and leaves the item
                    // unchanged.
                    if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else if (rbResponse.code == Constants.SUCCESS) {
                        // The success payload is decrypted with AESUtils first and then parsed as
                        // JSON into AddCollectionEntity.
                        String data = AESUtils.desAESCode(rbResponse.data);
                        Gson gson = new Gson();
                        AddCollectionEntity addCollEntity = gson.fromJson(data, AddCollectionEntity.class);
                        // Only a result with isCollection true marks the item collected and rebinds
                        // all rows. Anything else shows the failure toast.
                        if (true == addCollEntity.result.isCollection) {
                            // Writes the collected code into the item's isCollection field and
                            // rebinds every row, so the card redraws its icon from the new code.
                            room.isCollection = "449700010001";
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.show("抱歉!收藏失败");
                        }
                    } else {
                        // Any code other than not-logged-in or success shows the server's own
                        // message text.
                        ToastUtil.show(rbResponse.msg);
                    }
                }
            }, throwable -> {
                // A network or parsing error reaches this handler and shows the same failure toast
                // as a rejected add.
                ToastUtil.show("抱歉!收藏失败");
            });
        }
    }

    /**
     * 删除收藏
     */
    private void deleteCollection(String relateCode, String mdUid, ModelRoomDTO room) {
        // Does nothing when no local user is stored, as in addCollection.
        if (SPUitl.getLocalUser() != null) {
            final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService apiService = new APIFactory().create(APIService.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("relateCode", relateCode);
            map.put("mdUid", mdUid);
            map.put("collectionType", collectionType);
            map.put("userCode", userCode);
            // Sent with the same headers, encoding and threading as addCollection. Only the
            // service method and the parameter order in the map differ.
            apiService.deleteCollect(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                @Override
                public void call(RBResponse rbResponse) {
                    // An expired login sends the user to the login screen and keeps the item
                    // marked collected.
                    if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else if (rbResponse.code == Constants.SUCCESS) {
                        String data = AESUtils.desAESCode(rbResponse.data);
                        Gson gson = new Gson();
                        AddCollectionEntity deleteCollEntity = gson.fromJson(data, AddCollectionEntity.class);
                        // The reply is parsed with the same entity class as the add call. Here,
                        // isCollection true is read as a successful removal and marks the item not
                        // collected.
                        if (true == deleteCollEntity.result.isCollection) {
                            // Writes a second code, different from the collected one, so the next
                            // bind shows the empty icon and the next tap calls addCollection.
                            room.isCollection = "449700010002";
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.show("抱歉!取消收藏失败");
                        }
                    } else {
                        // Any other response code shows the server's message and leaves the item
                        // unchanged.
                        ToastUtil.show(rbResponse.msg);
                    }
                }
            }, throwable -> {
                // A network or parsing error shows the same toast as a rejected removal.
                ToastUtil.show("抱歉!取消收藏失败");
            });
        }
    }
}
