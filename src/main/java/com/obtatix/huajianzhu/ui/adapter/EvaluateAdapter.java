/*
 * Binds evaluation records to item_evaluate rows: an avatar loaded by Glide, the user name, the
 * creation time, the score, and the label and remark texts. setData replaces the held list by
 * reference and redraws all rows. The list must not be null, because getItemCount reads its size.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.EvaluateBean;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;
import com.obtatix.huajianzhu.utils.StringUtils;

import java.util.List;

/**
 * A design's evaluations: who, when, the score, the labels and the text.
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    private final Context mContext;
    private List<EvaluateBean.ResultDTO.EvaluateListDTO> mList;

    public EvaluateAdapter(Context context, List<EvaluateBean.ResultDTO.EvaluateListDTO> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<EvaluateBean.ResultDTO.EvaluateListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EvaluateBean.ResultDTO.EvaluateListDTO item = mList.get(position);
        // One drawable serves as both placeholder and error image, so a missing or failing avatar
        // still shows the default; the loaded picture passes through GlideCircleTransform.
        Glide.with(mContext).load(item.headPic)
                .apply(new RequestOptions().placeholder(R.drawable.ic_login).error(R.drawable.ic_login)
                        .transform(new GlideCircleTransform(mContext)))
                .into(holder.headImg);
        holder.nameTv.setText(item.userName);
        // A null creation time leaves the field blank instead of passing null to
        // StringUtils.timedate.
        holder.timeTv.setText(item.createDate == null ? "" : StringUtils.timedate(item.createDate));
        // A null score blanks the field; otherwise 分 is appended, e.g. 5 shows as 5分.
        holder.scoreTv.setText(item.score == null ? "" : item.score + "分");
        holder.labelsTv.setText(item.labels);
        holder.contentTv.setText(item.remarks);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; everything it needs comes from the
     * views found in its constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv, timeTv, scoreTv, labelsTv, contentTv;

        ViewHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.head_img);
            nameTv = itemView.findViewById(R.id.name_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            scoreTv = itemView.findViewById(R.id.score_tv);
            labelsTv = itemView.findViewById(R.id.labels_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
