/*
 * Lists businesses, each with its name, a flowing set of product tags and a label that expands or
 * collapses those tags. Every bind builds a fresh KeyWordAdapter for the row's FlowTagLayout,
 * feeds it the business's products and resets the label to 展开. The inner adapter shows at most
 * four tags until setOpen(true) lifts that cap. No separate open flag is kept per row: the label's
 * current text decides whether a tap opens or closes. Tapping a tag or the label shows a toast
 * with the product or business name.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.BusinessEntity;
import com.obtatix.huajianzhu.javabean.ProductEntity;
import com.obtatix.huajianzhu.javabean.SearchHistoryEntity;
import com.obtatix.huajianzhu.listener.OnTagClickListener;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SeeMoreAdapter extends RecyclerView.Adapter<SeeMoreAdapter.SeeMoreViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE = 1;
    private static final int TYPE_HIDE = 2;
    private List<BusinessEntity> datas;
    private BusinessEntity entity;
    private BusinessEntity endEnyity;
    private Context context;
    private boolean mOpen = false;
    private List<SearchHistoryEntity.ListBean> historyList = new ArrayList<>();
    private SearchHotAdapter5 hotAdapter;
    private OnItemClick onItemClick;
    KeyWordAdapter productAdapter = null;

    public SeeMoreAdapter(Context mContext, List<BusinessEntity> mList) {
        this.datas = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public SeeMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        return new SeeMoreViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final SeeMoreViewHolder holder, final int position) {
        holder.nameView.setText(datas.get(position).businessName);
        datas.get(position).products.get(0).getName();
        // Holds the business bound most recently.
        entity = datas.get(position);
        //流布局
        final KeyWordAdapter productAdapter = new KeyWordAdapter(context);
        // A new adapter is made on every bind, so a recycled row never inherits another business's
        // tags or expanded state. Because it starts collapsed, the label is reset to 展开 here to
        // match.
        holder.openTv.setText("展开");
        holder.rl_item.setTagCheckedMode(0);
        holder.rl_item.setAdapter(productAdapter);
        productAdapter.setData(datas.get(position).getProducts());
        // tagPosition indexes the business's full product list. It lines up with the shown tag
        // because getCount only trims tags from the end.
        holder.rl_item.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int tagPosition) {
                parent.getAdapter().getView(tagPosition, null, null);
                ToastUtil.show(datas.get(position).getProducts().get(tagPosition).getName());
            }
        });
        // position is captured when the row is bound, so both listeners read datas at that index.
        // A later bind of this holder replaces both listeners.
        holder.openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(datas.get(position).businessName);
                Log.d("endEnyity", "======" + datas.get(position).getProducts().size());

                // The label text decides the action: 展开 opens the tags and switches the label to
                // 收起, and any other text closes them and switches back. productAdapter is the one
                // built in this bind, so only this row's tags change.
                if (holder.openTv.getText().toString().equals("展开")) {
                    holder.openTv.setText("收起");
                    entity = datas.get(position);
                    productAdapter.setOpen(true);

                } else {
                    holder.openTv.setText("展开");
                    endEnyity = datas.get(position);
                    productAdapter.setOpen(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Supplies product tags to a FlowTagLayout. The tag names and the count come from
     * mHistoryList.
     */
    public class KeyWordAdapter extends BaseAdapter {
        private Context mContext;
        private int currentItem = -1;

        /**
         * Writes the inner class's own mOpen, which shadows the SeeMoreAdapter field of the same
         * name. It then redraws so the layout reads getCount again.
         */
        public void setOpen(boolean open) {
            mOpen = open;
            notifyDataSetChanged();
        }

        private List<ProductEntity> mHistoryList = new ArrayList<>();
        private boolean mOpen = false;

        public KeyWordAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Caps the tags at four while closed. For example, 7 products give 4 tags closed and 7
            // open, while 3 products give 3 either way, because the cap matters only above four.
            int size = 4;
            if (mHistoryList.size() > 4) {
                if (mOpen) {
                    size = mHistoryList.size();
                }
            } else {
                size = mHistoryList.size();
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            return mHistoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every tag and convertView is not reused, so a tag never
            // carries text left from another position.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
            TextView textView = view.findViewById(R.id.tv_tag);
            String name = mHistoryList.get(position).getName();
            textView.setText(name);
            return view;
        }

        /**
         * Keeps the given list object itself and redraws. The open state is left as it was.
         */
        public void setData(List<ProductEntity> mList) {
            mHistoryList = mList;
            notifyDataSetChanged();
        }
    }


    class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, openTv;
        FlowTagLayout rl_item;

        public SeeMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.model_name);
            openTv = itemView.findViewById(R.id.open_tv);
            rl_item = itemView.findViewById(R.id.ftl_list);
            ButterKnife.bind(itemView);
        }
    }

    public interface OnItemClick {
        void onItemClick(int postion);

    }

    public void setOnITEMClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
