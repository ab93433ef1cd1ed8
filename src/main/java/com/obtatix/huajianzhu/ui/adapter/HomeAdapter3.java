/*
 * Shows a list of define entries as rows, each with a name label and an indicator image, and
 * tracks the one selected entry by its define code in result. Tapping a row stores that entry's
 * code and passes the view, position and code to the listener. It then rebinds every row, so the
 * row whose code matches is drawn at 16sp in dark colour with the indicator shown, and all other
 * rows at 14sp in grey with it hidden. setData replaces the list and the selected code together.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.VideoTypeTitle;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter3 extends RecyclerView.Adapter<HomeAdapter3.ViewHolder> {
    private Context context;
    private List<VideoTypeTitle.DefineListDTO> listData = new ArrayList<>();
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * Selected define code shared by every row's binding; each row compares its own code with it
     * to choose its style.
     */
    private String result = "";


    private int selected_position = 0;

    public HomeAdapter3(Context mContext, List<VideoTypeTitle.DefineListDTO> mListData) {
        context = mContext;
        listData = mListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeAdapter3.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv1.setText(listData.get(position).getDefineName());
        holder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry through the position captured at bind time; the refresh after
                // the click rebinds every row, so each listener gets its current position again.
                result = listData.get(position).getDefineCode();
                // The listener is called without a null check, so setOnDeviceItemClickListener has
                // to run before any row can be tapped.
                onDeviceItemClickListener.onClickItem(v, position, result);
                // A full refresh is used because the newly selected row and the previously
                // selected one, whose position is not stored, both need redrawing.
                notifyDataSetChanged();
            }
        });
        // Both branches set size, colour and indicator fully, because a recycled holder last drawn
        // as selected must be reset when it shows another row.
        if (result.equals(listData.get(position).getDefineCode())) {
            holder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.tv1.setTextColor(context.getResources().getColor(R.color.color_191636));
            holder.img1.setVisibility(View.VISIBLE);
        } else {
            holder.tv1.setTextColor(context.getResources().getColor(R.color.color_999aa8));
            holder.img1.setVisibility(View.GONE);
            holder.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }

    /**
     * The code is set before the list so the single refresh draws the new rows with the right
     * highlight; a code found in no entry leaves every row plain.
     */
    public void setData(List<VideoTypeTitle.DefineListDTO> data, String resultdata) {
        result = resultdata;
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * l1 takes the tap, tv1 shows the name and img1 is the selection indicator.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        LinearLayout l1;
        ImageView img1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            l1 = itemView.findViewById(R.id.rl_1);
            tv1 = itemView.findViewById(R.id.tv_1);
            img1 = itemView.findViewById(R.id.img_1);
        }
    }

}
