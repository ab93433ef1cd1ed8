/*
 * Binds a list of quotation entries into shop cards. Each card loads its main picture with Glide
 * and shows the name, structure, area, floor and total price, and it shows a discount block only
 * when the discount is not zero. setData replaces the contents and stores an adapter-wide order
 * flag, which decides whether a card shows its own order marker or a submit button. The submit
 * button reports the quotation id to the first listener, the pdf button reports the id and picture
 * URL to the second, and a tap on the card itself starts RedactBodyActivity with the id.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ShoppingTrolleyBean;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.ui.activity.RedactBodyActivity;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.util.List;

public class ShoppingTrolleyAdapter extends RecyclerView.Adapter<ShoppingTrolleyAdapter.Viewholder> {
    private Context mContext;
    /**
     * Kept by reference, so setData and addData change the caller's list object in place rather
     * than a copy.
     */
    private List<ShoppingTrolleyBean.ResultDTO.BQuotationListDTO> list;
    private OnDeviceItemClickListener onItemClickListener;
    private OnDeviceItemClickListenere onItemClickListener2;

    /**
     * Stays null until setData is called, and null sends every card to the branch that shows the
     * submit button.
     */
    private String isOrderProject;

    public ShoppingTrolleyAdapter(Context mContext, List<ShoppingTrolleyBean.ResultDTO.BQuotationListDTO> mList) {
        this.mContext = mContext;
        this.list = mList;
    }

    public void setOnItemClickListener(OnDeviceItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnDeviceItemClickListenere onItemClickListener) {
        this.onItemClickListener2 = onItemClickListener;
    }

    /**
     * Clears before copying, so passing the adapter's own list object as data leaves it empty.
     */
    public void setData(List<ShoppingTrolleyBean.ResultDTO.BQuotationListDTO> data, String isorder) {
        isOrderProject = isorder;
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and signals only the new range: with 10 items and 5 new ones, positions 10 to 14 are
     * inserted. When the list held nothing before, its size equals the new batch and a full
     * refresh follows as well.
     */
    public void addData(List<ShoppingTrolleyBean.ResultDTO.BQuotationListDTO> newData) {
        list.addAll(newData);
        notifyItemRangeInserted(list.size() - newData.size(), newData.size());
        if ((list == null ? 0 : list.size()) == newData.size()) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, @SuppressLint("RecyclerView") final int position) {
        Glide.with(mContext).load(list.get(position).getMainPic()).into(viewholder.bg_img);
        // When the adapter flag is "1", the marker shows only for items whose own flag is also "1"
        // and the submit button hides. Any other flag hides the marker and shows the button.
        if ("1".equals(isOrderProject)) {
            if ("1".equals(list.get(position).getIsOrderProject())) {
                viewholder.tv_visi.setVisibility(View.VISIBLE);
            } else {
                viewholder.tv_visi.setVisibility(View.GONE);
            }
            viewholder.submit_tv.setVisibility(View.GONE);
        } else {
            viewholder.tv_visi.setVisibility(View.GONE);
            viewholder.submit_tv.setVisibility(View.VISIBLE);
        }
        // A discount of exactly zero hides the whole discount block. Any other value, such as 8.5,
        // reads "8.5折" beside the struck-through original price and the discounted price followed
        // by 元.
        if (0.0 == list.get(position).getDiscount()) {
            viewholder.discount_ly.setVisibility(View.GONE);
        } else {
            viewholder.discount_ly.setVisibility(View.VISIBLE);
            viewholder.discount_tv.setText(list.get(position).getDiscount() + "折");
            viewholder.yuanjia_tv.setText(list.get(position).getBeforeDiscountPrice());
            // ORs the strike-through bit into the existing paint flags, so the other flags on that
            // paint are kept.
            viewholder.yuanjia_tv.getPaint().setFlags(viewholder.yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewholder.jieyue_tv2.setText(list.get(position).getDiscountPrice() + "元");
        }
        viewholder.name_tv.setText(list.get(position).getName());
        viewholder.materials_tv.setText(list.get(position).getStructure() + " · " + list.get(position).getTotalArea() + " m² · " + list.get(position).getFloor());
        // Concatenating with an empty string makes the argument a String, so setText takes it as
        // text whatever type the price has.
        viewholder.price_tv.setText("" + list.get(position).getTotalPrice());
        // Both button listeners capture the position from this bind and read the item at that
        // index when clicked.
        viewholder.submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quotationId = list.get(position).getQuotationId();
                onItemClickListener.onClickItem(v, position, quotationId);
            }
        });
        viewholder.pdf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quotationId = list.get(position).getQuotationId();
                String imgUrl = list.get(position).getMainPic();
                onItemClickListener2.onClickItem(v, position, quotationId, imgUrl);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so its row listener can reach mContext and list.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        RoundCornerImageView bg_img;
        TextView tv_visi, zhekou_tv, discount_tv, name_tv, materials_tv, price_tv, submit_tv, pdf_tv, yuanjia_tv, jieyue_tv, jieyue_tv2;
        LinearLayout discount_ly;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            zhekou_tv = itemView.findViewById(R.id.zhekou_tv);
            discount_tv = itemView.findViewById(R.id.discount_tv);
            bg_img = itemView.findViewById(R.id.bg_img);
            tv_visi = itemView.findViewById(R.id.tv_visi);
            name_tv = itemView.findViewById(R.id.name_tv);
            materials_tv = itemView.findViewById(R.id.materials_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            submit_tv = itemView.findViewById(R.id.submit_tv);
            pdf_tv = itemView.findViewById(R.id.pdf_tv);
            discount_ly = itemView.findViewById(R.id.discount_ly);
            yuanjia_tv = itemView.findViewById(R.id.yuanjia_tv);
            jieyue_tv = itemView.findViewById(R.id.jieyue_tv);
            jieyue_tv2 = itemView.findViewById(R.id.jieyue_tv2);
            // Reads the holder's position at tap time instead of a bound value, then starts
            // RedactBodyActivity with that item's quotation id under "quotationId".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RedactBodyActivity.class);
                    intent.putExtra("quotationId", list.get(getPosition()).getQuotationId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Four-argument callback used by the pdf button, carrying the item's main picture URL beside
     * its id.
     */
    public interface OnDeviceItemClickListenere {
        void onClickItem(View view, int position, String quotationId, String imgUrl);
    }
}
