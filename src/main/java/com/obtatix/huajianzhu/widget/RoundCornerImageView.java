/*
 * ImageView clipped to a rectangle with 6dp rounded corners; the path is rebuilt on each size
 * change and applied around the whole draw.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView with rounded corners. */
public class RoundCornerImageView extends ImageView {

    private static final float RADIUS_DP = 6;
    private final Path clip = new Path();

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius in pixels; e.g. density 3 gives 18px corners.
        float r = RADIUS_DP * getResources().getDisplayMetrics().density;
        clip.reset();
        // The rounded rectangle covers the whole view, padding included.
        clip.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the clip from outliving this view's drawing.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
