/*
 * Shows drawing navigation entries as rows, each with a name, remarks and a nested vertical list
 * of its pictures drawn by ImgAdapter. Entries named "VR" or typed "video" hide the name and the
 * picture list but still show their remarks. Tapping a picture opens SeeMorePicAcitivity with a
 * copy of that entry's picture list and the index of the tapped picture.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity;
import com.obtatix.huajianzhu.widget.LoweImageView;

import java.util.ArrayList;
import java.util.List;

public class ImgShowAdapter extends RecyclerView.Adapter<ImgShowAdapter.viewHolder> {
    private Context mContext;
    private String result;
    /**
     * Holds the picture list of the row bound most recently; each bind replaces it.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    // 定义接口
    public interface OnItemClickListener {
        void onClickItem(View view, int position ,String data);
    }

    // 定义接口变量
    private OnItemClickListener mOnItemClickListener;

    // 设置自定义的监听器
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private ArrayList<String> list;
    private List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> itemDataList;

    /**
     * Keeps the given list by reference; setData later swaps in another list.
     */
    public ImgShowAdapter(Context context, List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> listDTOS){
        this.mContext=context;
        this.itemDataList=listDTOS;
    }

    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_imagview_show, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The name is checked before the type. In both hidden cases the nested list is still
        // filled with the entry's pictures; it is only not shown.
        if ("VR".equals(itemDataList.get(position).getName())){
            holder.nameTv.setVisibility(View.GONE);
            holder.imgLv.setVisibility(View.GONE);
        } else if ("video".equals(itemDataList.get(position).getType())){
            holder.nameTv.setVisibility(View.GONE);
            holder.imgLv.setVisibility(View.GONE);
        }else {
            holder.nameTv.setVisibility(View.VISIBLE);
            holder.imgLv.setVisibility(View.VISIBLE);
            holder.nameTv.setText(itemDataList.get(position).getName());
        }
        holder.remarkTv.setText(itemDataList.get(position).getRemarks());
        // Each bind makes a new ImgAdapter over the entry's picStr list, with a vertical layout
        // manager.
        imgList=itemDataList.get(position).getPicStr();
        ImgAdapter imgAdapter = new ImgAdapter(mContext,imgList);
        holder.imgLv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.imgLv.setAdapter(imgAdapter);
        imgAdapter.setData(imgList);
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }
    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setData(List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> listDtos) {
        this.itemDataList = listDtos;
        notifyDataSetChanged();
    }
    /**
     * Inner picture adapter. It uses the outer mContext to inflate rows and start the viewer, and
     * its own context for Glide.
     */
    class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.viholder>{
        private Context context;
        private List<String> picList;

        public ImgAdapter(Context context,List<String> picList) {
            this.context = context;
            this.picList=picList;
        }
        @NonNull
        @Override
        public viholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new viholder(LayoutInflater.from(mContext).inflate(R.layout.item_imagview, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull viholder holder, @SuppressLint("RecyclerView") int pos) {
            Glide.with(context).load(picList.get(pos)).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    Intent intent = new Intent(mContext, SeeMorePicAcitivity.class);
                    // Passes a copy of the picture list under "pse" and the bind-time pos under
                    // "clickPosition", so the viewer can open at the tapped picture.
                    intent.putExtra("pse", new ArrayList<>(picList));
                    intent.putExtra("clickPosition",pos);
                    mContext.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
        /**
         * Swaps the picture list and redraws; the outer bind calls it with the same list it gave
         * the constructor.
         */
        public void setData(ArrayList<String> listDtos) {
            this.picList = listDtos;
            notifyDataSetChanged();
        }
        class viholder extends RecyclerView.ViewHolder{
            LoweImageView iv_image;
            public viholder(@NonNull View itemView) {
                super(itemView);
                iv_image=itemView.findViewById(com.obtatix.huajianzhu.R.id.iv_image);
            }
        }
    }
    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, remarkTv;
        RecyclerView imgLv;

        public viewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.type_tv);
            remarkTv = itemView.findViewById(R.id.item_remark_tv);
            imgLv = itemView.findViewById(R.id.pic_lv);
        }

    }
}
