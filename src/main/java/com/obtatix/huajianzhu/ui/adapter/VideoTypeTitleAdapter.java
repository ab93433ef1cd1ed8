/*
 * Shows a row of video category names, with the selected one in red and the rest in white. The
 * selection is kept in result as a define code: setData sets it together with the list, and a tap
 * replaces it, reports the position and code to the listener, then rebinds every row so the
 * highlight moves. setData must run with a non-null code before rows bind, because each bind calls
 * result.equals.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.VideoTypeTitle;

import java.util.List;

public class VideoTypeTitleAdapter extends RecyclerView.Adapter<VideoTypeTitleAdapter.viewHolder> {

    private List<VideoTypeTitle.DefineListDTO> itemDataList = null;
    private Context mContext = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Define code of the highlighted category, compared against each row on bind.
     */
    private String result;

    public VideoTypeTitleAdapter(Context context, List<VideoTypeTitle.DefineListDTO> listDTOS) {
        mContext = context;
        itemDataList = listDTOS;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_titlelist, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.nameTv.setText(itemDataList.get(position).getDefineName());

            holder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result = itemDataList.get(position).getDefineCode();
                    // A listener must be registered before the first tap. It receives the new code
                    // after result has already been updated.
                    mOnItemClickListener.onClickItem(v,position,result);
                    // A full refresh is needed so the previously red row is rebound and turns
                    // white.
                    notifyDataSetChanged();
                }
            });

            // The colour is set on every bind because a recycled row keeps the previous row's
            // colour. Rows that share a code all turn red together.
            if (result.equals(itemDataList.get(position).getDefineCode())){
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }else {
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }


    public void setData(List<VideoTypeTitle.DefineListDTO> listDtos ,String resultDate){
        this.result = resultDate;
        this.itemDataList = listDtos;
        notifyDataSetChanged();
    }


    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        public viewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.item_name_tv);
        }
    }


    public interface OnItemClickListener {
        void onClickItem(View v, int position, String defineCode);
    }

}
