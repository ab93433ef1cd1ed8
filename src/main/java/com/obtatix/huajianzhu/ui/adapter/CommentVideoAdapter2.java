/*
 * Shows comment entries (the SubListDTO items of CommentBean2) as item_video_comment rows with
 * avatar, user name, text, formatted time plus IP address, like state and a reply label. The
 * adapter holds the given list by reference: setData swaps it and redraws every row, while addData
 * appends to it in place. Like and reply taps go to listeners the owner registers through the two
 * setters. After a like tap the adapter re-binds every row, so whatever the like listener changed
 * in the list items becomes visible.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CommentBean2;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.CircleImageView;

import java.util.List;

public class CommentVideoAdapter2 extends RecyclerView.Adapter<CommentVideoAdapter2.viewHolder> {

    private Context mContext;
    /**
     * Read on every bind and by getItemCount, so it must be non-null before the RecyclerView asks
     * for rows.
     */
    private List<CommentBean2.ObjDTO.SubListDTO> commentList;
    private OnLikeItemClickListener likeItemClickListener;
    private OnCommentItemClickListener commentItemClickListener;

    public CommentVideoAdapter2(Context context, List<CommentBean2.ObjDTO.SubListDTO> list) {

        mContext = context;
        commentList = list;

    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to it appear on the next
     * bind.
     */
    public void setData(List<CommentBean2.ObjDTO.SubListDTO> data) {
        commentList = data;
        notifyDataSetChanged();
    }


    /**
     * Appends in place and announces only the new range; e.g. 10 rows plus 5 gives size 15, so
     * insertion starts at 15 - 5 = 10 with count 5.
     */
    public void addData(List<CommentBean2.ObjDTO.SubListDTO> commentList1) {
        commentList.addAll(commentList1);
        notifyItemRangeInserted(commentList.size() - commentList1.size(), commentList1.size());

        //原列表为空时整体刷新
        if ((commentList == null ? 0 : commentList.size()) == commentList1.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false));
    }

    public void setLikeOnItemClickListener(OnLikeItemClickListener mOnItemClickListener) {
        likeItemClickListener = mOnItemClickListener;

    }

    public void setCommentOnItemClickListener(OnCommentItemClickListener mOnItemClickListener) {
        commentItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.user_name.setText(commentList.get(position).getUserName());
        holder.like_img.setImageResource(R.drawable.icon_hei);
        Glide.with(mContext).load(commentList.get(position).getHeadPic()).into(holder.head_img);
        holder.comment_tv.setText(commentList.get(position).getContent());
        String tiem = StringUtils.timedate2(commentList.get(position).getCreateDate());
        holder.time_tv.setText(tiem + " · " + commentList.get(position).getIpAddress());
        // A positive reply count puts that count inside the label as an expand prompt; zero or
        // less shows the plain reply text.
        if (commentList.get(position).getCommentNum() > 0) {
            holder.reply_tv.setText("展开(" + commentList.get(position).getCommentNum() + ")回复");
        } else {
            holder.reply_tv.setText("回复");
        }

        // Both handlers capture the position from this bind, which the SuppressLint on the
        // parameter permits, so listeners receive the bind-time index and an empty string for
        // name.
        holder.like_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击点赞按钮回调
                likeItemClickListener.onClickItem(v, position, "");
                // Runs after the listener returns, so a like flag or count it updated in the list
                // is picked up when rows re-bind.
                notifyDataSetChanged();
            }
        });

        holder.reply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回复按钮回调
                commentItemClickListener.onClickItem(v, position, "");
            }
        });
        holder.like_number.setText("" + commentList.get(position).getLikeNum());
        // An isLike of 0 shows icon_hei and any other value icon_hong; both branches set the
        // image, so a recycled row never keeps the previous item's icon.
        if (commentList.get(position).getIsLike() == 0) {
            holder.like_img.setImageResource(R.drawable.icon_hei);
        } else {
            holder.like_img.setImageResource(R.drawable.icon_hong);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView like_img;
        CircleImageView head_img;
        TextView user_name, comment_tv, time_tv, reply_tv, like_number;
        LinearLayout like_ly;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            like_img = itemView.findViewById(R.id.like_img);
            head_img = itemView.findViewById(R.id.head_img);
            user_name = itemView.findViewById(R.id.user_name);
            comment_tv = itemView.findViewById(R.id.comment_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            reply_tv = itemView.findViewById(R.id.reply_tv);
            like_ly = itemView.findViewById(R.id.like_ly);
            like_number = itemView.findViewById(R.id.like_number);
        }
    }

    public interface OnLikeItemClickListener {

        void onClickItem(View v, int position, String name);
    }

    public interface OnCommentItemClickListener {

        void onClickItem(View v, int position, String name);
    }
}
