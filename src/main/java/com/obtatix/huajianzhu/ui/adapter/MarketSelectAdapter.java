/*
 * Shows departments as expandable rows, each holding a nested list of members with avatar, name,
 * optional duty and a check mark. Tapping a department header shows or hides its member list. Each
 * outer holder owns one inner ItemAdapter and a private member list that is refilled on every
 * bind. Tapping a member marks that member checked and reports the department index and the member
 * index to the hosting MarketSelectActivity, which must be the context passed in.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrganizationBean;
import com.obtatix.huajianzhu.ui.activity.MarketSelectActivity;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MarketSelectAdapter extends RecyclerView.Adapter<MarketSelectAdapter.viewHolder> {

    private List<OrganizationBean.SaleListDTO> listData;
    private Context mContext;
    /**
     * One flag shared by all rows, not kept per row. Any row's click flips it; the branch a
     * click takes follows that row's own member list visibility.
     */
    private boolean isExpanded = false;

    public MarketSelectAdapter(Context context, List<OrganizationBean.SaleListDTO> data) {
        listData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_market_select, viewGroup, false));
    }

    public void setData(List<OrganizationBean.SaleListDTO> data) {
        // The old list is emptied in place before the reference is swapped, so anything else
        // holding that list object sees it empty afterwards.
        listData.clear();
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameTv.setText(listData.get(position).department);

        holder.clickLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding swaps the arrow for picon_xz and hides view_bj; collapsing puts back
                // icon_arrow and shows view_bj again.
                if (holder.recyclerView.getVisibility() != View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.itemImg.setImageResource(R.drawable.picon_xz);
                    holder.viewBj.setVisibility(View.GONE);
                    isExpanded = true;
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.itemImg.setImageResource(R.drawable.icon_arrow);
                    holder.viewBj.setVisibility(View.VISIBLE);
                    isExpanded = false;
                }

            }
        });

        // The holder's own list object is refilled rather than replaced because the inner adapter
        // keeps a reference to it, so clearing and refilling is enough for a refresh to show the
        // new department's members.
        holder.list.clear();
        holder.list.addAll(listData.get(position).getList());
        // The inner adapter and its layout manager are created once per holder; a recycled holder
        // only gets the new department index and a refresh.
        if (holder.itemAdapter == null) {
            holder.itemAdapter = new ItemAdapter(mContext, holder.list, position);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(holder.itemAdapter);
        } else {
            // The department index must be updated because member clicks report it to the
            // activity.
            holder.itemAdapter.setPosition(position);
            holder.itemAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    /**
     * Inner adapter for one department's members; mPosition is that department's index in the
     * outer list and is passed back on each member click.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.viewHolder1> {
        private Context aContext;
        private List<OrganizationBean.SaleListDTO.ListDTO> aList;
        public String result = "";
        private int mPosition;

        public ItemAdapter(Context context, List<OrganizationBean.SaleListDTO.ListDTO> bList, int position) {
            aList = bList;
            aContext = context;
            mPosition = position;
        }

        public void setPosition(int position) {
            mPosition = position;

        }

        @NonNull
        @Override
        public viewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ItemAdapter.viewHolder1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder1 holder, @SuppressLint("RecyclerView") int position) {
            String name = aList.get(position).getUserName();
            String headimg = aList.get(position).getHeadPic();
            String dutiesName = aList.get(position).getDutiesName();

            // Avatars are cropped to a circle, with ic_login shown while loading and when loading
            // fails.
            Glide.with(mContext).load(headimg).apply(new RequestOptions().placeholder(R.drawable.ic_login).error(R.drawable.ic_login).transform(new GlideCircleTransform(mContext))).into(holder.img_icon);

            holder.tv_name.setText(name);

            // An empty or null duty hides the duty view, so the row shows only the name.
            if (TextUtils.isEmpty(dutiesName)) {
                holder.tv_duties.setVisibility(View.GONE);
            } else {
                holder.tv_duties.setVisibility(View.VISIBLE);
                holder.tv_duties.setText(dutiesName);
            }

            holder.clickly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member is flagged before the activity is told, and nothing in this
                    // adapter clears the flag, so marking a second member leaves the first still
                    // flagged here.
                    aList.get(position).setTrue(true);
                    ((MarketSelectActivity) mContext).OnClickListener(mPosition, position);
                }
            });
            // The check image follows the member's flag, so a refresh after a click shows the
            // tapped member as selected.
            if (aList.get(position).isTrue()) {
                holder.checkBox.setImageResource(R.drawable.icon_aselec);
            } else {
                holder.checkBox.setImageResource(R.drawable.icon_bselect);
            }

        }

        @Override
        public int getItemCount() {
            return aList.size();
        }

        public class viewHolder1 extends RecyclerView.ViewHolder {
            LinearLayout clickly;
            ImageView img_icon;
            TextView tv_name;
            TextView tv_duties;
            ImageView checkBox;

            viewHolder1(@NonNull View itemView) {
                super(itemView);
                clickly = itemView.findViewById(R.id.clik_linearlayout);
                img_icon = itemView.findViewById(R.id.item_child_icon_iv);
                tv_name = itemView.findViewById(R.id.item_child_name_tv);
                tv_duties = itemView.findViewById(R.id.item_child_phone_tv);
                checkBox = itemView.findViewById(R.id.cb_child);

            }
        }
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        /**
         * Created on this holder's first bind and kept with the holder from then on.
         */
        private ItemAdapter itemAdapter;
        LinearLayout clickLy;
        ImageView itemImg;
        TextView nameTv;
        View viewBj;
        RecyclerView recyclerView;
        /**
         * Owned by this holder and shared by reference with its inner adapter.
         */
        private List<OrganizationBean.SaleListDTO.ListDTO> list = new ArrayList<>();

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            clickLy = itemView.findViewById(R.id.click_ly);
            itemImg = itemView.findViewById(R.id.item_img);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            viewBj = itemView.findViewById(R.id.view_bj);
            recyclerView = itemView.findViewById(R.id.item_recycle);
        }
    }
}
