/*
 * Shows collected model rooms as cards with the main picture, price, name, room layout and score.
 * Tapping a card sends a user with no local login to the login screen. Otherwise it opens
 * DesignStickyActivity1 with that room's uid and mdUid. The list is supplied only through setData.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordCollectBean;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until setData is called, so setData must run before the RecyclerView asks for the
     * item count.
     */
    private List<LandlordCollectBean.UserCollectionListDTO.TDesignerDTO.TModelRoomListDTO> mDatas;
    public ProductAdapter(Context context) {
        this.mContext = context;
    }
    
    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int i) {
        Glide.with(mContext).load(mDatas.get(i).mainPic).into(holder.imgBg);
        // Concatenating with an empty string turns the price into text before it is shown.
        holder.priceTv.setText(mDatas.get(i).price+"");
        holder.titleTv.setText(mDatas.get(i).getModelName());
        // Builds the layout label from the three room counts. For example bedRoom 3, livingRoom 2
        // and toiletRoom 1 give "3室2厅1卫".
        String houseType =mDatas.get(i).getBedRoom()+"室"+mDatas.get(i).getLivingRoom()+"厅"+mDatas.get(i).getToiletRoom()+"卫";
        holder.userTime.setText(houseType);
        holder.ratingBar.setText(mDatas.get(i).getAllScore());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replacing the list and notifying redraws every card.
     */
    public void setData(List<LandlordCollectBean.UserCollectionListDTO.TDesignerDTO.TModelRoomListDTO> mList) {
        this.mDatas = mList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView imgBg;
        TextView priceTv;
        TextView titleTv;
        TextView userTime;
        TextView ratingBar;

        TextView unitTv;
        TextView houseStyleTv;


        public ViewHolder( @NonNull View itemView) {
            super(itemView);
            imgBg = itemView.findViewById(R.id.iv_image);
            titleTv = itemView.findViewById(R.id.tv_title);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            userTime = itemView.findViewById(R.id.tv_use_time);
            priceTv = itemView.findViewById(R.id.tv_price);
            unitTv = itemView.findViewById(R.id.unit_tv);
            houseStyleTv = itemView.findViewById(R.id.houseStyle_tv);
            // The listener is set once per holder and looks up the row's position only when
            // tapped, so it stays correct after the holder is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {//点击回调
                @Override
                public void onClick(View v) {
                    // A null local user means no one is logged in, so the detail screen is skipped
                    // and login opens instead.
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(mContext);
                    } else {
                        Intent intent =new Intent(mContext, DesignStickyActivity1.class);
                        // The detail screen receives both identifiers of the tapped room under the
                        // "uid" and "mdUid" extras.
                        intent.putExtra("uid",mDatas.get(getPosition()).getUid());
                        intent.putExtra("mdUid",mDatas.get(getPosition()).getMdUid());

                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }
}
