/*
 * Lists consultation records as rows that show the user's round avatar, user name, creation time
 * relative to today and message text. Tapping a row opens UIMessageActivity for that row's user,
 * passing its userCode. The list given to the constructor is kept and reused, and setData refills
 * that same list in place.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obtatix.huajianzhu.javabean.ConsultingListBean;
import com.obtatix.huajianzhu.ui.activity.UIMessageActivity;
import com.obtatix.huajianzhu.ui.activity.setthedate.DateUtil;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;

import java.util.Date;
import java.util.List;

public class ConsultRecordAdapter extends RecyclerView.Adapter<ConsultRecordAdapter.viewHolder> {
    private Context mContext;
    private List<ConsultingListBean.ListDTO> listData;
    public ConsultRecordAdapter(Context context,List<ConsultingListBean.ListDTO> list) {
        mContext = context;
        listData = list;
    }

    /**
     * Clears and refills the list held since construction, so the caller's original list object is
     * changed rather than replaced.
     */
    public void setData(List<ConsultingListBean.ListDTO> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_consult_record,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, int position) {
        ConsultingListBean.ListDTO listDTO = listData.get(position);
        // Glide shows ic_login while the avatar loads and if loading fails, and crops the loaded
        // image into a circle.
        Glide.with(mContext)
                .load(listDTO.getHeadPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_login) // 默认占位资源
                        .error(R.drawable.ic_login)
                        .transform(new GlideCircleTransform(mContext)))
                .into(viewHolder.head_img);
        viewHolder.nameTv.setText(listDTO.getUserName());

        // The creation date is read as milliseconds since the epoch, and DateUtil.fromToday turns
        // it into text for display.
        Date date1 = new Date(listDTO.getCreateDate().longValue());
        viewHolder.timeTv.setText(DateUtil.fromToday(date1));

        viewHolder.contentTv.setText(listDTO.getContent());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    
    class viewHolder extends RecyclerView.ViewHolder{
        private TextView nameTv, timeTv, contentTv;
        ImageView head_img;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            head_img = itemView.findViewById(R.id.head_img);
            nameTv = itemView.findViewById(R.id.name_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            contentTv = itemView.findViewById(R.id.content_tv);


            // The click handler is attached once per holder, so at tap time it looks up the row's
            // current position instead of the one from binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UIMessageActivity.class);
                    // The row's userCode goes into the Intent under the "userCode" key for the
                    // message screen to read.
                    intent.putExtra("userCode",listData.get(getPosition()).getUserCode());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
