/*
 * Shows at most three room-model entries as rows, each with a cover image and a "building style ·
 * house style" caption. Rows are inflated from recycler_imagview_item, and the annotated
 * ViewHolder binds their views. A tap checks SPUitl for a logged-in user, then either opens the
 * login screen or starts DesignStickyActivity1 with that row's uid and mdUid. The constructor
 * stores the caller's list itself, so later changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.TModelRoomListDTO;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;

import java.util.ArrayList;
import java.util.List;

public class OtherDetilsAdapter2 extends RecyclerView.Adapter<OtherDetilsAdapter2.ViewHolder> {

    private Context mContext;

    private List<TModelRoomListDTO> mData=new ArrayList<>();

    public OtherDetilsAdapter2(Context context, List<TModelRoomListDTO> mData) {
        this.mData = mData;
        // Each new adapter clears Glide's in-memory image cache, and Glide requires this call on
        // the main thread.
        Glide.get(context).clearMemory();
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView=LayoutInflater.from(mContext).inflate(R.layout.recycler_imagview_item,parent,false);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LogUtils.i("position=="+position);
        TModelRoomListDTO  mLb = mData.get(position);

        // centerCrop fills the ImageView, and the placeholder drawable shows until mainPic has
        // loaded.
        Glide.with(mContext).load(mLb.mainPic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_nearby_placeholder)).into(holder.ivImage);

        holder.styleTv.setText(mLb.getBuildingStyle()+" · "+mLb.getHouseStyle());
    }


    @Override
    public int getItemCount() {

        // Caps the row count at three. A list of 5 entries shows 3 rows, a list of 2 shows 2, and
        // an empty list shows none.
        return mData.size()<=3?mData.size():3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_image) ImageView ivImage;
        @Bind(R.id.style_tv)
        TextView styleTv;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills ivImage and styleTv from itemView, so it must run before
            // either field is used.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // With no stored local user, a tap only opens the login screen and sends no
                      // row data.
                      if(SPUitl.getLocalUser()==null){

                          IntentHelper.gotoLoginActivity(mContext);
                      }else{

                          // getPosition is read when the tap happens, so uid and mdUid come from
                          // the entry this holder shows at that moment.
                          String uid=mData.get(getPosition()).getUid();
                          String mdUid=mData.get(getPosition()).getMdUid();



                          Intent intent =new Intent(mContext, DesignStickyActivity1.class);
                          intent.putExtra("uid",uid);
                          intent.putExtra("mdUid",mdUid);
                          mContext.startActivity(intent);
                      }

                }
            });

        }
    }
}
