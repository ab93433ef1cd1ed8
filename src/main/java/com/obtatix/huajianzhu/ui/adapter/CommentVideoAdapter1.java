/*
 * Shows a list of comments with author, avatar, content, time and location, reply count and like
 * state. Like and reply taps go to two listeners the caller supplies, along with the row position.
 * After a like tap the whole list is redrawn, so any change the listener makes to isLike or
 * likeNum appears at once. setData replaces the list reference, and addData appends to it to load
 * more pages.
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
import com.obtatix.huajianzhu.javabean.CommentBean1;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.CircleImageView;

import java.util.List;

public class CommentVideoAdapter1 extends RecyclerView.Adapter<CommentVideoAdapter1.viewHolder> {

    private List<CommentBean1.ObjDTO> commentList;
    private OnLikeItemClickListener likeItemClickListener;
    private OnCommentItemClickListener commentItemClickListener;
    private Context mContext;

    public CommentVideoAdapter1(Context context, List<CommentBean1.ObjDTO> list) {
        this.mContext = context;
        this.commentList = list;
    }

    /**
     * Keeps the caller's list object itself; addData then appends into that same object.
     */
    public void setData(List<CommentBean1.ObjDTO> list) {
        this.commentList = list;
        notifyDataSetChanged();
    }

    public void addData(List<CommentBean1.ObjDTO> list) {
        this.commentList.addAll(list);
        // New rows start at the old size: 10 rows plus 5 new ones notify an insert of 5 at
        // position 10. If the list was empty before, the two sizes match and a full refresh
        // follows too.
        notifyItemRangeInserted(commentList.size() - list.size(), list.size());
        int curDataSize = commentList == null ? 0 : commentList.size();
        if (curDataSize == list.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false));
    }

    public void setLikeOnItemClickListener(OnLikeItemClickListener onItemClickListener) {
        this.likeItemClickListener = onItemClickListener;

    }

    public void setCommentOnItemClickListener(OnCommentItemClickListener onItemClickListener) {
        this.commentItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.user_name.setText(commentList.get(position).getUserName());
        holder.like_img.setImageResource(R.drawable.icon_hei);
        // Glide loads the avatar URL asynchronously into the circular image view.
        Glide.with(mContext).load(commentList.get(position).getHeadPic()).into(holder.head_img);
        holder.comment_tv.setText(commentList.get(position).getContent());
        // The time is formatted by StringUtils.timedate2 and joined to the IP location with a
        // middle dot.
        String tiem = StringUtils.timedate2(commentList.get(position).getCreateDate());
        holder.time_tv.setText(tiem + " · " + commentList.get(position).getIpAddress());
        // With replies, the label prompts to expand and shows the count; with none, it simply
        // offers to reply.
        if (commentList.get(position).getCommentNum() >0){
            holder.reply_tv.setText("展开("+commentList.get(position).getCommentNum()+")回复");
        }else{
            holder.reply_tv.setText("回复");
        }
        holder.like_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both listeners are called without a null check, so they must be set before the
                // first tap; the position passed is the one captured at bind time.
                likeItemClickListener.onClickItem(v, position, "");
                // Refreshes the whole list rather than one item, so the like count and icon are
                // read back from the list after the listener runs.
                notifyDataSetChanged();

            }
        });
        holder.reply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentItemClickListener.onClickItem(v, position, "");

            }
        });
        holder.like_number.setText(""+commentList.get(position).getLikeNum());
        // An isLike of 0 shows icon_hei; any other value shows icon_hong, replacing the default
        // set earlier in this bind.
        if (commentList.get(position).getIsLike()==0){
            holder.like_img.setImageResource(R.drawable.icon_hei);
        }else{
            holder.like_img.setImageResource(R.drawable.icon_hong);
        }

    }

    @Override
    public int getItemCount() {
        // Expects a non-null list.
        return commentList.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView like_img;
        CircleImageView head_img;
        TextView user_name;
        TextView comment_tv;
        TextView time_tv;
        TextView reply_tv;
        LinearLayout like_ly;
        TextView like_number;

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

    /**
     * Both interfaces share one signature, and this adapter always passes an empty string as text.
     */
    public interface OnLikeItemClickListener {
        void onClickItem(View v, int position, String text);
    }

    public interface OnCommentItemClickListener {
        void onClickItem(View view, int position, String text);
    }
}
