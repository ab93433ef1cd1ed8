/*
 * Renders a vertical timeline of activity entries, each with a type name, optional content, a
 * formatted time, optional remarks, an optional carbon-copy line and an optional image grid. The
 * divider views above and below each node are hidden at the list ends, so the line starts at the
 * first entry and stops at the last. On each bind, image URLs are turned into a list and handed to
 * a new PicListAdapter in a three-column grid. Tapping an image opens SeeMorePicAcitivity3 with
 * all of that entry's URLs and the tapped index. setData empties the old list before swapping in
 * the new one and refreshes everything.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.GActivityListDTO;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity3;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.widget.DividerView;

import java.util.ArrayList;
import java.util.List;

public class ChangeAdapter3 extends RecyclerView.Adapter<ChangeAdapter3.viewHolder> {

    private Context mContext;
    private List<GActivityListDTO> listData;
    /**
     * A single scratch list: each bind of a row with images clears and refills it before handing
     * it to that row's PicListAdapter.
     */
    private ArrayList<String> listPic = new ArrayList<>();
    private String picString = "";

    public ChangeAdapter3(Context context, List<GActivityListDTO> list) {
        this.listData = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_change_list3,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder1, @SuppressLint("RecyclerView") final int position) {
        // With three entries, position 0 hides the top divider, position 2 hides the bottom one
        // and position 1 shows both; a single entry hides both.
        if (position == 0) {

            viewHolder1.viewTop.setVisibility(View.GONE);
        } else {

            viewHolder1.viewTop.setVisibility(View.VISIBLE);
        }
        if (position != listData.size() - 1) {
            viewHolder1.viewBottom.setVisibility(View.VISIBLE);

        } else {
            viewHolder1.viewBottom.setVisibility(View.GONE);

        }
        viewHolder1.tv_type.setText(listData.get(position).getName());
        // Visibility is set in both branches so a recycled holder shows the right state; the text
        // is still set afterwards, which leaves an empty value simply gone.
        if (TextUtils.isEmpty(listData.get(position).getContent())){
            viewHolder1.titleTv.setVisibility(View.GONE);
        }else {
            viewHolder1.titleTv.setVisibility(View.VISIBLE);
        }
        viewHolder1.titleTv.setText(listData.get(position).getContent());
        viewHolder1.timeTv.setText(StringUtils.timedate(listData.get(position).getCreateDate()));
        if (TextUtils.isEmpty(listData.get(position).getRemarks())){
            viewHolder1.contenTv.setVisibility(View.GONE);
        }else {
            viewHolder1.contenTv.setVisibility(View.VISIBLE);
        }
        viewHolder1.contenTv.setText(listData.get(position).getRemarks());
        if (TextUtils.isEmpty(listData.get(position).getSenders())){
            viewHolder1.tv_send.setVisibility(View.GONE);
        }else {
            viewHolder1.tv_send.setVisibility(View.VISIBLE);
            // The label is prepended directly to the senders string, with no separator.
            viewHolder1.tv_send.setText("抄送人"+listData.get(position).getSenders());
        }
        if (TextUtils.isEmpty(listData.get(position).getImgUrl())){
            viewHolder1.rl_rv.setVisibility(View.GONE);
        }else {
            viewHolder1.rl_rv.setVisibility(View.VISIBLE);
            listPic.clear();
            // image urls arrive separated by '|'
            picString = listData.get(position).getImgUrl().replaceAll("\\|", ",");
            // Splitting drops trailing empty strings but keeps inner ones, so "a||b" becomes
            // "a,,b" and gives three entries with an empty middle URL.
            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                listPic.add(picUrl);
            }
            // The badge shows the total count, not the hidden remainder: five URLs show "+5", and
            // three or fewer hide the badge.
            if (listPic.size() > 3){
                viewHolder1.numberTv.setVisibility(View.VISIBLE);
                viewHolder1.numberTv.setText("+"+listPic.size());
            }else {
                viewHolder1.numberTv.setVisibility(View.GONE);
            }
            // A new adapter and a new GridLayoutManager are created on every bind of a row with
            // images.
            PicListAdapter picListAdapter = new PicListAdapter(mContext,listPic);
            picListAdapter.setData(listPic);
            viewHolder1.rv_pic.setLayoutManager(new GridLayoutManager(mContext,3));
            viewHolder1.rv_pic.setAdapter(picListAdapter);
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int i) {
                    // Recomputes the comma-joined string from the entry at the position captured
                    // at bind time, and passes the tapped index within the grid as clickPosition.
                    String picStr = listData.get(position).getImgUrl().replaceAll("\\|", ",");
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picStr);
                    intent.putExtra("clickPosition", i);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * The held list is cleared before the reference is replaced, so a list passed in earlier is
     * emptied. Passing the list already held keeps its entries.
     */
    public void setData(List<GActivityListDTO> data) {
        if (listData != data) {
            listData.clear();
        }
        listData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        DividerView viewTop,viewBottom;
        TextView contenTv,timeTv,titleTv,numberTv,tv_send,
            tv_type;
        ImageView ivImage;
        RecyclerView rv_pic;
        LinearLayout rl_rv;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            tv_type = itemView.findViewById(R.id.tv_type);
            ivImage = itemView.findViewById(R.id.iv_image);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.time_tv);
            contenTv = itemView.findViewById(R.id.tv_content);
            rl_rv = itemView.findViewById(R.id.rl_rv);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            tv_send = itemView.findViewById(R.id.tv_send);
            numberTv = itemView.findViewById(R.id.pic_number);
        }

    }
}
