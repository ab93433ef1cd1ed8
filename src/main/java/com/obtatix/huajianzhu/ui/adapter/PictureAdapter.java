/*
 * Lists picture groups, one row per PicListDTO, showing the group name, a picture count and a
 * nested vertical list of that group's pictures. The comma-separated pics string is split and
 * reversed into a URL list. That list, the raw string and the group type are handed to a new
 * FreeToSeePicAdapter each time a row is bound. Groups with no pictures hide the nested list.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PictureEntity;
import com.obtatix.huajianzhu.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.viewHolder> {
    private List<PictureEntity.TModelRoomDTO.PicListDTO> listData;
    private Context mContext;

    public PictureAdapter(Context mContext, List<PictureEntity.TModelRoomDTO.PicListDTO> listData) {
        this.listData = listData;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public PictureAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureAdapter.viewHolder holder, int i) {

        holder.tvName.setText(listData.get(i).getName());
        // Float.toString then stripTrailingZeros with toPlainString drops a needless decimal. For
        // example 100 becomes "100.0", then 1E+2, and prints as "100", while 3.5 stays "3.5".
        String numText = Float.toString(listData.get(i).getNum().floatValue());
        String countText = new BigDecimal(numText).stripTrailingZeros().toPlainString();
        holder.tvNumber.setText("（共" + countText + "张）");

        String type = listData.get(i).getType();
        String pics = listData.get(i).getPics();
        List<String> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(pics)){
            // Pictures are listed in reverse order of the comma-separated source
            String[] sourcePicsAry = pics.split("\\,");
            for (int z = sourcePicsAry.length-1; z >-1; z--){
                picList.add(sourcePicsAry[z]);
                LogUtils.i("图片==  "+sourcePicsAry[z]);
            }
            holder.rv_pic.setVisibility(View.VISIBLE);
            // A fresh layout manager and child adapter are made on every bind, so a recycled row
            // never keeps the pictures of the group it showed before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rv_pic.setLayoutManager(layoutManager);
            FreeToSeePicAdapter freeToSeePicAdapter = new FreeToSeePicAdapter(mContext, picList, pics,type);
            holder.rv_pic.setAdapter(freeToSeePicAdapter);

        }else { holder.rv_pic.setVisibility(View.GONE);}

    }

    /**
     * Replaces the group list and rebinds all rows, which rebuilds every nested picture list.
     */
    public void setData(List<PictureEntity.TModelRoomDTO.PicListDTO> listData1) {
        this.listData = listData1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvNumber;
        RecyclerView rv_pic;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.pic_name);
            tvNumber = itemView.findViewById(R.id.pic_number);
            rv_pic = itemView.findViewById(R.id.item_pic_lv);

        }

    }
}
