/*
 * Shows search results as rows with a round avatar, a name, an optional duty line and a check
 * icon, and marks one row as chosen. The chosen row is tracked only by its user code in result. A
 * click stores that code, reports it to the OnItemClickListener and rebinds every row. Each bind
 * then compares its own user code with result to pick the selected or unselected icon. Because the
 * selection is keyed by code and not by position, setData keeps it whenever the new list still
 * holds that code.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SearchMarkeBean;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;

import java.util.List;

public class SearchMarkeAdapter extends RecyclerView.Adapter<SearchMarkeAdapter.holder> {
    private Context mContext;
    private List<SearchMarkeBean.SearchListDTO> serchList;
    /**
     * Starts empty, so before the first click no row with a non-empty user code is drawn as
     * selected.
     */
    private String result = "";
    private OnItemClickListener onItemClickListener;

    public SearchMarkeAdapter(Context mContext, List<SearchMarkeBean.SearchListDTO> mlist) {
        this.mContext = mContext;
        this.serchList = mlist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<SearchMarkeBean.SearchListDTO> mlist) {
        // Clears the list held so far before switching to mlist. The constructor stored the
        // caller's list object itself, so that caller-side list ends up empty too. The selected
        // code in result is not reset.
        this.serchList.clear();
        this.serchList = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child, viewGroup, false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int i) {
        String name = serchList.get(i).getUserName();
        String headimg = serchList.get(i).getHeadPic();
        String duties = serchList.get(i).getDutiesName();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_login)   //加载占位图
                .error(R.drawable.ic_login)         //加载失败图片
                .transform(new GlideCircleTransform(mContext));  //圆形
        Glide.with(mContext)
                .load(headimg)
                .apply(options)
                .into(holder.img_icon);

        holder.tv_name.setText(name);
        // Rows without a duty name hide the duty line with GONE instead of showing empty text. The
        // else branch must set VISIBLE again because a recycled holder may have been hidden by an
        // earlier row.
        if (TextUtils.isEmpty(duties)) {
            holder.tv_duties.setVisibility(View.GONE);
        } else {
            holder.tv_duties.setVisibility(View.VISIBLE);
            holder.tv_duties.setText(duties);
        }
        holder.clickly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before any row is
                // clicked. After the code is stored, notifyDataSetChanged rebinds all rows. The
                // row selected before loses its icon and this one gains it. For example, with
                // result "u2", only the row whose getUserCode() is "u2" gets icon_aselec, and
                // every other holder is reset to icon_bselect.
                result = serchList.get(i).getUserCode();
                onItemClickListener.onClickItem(view, i, result);
                notifyDataSetChanged();
            }
        });
        //勾选
        if (result.equals(serchList.get(i).getUserCode())) {
            holder.checkBox.setImageResource(R.drawable.icon_aselec);
        } else {
            holder.checkBox.setImageResource(R.drawable.icon_bselect);
        }
    }

    @Override
    public int getItemCount() {
        return serchList.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        LinearLayout clickly;
        ImageView img_icon, checkBox;
        TextView tv_name, tv_duties;

        holder(@NonNull View itemView) {
            super(itemView);
            //条目点击
            clickly = itemView.findViewById(R.id.clik_linearlayout);
            img_icon = itemView.findViewById(R.id.item_child_icon_iv);
            tv_name = itemView.findViewById(R.id.item_child_name_tv);
            tv_duties = itemView.findViewById(R.id.item_child_phone_tv);
            checkBox = itemView.findViewById(R.id.cb_child);
        }
    }

    /**
     * code is the user code of the clicked row, the same value the adapter now keeps in result.
     */
    public interface OnItemClickListener {
        void onClickItem(View v, int position, String code);
    }
}
