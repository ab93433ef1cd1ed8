/*
 * Renders a chat-style message list in which each row is either an answer on the left or the
 * user's own message on the right, chosen by the message type. Left rows show avatar, name and
 * either text with a red phone number or an optional picture with a name. Right rows show avatar,
 * name and content, plus shibai_tv and send_tv when the status is 0. Taps on send_tv go to the
 * registered listener with the row position, and changeState sets a row's status to 0 and redraws
 * only that row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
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
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.viewHolder> {

    private Context mContext;
    private List<MessageEntity.ListDTO> mList;
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        clickListener=onItemClickListener;
    }

    /**
     * The list object passed here is the one that setData later clears and refills.
     */
    public MsgAdapter(Context context, List<MessageEntity.ListDTO> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<MessageEntity.ListDTO> list) {
        // Copies into the held list in place; passing that same list object empties it first, so
        // no rows remain.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MsgAdapter.viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        MessageEntity.ListDTO msg = mList.get(position);

        // Only the exact type answer uses the left layout; any other type, null included, is drawn
        // as the user's own message.
        if ("answer".equals(msg.getType())) {
            holder.left_lyout.setVisibility(View.VISIBLE);
            holder.right_lyout.setVisibility(View.GONE);

            Glide.with(mContext).load(msg.getHeadPic()).apply(new RequestOptions().placeholder(R.drawable.ic_login).error(R.drawable.ic_login).transform(new GlideCircleTransform(mContext))).into(holder.left_head_img);
            holder.left_name_tv.setText(msg.getUserName());
            if ("0".equals(msg.getContentType())) {
                // For example, content Hi and telephone 123 give Hi, then the fixed prompt ending
                // in a colon, then 123, and the span below colors 123 red.
                String strTv = msg.getContent() + "，如需人工客服，请拨打:" + msg.getTelephone();
                SpannableString spannableString=new SpannableString(strTv);
                // highlight the phone number after the last colon
                int colonIndex=strTv.lastIndexOf(':');
                // If the telephone text itself contains a colon, the red span starts after that
                // later colon instead.
                if(colonIndex!=-1){
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),colonIndex+1,strTv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.left_content.setText(spannableString);
                holder.left_img.setVisibility(View.GONE);
            } else {
                // Picture-type answers hide the image view when the picture URL is empty or null,
                // and show the name field as the text instead of the content.
                if (TextUtils.isEmpty(msg.getPic())) {
                    holder.left_img.setVisibility(View.GONE);
                } else {
                    holder.left_img.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(msg.getPic()).into(holder.left_img);
                }
                holder.left_content.setText(msg.getName());
            }

        } else {
            holder.left_lyout.setVisibility(View.GONE);
            holder.right_lyout.setVisibility(View.VISIBLE);
            holder.right_content.setText(msg.getContent());
            Glide.with(mContext).load(msg.getHeadPic()).apply(new RequestOptions().placeholder(R.drawable.ic_login).error(R.drawable.ic_login).transform(new GlideCircleTransform(mContext))).into(holder.right_head_img);
            holder.right_name_tv.setText(msg.getUserName());
            // Status 0 shows shibai_tv and send_tv; any other value, null included, hides both.
            if("0".equals(msg.getStatus())){
                holder.shibai_tv.setVisibility(View.VISIBLE);
                holder.send_tv.setVisibility(View.VISIBLE);
            }else{
                holder.shibai_tv.setVisibility(View.GONE);
                holder.send_tv.setVisibility(View.GONE);
            }
        }

        // The send_tv listener is set on every row and reports the bound position, so the
        // item-click listener must be set before send_tv is tapped.
        holder.send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onClickItem(v,position);
            }
        });

        holder.onclick_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with content type 0 dial the message's telephone through
                // AppHelper.callPhone; other rows open DesignStickyActivity1 with the message's
                // model uid under the extra key uid.
                if ("0".equals(msg.getContentType())) {
                    AppHelper.callPhone(msg.getTelephone());
                } else {
                    Intent intent = new Intent(mContext, DesignStickyActivity1.class);
                    intent.putExtra("uid", msg.getModelUid());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Only this row is rebound, and on a right-side row its status 0 branch then shows shibai_tv
     * and send_tv.
     */
    public void changeState(int position){
        mList.get(position).setStatus("0");
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        RelativeLayout left_lyout;
        RelativeLayout right_lyout;
        ImageView left_head_img;
        ImageView right_head_img;
        TextView left_name_tv;
        TextView left_content;
        TextView right_content;
        TextView shibai_tv;
        TextView send_tv;
        TextView right_name_tv;
        ImageView left_img;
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
            shibai_tv = itemView.findViewById(R.id.shibai_tv);
            send_tv = itemView.findViewById(R.id.send_tv);
        }
    }

}
