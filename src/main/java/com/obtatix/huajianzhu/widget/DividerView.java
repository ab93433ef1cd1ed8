/*
 * Draws a 1dp gray dashed line through the middle of the view, horizontal when width >= height (so
 * a square counts as horizontal), vertical otherwise.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A gray dashed line along the long side of the view. */
public class DividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(d);
        // Dashes 4dp long with 3dp gaps; at density 3 that is a 12px dash, a 9px gap and a 3px
        // stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * d, 3 * d}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The path is rebuilt on each draw, so it follows size changes.
        path.reset();
        if (w >= h) {
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        } else {
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        }
        canvas.drawPath(path, paint);
    }
}
