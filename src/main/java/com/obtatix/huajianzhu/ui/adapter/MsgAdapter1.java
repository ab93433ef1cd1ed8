/*
 * Shows a chat-style message list in a RecyclerView, with each row inflated from item_msg1 and
 * bound to one MessageEntity.ListDTO. onBindViewHolder uses the message type to pick which of two
 * side layouts is visible, then fills in the avatar, name and content. It also attaches a row
 * click that either dials the message's telephone or opens DesignStickyActivity1. setData refills
 * the backing list and redraws it, and getItemCount reports that list's size.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEntity;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;

import java.util.List;

public class MsgAdapter1 extends RecyclerView.Adapter<MsgAdapter1.viewHolder> {

    private Context mContext;
    /**
     * Backing list, held by reference from the constructor; setData empties and refills this same
     * instance rather than replacing it.
     */
    private List<MessageEntity.ListDTO> mList;


    public MsgAdapter1(Context context,List<MessageEntity.ListDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Clears, appends the given entries and redraws every row; a full notifyDataSetChanged is used
     * because the change is not expressed as item ranges.
     */
    public void setData(List<MessageEntity.ListDTO> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder,  int position) {
        MessageEntity.ListDTO msg = mList.get(position);
        // Type "consulting" shows only the left layout; any other type, a null type included,
        // shows only the right layout. Both branches set both visibilities because holders are
        // recycled and would otherwise keep the previous row's state.
        if ("consulting".equals(msg.getType())){
            holder.left_lyout.setVisibility(View.VISIBLE);
            holder.right_lyout.setVisibility(View.GONE);
            // Avatar is cropped to a circle by GlideCircleTransform, with ic_login shown while
            // loading and when the load fails.
            Glide.with(mContext).load(msg.getHeadPic()).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_login)
                    .error(R.drawable.ic_login)
                    .transform(new GlideCircleTransform(mContext)))
                    .into(holder.left_head_img);
            holder.left_name_tv.setText(msg.getUserName());

            holder.right_content.setText(msg.getContent());
        }else {
            holder.left_lyout.setVisibility(View.GONE);
            holder.right_lyout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(msg.getHeadPic()).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_login)
                    .error(R.drawable.ic_login)
                    .transform(new GlideCircleTransform(mContext)))
                    .into(holder.right_head_img);
            holder.right_name_tv.setText(msg.getUserName());

            // Content type "0" builds a text row ending in the telephone number; any other type
            // shows the optional picture with the name instead of the content.
            if ("0".equals(msg.getContentType())) {
                String strTv = msg.getContent()+ "，如需人工客服，请拨打:"+msg.getTelephone();
                SpannableString spannableString=new SpannableString(strTv);
                // Highlight everything after the first colon (the phone number) in red
                int colonIndex = strTv.indexOf(':');
                // Example: content "Hi" and telephone "123" give "Hi，如需人工客服，请拨打:123". Only the
                // colon is ASCII, so it sits at index 13 and red covers indices 14 to 16, which is
                // "123". A colon inside the content would be found first, and the red would then
                // start there.
                if (colonIndex != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),colonIndex + 1, strTv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.left_content.setText(spannableString);
                // Hidden explicitly so a recycled holder does not keep a picture from an earlier
                // row.
                holder.left_img.setVisibility(View.GONE);
            }else {
                if (TextUtils.isEmpty(msg.getPic())){
                    holder.left_img.setVisibility(View.GONE);
                }else {
                    holder.left_img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(msg.getPic()).into(holder.left_img);
                }
                holder.left_content.setText(msg.getName());

            }
        }

        // A new listener is set on each bind, replacing the previous row's one, and it reads the
        // msg captured at bind time. Content type "0" dials through AppHelper.callPhone whichever
        // layout is visible. Other types open DesignStickyActivity1 with the model uid and mdUid
        // as extras.
        holder.onclick_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if ("0".equals(msg.getContentType())){
                  AppHelper.callPhone(msg.getTelephone());
              }else {
                  Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                  intent.putExtra("uid",msg.getModelUid());
                  intent.putExtra("mdUid",msg.getMdUid());
                  mContext.startActivity(intent);
              }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the item_msg1 child views once per inflated row, so that later binds only set
     * values.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout left_lyout,right_lyout;
        ImageView left_head_img,left_img,right_head_img;
        TextView left_name_tv,left_content,right_name_tv,right_content;
        LinearLayout onclick_ly;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            left_lyout = itemView.findViewById(R.id.left_lyout);
            left_head_img = itemView.findViewById(R.id.left_head_img);
            onclick_ly = itemView.findViewById(R.id.onclick_ly);
            left_name_tv = itemView.findViewById(R.id.left_name_tv);
            left_img = itemView.findViewById(R.id.left_img);
            left_content = itemView.findViewById(R.id.left_content);
            right_lyout = itemView.findViewById(R.id.right_lyout);
            right_head_img = itemView.findViewById(R.id.right_head_img);
            right_name_tv = itemView.findViewById(R.id.right_name_tv);
            right_content = itemView.findViewById(R.id.right_content);

        }
    }
}
