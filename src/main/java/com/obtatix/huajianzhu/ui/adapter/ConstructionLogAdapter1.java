/*
 * Shows construction-log entries as a vertical timeline of RecyclerView rows. Each row shows a
 * name, the planned start date and a status label, and its status code decides which action
 * buttons appear and the label colour. Each row also builds a three-column grid of image and video
 * thumbnails and, when the entry has log uploads, a nested list drawn by the inner Adapter. Clicks
 * are not handled here: they go to five separately settable OnItemClickListener slots, which get
 * the row position and either the entry id or its order-check id. A listener must be set before
 * the control that calls it is tapped.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ConstructionLogBean;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class ConstructionLogAdapter1 extends RecyclerView.Adapter<ConstructionLogAdapter1.viewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied: addData appends straight into this list, so it must be
     * mutable and non-null.
     */
    private List<ConstructionLogBean.ResultDTO> listData;
    private ArrayList<String> listPic = new ArrayList<>();
    /**
     * Replaced with a new list on every bind, so between binds it holds only the thumbnails of the
     * row bound last.
     */
    private List<PicBean> picList = new ArrayList<>();
    private String picString = "";


    private VideoPicAdapter videoPicAdapter;
    /// 根据状态不同，去向不同
    private OnItemClickListener onItemClickListener1;
    /**
     * Called from submitTv on a status "0003" row, with the entry id and its planned start date as
     * formatted text.
     */
    private OnItemClickListener onItemClickListener2;//用于延期申请
    /**
     * Called from both tv_type and tv_bohui, on any status, with the order-check id.
     */
    private OnItemClickListener onItemClickListener3;//用户驳回看提示
    /**
     * Called from the rl_text area, only when the row's status is "0004".
     */
    private OnItemClickListener onItemClickListener4;
    /**
     * Called from submitTv on a status "0006" row, with the entry id.
     */
    private OnItemClickListener onItemClickListener5;//用于暂停施工
    public void setOnItemClickListener1(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }
    public void setOnItemClickListener2(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }
    public void setOnItemClickListener3(OnItemClickListener onItemClickListener3) {
        this.onItemClickListener3 = onItemClickListener3;
    }
    public void setOnItemClickListener4(OnItemClickListener onItemClickListener4) {
        this.onItemClickListener4 = onItemClickListener4;
    }
    public void setOnItemClickListener5(OnItemClickListener onItemClickListener5) {
        this.onItemClickListener5 = onItemClickListener5;
    }

    /**
     * getItemCount reads the list's size, so listdata must not be null.
     */
    public ConstructionLogAdapter1(Context context, List<ConstructionLogBean.ResultDTO> listdata) {
        mContext = context;
        listData = listdata;
    }

    /**
     * Swaps in the new list reference and redraws every row, because positions may all have
     * changed.
     */
    public void setData(List<ConstructionLogBean.ResultDTO> listdata) {
        listData =listdata;
        notifyDataSetChanged();
    }

    public void addData(List<ConstructionLogBean.ResultDTO> newdata) {
        listData.addAll(newdata);
        // The inserted range starts where the old list ended: 10 existing plus 5 new gives size
        // 15, so rows 10 to 14 are announced.
        notifyItemRangeInserted(listData.size() - newdata.size(), newdata.size());
        // When the list was empty before this call, the new rows are the whole list, so every row
        // is redrawn in full.
        if((listData==null?0:listData.size())==newdata.size()){
            notifyDataSetChanged();
        }
    }


    @Override
    @NonNull
    public ConstructionLogAdapter1.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView adds the inflated row to its parent
        // itself.
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_construction_log2,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConstructionLogAdapter1.viewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // The connector above the first row and the one below the last row are hidden, so the
        // timeline line starts and ends at the outer rows.
        if(position == 0){
            viewHolder.viewTop.setVisibility(View.GONE);
        }else {
            viewHolder.viewTop.setVisibility(View.VISIBLE);
        }
        if(position != listData.size()-1){
            viewHolder.viewBottom.setVisibility(View.VISIBLE);
        }else {
            viewHolder.viewBottom.setVisibility(View.GONE);
        }

        viewHolder.tvName.setText(listData.get(position).getName());
        viewHolder.timeTv.setText(StringUtils.timedate2(listData.get(position).getPlanStartDate()));
        viewHolder.tv_type.setText(listData.get(position).getStatusName());



        // The status code picks the buttons and colour. "0003" and "0006" show one action button,
        // "0005" shows both reject and accept, and the other codes hide both. The label colour is
        // set only for the six known codes.
        if("0001".equals(listData.get(position).getStatus())){
            viewHolder.submitTv.setVisibility(View.GONE);
            viewHolder.tv_bohui.setVisibility(View.GONE);
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }else if("0002".equals(listData.get(position).getStatus())){
            viewHolder.submitTv.setVisibility(View.GONE);
            viewHolder.tv_bohui.setVisibility(View.GONE);
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
        }else if("0003".equals(listData.get(position).getStatus())){
            viewHolder.submitTv.setVisibility(View.VISIBLE);
            viewHolder.submitTv.setText("延期");
            viewHolder.tv_bohui.setVisibility(View.GONE);
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
        }else if("0004".equals(listData.get(position).getStatus())){
            viewHolder.submitTv.setVisibility(View.GONE);
            viewHolder.tv_bohui.setVisibility(View.GONE);
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
        }else if("0005".equals(listData.get(position).getStatus())){
            viewHolder.tv_bohui.setVisibility(View.VISIBLE);
            viewHolder.tv_bohui.setText("驳回");
            viewHolder.submitTv.setVisibility(View.VISIBLE);
            viewHolder.submitTv.setText("验收通过");
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
        }else if("0006".equals(listData.get(position).getStatus())){
            viewHolder.submitTv.setVisibility(View.VISIBLE);
            viewHolder.submitTv.setText("暂停施工");
            viewHolder.tv_bohui.setVisibility(View.GONE);
            viewHolder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_006CFF));
        }else {
            viewHolder.submitTv.setVisibility(View.GONE);
            viewHolder.tv_bohui.setVisibility(View.GONE);
        }



        // Handlers are attached again on every bind and read the entry at the position captured
        // when the row was bound.
        viewHolder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String Id = listData.get(position).getOrderCheckId();
                    onItemClickListener3.onClickItem(v, position,Id, "");
            }
        });

        // This area reacts only on status "0004" rows and ignores taps in every other status.
        viewHolder.rl_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("0004".equals(listData.get(position).getStatus())){
                    String Id = listData.get(position).getOrderCheckId();
                    onItemClickListener4.onClickItem(v, position,Id, "");
                }
            }
        });

        // The button's action follows the same status codes that set its text during binding.
        viewHolder.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("0005".equals(listData.get(position).getStatus())){
                    String Id = listData.get(position).getOrderCheckId();
                    onItemClickListener1.onClickItem(v, position,Id, "");
                }else if("0003".equals(listData.get(position).getStatus())){
                    String id = listData.get(position).getId();
                    // The date is formatted the same way as the time shown in the row, so the
                    // listener receives the text the user sees.
                    String tiem = StringUtils.timedate2(listData.get(position).getPlanStartDate());
                    //用于延期
                    onItemClickListener2.onClickItem(v, position,id, tiem);
                }else if("0006".equals(listData.get(position).getStatus())){
                    String id = listData.get(position).getId();
                    //用于暂停施工
                    onItemClickListener5.onClickItem(v, position,id, "");
                }
            }
        });
        viewHolder.tv_bohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Id = listData.get(position).getOrderCheckId();
                onItemClickListener3.onClickItem(v, position,Id, "");//查看驳回
            }
        });


        // Empty or null remarks hide the text view, so a recycled row does not keep another
        // entry's remarks.
        if(TextUtils.isEmpty(listData.get(position).getRemarks())){
            viewHolder.tvContent.setVisibility(View.GONE);
        }else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(listData.get(position).getRemarks());
        }

        // A new list and a new thumbnail adapter are made on each bind, so recycled rows never
        // share grid contents.
        picList = new ArrayList<>();
        videoPicAdapter = new VideoPicAdapter(mContext, picList);
        viewHolder.rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        viewHolder.rv_pic.setAdapter(videoPicAdapter);
        picList.clear();
        // There are four cases: no images and no video hides the grid, video only shows a single
        // video tile, images only show image tiles, and images with a video put the video tile
        // first.
        if(TextUtils.isEmpty(listData.get(position).getImg())){
              if(TextUtils.isEmpty(listData.get(position).getVideo())){
                  viewHolder.rl_rv.setVisibility(View.GONE);
              }else {

                  viewHolder.rl_rv.setVisibility(View.VISIBLE);

                  PicBean pc2 = new PicBean();
                  String video = listData.get(position).getVideo();
                  // Adds a snapshot query to the video address so the grid can load a JPEG frame
                  // as the video's thumbnail.
                  String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                  pc2.setUrlStr(video);
                  pc2.setStatus("2");
                  pc2.setImgUrl(videoUrl);
                  picList.add(0,pc2);
                  videoPicAdapter.setData(picList,videoUrl);
                  viewHolder.numberTv.setVisibility(View.GONE);
              }
        }else {
            viewHolder.rl_rv.setVisibility(View.VISIBLE);
            listPic.clear();
            // Both pipe and comma act as separators. For example "a|b,c" becomes "a,b,c" and
            // splits into three image tiles.
            picString = listData.get(position).getImg().replaceAll("\\|", ",");

            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                PicBean pc = new PicBean();
                String picUrl = sourcePicsAry[j];
                pc.setImgUrl(picUrl);
                pc.setStatus("0");
                pc.setUrlStr(picUrl);
                picList.add(pc);
            }
            if(!TextUtils.isEmpty(listData.get(position).getVideo())){
                PicBean pc2 = new PicBean();
                String video = listData.get(position).getVideo();
                String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                pc2.setUrlStr(video);
                pc2.setStatus("2");
                pc2.setImgUrl(videoUrl);
                // Inserted at index 0 so the video tile comes before all images.
                picList.add(0,pc2);
            }



            videoPicAdapter.setData(picList, picString);
            // The counter shows the total tile count, not just the overflow. Three images plus a
            // video give 4 tiles, so it shows "+4".
            if (picList.size() > 3) {
                viewHolder.numberTv.setVisibility(View.VISIBLE);
                viewHolder.numberTv.setText("+" + picList.size());
            } else {
                viewHolder.numberTv.setVisibility(View.GONE);
            }
        }


        // logList is read as a field and must not be null. A nested adapter is made only when the
        // entry has log uploads.
        if(listData.get(position).logList.size()>0){
            Adapter adapter = new Adapter(mContext,listData.get(position).logList);
            viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.recyclerview.setAdapter(adapter);
        }else {
            // Clearing the adapter stops a recycled row from still showing another entry's log
            // uploads.
            viewHolder.recyclerview.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }



    /**
     * Caches the row's child views once per inflated item so binding does not search the layout
     * each time.
     */
    class viewHolder extends RecyclerView.ViewHolder{
        LinearLayout rl_text;
        DividerView viewTop,viewBottom;
        ImageView ivImage;
        TextView tvName,tvContent,timeTv;
        TextView tv_type;
        TextView submitTv,tv_bohui;
        private LinearLayout rl_rv;
        private RecyclerView rv_pic;
        private TextView numberTv;
        private RecyclerView recyclerview;


        public viewHolder(View itemView) {
            super(itemView);
            rl_text = itemView.findViewById(R.id.rl_text);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.item_name_tv);
            tvContent = itemView.findViewById(R.id.item_content_tv);
            tv_type = itemView.findViewById(R.id.tv_type);
            submitTv = itemView.findViewById(R.id.tv_btn);
            timeTv = itemView.findViewById(R.id.time_tv);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            numberTv = itemView.findViewById(R.id.pic_number);
            tv_bohui = itemView.findViewById(R.id.tv_bohui);
            recyclerview = itemView.findViewById(R.id.recyclerview);

        }
    }


    /**
     * Draws one row per log upload under an entry, with the uploader line, remarks, time and a
     * thumbnail grid built like the outer rows. Here the video field may list several
     * comma-separated videos.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.viewHolder2>{
        private Context mContext2;
        private List<ConstructionLogBean.ResultDTO.logListDTO> listData2;
        private ArrayList<String> listPic = new ArrayList<>();
        private List<PicBean> picList = new ArrayList<>();
        private String picString = "";


        private VideoPicAdapter videoPicAdapter;
        public Adapter(Context context, List<ConstructionLogBean.ResultDTO.logListDTO> listData2) {
            mContext2 = context;
            this.listData2 = listData2;
        }

        @Override
        @NonNull
        public viewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new viewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_construction_log3,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.viewHolder2 holder, int position) {
            // The uploader name is followed by fixed text saying they uploaded a construction log.
            holder.name_tv.setText(listData2.get(position).getCreateBy()+"上传施工日志");

            if(TextUtils.isEmpty(listData2.get(position).getRemarks())){
                holder.content_tv.setVisibility(View.GONE);
            }else {
                holder.content_tv.setVisibility(View.VISIBLE);
                holder.content_tv.setText(listData2.get(position).getRemarks());
            }
            // The create date is formatted with timedate3, not the timedate2 used by the outer
            // rows.
            holder.time_tv.setText(StringUtils.timedate3(listData2.get(position).getCreateDate()));

            picList = new ArrayList<>();
            videoPicAdapter = new VideoPicAdapter(mContext, picList);
            holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rv_pic.setAdapter(videoPicAdapter);
            // No separators are replaced in the video field, so only commas split the video list.
            picList.clear();
            if(TextUtils.isEmpty(listData2.get(position).getImgUrl())){
                if(TextUtils.isEmpty(listData2.get(position).getVideo())){
                    holder.rl_rv.setVisibility(View.GONE);
                }else {

                    holder.rl_rv.setVisibility(View.VISIBLE);

                    // Only commas separate videos, and each one becomes a tile with its own
                    // snapshot thumbnail.
                    String[] sourceVideosAry = listData2.get(position).getVideo().split("\\,");
                    for (int j = 0; j < sourceVideosAry.length; j++) {
                        PicBean pc2 = new PicBean();
                        String video = sourceVideosAry[j];
                        String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                        pc2.setUrlStr(video);
                        pc2.setStatus("2");
                        pc2.setImgUrl(videoUrl);
                        // Each video is inserted at index 0, so the videos end up in reverse
                        // order: "v1,v2" gives tiles v2, then v1.
                        picList.add(0,pc2);
                        videoPicAdapter.setData(picList,videoUrl);
                        holder.pic_number.setVisibility(View.GONE);
                    }
                }
            }else {
                holder.rl_rv.setVisibility(View.VISIBLE);
                listPic.clear();
                picString = listData2.get(position).getImgUrl().replaceAll("\\|", ",");

                String[] sourcePicsAry = picString.split("\\,");
                for (int j = 0; j < sourcePicsAry.length; j++) {
                    PicBean pc = new PicBean();
                    String picUrl = sourcePicsAry[j];
                    pc.setImgUrl(picUrl);
                    pc.setStatus("0");
                    pc.setUrlStr(picUrl);
                    picList.add(pc);
                }
                if(!TextUtils.isEmpty(listData2.get(position).getVideo())){

                    // Videos go in front of the images already added: images "a|b" with videos
                    // "v1,v2" give v2, v1, a, b.
                    String[] sourceVideosAry = listData2.get(position).getVideo().split("\\,");
                    for (int j = 0; j < sourceVideosAry.length; j++) {
                        PicBean pc2 = new PicBean();
                        String video = sourceVideosAry[j];
                        String videoUrl = video + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                        pc2.setUrlStr(video);
                        pc2.setStatus("2");
                        pc2.setImgUrl(videoUrl);
                        picList.add(0,pc2);
                        videoPicAdapter.setData(picList,videoUrl);
                        holder.pic_number.setVisibility(View.GONE);
                    }



                }



                // Runs after the video loop, so this call and the counter below decide the final
                // grid. In the example above, 4 tiles show "+4".
                videoPicAdapter.setData(picList, picString);
                if (picList.size() > 3) {
                    holder.pic_number.setVisibility(View.VISIBLE);
                    holder.pic_number.setText("+" + picList.size());
                } else {
                    holder.pic_number.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            return listData2.size();
        }

        class viewHolder2 extends  RecyclerView.ViewHolder{
            private TextView name_tv,content_tv,pic_number,time_tv;
            private LinearLayout rl_rv;
            private RecyclerView rv_pic;

            public viewHolder2(@NonNull View itemView) {
                super(itemView);
                name_tv = itemView.findViewById(R.id.name_tv);
                content_tv = itemView.findViewById(R.id.content_tv);
                pic_number = itemView.findViewById(R.id.pic_number);
                time_tv = itemView.findViewById(R.id.time_tv);
                rl_rv = itemView.findViewById(R.id.rl_rv);
                rv_pic = itemView.findViewById(R.id.rv_pic);
            }
        }
    }


    /**
     * The last argument carries the formatted planned start date only on the status "0003" delay
     * action. Every other caller passes an empty string.
     */
    public interface OnItemClickListener {
        void onClickItem(View view, int position,String id,String tiem);
    }
}
