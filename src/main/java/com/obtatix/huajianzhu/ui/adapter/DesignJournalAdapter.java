/*
 * Renders a vertical timeline of activity-log rows. Each row shows a type, a formatted date and,
 * when present, the author with the text, a pdf value and a grid of pictures. Dividers above and
 * below each row are hidden on the first and last rows, so the line starts and ends with the list.
 * A row's image string is split into URLs for a nested three-column grid, and tapping a picture
 * opens the viewer at that picture's index. setData replaces the list, and addData appends pages
 * to it.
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

public class DesignJournalAdapter extends RecyclerView.Adapter<DesignJournalAdapter.viewHolder> {
    private Context mContext;
    private List<ActivityLogBean.ResultDTO> listData;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the converted image string of the last row bound with pictures. Every such bind
     * overwrites it.
     */
    private String picString = "";
    private String userCode = "";

    public DesignJournalAdapter(Context context, List<ActivityLogBean.ResultDTO> list) {
        this.mContext = context;
        this.listData = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<ActivityLogBean.ResultDTO> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the current list, so that list must accept addAll. For example, 20 rows
     * plus 10 new gives an insert at 20 of 10 rows. If the list was empty before, both sizes match
     * and a full refresh follows.
     */
    public void addData(List<ActivityLogBean.ResultDTO> allData) {
        listData.addAll(allData);
        notifyItemRangeInserted(listData.size() - allData.size(), allData.size());
        int curDataSize = listData == null ? 0 : listData.size();
        if (curDataSize == allData.size()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public DesignJournalAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_schedule3, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The first row has no top divider and the last row has no bottom divider. A list with one
        // row hides both.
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
        holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
        holder.timeTv.setText(StringUtils.timedate3(listData.get(position).getCreateDate()));
        // A row with empty content hides the title, so a recycled holder shows no earlier row's
        // text. Otherwise the author, a colon and the content are shown.
        if (TextUtils.isEmpty(listData.get(position).getContent())) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(listData.get(position).getCreateByUser()+":"+listData.get(position).getContent());
        }

        // The pdf value is shown as plain text and is hidden when empty.
        if (TextUtils.isEmpty(listData.get(position).getPdf())) {
            holder.adressTv.setVisibility(View.GONE);
        } else {
            holder.adressTv.setVisibility(View.VISIBLE);
            holder.adressTv.setText("" + listData.get(position).getPdf());
        }
        if (TextUtils.isEmpty(listData.get(position).getImg())) {
            holder.rl_rv.setVisibility(View.GONE);
        } else {
            holder.rl_rv.setVisibility(View.VISIBLE);
            // Each row's grid gets its own list of pictures.
            ArrayList<String> listPic = new ArrayList<>();
            // Both separators become commas, so "a|b,c" becomes "a,b,c" and splits into three
            // URLs.
            picString = listData.get(position).getImg().replaceAll("\\|", ",");
            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                listPic.add(picUrl);
            }
            // More than three pictures shows "+" and the total count, so 5 pictures shows "+5".
            // Three or fewer hides the counter.
            if (listPic.size()>3){
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText("+"+listPic.size());
            }else {
                holder.numberTv.setVisibility(View.GONE);
            }
            PicGridAdapter1 picListAdapter = new PicGridAdapter1(mContext, "", listPic);
            picListAdapter.setData("", listPic);
            // A new three-column GridLayoutManager and adapter are set on every bind, replacing
            // whatever the recycled holder held.
            holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rv_pic.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClickItem(View v, int index) {
                    // The URLs are rebuilt from this row's image string instead of the shared
                    // field, which by tap time may hold another row's pictures. The index is the
                    // picture's grid position, and that matches its place in the comma list
                    // because listPic keeps the split order.
                    String picStr = listData.get(position).getImg().replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picStr);
                    intent.putExtra("clickPosition", index);
                    mContext.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the dividers, text views, picture container and nested grid once per inflated row.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        DividerView viewTop;
        DividerView viewBottom;
        ImageView ivImage;
        TextView tv_type, titleTv, timeTv,adressTv,numberTv;
        LinearLayout rl_rv;
        RecyclerView rv_pic;

        public viewHolder(View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            tv_type = itemView.findViewById(R.id.tv_type);
            ivImage = itemView.findViewById(R.id.iv_image);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.time_tv);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            adressTv = itemView.findViewById(R.id.tv_adress);
            numberTv = itemView.findViewById(R.id.pic_number);
        }
    }
}
