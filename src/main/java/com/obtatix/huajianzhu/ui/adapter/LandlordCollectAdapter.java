/*
 * Lists the designers a user has collected. Each row shows the designer's name, level,
 * certification status, avatar and a horizontal strip of their model rooms. onBindViewHolder reads
 * the designer from each collection entry, loads the avatar with Glide, and builds a fresh
 * ProductAdapter and horizontal LinearLayoutManager for the nested list on every bind. Tapping the
 * go area opens the designer's homepage with their uid. setData and addData change the list passed
 * to the constructor in place.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordCollectBean;
import com.obtatix.huajianzhu.ui.activity.LandLordHomepageActivity;

import java.util.ArrayList;
import java.util.List;

public class LandlordCollectAdapter extends RecyclerView.Adapter<LandlordCollectAdapter.ViewHolder> {

    private Context mContext;
    private List<LandlordCollectBean.UserCollectionListDTO> list;

    /**
     * Reassigned on every bind, so it holds only the model rooms of the row bound most recently.
     */
    private List<LandlordCollectBean.UserCollectionListDTO.TDesignerDTO.TModelRoomListDTO> modelRooms =
            new ArrayList<>();

    public LandlordCollectAdapter(Context mContext, List<LandlordCollectBean.UserCollectionListDTO> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_landlordcollect, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        modelRooms = list.get(i).gettDesigner().gettModelRoomList();

        viewHolder.propertyTv.setText(list.get(i).gettDesigner().getAuthenticationStatus());
        viewHolder.autonymTv.setText(list.get(i).gettDesigner().getLevel());
        viewHolder.landlordTv.setText(list.get(i).gettDesigner().getDesignerName());
        // The counter text is 1 over the number of rooms; for example, 4 rooms shows "1/4".
        viewHolder.sizeTv.setText("1/" + list.get(i).gettDesigner().gettModelRoomList().size());

        Glide.with(mContext).load(list.get(i).gettDesigner().getHeadPic())
                .into(viewHolder.headImg);

        // A new adapter and layout manager on each bind mean a recycled holder shows only the
        // current row's rooms, which are supplied after the adapter is attached.
        ProductAdapter productAdapter = new ProductAdapter(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycleview.setLayoutManager(linearLayoutManager);
        viewHolder.recycleview.setAdapter(productAdapter);
        productAdapter.setData(modelRooms);

        viewHolder.goImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LandLordHomepageActivity.class);
                // Reads the entry again at click time using the bind position i.
                intent.putExtra("uid", list.get(i).gettDesigner().getUid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LandlordCollectBean.UserCollectionListDTO> list) {
        // Clears and refills the held list rather than replacing it, so the constructor's list
        // object stays the backing store.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<LandlordCollectBean.UserCollectionListDTO> list) {
        this.list.addAll(list);
        // The insert range starts at the old size; for example, 10 existing rows plus 5 new ones
        // notifies positions 10 to 14.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
        // When the list now holds only the new items, meaning it was empty before, a full refresh
        // follows the insert notice.
        if ((this.list == null ? 0 : this.list.size()) == list.size()) {
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleview;
        ImageView headImg;
        TextView landlordTv;
        TextView propertyTv;
        TextView autonymTv;
        RelativeLayout goImg;
        TextView sizeTv;

        /**
         * Finds each view by id directly rather than through ButterKnife; landlordTv maps to the
         * landlord_nam id.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recycleview = itemView.findViewById(R.id.recycleview);
            headImg = itemView.findViewById(R.id.head_img);
            landlordTv = itemView.findViewById(R.id.landlord_nam);
            propertyTv = itemView.findViewById(R.id.property_tv);
            autonymTv = itemView.findViewById(R.id.autonym_tv);
            goImg = itemView.findViewById(R.id.go_img);
            sizeTv = itemView.findViewById(R.id.size_tv);


        }
    }
}
