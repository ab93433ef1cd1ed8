package com.obtatix.huajianzhu.ui.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** An ExpandableListView that shows all its rows, for use inside a scrolling parent. */
public class CommentExpandableListView extends ExpandableListView {

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
