/*
 * Renders a two-level list in which each outer row is one activity group from MyItemPicBean. A row
 * shows a title, an optional payment status label, an optional horizontal strip of design
 * pictures, and a nested list of process steps drawn by the inner DetailsAdapter1. Every bind
 * builds a fresh inner adapter and passes it the group's open flag. Expanding or collapsing
 * therefore works by flipping flags in listData and rebinding all rows. Picture taps at either
 * level open SeeMorePicAcitivity3 with the comma-separated URL string and the tapped index.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MyItemPicBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.viewHolder2> {

    public Context mContext;
    /**
     * Outer rows. The constructor and setData keep the caller's list reference, and addData
     * appends into that same list.
     */
    public List<MyItemPicBean.ResultDTO.AlistDTO> listData;
    /**
     * Holds the step list of whichever row was bound most recently; each bind overwrites it.
     */
    public List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> blistData = new ArrayList<>();
    /**
     * Scratch list for the design picture strip, cleared and refilled on each bind whose row has
     * design URLs.
     */
    private ArrayList<String> listPic = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every bind; each row's nested RecyclerView keeps the instance it was given.
     */
    private DetailsAdapter1 detailsAdapter1;

    public DetailsAdapter(Context context, List<MyItemPicBean.ResultDTO.AlistDTO> listdata) {
        this.mContext = context;
        this.listData = listdata;
    }

    @NonNull
    @Override
    public viewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_drawing_list, viewGroup, false));
    }

    /**
     * Swaps the whole list reference and redraws every row.
     */
    public void setData(List<MyItemPicBean.ResultDTO.AlistDTO> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, then announces the inserted range starting at the old size. For
     * example, 10 rows plus 5 new ones gives an insert of 5 at index 10. When the list was empty
     * before, the total equals the new count and a full redraw follows as well.
     */
    public void addData(List<MyItemPicBean.ResultDTO.AlistDTO> newData) {
        this.listData.addAll(newData);
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        int totalCt = listData == null ? 0 : listData.size();
        if (totalCt == newData.size()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder2 holder, @SuppressLint("RecyclerView") int position) {
        holder.title_name_tv.setText(listData.get(position).getActivityType());
        // An empty or null pay code hides the status label. Each of the three known codes picks
        // its own text. Any other code leaves the label visible with whatever text the view
        // already held.
        if (TextUtils.isEmpty(listData.get(position).getPayType())) {
            holder.disn_type.setVisibility(View.GONE);
        } else {
            holder.disn_type.setVisibility(View.VISIBLE);
            if ("449700180001".equals(listData.get(position).getPayType())) {
                holder.disn_type.setText("待支付");
            } else if ("449700180002".equals(listData.get(position).getPayType())) {
                holder.disn_type.setText("已支付");
            } else if ("449700180003".equals(listData.get(position).getPayType())) {
                holder.disn_type.setText("已取消");
            }
        }
        holder.title_name_tv1.setText(listData.get(position).getActivityType() + "工序");
        blistData = listData.get(position).getList();
        // The inner adapter gets the step list at construction and again through setOpen. The
        // setOpen call also applies this group's open flag and triggers the inner redraw.
        detailsAdapter1 = new DetailsAdapter.DetailsAdapter1(mContext, blistData);
        holder.recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recycler1.setAdapter(detailsAdapter1);
        detailsAdapter1.setOpen(listData.get(position).isOpen(), blistData);
        // The open flag drives both the nested list's visibility and the toggle's label. A closed
        // group hides its steps entirely, even though the inner adapter would still report one
        // row.
        if (listData.get(position).isOpen()) {
            holder.recycler1.setVisibility(View.VISIBLE);
            holder.unfold_tv.setText("收起");
        } else {
            holder.recycler1.setVisibility(View.GONE);
            holder.unfold_tv.setText("展开");
        }
        // Tapping the toggle marks every group closed and then opens this one unless it was open,
        // so at most one group is open after a tap. The position used is the one captured at bind time.
        holder.unfold_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasOpen = listData.get(position).isOpen();
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setOpen(false);
                }
                listData.get(position).setOpen(!wasOpen);
                notifyDataSetChanged();
            }
        });

        // Design URLs arrive as one comma-separated string; an empty or null string hides the
        // whole picture area.
        if (TextUtils.isEmpty(listData.get(position).getDesginUrl())) {
            holder.top_pic.setVisibility(View.GONE);
        } else {
            holder.top_pic.setVisibility(View.VISIBLE);
            listPic.clear();
            // String.split drops trailing empty parts, so "a,b," gives two entries, while
            // "a,b,c,d" gives four.
            String[] sourcePicsAry = listData.get(position).getDesginUrl().split("\\,");
            for (int i = 0; i < sourcePicsAry.length; i++) {
                String picUrl = sourcePicsAry[i];
                listPic.add(picUrl);
            }
            // The count badge appears only above three pictures and shows the full total, so four
            // pictures read as +4.
            if (listPic.size() > 3) {
                holder.pic_number_tv.setVisibility(View.VISIBLE);
                holder.pic_number_tv.setText("+" + listPic.size());
            } else {
                holder.pic_number_tv.setVisibility(View.GONE);
            }
            // The picture adapter receives listPic both in its constructor and through setData
            // before it is attached with a horizontal layout manager.
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);
            LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(listPic);
            holder.pic_lv1.setLayoutManager(layoutManager);
            holder.pic_lv1.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int picPosition) {
                    // The viewer receives the raw comma-separated string and starts at the tapped
                    // picture.
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", listData.get(position).getDesginUrl());
                    intent.putExtra("clickPosition", picPosition);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // listData must be non-null here; both the constructor and setData supply it.
        return listData.size();
    }

    /**
     * Lists the process steps of one group. When closed with more than one step it shows only the
     * first; when open it shows all of them.
     */
    public class DetailsAdapter1 extends RecyclerView.Adapter<DetailsAdapter1.viewHolder1> {

        public Context mContext1;
        public List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> alistData = new ArrayList<>();
        /**
         * Starts closed; setOpen is the only writer.
         */
        private boolean mOpen = false;
        private ArrayList<String> listPic1 = new ArrayList<>();

        public DetailsAdapter1(Context context, List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> listdata) {
            this.mContext1 = context;
            this.alistData = listdata;
        }

        /**
         * Sets the expanded state and the step list together, then redraws. The outer adapter
         * calls this right after constructing each instance.
         */
        public void setOpen(boolean boole, List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> blistData) {
            mOpen = boole;
            alistData = blistData;
            notifyDataSetChanged();
        }

        public void setData(List<MyItemPicBean.ResultDTO.AlistDTO.ListDTO> data) {
            this.alistData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public viewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DetailsAdapter.DetailsAdapter1.viewHolder1(LayoutInflater.from(mContext1).inflate(R.layout.item_flow_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder1 holder, int position) {
            // The top connector is hidden on the first step and the bottom connector on the last
            // entry of alistData, drawing a continuous timeline. The bottom check uses the full
            // list size rather than getItemCount. So in a collapsed group of five steps, the
            // single row shown keeps its bottom connector.
            if (position == 0) {
                holder.viewTop.setVisibility(View.GONE);
            } else {
                holder.viewTop.setVisibility(View.VISIBLE);
            }
            if (position != (alistData.size() - 1)) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }

            holder.titleTv.setText(alistData.get(position).getContent());
            // The creation date goes through StringUtils.timedate before display.
            holder.timeTv.setText(StringUtils.timedate(alistData.get(position).getCreateDate()));
            holder.contenTv.setText(alistData.get(position).getRemarks());
            if (TextUtils.isEmpty(alistData.get(position).getImgUrl())) {
                holder.rl_rv.setVisibility(View.GONE);
            } else {
                // Same comma split and +N badge rule as the outer design pictures, using this
                // inner adapter's own scratch list.
                holder.rl_rv.setVisibility(View.VISIBLE);
                listPic1.clear();
                String[] sourcePicsAry = alistData.get(position).getImgUrl().split("\\,");
                for (int i = 0; i < sourcePicsAry.length; i++) {
                    String picUrl = sourcePicsAry[i];
                    listPic1.add(picUrl);
                }
                if (listPic1.size() > 3) {
                    holder.numberTv.setVisibility(View.VISIBLE);
                    holder.numberTv.setText("+" + listPic1.size());
                } else {
                    holder.numberTv.setVisibility(View.GONE);
                }
                PicListAdapter picListAdapter = new PicListAdapter(mContext1, listPic1);
                LinearLayoutManager layoutManager;
                layoutManager = new LinearLayoutManager(mContext1);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                picListAdapter.setData(listPic1);
                holder.rv_pic.setLayoutManager(layoutManager);
                holder.rv_pic.setAdapter(picListAdapter);
                picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                    @Override
                    public void onClickItem(View v, int picPosition) {
                        Intent intent = new Intent(mContext1, SeeMorePicAcitivity3.class);
                        // Uses the position captured at bind time, so the viewer gets the image
                        // string of the step bound to that row.
                        intent.putExtra("picList", alistData.get(position).getImgUrl());
                        intent.putExtra("clickPosition", picPosition);
                        mContext1.startActivity(intent);
                    }
                });
            }
        }

        /**
         * Collapsing applies only to lists with more than one step. Five steps give 1 when closed
         * and 5 when open; zero or one step is returned as is.
         */
        @Override
        public int getItemCount() {
            int result;
            if (alistData.size() > 1) {
                if (mOpen) {
                    result = alistData.size();
                } else {
                    result = 1;
                }
            } else {
                result = alistData.size();
            }
            return result;
        }

        /**
         * Caches the views of one item_flow_list row so binding avoids repeated lookups.
         */
        public class viewHolder1 extends RecyclerView.ViewHolder {

            DividerView viewTop;
            DividerView viewBottom;
            ImageView ivImage;
            TextView titleTv;
            TextView timeTv;
            TextView contenTv;
            RelativeLayout rl_rv;
            RecyclerView rv_pic;
            TextView numberTv;

            public viewHolder1(@NonNull View itemView) {
                super(itemView);
                viewTop = itemView.findViewById(R.id.view_top);
                viewBottom = itemView.findViewById(R.id.view_bottom);
                ivImage = itemView.findViewById(R.id.iv_image);
                titleTv = itemView.findViewById(R.id.tv_title);
                timeTv = itemView.findViewById(R.id.time_tv);
                contenTv = itemView.findViewById(R.id.tv_content);
                rl_rv = itemView.findViewById(R.id.rl_rv);
                rv_pic = itemView.findViewById(R.id.rv_pic);
                numberTv = itemView.findViewById(R.id.pic_number);
            }
        }
    }

    /**
     * Holds the outer row views, looked up once per inflated item_drawing_list layout.
     */
    public class viewHolder2 extends RecyclerView.ViewHolder {

        TextView title_name_tv;
        TextView disn_type;
        TextView title_name_tv1;
        RecyclerView recycler1;
        TextView unfold_tv;
        RecyclerView pic_lv1;
        TextView pic_number_tv;
        RelativeLayout top_pic;

        public viewHolder2(@NonNull View itemView) {
            super(itemView);
            title_name_tv = itemView.findViewById(R.id.title_name_tv);
            disn_type = itemView.findViewById(R.id.disn_type);
            title_name_tv1 = itemView.findViewById(R.id.title_name_tv1);
            recycler1 = itemView.findViewById(R.id.recycler1);
            unfold_tv = itemView.findViewById(R.id.unfold_tv);
            top_pic = itemView.findViewById(R.id.top_pic);
            pic_lv1 = itemView.findViewById(R.id.pic_lv1);
            pic_number_tv = itemView.findViewById(R.id.pic_number_tv);
        }
    }
}
