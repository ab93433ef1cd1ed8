/*
 * Feeds a RecyclerView of activity-log entries, showing each entry's type, formatted creation date
 * and an "author：content" line. When an entry has an image string, the row also shows a nested
 * three-column picture grid. Rows come from the constructor list, are replaced by setData or are
 * appended by addData, and onBindViewHolder reads them by position. Tapping a picture opens
 * SeeMorePicAcitivity3 with the entry's comma-separated picture list and the tapped index.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityLogBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class ConstructionLogAdapter extends RecyclerView.Adapter<ConstructionLogAdapter.viewHolder> {
    private Context           mContext;
    private List<ActivityLogBean.ResultDTO> listData;
    private OnItemClickListener onItemClickListener;
    /**
     * Scratch list of picture URLs, rebuilt on each bind of a row that has images.
     */
    private ArrayList<String> listPic = new ArrayList<>();

    /**
     * Holds the image string of the row bound most recently, with '|' turned into ','.
     */
    private        String picString  = "";

    public ConstructionLogAdapter(Context context, List<ActivityLogBean.ResultDTO>  listdata) {
        mContext = context;
        listData = listdata;
    }

    public void setData(List<ActivityLogBean.ResultDTO> listdata) {
        listData = listdata;
        notifyDataSetChanged();

    }

    /**
     * Appends to the existing list, so listData must be non-null. It notifies only the new range:
     * with 5 rows present and 3 added, the range starts at 5 with count 3. When the list held
     * nothing before, the sizes match and a full refresh is issued as well.
     */
    public void addData(List<ActivityLogBean.ResultDTO> newData) {
        listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int curDataSize = listData == null ? 0 : listData.size();
        if (curDataSize == newData.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_construction_log, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The top divider is hidden on the first row and the bottom one on the last, so a
        // single-item list shows neither.
        if (position == 0) {
            holder.viewTop.setVisibility(View.GONE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        if (position == listData.size() - 1) {
            holder.viewBottom.setVisibility(View.GONE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        holder.tv_type.setText(listData.get(position).getActivityType());
        holder.timeTv.setText(StringUtils.timedate3(listData.get(position).getCreateDate()));

        String createByUser = listData.get(position).getCreateByUser();
        String content = listData.get(position).getContent();
        // Uses a full-width colon between the author and the content.
        holder.titleTv.setText(createByUser+"："+content);


        if(TextUtils.isEmpty(listData.get(position).getImg())){
            holder.rl_rv.setVisibility(View.GONE);
        }
        else {
            holder.rl_rv.setVisibility(View.VISIBLE);
            // Cleared because the same list is reused across binds, so URLs from the previous row
            // are not carried over.
            listPic.clear();

            // Turning '|' into ',' lets one split handle both separators, so "a|b,c" becomes
            // ["a","b","c"].
            picString =listData.get(position).getImg().replaceAll("\\|",",");

            String[] sourcePicsAry = picString.split("\\,");
            for (int i = 0; i <sourcePicsAry.length; i++) {
                    String picUrl = sourcePicsAry[i];
                    listPic.add(picUrl);

            }
            // The badge shows the total count, not the remainder, so 5 pictures display "+5".
            if(listPic.size()>3){
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText("+"+listPic.size());
            }
            else
                {
                holder.numberTv.setVisibility(View.GONE);
            }

            PicListAdapter picListAdapter = new PicListAdapter(mContext,listPic);
            picListAdapter.setData(listPic);
            // A fresh grid manager and adapter are set on every bind, so a recycled holder never
            // keeps the previous row's pictures.
            holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rv_pic.setAdapter(picListAdapter);

            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int clickPosition) {
                    // Re-reads the image string from listData at the position captured at bind
                    // time, not from the shared listPic.
                    String picStr = listData.get(position).getImg().replaceAll("\\|",",");

                    //查看当前图片
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList",picStr);
                    // clickPosition is the index within the grid, which matches the order of the
                    // comma-separated string.
                    intent.putExtra("clickPosition",clickPosition);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Requires listData to be non-null.
        return listData.size();
    }

    /**
     * Looks up the row's views once per holder, so binding can reuse them without further lookups.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        DividerView viewTop, viewBottom;
        ImageView ivImage;
        TextView tv_type, titleTv, timeTv, numberTv;
        LinearLayout rl_rv;
        RecyclerView rv_pic;

        public viewHolder(View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            ivImage = itemView.findViewById(R.id.iv_image);
            tv_type = itemView.findViewById(R.id.tv_type);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.time_tv);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            numberTv = itemView.findViewById(R.id.pic_number);
        }
    }

}
