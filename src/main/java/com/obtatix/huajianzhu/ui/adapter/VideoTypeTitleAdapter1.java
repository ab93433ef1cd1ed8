/*
 * Lists video category names and shows the chosen category's name in red and the others in white.
 * The chosen define code sits in result: setData installs it along with a list, and a tap stores
 * the tapped row's code, tells the listener, then refreshes all rows. addData only changes the
 * list. Because every bind calls result.equals, setData has to supply a non-null code before the
 * first bind.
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

public class VideoTypeTitleAdapter1 extends RecyclerView.Adapter<VideoTypeTitleAdapter1.viewHolder> {

    private List<VideoTypeTitle.DefineListDTO> itemDataList = null;
    private Context mContext = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Selected define code. It survives addData, so the highlight follows matching codes across
     * list changes.
     */
    private String result;

    public VideoTypeTitleAdapter1(Context context, List<VideoTypeTitle.DefineListDTO> listDTOS) {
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
                // This call needs a listener to have been set first. It runs after result changes,
                // so the listener sees the new selection.
                mOnItemClickListener.onClickItem(v,position,result);
                // Without the full refresh, the old red row would keep its colour.
                notifyDataSetChanged();
            }
        });

        // Both branches set a colour so recycled rows don't carry over a stale highlight.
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

    /**
     * The list is replaced, not appended to, and the selection is kept, so any row in the new list
     * with the same code is drawn red.
     */
    public void addData(  List<VideoTypeTitle.DefineListDTO> listDtos){
        this.itemDataList = listDtos;
        notifyDataSetChanged();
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
