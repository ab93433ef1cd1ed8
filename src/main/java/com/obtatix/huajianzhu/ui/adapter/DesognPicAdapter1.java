/*
 * Shows one card per design stage, with that stage's list of design changes, and fills the card
 * from whichever change is picked. onBindViewHolder builds a nested Adapter2 for the changes and
 * fills the status, picture grid, PDF list, designer, duration and feedback from change 0. Tapping
 * a change in Adapter2 makes its listener refill the same views from that change. The review
 * button and the call button both read Adapter2.mClickPos to find the picked change. The call
 * button then runs getDistributionPhone, which fetches a number on an io thread and shows a call
 * dialog on the main thread.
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
import com.obtatix.huajianzhu.javabean.ChangeParticularsBean;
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

/**
 * Outer list adapter. Each row is one entry of listData, and each entry's getProjectDesginImgList
 * is the list of changes shown in that row's nested list.
 */
public class DesognPicAdapter1 extends RecyclerView.Adapter<DesognPicAdapter1.viewHolder> {
    private List<ChangeParticularsBean.DetailDTO.DesginListDTO> listData;
    private Context mContext;
    private List<PicBean> picList;//设计阶段每一组图片
    private List<PicBean> picList2 = new ArrayList<>();//设计阶段每一组图片
    /**
     * picStr, pdfUrl and type are shared by every row. Each bind and each change tap overwrites
     * them, so they only hold the values of the most recent one and must not be read as the state
     * of any given row.
     */
    private String picStr = "";
    private String pdfUrl = "";
    private String type = "";
    private PdfListAdapter pdfListAdapter;
    private List<String> pdfList = new ArrayList<>();

    /**
     * Receives review-button taps. The host must set it before the user can tap, because the click
     * handler calls it directly.
     */
    private OnDeviceItemClickListener onDeviceItemClickListener;

