/*
 * Shows device entries as image tiles with a name and a background image that marks the selected
 * tile, keyed by the device code in result. A tap stores that tile's code, passes it to the
 * listener with the position and name, and redraws every tile, so the check image appears only
 * where a bean's code equals result. setResult sets or moves the selection from outside, and
 * setData swaps the list but keeps the current selection code. Holder fields are filled through
 * ButterKnife annotations.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeviceListRntity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
    private List<DeviceListRntity.DeviceListDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnDeviceItemClickListener onDeviceItemClickListener;
    /**
     * Code of the selected device, compared with each bean's code while binding.
     */
    private String result = "";
    private String name = "";
    private List<String> list = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    private Boolean isMul;


    /**
     * Tap callback; result is the tapped device's code and name is this adapter's name field.
     */
    public interface OnDeviceItemClickListener {
        void onClickItem(View view, int position, String result, String name);
    }

    public HorizontalAdapter(Context context, List<DeviceListRntity.DeviceListDTO> data,Boolean isMul) {
        mData = data;
        mContext = context;
        this.isMul = isMul;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_design_stiky, parent, false));
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDeviceItemClickListener) {
        this.onDeviceItemClickListener = onDeviceItemClickListener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DeviceListRntity.DeviceListDTO bean = mData.get(position);
        // Glide shows the default picture until the centre-cropped image arrives, and cancels any
        // earlier load into the same view, so a recycled holder ends up with this bean's picture.
        Glide.with(mContext)
                .load(bean.getPic())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren))
                .into(holder.img);
        holder.nameTv.setText(bean.getName());
        holder.imgRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the bean captured when this row was bound; the refresh below rebinds every
                // row with current beans.
                result = bean.getCode();
                onDeviceItemClickListener.onClickItem(v, position, result, name);
                //这句话告诉RecyclerView的适配器，我动态地修改了某一个子项的数据，请你立即刷新。不然RecyclerView不知道数据发生了变化。
                notifyDataSetChanged();

            }
        });
        // Both branches set the background so a recycled holder never keeps an earlier row's
        // check; if two beans share a code, both tiles are checked.
        if (result.equals(bean.getCode())) {
            holder.bgImg.setImageResource(R.drawable.pic_gou);
        } else {
            holder.bgImg.setImageResource(R.drawable.bg_green_2dp);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Selects by code without calling the listener; a code matching no bean leaves every tile
     * unchecked.
     */
    public void setResult(String result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        RoundCornerImageView img;
        @Bind(R.id.bg_img)
        ImageView bgImg;

        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.rl_image)
        RelativeLayout imgRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through HorizontalAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);

        }
    }

    public void setData(List<DeviceListRntity.DeviceListDTO> mList) {
        mData = mList;
        notifyDataSetChanged();
    }

}
