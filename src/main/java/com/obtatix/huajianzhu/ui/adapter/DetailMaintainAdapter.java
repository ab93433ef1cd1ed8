/*
 * Shows a vertical timeline of ActivityListDTO records, one item_detail_record_maintain3 row each,
 * with divider ends, body text, a horizontal strip of pictures and an optional action button.
 * onBindViewHolder reads each record's operate type to decide how the body text is built, whether
 * the action text is shown and which screen a tap on it opens. The adapter keeps scratch strings
 * that are filled during each bind. It also keeps a modify status, set through the two-argument
 * setData, which gates one button case. ButterKnife fills the ViewHolder fields when each holder
 * is created.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityListDTO;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.GoAffirmActivity;
import com.obtatix.huajianzhu.ui.activity.ChangeDetilsActivity1;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class DetailMaintainAdapter extends RecyclerView.Adapter<DetailMaintainAdapter.ViewHolder> {


    private Context mContext;
    private List<ActivityListDTO> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private String mShowType;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private String customerId;
    private boolean isLocation = false;
    /**
     * Set only by the two-argument setData. Until then it is null, and the 449000010012 button
     * case never matches.
     */
    private String modifystatus;
    /**
     * modifyCode, content, positionStr and reason are scratch parts of one change description. The
     * 449000010011 branch reassigns all four before each use, so no text carries over from an
     * earlier row.
     */
    private String  modifyCode;
    private String  content;
    private String  positionStr;
    private String  reason;

    public DetailMaintainAdapter(Context context, List<ActivityListDTO> data) {
        this.mContext = context;
        this.mData = data;
    }

    public DetailMaintainAdapter(Context context, List<ActivityListDTO> data, String showType) {
        this.mContext = context;
        this.mData = data;
        this.mShowType = showType;
    }


    @Override
    public DetailMaintainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailMaintainAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_record_maintain3, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailMaintainAdapter.ViewHolder holder, final int position) {
        // The first row has no line above it, and the last row has no line below it. The last row
        // also shows the tishiTv note. Every row sets both views because holders are reused.
        if (position == 0) {
            holder.viewTop.setVisibility(View.GONE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        if (position != mData.size() - 1) {
            holder.viewBottom.setVisibility(View.VISIBLE);
            holder.tishiTv.setVisibility(View.GONE);
        } else {
            holder.viewBottom.setVisibility(View.GONE);
            holder.tishiTv.setVisibility(View.VISIBLE);
        }

        // For this operate type the body is assembled from the record's map. Other types show the
        // plain remarks.
        if ("449000010011".equals(mData.get(position).getOperateType())) {
            if (!TextUtils.isEmpty(mData.get(position).getMap().getModifyCode())){
                // Each non-empty part gets its label prefix and a trailing line break; the content
                // part ends without one. Example: code "C1", empty position, reason "R" and empty
                // content give the labelled code line followed by the labelled reason line, with
                // no blank line for the missing parts.
                modifyCode="变更编号："+mData.get(position).getMap().getModifyCode()+"\n";
            }else{
                modifyCode="";
            }
            if (!TextUtils.isEmpty(mData.get(position).getMap().getPosition())){
                positionStr="变更部位："+mData.get(position).getMap().getPosition()+"\n";
            }else{
                positionStr="";
            }
            if (!TextUtils.isEmpty(mData.get(position).getMap().getReason())){
                reason="变更原因："+mData.get(position).getMap().getReason()+"\n";
            }else{
                reason="";
            }
            if (!TextUtils.isEmpty(mData.get(position).getMap().getContent())){
                content="变更内容："+mData.get(position).getMap().getContent();
            }else{
                content="";
            }

            holder.tvContent.setText(modifyCode+positionStr+reason+content);
        }else{
            holder.tvContent.setText(mData.get(position).getRemarks());
        }

        // imgUrl holds comma-separated picture addresses. An empty or null value hides the whole
        // picture area.
        String imgUrl = mData.get(position).getImgUrl();
        List<String> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl)) {
            holder.rl_rv.setVisibility(View.VISIBLE);
            String[] sourcePicsAry = imgUrl.split("\\,");
            // The loop walks the split array backwards, so "a,b,c" yields the list c, b, a and the
            // last listed picture appears first.
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                picList.add(sourcePicsAry[i]);
                LogUtils.i("图片==  "+sourcePicsAry[i]);
            }
            // A new horizontal layout manager and picture adapter are made on every bind,
            // replacing whatever the recycled holder showed. The picture adapter gets both the
            // reversed list and the raw string.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_pic.setLayoutManager(layoutManager);
            ShowFollowPicAdapter showFollowPicAdapter = new ShowFollowPicAdapter(mContext, picList, imgUrl);
            holder.rv_pic.setAdapter(showFollowPicAdapter);
            // The badge shows the total count, not the number beyond three. Five pictures give
            // "+5"; three or fewer hide the badge.
            if (picList.size() > 3) {
                holder.pic_number.setVisibility(View.VISIBLE);
                holder.pic_number.setText("+" + picList.size());
            } else {
                holder.pic_number.setVisibility(View.GONE);
            }
        } else {
            holder.rl_rv.setVisibility(View.GONE);
        }

        // timedate's result is split on spaces. The part before the first space goes to the year
        // view and the next part to the minute view, so the text must contain a space or strs1[1]
        // throws.
        String[] strs1 = StringUtils.timedate(mData.get(position).getCreateDate()).split(" ");
        holder.completeDate_minute_tv.setText(strs1[1]);
        holder.completeDate_year_tv.setText(strs1[0]);
        holder.titleTv.setText(mData.get(position).getContent());
        holder.tvName.setText(mData.get(position).getCreateBy());
        // Each branch sets the button's visibility because a recycled holder keeps its last state.
        // The button stays visible only for type 449000010013, type 449000010021, and type
        // 449000010012 with the matching modify status. Every other type hides it.
        if ("449700200003".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setText("立即查看");
            holder.typeTv.setVisibility(View.GONE);
        } else if ("449700200004".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setVisibility(View.GONE);
        } else if ("449000010011".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setVisibility(View.GONE);
        } else if ("449000010012".equals(mData.get(position).getOperateType())&&"449700190001".equals(modifystatus)) {
            holder.typeTv.setText("立即查看");
            holder.typeTv.setVisibility(View.VISIBLE);
        } else if ("449000010013".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setText("立即查看");
            holder.typeTv.setVisibility(View.VISIBLE);
        } else if ("449000010014".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setVisibility(View.GONE);
        } else if ("449000010021".equals(mData.get(position).getOperateType())) {
            holder.typeTv.setText("变更方案");
            holder.typeTv.setVisibility(View.VISIBLE);
        } else {
            holder.typeTv.setVisibility(View.GONE);
        }

        // Each bind replaces the old listener with a new one. When tapped, it reads mData at the
        // captured position, so the list must still hold that index then.
        holder.typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 449700200003 and 449000010021 pass getRemarkj as uid; 449000010012 and
                // 449000010013 pass getRelationId. Type 449000010021 opens ChangeDetilsActivity1,
                // the other three open GoAffirmActivity, and the remaining listed types do
                // nothing.
                if ("449700200003".equals(mData.get(position).getOperateType())) {
                    uid=mData.get(position).getRemarkj();
                    Intent intent = new Intent(mContext,GoAffirmActivity.class);
                    intent.putExtra("uid",uid);
                    mContext.startActivity(intent);
                } else if ("449700200004".equals(mData.get(position).getOperateType())) {

                } else if ("449000010011".equals(mData.get(position).getOperateType())) {

                } else if ("449000010012".equals(mData.get(position).getOperateType())) {
                    uid= mData.get(position).getRelationId();
                    Intent intent = new Intent(mContext,GoAffirmActivity.class);
                    intent.putExtra("uid",uid);
                    mContext.startActivity(intent);
                } else if ("449000010013".equals(mData.get(position).getOperateType())) {
                    uid= mData.get(position).getRelationId();
                    Intent intent = new Intent(mContext,GoAffirmActivity.class);
                    intent.putExtra("uid",uid);
                    mContext.startActivity(intent);
                } else if ("449000010014".equals(mData.get(position).getOperateType())) {

                }else if ("449000010021".equals(mData.get(position).getOperateType())) {
                    uid=mData.get(position).getRemarkj();
                    Intent intent = new Intent(mContext,ChangeDetilsActivity1.class);
                    intent.putExtra("uid",uid);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Scratch holder for the id put into the launch intent. It is written just before each
     * startActivity.
     */
    private String uid;

    /**
     * Swaps the list reference and redraws all rows. modifystatus keeps whatever value the
     * two-argument overload last set.
     */
    public void setData(List<ActivityListDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
    /**
     * Same as setData(data), but also stores the status that enables the 449000010012 button.
     */
    public void setData(List<ActivityListDTO> data, String modifyStatus) {
        this.modifystatus = modifyStatus;
        this.mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_top)
        DividerView viewTop;
        @Bind(R.id.view_bottom)
        DividerView viewBottom;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_title)
        TextView titleTv;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.completeDate_minute_tv)
        TextView completeDate_minute_tv;
        @Bind(R.id.completeDate_year_tv)
        TextView completeDate_year_tv;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.type_tv)
        TextView typeTv;
        @Bind(R.id.tishi_tv)
        TextView tishiTv;
        @Bind(R.id.rv_pic)
        RecyclerView rv_pic;
        @Bind(R.id.pic_number)
        TextView pic_number;
        @Bind(R.id.rl_rv)
        RelativeLayout rl_rv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @Bind field above from itemView. A missing id or wrong
            // view type fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
