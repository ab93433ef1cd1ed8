package com.obtatix.huajianzhu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Lays a RecyclerView out (rows are only bound on layout) and gives the row at a position. */
public final class Rows {
    private Rows() { }

    public static View of(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds one holder to the row at first, then reuses it for the row at then, as scrolling does. */
    @SuppressWarnings("unchecked")
    public static View reused(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }
}
