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
}
