/*
 * A RecyclerView adapter that shows one card per order entry, each with a nested list of design
 * works (Adapter2) under the card's details. Binding a card with works fills the status, PDF list,
 * picture grid, designer, duration and feedback from work 0. Tapping another work in the nested
 * list refills the same views from that work. The card's buttons open the design journal, pass the
 * picked work's id to an outside listener, or request a relay number and offer to call it. The
 * fields picStr, pdfUrl, type and picList are shared by all cards, and every bind or work tap
 * overwrites them.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomerDetailBean;
import com.obtatix.huajianzhu.javabean.DistributionPhoneBean;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.DesignJournalActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.DialogUtils;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DesognPicAdapter extends RecyclerView.Adapter<DesognPicAdapter.viewHolder> {

    /**
     * Used to inflate layouts and read colors, and cast to Activity when the call dialog is shown,
     * so it must be an Activity for the call button to work.
     */
    private Context mContext;
    /**
     * One card per entry; getItemCount reads its size directly, so it must not be null.
     */
    private List<CustomerDetailBean.DetailDTO.OdlistDTO> listData;
    /**
     * Replaced by a new list on each bind of a card that has works, so it only ever holds the grid
     * data of the last card bound.
     */
    private List<PicBean> picList;

    private List<PicBean> picList2 = new ArrayList<>();
    /**
     * Scratch values shared across all cards: each bind and each work tap writes them before
     * reading them, so they hold only the last card or work processed.
     */
    private String picStr = "";
    private String pdfUrl = "";
    private String type = "";

    private List<String> pdfList = new ArrayList<>();
    private PdfListAdapter pdfListAdapter;
    /**
     * Called directly from the check button's click with no null check, so it must be set before
     * that button can be tapped.
     */
    private OnDeviceItemClickListener onDeviceItemClickListener;

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    /**
     * Receives the tapped row position and the projectDesginId of the work picked in that row.
     */
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int position, String projectDesginId);
    }

    /**
     * Keeps the caller's list reference as is; later replacements go through setData.
     */
    public DesognPicAdapter(Context context, List<CustomerDetailBean.DetailDTO.OdlistDTO> listdata) {
        this.mContext = context;
        this.listData = listdata;
    }

    /**
     * Redraws every card; each rebind builds fresh nested adapters, so every card's work pick
     * returns to work 0.
     */
    public void setData(List<CustomerDetailBean.DetailDTO.OdlistDTO> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DesognPicAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_design_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The card title is set for every entry, whether or not it has works.
        holder.item_name_tv.setText(listData.get(position).getName());

        // A null or empty work list shows only null_layout; otherwise yes_ly is shown and filled
        // from the works.
        if (listData.get(position).getProjectDesginImgList() != null && listData.get(position).getProjectDesginImgList().size() > 0) {
            holder.null_layout.setVisibility(View.GONE);
            holder.yes_ly.setVisibility(View.VISIBLE);
            // A new nested adapter per bind, so the work pick lives only until this card is bound
            // again.
            Adapter2 adapter2 = new Adapter2(listData.get(position).getProjectDesginImgList());
            holder.item_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            holder.item_recycle.setAdapter(adapter2);
            // Highlights work 0, matching the details below, which are all read from work 0.
            adapter2.setClickPos(0);
            adapter2.setData(listData.get(position).getProjectDesginImgList());

            // Work 0's PDF string feeds this card's PDF list; the tap listener redoes this for the
            // picked work.
            pdfUrl = listData.get(position).getProjectDesginImgList().get(0).getPdf();
            // This local adapter and list shadow the fields of the same name, and the click
            // listener captures these local ones.
            List<String> pdfList = new ArrayList<>();
            PdfListAdapter pdfListAdapter = new PdfListAdapter(mContext, pdfList);
            holder.pdf_lv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.pdf_lv.setAdapter(pdfListAdapter);

            // pdfList belongs to this row's PdfListAdapter only, so each bind clears and refills
            // the instance this row displays.
            pdfList.clear();
            // Both '|' and ',' act as separators: "a.pdf|b.pdf,c.pdf" becomes "a.pdf,b.pdf,c.pdf"
            // and splits into three entries. An empty string still yields one empty entry, and a
            // null PDF value would fail on replaceAll.
            String pdfString1 = pdfUrl.replaceAll("\\|", ",");
            String[] sourcePdfsAry = pdfString1.split("\\,");
            for (int j = 0; j < sourcePdfsAry.length; j++) {
                pdfList.add(sourcePdfsAry[j]);

            }
            pdfListAdapter.setData(pdfList);
            // Sets the shared type field from work 0; the status label and feedback blocks further
            // down in this bind read it.
            type = listData.get(position).getProjectDesginImgList().get(0).getDesginStatus();

            // On a tap, rebuilds every detail view from work position2 the same way the bind does
            // from work 0. It uses the card position captured at bind time and the local pdfList
            // and pdfListAdapter of this bind.
            adapter2.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position2) {
                    // A fresh list per tap, given to a fresh grid adapter, so the previous work's
                    // pictures are never mixed in.
                    List<PicBean> picList2 = new ArrayList<>();

                    // Reads the picked work's PDF string and refills this card's PDF list in place
                    // with the same split rule as the bind.
                    pdfUrl = listData.get(position).getProjectDesginImgList().get(position2).getPdf();
                    pdfList.clear();
                    String pdfString1 = pdfUrl.replaceAll("\\|", ",");
                    String[] sourcePdfsAry = pdfString1.split("\\,");
                    for (int j = 0; j < sourcePdfsAry.length; j++) {
                        pdfList.add(sourcePdfsAry[j]);
                    }
                    pdfListAdapter.setData(pdfList);
                    type = listData.get(position).getProjectDesginImgList().get(position2).getDesginStatus();
                    // Each known code picks its own label and color resource. Any other value,
                    // null included, falls to the last label, colored like the first code.
                    if ("449900200001".equals(type)) {
                        holder.type_tv.setText("待审核");
                        holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                    } else if ("449900200002".equals(type)) {
                        holder.type_tv.setText("审核通过");
                        holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                    } else if ("449900200003".equals(type)) {
                        holder.type_tv.setText("审核失败");
                        holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
                    } else {
                        holder.type_tv.setText("等待中");
                        holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
                    }

                    // The adapter is attached before the list is filled; setData further down
                    // pushes the finished list and the raw picture string to it.
                    DesginPicAdapter desginPicAdapter2 = new DesginPicAdapter(mContext, picList2);
                    holder.pic_lv.setAdapter(desginPicAdapter2);
                    holder.pic_lv.setLayoutManager(new GridLayoutManager(mContext, 3));

                    picList2.clear();
                    // The raw picture string is kept in picStr and passed along with the built
                    // list.
                    picStr = listData.get(position).getProjectDesginImgList().get(position2).getImgUrl();
                    String picString1 = picStr.replaceAll("\\|", ",");
                    String[] sourcePicsAry = picString1.split("\\,");
                    for (int j = 0; j < sourcePicsAry.length; j++) {
                        PicBean pc = new PicBean();
                        String picUrl = sourcePicsAry[j];
                        pc.setImgUrl(picUrl);
                        pc.setStatus("0");
                        pc.setUrlStr(picUrl);
                        picList2.add(pc);
                    }

                    // Grid order puts VR first, then video, then pictures. For imgUrl "p1|p2" with
                    // both VR and video, the list is [VR(p1 as thumbnail), video, p1, p2]. With
                    // only a video it is [video, p1, p2]. Status values "0", "1" and "2" tell the
                    // grid which kind each entry is.
                    if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(position2).getVrHtml())) {
                        PicBean pc = new PicBean();
                        pc.setUrlStr(listData.get(position).getProjectDesginImgList().get(position2).getVrHtml());
                        pc.setStatus("1");
                        // The VR entry has no image of its own, so it borrows the first picture as
                        // its thumbnail.
                        pc.setImgUrl(sourcePicsAry[0]);
                        picList2.add(0, pc);

                        if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(position2).getVideo())) {
                            PicBean pc2 = new PicBean();
                            String video = listData.get(position).getProjectDesginImgList().get(position2).getVideo();
                            // The thumbnail is the video URL plus a snapshot processing query,
                            // while urlStr keeps the plain video URL for playback.
                            String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                            pc2.setUrlStr(video);
                            pc2.setStatus("2");
                            pc2.setImgUrl(videoUrl);
                            picList2.add(1, pc2);
                        }
                    } else {
                        if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(position2).getVideo())) {
                            PicBean pc2 = new PicBean();
                            String video = listData.get(position).getProjectDesginImgList().get(position2).getVideo();
                            String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                            pc2.setUrlStr(video);
                            pc2.setStatus("2");
                            pc2.setImgUrl(videoUrl);
                            picList2.add(0, pc2);
                        }
                    }

                    desginPicAdapter2.setData(picList2, picStr);
                    // The designer name comes from the picked work, so switching works can change
                    // it.
                    holder.stylist_tv.setText(listData.get(position).getProjectDesginImgList().get(position2).getDesginName());

                    // A null or empty duration shows a dash after the label instead of a blank.
                    String totalDuration = listData.get(position).getProjectDesginImgList().get(position2).getTotalDuration();
                    if (TextUtils.isEmpty(totalDuration)) {
                        holder.time_limit_tv.setText("总工期：-");
                    } else {
                        holder.time_limit_tv.setText("总工期：" + totalDuration);
                    }

                    // The formatted feedback date is appended after the status label in the
                    // feedback line.
                    String time = StringUtils.timedate3(listData.get(position).getProjectDesginImgList().get(position2).getFeedbackDate());
                    // The three known codes set the feedback text and the check button. Any other
                    // code clears the feedback text and hides the check button.
                    if ("449900200001".equals(type)) {
                        holder.owner_feedback_tv.setText("待审核" + time);
                        holder.go_check_accept_tv.setVisibility(View.VISIBLE);
                    } else if ("449900200002".equals(type)) {
                        holder.owner_feedback_tv.setText("审核通过" + time);
                        holder.go_check_accept_tv.setVisibility(View.GONE);
                    } else if ("449900200003".equals(type)) {
                        holder.owner_feedback_tv.setText("审核失败" + time);
                        holder.go_check_accept_tv.setVisibility(View.GONE);
                    } else {
                        holder.owner_feedback_tv.setText("");
                        holder.go_check_accept_tv.setVisibility(View.GONE);
                    }

                    // Owner feedback is set as given, so a null value leaves the text view empty.
                    String fadback = listData.get(position).getProjectDesginImgList().get(position2).getOwnerFeedback();
                    holder.owner_talk_tv.setText(fadback);
                }
            });

            // The same status mapping as in the tap listener, applied to work 0 through the shared
            // type field.
            if ("449900200001".equals(type)) {
                holder.type_tv.setText("待审核");
                holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            } else if ("449900200002".equals(type)) {
                holder.type_tv.setText("审核通过");
                holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
            } else if ("449900200003".equals(type)) {
                holder.type_tv.setText("审核失败");
                holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            } else {
                holder.type_tv.setText("等待中");
                holder.type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            }

            // Assigns a new list to the shared field each bind; the clear just below acts on the
            // list that is already empty.
            picList = new ArrayList<>();
            DesginPicAdapter desginPicAdapter = new DesginPicAdapter(mContext, picList);
            holder.pic_lv.setAdapter(desginPicAdapter);
            holder.pic_lv.setLayoutManager(new GridLayoutManager(mContext, 3));
            picList.clear();

            // Builds the grid for work 0 with the same splitting and VR/video ordering as the tap
            // listener.
            picStr = listData.get(position).getProjectDesginImgList().get(0).getImgUrl();
            String picString1 = picStr.replaceAll("\\|", ",");
            String[] sourcePicsAry = picString1.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                PicBean pc = new PicBean();
                String picUrl = sourcePicsAry[j];
                pc.setImgUrl(picUrl);
                pc.setStatus("0");
                pc.setUrlStr(picUrl);
                picList.add(pc);
            }

            if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVrHtml())) {
                PicBean pc = new PicBean();
                pc.setUrlStr(listData.get(position).getProjectDesginImgList().get(0).getVrHtml());
                pc.setStatus("1");
                pc.setImgUrl(sourcePicsAry[0]);
                picList.add(0, pc);

                if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVideo())) {
                    PicBean pc2 = new PicBean();
                    String video = listData.get(position).getProjectDesginImgList().get(0).getVideo();
                    String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                    pc2.setUrlStr(video);
                    pc2.setStatus("2");
                    pc2.setImgUrl(videoUrl);
                    picList.add(1, pc2);
                }
            } else {
                if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVideo())) {
                    PicBean pc2 = new PicBean();
                    String video = listData.get(position).getProjectDesginImgList().get(0).getVideo();
                    String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                    pc2.setUrlStr(video);
                    pc2.setStatus("2");
                    pc2.setImgUrl(videoUrl);
                    picList.add(0, pc2);
                }
            }
            // Hands the finished list and raw string to the grid, which then redraws.
            desginPicAdapter.setData(picList, picStr);
            // The designer name shown at bind time is always work 0's.
            holder.stylist_tv.setText(listData.get(position).getProjectDesginImgList().get(0).getDesginName());

            String totalDuration = listData.get(position).getProjectDesginImgList().get(0).getTotalDuration();
            if (TextUtils.isEmpty(totalDuration)) {
                holder.time_limit_tv.setText("总工期：-");

            } else {
                holder.time_limit_tv.setText("总工期：" + totalDuration);
            }

            // Formats work 0's feedback date for the feedback line below.
            String time = StringUtils.timedate3(listData.get(position).getProjectDesginImgList().get(0).getFeedbackDate());
            // Same rule as in the listener: an unknown status clears owner_feedback_tv and hides
            // go_check_accept_tv.
            if ("449900200001".equals(type)) {
                holder.owner_feedback_tv.setText("待审核" + time);
                holder.go_check_accept_tv.setVisibility(View.VISIBLE);
            } else if ("449900200002".equals(type)) {
                holder.owner_feedback_tv.setText("审核通过" + time);
                holder.go_check_accept_tv.setVisibility(View.GONE);
            } else if ("449900200003".equals(type)) {
                holder.owner_feedback_tv.setText("审核失败" + time);
                holder.go_check_accept_tv.setVisibility(View.GONE);
            } else {
                holder.owner_feedback_tv.setText("");
                holder.go_check_accept_tv.setVisibility(View.GONE);
            }
            String fadback = listData.get(position).getProjectDesginImgList().get(0).getOwnerFeedback();
            holder.owner_talk_tv.setText(fadback);

            // The payment texts are fixed strings, not read from the entry.
            holder.pay_number_tv.setText("10000元");
            holder.pay_type.setText("支付方式：");
            holder.pay_time_tv.setText("付款时间：");
        } else {
            // Cards without works hide the details, but the button listeners below are still
            // attached.
            holder.null_layout.setVisibility(View.VISIBLE);
            holder.yes_ly.setVisibility(View.GONE);
        }

        /**
         * 跳转设计日志
         */
        holder.go_to_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry without an order design object still opens the journal, with an empty
                // id extra.
                String orderDegsinId;
                if (listData.get(position).getOrderDegsin() == null) {
                    orderDegsinId = "";
                } else {
                    orderDegsinId = listData.get(position).getOrderDegsin().getId();
                }
                // Starts the journal screen from mContext, passing only the order design id.
                Intent intent = new Intent(mContext, DesignJournalActivity.class);
                intent.putExtra("orderDegsinId", orderDegsinId);
                mContext.startActivity(intent);
            }
        });

        /**
         * 去审核验收
         */
        holder.go_check_accept_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work picked in this row's own work list (work 0 until one is tapped); the
                // call button reads the same pick.
                String projectDesginId = listData.get(position).getProjectDesginImgList().get(((Adapter2) holder.item_recycle.getAdapter()).mClickPos).getProjectDesginId();
                // After the listener runs, every card is redrawn, so each card's nested list is
                // rebuilt and its pick returns to work 0.
                onDeviceItemClickListener.onClickItem(v, position, projectDesginId);
                notifyDataSetChanged();
            }
        });

        /**
         * 拨打设计师电话
         */
        holder.call_phone_stylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The caller is the locally stored user, read at tap time rather than at bind
                // time.
                String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                // The answer side is the designer of the work picked in this card's nested list.
                String desginZid = listData.get(position).getProjectDesginImgList().get(((Adapter2) holder.item_recycle.getAdapter()).mClickPos).getDesginZid();
                getDistributionPhone(userCode, desginZid);
            }
        });
    }

    /**
     * 拨打设计师电话
     */
    private void getDistributionPhone(String userCode,String desginZid) {
        // A new service is created on each call; nothing is cached between calls.
        APIFactory apiFactory = new APIFactory();
        APIService api = apiFactory.create(APIService.class);

        // Three parameters are sent: the caller's user code, the designer's id, and the fixed type
        // "other".
        HashMap<String, String> param = new HashMap<>();
        param.put("callUserCode",userCode);//userCode
        param.put("answerUserCode",desginZid);//designZid
        param.put("type","other");//设计师

        // The parameter map is encoded by AppHelper, and the device, version, phone type, request
        // type and user code are sent next to it. The request runs on the io scheduler and results
        // arrive on the main thread, so the dialog and toasts touch views safely.
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType,
                        App.requestType,
                        App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is AES-decoded before parsing. Only SUCCESS is handled;
                        // any other code leaves the screen unchanged, and an error shows a message.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decoded text is parsed as DistributionPhoneBean; success is the
                            // string "true", not a boolean.
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            if ("true".equals(bean.result.success)) {
                                final String middleNumber = bean.result.middleNumber;

                                // The dialog shows the relay number, and only the dialog's
                                // listener dials it, so nothing is dialed without a confirm.
                                DialogUtils.showCallDialogView((Activity) mContext, middleNumber, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View v) {
                                        AppHelper.callPhone(middleNumber);
                                    }
                                });

                                // Logs the whole decoded payload after the dialog is shown.
                                LogUtils.iFull("添加浏览数据 = " + s);
                            } else {
                                // When the server reports no success, its own message is shown.
                                ToastUtil.show(bean.result.msg);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request stream shows one fixed failure message.
                        ToastUtil.show("获取电话失败");
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One card per entry, including entries with no works.
        return listData.size();
    }

    /**
     * Looks up every view of a card once, so binds only set values and listeners.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        LinearLayout yes_ly, null_layout;
        TextView item_name_tv, go_to_log;
        RecyclerView item_recycle, pic_lv;

        LinearLayout content_ly;
        RecyclerView pdf_lv;
        TextView type_tv, stylist_tv, time_limit_tv, owner_feedback_tv,
                go_check_accept_tv, owner_talk_tv, call_phone_stylist;

        // 支付部分
        LinearLayout have_pay_ly;
        /**
         * Filled with the fixed payment texts during bind.
         */
        TextView pay_number_tv, pay_type, pay_time_tv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            yes_ly = itemView.findViewById(R.id.yes_ly);
            null_layout = itemView.findViewById(R.id.null_layout);
            item_name_tv = itemView.findViewById(R.id.item_name_tv);
            go_to_log = itemView.findViewById(R.id.go_to_log);
            item_recycle = itemView.findViewById(R.id.item_recycle);
            pic_lv = itemView.findViewById(R.id.pic_lv);

            content_ly = itemView.findViewById(R.id.content_ly);
            pdf_lv = itemView.findViewById(R.id.pdf_lv);
            type_tv = itemView.findViewById(R.id.type_tv);
            stylist_tv = itemView.findViewById(R.id.stylist_tv);
            time_limit_tv = itemView.findViewById(R.id.time_limit_tv);
            owner_feedback_tv = itemView.findViewById(R.id.owner_feedback_tv);
            go_check_accept_tv = itemView.findViewById(R.id.go_check_accept_tv);
            owner_talk_tv = itemView.findViewById(R.id.owner_talk_tv);
            call_phone_stylist = itemView.findViewById(R.id.call_phone_stylist);

            have_pay_ly = itemView.findViewById(R.id.have_pay_ly);
            pay_number_tv = itemView.findViewById(R.id.pay_number_tv);
            pay_type = itemView.findViewById(R.id.pay_type);
            pay_time_tv = itemView.findViewById(R.id.pay_time_tv);
        }
    }

    /**
     * An inner class so it can use the outer mContext; each card owns its own instance, created
     * during bind.
     */
    public class Adapter2 extends RecyclerView.Adapter<Adapter2.viewholder1> {
        /**
         * -1 means no work is highlighted; the bind sets it to 0 right away, and a tap sets it to
         * the tapped row.
         */
        private int mClickPos = -1;
        private OnItemClickListener onItemClickListener;

        private List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> list2DTOS;

        public Adapter2(List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> List2) {
            this.list2DTOS = List2;
        }

        /**
         * Replaces the list and redraws the rows; the bind calls it with the same list the
         * constructor received.
         */
        public void setData(List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> List2) {
            this.list2DTOS = List2;
            notifyDataSetChanged();
        }

        @Override
        public Adapter2.viewholder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Adapter2.viewholder1(LayoutInflater.from(mContext).inflate(R.layout.item_passenger_source_item3, parent, false));
        }

        /**
         * Sets the highlighted row and redraws. The outer check and call buttons read mClickPos to
         * choose the work.
         */
        public void setClickPos(int position) {
            this.mClickPos = position;
            notifyDataSetChanged();
        }

        public void setItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(Adapter2.viewholder1 holder, @SuppressLint("RecyclerView") int position) {

            // Labels count down: with three works, row 0 shows 3 and row 2 shows 1.
            int workNumber = list2DTOS.size() - position;
            holder.name_tv.setText("作品" + workNumber);

            // An unknown status clears the icon.
            if ("449900200001".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_dd);
            } else if ("449900200002".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_complete);
            } else if ("449900200003".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_oncomplete);
            } else {
                holder.type_img.setImageDrawable(null);
            }

            // A tap stores the row as picked, lets the outer card refill its details, then redraws
            // so the highlight moves.
            holder.pic_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, which matches the row as long as
                    // the list does not change between binds.
                    mClickPos = position;
                    // Called with no null check; the outer bind sets this listener before any row
                    // can be tapped.
                    onItemClickListener.onClickItem(v, position);
                    Adapter2.this.notifyDataSetChanged();
                }
            });

            // Only the picked row gets color_191636 in bold; all others get color_999aa8 in normal
            // weight.
            if (mClickPos == position) {
                holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                holder.name_tv.setTypeface(null, Typeface.BOLD);
            } else {
                holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
                holder.name_tv.setTypeface(null, Typeface.NORMAL);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the list size directly, so the list passed in must not be null.
            return list2DTOS.size();
        }

        public class viewholder1 extends RecyclerView.ViewHolder {

            LinearLayout pic_ly;
            TextView name_tv;
            ImageView type_img;

            /**
             * The work label is found under the id item_tv1 and kept as name_tv.
             */
            public viewholder1(View itemView) {
                super(itemView);

                pic_ly = itemView.findViewById(R.id.pic_ly);
                name_tv = itemView.findViewById(R.id.item_tv1);
                type_img = itemView.findViewById(R.id.type_img);

            }
        }
    }

}