    public void setOnDeviceItemClickListener(DesognPicAdapter1.OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    public DesognPicAdapter1(Context context, List<ChangeParticularsBean.DetailDTO.DesginListDTO> listdata) {
        this.mContext = context;
        this.listData = listdata;
    }

    /**
     * Replaces the list reference and rebinds every row. Rebinding also rebuilds each nested
     * change list, so any change the user picked falls back to change 0.
     */
    public void setData(List<ChangeParticularsBean.DetailDTO.DesginListDTO> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row view to the parent.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_design_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position is captured by every listener set below. The listeners rely on a rebind through
        // setData or notifyDataSetChanged to stay in step with listData.
        holder.item_name_tv.setText(listData.get(position).getName());//设计item名字

        // A null or empty change list shows only null_layout. At least one change shows yes_ly and
        // fills it from change 0.
        if (listData.get(position).getProjectDesginImgList() != null && listData.get(position).getProjectDesginImgList().size() > 0) {
            holder.null_layout.setVisibility(View.GONE);
            holder.yes_ly.setVisibility(View.VISIBLE);
            // A new nested adapter is made on every bind, so a recycled row never keeps the picked
            // change of the row it showed before.
            Adapter2 adapter2 = new Adapter2(listData.get(position).getProjectDesginImgList());
            holder.item_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            holder.item_recycle.setAdapter(adapter2);
            // Bolds change 0, which matches the content filled below from index 0.
            adapter2.setClickPos(0);
            adapter2.setData(listData.get(position).getProjectDesginImgList());
            pdfUrl = listData.get(position).getProjectDesginImgList().get(0).getPdf();
            // This local shadows the field. The click listener below captures this instance and
            // the row's own pdfList, which is made fresh on each bind.
            List<String> pdfList = new ArrayList<>();
            PdfListAdapter pdfListAdapter = new PdfListAdapter(mContext, pdfList);
            holder.pdf_lv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.pdf_lv.setAdapter(pdfListAdapter);
            pdfList.clear();
            // Pipes and commas both separate entries. For example "a.pdf|b.pdf,c.pdf" becomes
            // "a.pdf,b.pdf,c.pdf" and then three PDF items. An empty string still gives one empty
            // entry.
            String pdfString = pdfUrl.replaceAll("\\|", ",");
            String[] sourcePdfsAry = pdfString.split("\\,");
            for (int j = 0; j < sourcePdfsAry.length; j++) {
                pdfList.add(sourcePdfsAry[j]);
            }
            pdfListAdapter.setData(pdfList);
            // The status of change 0 picks the label and colour set after the click listener is
            // attached.
            type = listData.get(position).getProjectDesginImgList().get(0).getDesginStatus();//449900200001 待审批  449900200002 审核通过  449900200003 审批失败

            // Runs when the user taps a change. It repeats, for the tapped index, the same fill
            // steps the bind does for index 0, writing into this row's holder views.
            adapter2.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onClickItem(View v, int clickedPosition) {
                    // A fresh local list on each tap. It is handed to a fresh DesginPicAdapter
                    // below, so grids already shown are never modified.
                    List<PicBean> picList2 = new ArrayList<>();
                    pdfUrl = listData.get(position).getProjectDesginImgList().get(clickedPosition).getPdf();
                    pdfList.clear();
                    String pdfString = pdfUrl.replaceAll("\\|", ",");
                    String[] sourcePdfsAry = pdfString.split("\\,");
                    for (int j = 0; j < sourcePdfsAry.length; j++) {
                        pdfList.add(sourcePdfsAry[j]);
                    }
                    pdfListAdapter.setData(pdfList);
                    type = listData.get(position).getProjectDesginImgList().get(clickedPosition).getDesginStatus();//449900200001 待审批  449900200002 审核通过  449900200003 审批失败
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
                    // The adapter is built around the list before the list is filled. setData
                    // below passes the filled list.
                    DesginPicAdapter desginPicAdapter = new DesginPicAdapter(mContext, picList2);
                    holder.pic_lv.setAdapter(desginPicAdapter);
                    holder.pic_lv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    picList2.clear();
                    // Image URLs use the same pipe-or-comma splitting as the PDFs.
                    picStr = listData.get(position).getProjectDesginImgList().get(clickedPosition).getImgUrl();
                    String picString = picStr.replaceAll("\\|", ",");
                    String[] sourcePicsAry = picString.split("\\,");

                    for (int j = 0; j < sourcePicsAry.length; j++) {
                        PicBean pc = new PicBean();
                        String picUrl = sourcePicsAry[j];
                        pc.setImgUrl(picUrl);
                        pc.setStatus("0");
                        pc.setUrlStr(picUrl);
                        picList2.add(pc);
                    }
                    // Builds the grid order. Images come first with status "0". A VR page is put
                    // in front with status "1" and the first image as its picture. A video goes
                    // right after the VR item, or in front if there is no VR item, with status
                    // "2". For example, two images plus VR plus video gives VR, video, img1, img2.
                    if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(clickedPosition).getVrHtml())) {
                        PicBean pc1 = new PicBean();
                        pc1.setUrlStr(listData.get(position).getProjectDesginImgList().get(clickedPosition).getVrHtml());
                        pc1.setStatus("1");
                        pc1.setImgUrl(sourcePicsAry[0]);
                        picList2.add(0, pc1);
                        if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(clickedPosition).getVideo())) {
                            PicBean pc2 = new PicBean();
                            String video = listData.get(position).getProjectDesginImgList().get(clickedPosition).getVideo();
                            // The video item's picture is the video URL with a fixed snapshot
                            // query appended, so the grid can show a still frame. urlStr keeps the
                            // plain video URL.
                            String video_url = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                            pc2.setUrlStr(video);
                            pc2.setStatus("2");
                            pc2.setImgUrl(video_url);
                            picList2.add(1, pc2);
                        }
                    } else {
                        if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(clickedPosition).getVideo())) {
                            PicBean pc2 = new PicBean();
                            String video = listData.get(position).getProjectDesginImgList().get(clickedPosition).getVideo();
                            String video_url = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                            pc2.setUrlStr(video);
                            pc2.setStatus("2");
                            pc2.setImgUrl(video_url);
                            picList2.add(0, pc2);
                        }
                    }
                    // The raw URL string is passed along with the built list.
                    desginPicAdapter.setData(picList2, picStr);
                    holder.stylist_tv.setText(listData.get(position).getProjectDesginImgList().get(clickedPosition).getDesginName());
                    String totalDuration = listData.get(position).getProjectDesginImgList().get(clickedPosition).getTotalDuration();
                    // An empty or null duration shows a dash instead of a value.
                    if (TextUtils.isEmpty(totalDuration)) {
                        holder.time_limit_tv.setText("总工期：-");
                    } else {
                        holder.time_limit_tv.setText("总工期：" + totalDuration);
                    }
                    // The formatted feedback date is appended directly after the status word.
                    String time = StringUtils.timedate3(listData.get(position).getProjectDesginImgList().get(clickedPosition).getFeedbackDate());
                    // Any status other than the three known codes clears the feedback line and
                    // hides the review button.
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
                    String fadback = listData.get(position).getProjectDesginImgList().get(clickedPosition).getOwnerFeedback();
                    holder.owner_talk_tv.setText(fadback);
                }
            });

            // Status label and colour for change 0. Unknown codes show 等待中 in the same colour as
            // the pending code.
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
            // The field is pointed at a new list on each bind. The adapter built next keeps this
            // list, so the next bind does not disturb this row's grid.
            picList = new ArrayList<>();
            DesginPicAdapter desginPicAdapter = new DesginPicAdapter(mContext, picList);
            holder.pic_lv.setAdapter(desginPicAdapter);
            holder.pic_lv.setLayoutManager(new GridLayoutManager(mContext, 3));
            picList.clear();
            // Same splitting and ordering steps as the click handler, here for change 0.
            picStr = listData.get(position).getProjectDesginImgList().get(0).getImgUrl();
            String picString = picStr.replaceAll("\\|", ",");
            String[] sourcePicsAry = picString.split("\\,");

            for (int j = 0; j < sourcePicsAry.length; j++) {
                PicBean pc = new PicBean();
                String picUrl = sourcePicsAry[j];
                pc.setImgUrl(picUrl);
                pc.setStatus("0");
                pc.setUrlStr(picUrl);
                picList.add(pc);
            }

            if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVrHtml())) {
                PicBean pc1 = new PicBean();
                pc1.setUrlStr(listData.get(position).getProjectDesginImgList().get(0).getVrHtml());
                pc1.setStatus("1");
                pc1.setImgUrl(sourcePicsAry[0]);
                picList.add(0, pc1);
                if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVideo())) {
                    PicBean pc2 = new PicBean();
                    String video = listData.get(position).getProjectDesginImgList().get(0).getVideo();
                    String video_url = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                    pc2.setUrlStr(video);
                    pc2.setStatus("2");
                    pc2.setImgUrl(video_url);
                    picList.add(1, pc2);
                }
            } else {
                if (!TextUtils.isEmpty(listData.get(position).getProjectDesginImgList().get(0).getVideo())) {
                    PicBean pc2 = new PicBean();
                    String video = listData.get(position).getProjectDesginImgList().get(0).getVideo();
                    String video_url = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                    pc2.setUrlStr(video);
                    pc2.setStatus("2");
                    pc2.setImgUrl(video_url);
                    picList.add(0, pc2);
                }
            }
            // Hands the built list to the grid adapter along with the raw URL string.
            desginPicAdapter.setData(picList, picStr);
            holder.stylist_tv.setText(listData.get(position).getProjectDesginImgList().get(0).getDesginName());
            String totalDuration = listData.get(position).getProjectDesginImgList().get(0).getTotalDuration();
            if (TextUtils.isEmpty(totalDuration)) {
                holder.time_limit_tv.setText("总工期：-");
            } else {
                holder.time_limit_tv.setText("总工期：" + totalDuration);
            }
            String time = StringUtils.timedate3(listData.get(position).getProjectDesginImgList().get(0).getFeedbackDate());
            // Same rule as in the click handler: an unknown status clears the feedback text and
            // hides the review button.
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
            // The payment lines are fixed text and are not read from the row data.
            holder.pay_number_tv.setText("10000元");
            holder.pay_type.setText("支付方式：");
            holder.pay_time_tv.setText("付款时间：");
        } else {
            holder.null_layout.setVisibility(View.VISIBLE);
            holder.yes_ly.setVisibility(View.GONE);
        }
        // The log button is hidden on every bind. Its listener is still attached, so it only works
        // if something else makes the button visible.
        holder.go_to_log.setVisibility(View.GONE);
        holder.go_to_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderDegsinId;
                // A row with no orderDegsin opens the journal with an empty id rather than
                // failing.
                if (listData.get(position).getOrderDegsin() == null) {
                    orderDegsinId = "";
                } else {
                    orderDegsinId = listData.get(position).getOrderDegsin().getId();
                }
                Intent intent = new Intent(mContext, DesignJournalActivity.class);
                intent.putExtra("orderDegsinId", orderDegsinId);
                mContext.startActivity(intent);
            }
        });


        holder.go_check_accept_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the change picked in this row's own change list. onDeviceItemClickListener
                // must be set before the button is tapped, since it is called without a null check.
                String projectDesginId = listData.get(position).getProjectDesginImgList().get(((Adapter2) holder.item_recycle.getAdapter()).mClickPos).getProjectDesginId();
                onDeviceItemClickListener.onClickItem(v, position, projectDesginId);
                // After the callback every row is rebound. Each nested list is reset to change 0.
                notifyDataSetChanged();

            }
        });
        /**
         * 点击拨打联系电话
         * */
        holder.call_phone_stylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // desginZid comes from the change picked in this row, the same one the review
                // button uses.
                String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                String desginZid = listData.get(position).getProjectDesginImgList().get(((Adapter2) holder.item_recycle.getAdapter()).mClickPos).getDesginZid();
                getDistributionPhone(userCode, desginZid);
            }
        });

    }


    /**
     * Vertical list of a row's changes. It tracks which change is picked and reports taps through
     * onItemClickListener.
     */
    public class Adapter2 extends RecyclerView.Adapter<Adapter2.viewholder1> {
        private List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> list2DTOS;
        private OnItemClickListener onItemClickListener;
        /**
         * -1 means no change is picked and none is bold. The outer bind always sets it to 0
         * straight away.
         */
        private int mClickPos = -1;


        public Adapter2(List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> list2DTOSs) {
            this.list2DTOS = list2DTOSs;
        }

        public void setData(List<CustomerDetailBean.DetailDTO.OdlistDTO.ProjectDesginImgListDTO> List2s) {
            this.list2DTOS = List2s;
            notifyDataSetChanged();
        }

        @Override
        public viewholder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new viewholder1(LayoutInflater.from(mContext).inflate(R.layout.item_passenger_source_item3, parent, false));

        }

        /**
         * Setting the picked index rebinds every item so that only the new index is drawn bold.
         */
        public void setClickPos(int position) {
            mClickPos = position;
            notifyDataSetChanged();
        }

        public void setItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(viewholder1 holder, @SuppressLint("RecyclerView") int position) {
            // Changes are numbered from the list's end. With three changes, positions 0, 1 and 2
            // read 变更3, 变更2 and 变更1.
            int changeNumber = list2DTOS.size() - position;
            holder.name_tv.setText("变更" + changeNumber);
            // Unknown status codes show no icon.
            if ("449900200001".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_dd);
            } else if ("449900200002".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_complete);
            } else if ("449900200003".equals(list2DTOS.get(position).getDesginStatus())) {
                holder.type_img.setImageResource(R.drawable.icon_oncomplete);
            } else {
                holder.type_img.setImageDrawable(null);
            }
            // The picked index is stored before the callback runs, so the outer listener and a
            // later review or call tap see the new value. The rebind then moves the bold style.
            holder.pic_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickPos = position;
                    onItemClickListener.onClickItem(v, position);
                    notifyDataSetChanged();
                }
            });
            // Both branches set colour and typeface, so a recycled item never keeps the style of
            // the item it showed before.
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
            // The list passed in must not be null, since its size is read directly.
            return list2DTOS.size();
        }

        /**
         * Holds one change item: the tappable container, the change label and the status icon.
         */
        public class viewholder1 extends RecyclerView.ViewHolder {
            LinearLayout pic_ly;
            TextView name_tv;
            ImageView type_img;

            public viewholder1(View itemView) {
                super(itemView);
                pic_ly = itemView.findViewById(R.id.pic_ly);
                name_tv = itemView.findViewById(R.id.item_tv1);
                type_img = itemView.findViewById(R.id.type_img);

            }
        }

    }

    /**
     * Looks up every view of a stage card once, when the holder is created, so that binds can
     * reuse the references.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        LinearLayout yes_ly, null_layout;
        TextView item_name_tv, go_to_log;//阶段设计名称,设计日志
        RecyclerView item_recycle, pic_lv;//设计变更
        LinearLayout content_ly;//审批通过容器
        RecyclerView pdf_lv;//施工确认单（PDF）
        TextView type_tv, stylist_tv, time_limit_tv;//状态 设计师,总工期
        TextView owner_feedback_tv;//业主反馈
        TextView go_check_accept_tv;//去审核接受
        TextView owner_talk_tv;
        TextView call_phone_stylist;//  联系设计师
        LinearLayout have_pay_ly;//付款记录容器
        TextView pay_number_tv;//支付金额
        TextView pay_type;//支付方式
        TextView pay_time_tv;//付款时间

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            yes_ly = itemView.findViewById(R.id.yes_ly);//有阶段设计
            null_layout = itemView.findViewById(R.id.null_layout);//无阶段设计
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

    @Override
    public int getItemCount() {
        // listData must not be null. It is read directly here, and each position is indexed in
        // onBindViewHolder.
        return listData.size();
    }

    /**
     * Asks the server for a number to call the designer. callUserCode is the logged-in user and
     * answerUserCode is the picked change's desginZid. The parameters are encoded by AppHelper,
     * and device and app details go in the other arguments.
     */
    private void getDistributionPhone(String userCode,String desginZid) {
        APIService api = new APIFactory().create(APIService.class);

        HashMap<String, String> param = new HashMap<>();
        param.put("callUserCode", userCode);
        param.put("answerUserCode", desginZid);
        param.put("type","other");

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the dialog and toasts below touch views on the UI thread.
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted before the code is checked. Any code other than
                        // SUCCESS is ignored with no message, and errors show a short message in
                        // the error handler below.
                        final String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            // success is compared as the string "true". Any other value, including
                            // null, shows the server's msg instead of the dialog.
                            if ("true".equals(bean.result.success)){
                                String middleNumber = bean.result.middleNumber;
                                // mContext must be an Activity here, or the cast fails. Confirming
                                // the dialog dials middleNumber through AppHelper.callPhone.
                                DialogUtils.showCallDialogView((Activity)mContext, middleNumber, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View v) {
                                        AppHelper.callPhone(middleNumber);
                                    }
                                });

                                LogUtils.iFull("添加浏览数据 = " + s);
                            }else {
                                ToastUtil.show(bean.result.msg);
                            }
                        }
                    }
                }, throwable -> {
                    ToastUtil.show("获取电话失败");
                });
    }
    /**
     * Callback for the review button. It receives the outer row position and the projectDesginId
     * of the change picked in that row.
     */
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int position, String projectDesginId);
    }

}
