/*
 * Shows types as image-and-name tiles with one highlighted as selected. The selection is the code
 * in result. A tile click first reports the position to the OnItemClickListener, then stores that
 * tile's code and rebinds every tile. Each bind highlights the tile whose code matches. setData
 * replaces the list and the selected code together, and cleranData empties both.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.viewHolder> {
    private Context context;
    private List<DeBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Code of the highlighted tile, empty until a click or setData supplies one.
     */
    private String result = "";


    public SelectTypeAdapter(Context mContext, List<DeBean> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_type_item, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int i) {
        DeBean bean = list.get(i);
        holder.typeName.setText(bean.getName());
        Glide.with(context)
                .load(bean.getPic())
                .into(holder.img);
        // The listener is called before result is updated and receives only the position. It must
        // be set before the first click because it is called without a null check. Matching is by
        // code, so tiles that share a code are highlighted together. Both branches below set the
        // text color and both backgrounds, so a recycled tile loses any earlier highlight.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClickListener(view, i);
                result = list.get(i).getCode();
                notifyDataSetChanged();
            }
        });
        //勾选

        if (result.equals(list.get(i).getCode())) {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.color_FF2B1B));
            holder.typeName.setBackground(context.getResources().getDrawable(R.drawable.bg_33ff2b1b_6dp));
            holder.bg_ly.setBackground(context.getResources().getDrawable(R.drawable.bg_33ff2b1b_kongxin_6dp));
        } else {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.color_191636));
            holder.typeName.setBackground(context.getResources().getDrawable(R.drawable.bg_fff6f8fb_shixin_6dp));
            holder.bg_ly.setBackground(context.getResources().getDrawable(R.drawable.bg_fff6f8fb_kongxin_6dp));
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    //清空
    public void cleranData() {
        // Calls clear on the held list, which is the same object given to the constructor or to
        // setData. It also drops the selection, leaving no tiles.
        list.clear();
        result = "";
        notifyDataSetChanged();
    }

    //修改
    public void setData(List<DeBean> mList, String code) {
        // For example, setData(types, "B") shows types and highlights the tile whose getCode() is
        // "B". A code that matches no tile leaves every tile unhighlighted.
        this.list = mList;
        this.result = code;
        notifyDataSetChanged();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView img;
        TextView typeName;
        RelativeLayout bg_ly;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            bg_ly = itemView.findViewById(R.id.item_bg_ly);
            img = itemView.findViewById(R.id.item_type_image);
            typeName = itemView.findViewById(R.id.type_name_tv);
        }
    }

    /**
     * position is the adapter position captured when the tile was bound.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }
}
