/*
 * Renders to-do entries as rows with a title, avatar, time, status, text, images, a reviewer
 * comment with its own images, and a VR entry. The entry's dealtType decides whether the row shows
 * an action button or a status label. operateType picks the wording and, for the button, the
 * screen it opens. Image fields are comma-separated URL strings, split into a list and shown in a
 * nested horizontal PicListAdapter. Tapping an image opens the picture viewer with the whole
 * string and the tapped index. setData swaps the list, and addData appends to it.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.BacklogBean;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.ui.activity.GoAffirmActivity;
import com.obtatix.huajianzhu.ui.activity.GoPayActivity;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.CircleImageView;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class BacklogAdapter extends RecyclerView.Adapter<BacklogAdapter.viewHolder> {
    private List<BacklogBean.ListDTO> listData;
    private Context mContext;
    /**
     * Both lists are shared by all rows: each bind clears one, refills it from the current entry
     * and hands it to a new nested adapter.
     */
    private ArrayList<String> listPic = new ArrayList<String>();
    private ArrayList<String> listPic1 = new ArrayList<String>();

    /**
     * The list is kept by reference and must not be null, since getItemCount and addData use it
     * directly.
     */
    public BacklogAdapter(Context context, List<BacklogBean.ListDTO> list) {
        mContext = context;
        listData = list;
    }


    @NonNull
    @Override
    public BacklogAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BacklogAdapter.viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_backlog, parent, false));
    }

    public void setData(List<BacklogBean.ListDTO> data) {
        listData = data;
        notifyDataSetChanged();
    }

    public void addData(List<BacklogBean.ListDTO> newData) {
        listData.addAll(newData);
        // The inserted range starts at the old size: 10 rows plus 5 new notifies positions 10 to
        // 14. When the list was empty before, the sizes match and a full refresh follows.
        notifyItemRangeInserted(listData.size() - newData.size(), newData.size());
        if ((listData == null ? 0 : listData.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BacklogAdapter.viewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The entry is fetched again for each field. The simple checks below set visibility in
        // both arms, since a recycled row otherwise keeps the previous entry's state.
        holder.headName.setText(listData.get(position).getTitle());
        // This dealtType shows the action button, labelled by operateType, hides the status label
        // and turns the content red.
        if ("449800020001".equals(listData.get(position).getDealtType())) {
            holder.priceType.setVisibility(View.GONE);
            holder.goPayTv.setVisibility(View.VISIBLE);
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            if ("449800010001".equals(listData.get(position).getOperateType())) {
                holder.goPayTv.setText("去支付");
            } else if ("449800010002".equals(listData.get(position).getOperateType())) {
                holder.goPayTv.setText("去确认");
            } else if ("449800010003".equals(listData.get(position).getOperateType())) {
                holder.goPayTv.setText("去验收");
            }
        } else if ("449800020002".equals(listData.get(position).getDealtType())) {
            holder.priceType.setVisibility(View.VISIBLE);
            holder.goPayTv.setVisibility(View.GONE);
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
            if ("449800010001".equals(listData.get(position).getOperateType())) {
                holder.priceType.setText("已支付");
            } else if ("449800010002".equals(listData.get(position).getOperateType())) {
                holder.priceType.setText("已确认");
            } else if ("449800010003".equals(listData.get(position).getOperateType())) {
                holder.priceType.setText("已验收");
            }
        } else if ("449800020003".equals(listData.get(position).getDealtType())) {
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.color_999aa8));
            holder.priceType.setVisibility(View.VISIBLE);
            holder.goPayTv.setVisibility(View.GONE);
            holder.priceType.setText("通知");
            if ("449800010001".equals(listData.get(position).getOperateType())) {

            } else if ("449800010002".equals(listData.get(position).getOperateType())) {

            } else if ("449800010003".equals(listData.get(position).getOperateType())) {

            }
        }
        // Comparing against the literal keeps the marker hidden when isExpect is null.
        if ("true".equals(listData.get(position).getIsExpect())) {
            holder.overtimeTv.setVisibility(View.VISIBLE);
        } else {
            holder.overtimeTv.setVisibility(View.GONE);
        }
        // An empty expectDate formats 0L with the same pattern. Otherwise the string is parsed
        // with Long.valueOf, so it must be numeric. Only rows of the button dealtType get the
        // trailing suffix.
        if (TextUtils.isEmpty(listData.get(position).getExpectDate())) {
            holder.headTime.setText(StringUtils.timedate(0L, "yyyy.MM.dd HH:mm"));
        } else {
            Long expectTime = Long.valueOf(listData.get(position).getExpectDate());
            if ("449800020001".equals(listData.get(position).getDealtType())) {
                holder.headTime.setText(StringUtils.timedate(expectTime, "yyyy.MM.dd HH:mm") + "前");
            } else {
                holder.headTime.setText(StringUtils.timedate(expectTime, "yyyy.MM.dd HH:mm"));
            }
        }
        // view_bg is also set by the content-image check further down, which runs later, so that
        // check decides its final visibility.
        if (TextUtils.isEmpty(listData.get(position).getHandleContent())) {
            holder.evaluateTv.setVisibility(View.GONE);
            holder.viewbg.setVisibility(View.GONE);
        } else {
            holder.evaluateTv.setVisibility(View.VISIBLE);
            holder.viewbg.setVisibility(View.VISIBLE);
            holder.evaluateTv.setText("点评：" + listData.get(position).getHandleContent());
        }
        // Comment images follow the same steps as the content images below, but use listPic1 and
        // the comment views.
        if (TextUtils.isEmpty(listData.get(position).getHandleImg())) {
            holder.comment_rl.setVisibility(View.GONE);
        } else {
            holder.comment_rl.setVisibility(View.VISIBLE);
            listPic1.clear();
            // Splitting on the escaped comma is the same as splitting on ","; trailing empty parts
            // are dropped, so "a,b," yields two URLs.
            String[] sourcePicsAry = listData.get(position).getHandleImg().split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                listPic1.add(picUrl);
            }
            // The badge shows the total count, not the remainder: five URLs show "+5".
            if (listPic1.size() > 3) {
                holder.comment_pic_number_tv.setVisibility(View.VISIBLE);
                holder.comment_pic_number_tv.setText("+" + listPic1.size());
            } else {
                holder.comment_pic_number_tv.setVisibility(View.GONE);
            }
            // A fresh nested adapter and horizontal layout manager are built on every bind.
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(listPic1);
            holder.comment_pic_lv.setLayoutManager(layoutManager);
            holder.comment_pic_lv.setAdapter(picListAdapter);
            // Tapping any image opens the viewer with the full comma string and starts at the
            // tapped index.
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position1) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    // position is the bind-time index captured by the listener. The extra carries
                    // the raw comma string, not the split list.
                    intent.putExtra("picList", listData.get(position).getHandleImg());
                    intent.putExtra("clickPosition", position1);
                    mContext.startActivity(intent);
                }

            });
        }


        // The placeholder avatar shows while the image loads, and centerCrop fills the circle
        // view.
        Glide.with(mContext).load(listData.get(position).getUserHeadPic()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_head_portrait_onea)).into(holder.headImg);
        // Hiding the text when it is empty keeps a recycled row from showing the previous entry's
        // content.
        if (TextUtils.isEmpty(listData.get(position).getContent())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {

            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(listData.get(position).getContent());
        }
        if (TextUtils.isEmpty(listData.get(position).getContentImg())) {
            // With no content images, both the picture block and view_bg are hidden.
            holder.picrl.setVisibility(View.GONE);
            holder.viewbg.setVisibility(View.GONE);
        } else {
            holder.picrl.setVisibility(View.VISIBLE);
            holder.viewbg.setVisibility(View.VISIBLE);
            listPic.clear();
            String[] sourcePicsAry = listData.get(position).getContentImg().split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                listPic.add(picUrl);
            }
            if (listPic.size() > 3) {
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText("+" + listPic.size());
            } else {
                holder.numberTv.setVisibility(View.GONE);
            }
            // Same nested-list setup as the comment images, now bound to listPic and picLv.
            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(listPic);
            holder.picLv.setLayoutManager(layoutManager);
            holder.picLv.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position1) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", listData.get(position).getContentImg());
                    intent.putExtra("clickPosition", position1);
                    mContext.startActivity(intent);
                }

            });

            // The VR check is reached only when contentImg is non-empty, so rows without content
            // images leave vr_rl as the recycled view had it.
            if (TextUtils.isEmpty(listData.get(position).getVrImg())) {
                holder.vr_rl.setVisibility(View.GONE);
            } else {
                holder.vr_rl.setVisibility(View.VISIBLE);
            }
            // The first URL is loaded as the cover image.
            Glide.with(mContext).load(listPic.get(0)).into(holder.iv_image);
        }
        // The VR tap wraps vrImg as the share URL of a ListBean, sent under "value" with a fixed
        // title and subtitle.
        holder.vr_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(listData.get(position).getVrImg());
                intent.putExtra("value", lb);
                mContext.startActivity(intent);
            }
        });
        holder.goPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button dealtType acts. The first operateType opens payment with the
                // price and with relationId as paymentUid. The other two both open the confirm
                // screen with projectCode and uid.
                if ("449800020001".equals(listData.get(position).getDealtType())) {
                    if ("449800010001".equals(listData.get(position).getOperateType())) {
                        Intent intent = new Intent(mContext, GoPayActivity.class);
                        // Concatenating with "" turns the result of getPrice into a String extra.
                        intent.putExtra("price", "" + listData.get(position).getPrice());
                        intent.putExtra("paymentUid", listData.get(position).getRelationId());
                        mContext.startActivity(intent);
                    } else if ("449800010002".equals(listData.get(position).getOperateType())) {
                        // The second and third operateType send the same two extras, only put in a
                        // different order.
                        Intent intent = new Intent(mContext, GoAffirmActivity.class);
                        intent.putExtra("projectCode", listData.get(position).getProjectCode());
                        intent.putExtra("uid", listData.get(position).getUid());
                        mContext.startActivity(intent);
                    } else if ("449800010003".equals(listData.get(position).getOperateType())) {
                        Intent intent = new Intent(mContext, GoAffirmActivity.class);
                        intent.putExtra("uid", listData.get(position).getUid());
                        intent.putExtra("projectCode", listData.get(position).getProjectCode());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of whichever list setData or the constructor last supplied.
        return listData.size();
    }

    /**
     * Looks up each row view once by id when the row is inflated; the adapter reads these fields
     * on every bind.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        CircleImageView headImg;
        TextView headName;
        TextView overtimeTv;
        TextView headTime;
        TextView priceType;
        TextView goPayTv;
        TextView contentTv;
        RelativeLayout picrl;
        RecyclerView picLv;
        View viewbg;
        TextView numberTv;
        TextView evaluateTv;
        RelativeLayout comment_rl;
        RecyclerView comment_pic_lv;
        TextView comment_pic_number_tv;
        RelativeLayout vr_rl;
        RoundCornerImageView iv_image;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.head_img);
            headName = itemView.findViewById(R.id.head_name);
            overtimeTv = itemView.findViewById(R.id.overtime_tv);
            headTime = itemView.findViewById(R.id.head_time);
            priceType = itemView.findViewById(R.id.price_type);
            goPayTv = itemView.findViewById(R.id.go_pay_tv);
            contentTv = itemView.findViewById(R.id.conten_tv);
            picrl = itemView.findViewById(R.id.pic_rl);
            vr_rl = itemView.findViewById(R.id.vr_rl);
            iv_image = itemView.findViewById(R.id.iv_image);
            picLv = itemView.findViewById(R.id.pic_lv);
            viewbg = itemView.findViewById(R.id.view_bg);
            numberTv = itemView.findViewById(R.id.pic_number_tv);
            evaluateTv = itemView.findViewById(R.id.evaluate_tv);
            comment_rl = itemView.findViewById(R.id.comment_rl);
            comment_pic_lv = itemView.findViewById(R.id.comment_pic_lv);
            comment_pic_number_tv = itemView.findViewById(R.id.comment_pic_number_tv);
        }
    }

}
