/*
 * Binds a list of activity records into a vertical timeline of rows. Each row shows a type, a
 * formatted time, an optional "user:content" line, a media grid and an optional PDF link. For each
 * row, onBindViewHolder builds a fresh PicBean list from the record's image and video fields and
 * gives it to a new VideoPicAdapter in a nested three-column grid, so nested grids share no state
 * between rows. The fields picString, pdfList, pdfUrl, picList and videoPicAdapter are overwritten
 * on every bind and hold only the most recently bound row's values. setData swaps in a new record
 * list and redraws everything.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeParticularsBean;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.PDFActivity1;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class CheckAcceptAdapter3 extends RecyclerView.Adapter<CheckAcceptAdapter3.viewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here on the
     * next redraw.
     */
    private List<ChangeParticularsBean.DetailDTO.ActivityListDTO> listData;
    private Context mContext;
    private String picString = "";
    private String userCode = "";
    private VideoPicAdapter videoPicAdapter;
    private OnItemClickListener onItemClick2Listener;
    private String pdfUrl = "";
    private List<String> pdfList;
    private ArrayList<String> listPic = new ArrayList<>();
    private List<PicBean> picList;


    public CheckAcceptAdapter3(Context mContext, List<ChangeParticularsBean.DetailDTO.ActivityListDTO> listData) {
        this.mContext = mContext;
        this.listData = listData;

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClick2Listener = onItemClickListener;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_schedule1, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The top connector is hidden on the first row and the bottom connector on the last, so a
        // one-row list shows neither.
        if (position == 0) {
            holder.viewTop.setVisibility(View.GONE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        if (position != listData.size() - 1) {
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
        }
        holder.tv_type.setText(listData.get(position).getActivityType());
        holder.timeTv.setText(StringUtils.timedate3(listData.get(position).getCreateDate()));
        // Rows with empty content hide the title; otherwise it reads as the creator name, a colon,
        // then the content.
        if (TextUtils.isEmpty(listData.get(position).getContent())) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(listData.get(position).getCreateByUser() + ":" + listData.get(position).getContent());

        }
        // A new list and nested adapter are made on every bind, so a recycled holder never shows
        // media left from the row it held before.
        picList = new ArrayList<>();
        videoPicAdapter = new VideoPicAdapter(mContext, picList);
        holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.rv_pic.setAdapter(videoPicAdapter);
        picList.clear();
        // Four cases: no image and no video hides the media block; a video alone shows one video
        // entry with the count badge hidden; images alone, or images plus a video, take the split
        // below.
        if (TextUtils.isEmpty(listData.get(position).getImg())) {
            if (TextUtils.isEmpty(listData.get(position).getVideo())) {
                holder.rl_rv.setVisibility(View.GONE);
            } else {
                holder.rl_rv.setVisibility(View.VISIBLE);
                PicBean videoBean = new PicBean();
                String video = listData.get(position).getVideo();
                // The thumbnail URL is the video URL plus a snapshot-processing query string; the
                // video entry gets status "2", while image entries get "0".
                String vieoImg = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                videoBean.setUrlStr(video);
                videoBean.setStatus("2");
                videoBean.setImgUrl(vieoImg);
                picList.add(0, videoBean);
                videoPicAdapter.setData(picList, vieoImg);
                holder.numberTv.setVisibility(View.GONE);
            }
        } else {
            holder.rl_rv.setVisibility(View.VISIBLE);
            listPic.clear();
            // The image field may be separated by '|' or ','. Pipes become commas before the
            // split, so "a.jpg|b.jpg,c.jpg" yields three images, and picString keeps the
            // comma-joined form that is passed to setData.
            picString = listData.get(position).getImg().replaceAll("\\|", ",");
            String[] pics = picString.split("\\,");
            for (int j = 0; j < pics.length; j++) {
                PicBean picBean = new PicBean();
                String picItem = pics[j];
                picBean.setImgUrl(picItem);
                picBean.setStatus("0");
                picBean.setUrlStr(picItem);
                picList.add(picBean);
            }
            // A video is inserted at index 0, ahead of all images, so it is the first grid cell.
            if (!TextUtils.isEmpty(listData.get(position).getVideo())) {
                PicBean videoBean = new PicBean();
                String video = listData.get(position).getVideo();
                String vieoImg = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                videoBean.setUrlStr(video);
                videoBean.setStatus("2");
                videoBean.setImgUrl(vieoImg);
                picList.add(0, videoBean);
            }
            videoPicAdapter.setData(picList, picString);
            // Once there are more than three entries (one grid row), the badge shows the total
            // count with the video included: 3 images plus a video give "+4".
            if (picList.size() > 3) {
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText("+" + picList.size());
            } else {
                holder.numberTv.setVisibility(View.GONE);
            }
        }
        // The label shows only the last PDF entry's file name, the text after its final '/'.
        // "x/a.pdf|y/b.pdf" shows "b.pdf"; an entry with no '/' is shown whole, because
        // lastIndexOf returns -1 and substring then starts at 0.
        if (TextUtils.isEmpty(listData.get(position).getPdf())) {
            holder.tv_pdf.setVisibility(View.GONE);
        } else {
            holder.tv_pdf.setVisibility(View.VISIBLE);
            pdfList = new ArrayList<>();
            String[] pdf = listData.get(position).getPdf().replaceAll("\\|", ",").split("\\,");
            for (int j = 0; j < pdf.length; j++) {
                String pdfItem = pdf[j];
                pdfList.add(pdfItem);
            }
            pdfUrl = pdfList.get(pdfList.size() - 1).toString();
            int wz = pdfUrl.lastIndexOf("/");
            String pdfFileName = pdfUrl.substring(wz + 1);
            holder.tv_pdf.setText("" + pdfFileName);
        }
        // The click splits the PDF field again and opens the last entry in PDFActivity1, with a
        // fixed file title.
        holder.tv_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] pdf = listData.get(position).getPdf().replaceAll("\\|", ",").split("\\,");
                for (int j = 0; j < pdf.length; j++) {
                    String pdfItem = pdf[j];
                    pdfList.add(pdfItem);
                }
                String pdfUrl = pdfList.get(pdfList.size() - 1).toString();
                Intent intent = new Intent(mContext, PDFActivity1.class);
                intent.putExtra("pdfUrl", pdfUrl);
                intent.putExtra("fileName", "PDF文件");
                mContext.startActivity(intent);
            }
        });
        // The address line is hidden on every row.
        holder.adressTv.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows nothing.
        return listData.size();
    }


    /**
     * Looks up the row's views once, when the row is inflated, so binds skip findViewById; every
     * id must exist in item_schedule1.
     */
    public class viewHolder extends RecyclerView.ViewHolder {


        DividerView viewTop;
        DividerView viewBottom;
        TextView tv_type;
        TextView titleTv;
        TextView adressTv;
        TextView timeTv;
        TextView tv_pdf;
        LinearLayout rl_rv;
        RecyclerView rv_pic;
        TextView numberTv;

        public viewHolder(View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            tv_type = itemView.findViewById(R.id.tv_type);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.time_tv);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            adressTv = itemView.findViewById(R.id.tv_adress);
            numberTv = itemView.findViewById(R.id.pic_number);
            tv_pdf = itemView.findViewById(R.id.tv_pdf);

        }
    }

    /**
     * An old list object other than the new one is emptied before the new one replaces it, so a
     * caller still holding the old list sees it empty.
     */
    public void setData(List<ChangeParticularsBean.DetailDTO.ActivityListDTO> data) {
        if (listData != data) {
            listData.clear();
        }
        listData = data;
        notifyDataSetChanged();
    }

}
