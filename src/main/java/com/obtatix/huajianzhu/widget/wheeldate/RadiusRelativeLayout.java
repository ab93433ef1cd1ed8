/*
 * Keeps a rounded-rectangle path that matches its current size and radius, rebuilt whenever either
 * changes, and clips all of its drawing to that path.
 */
package com.obtatix.huajianzhu.widget.wheeldate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose background and children are clipped to rounded corners. */
public class RadiusRelativeLayout extends RelativeLayout {

    private final Path clip = new Path();
    private float radius;

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param radiusDp corner radius in dp */
    public void setCornerRadius(int radiusDp) {
        // 8 dp at density 2.5 gives 20 px. Before the first layout, width and height are 0, and
        // onSizeChanged rebuilds the path later.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        updateClip(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip(w, h);
    }

    private void updateClip(int w, int h) {
        // Resetting first keeps each rebuild from adding another rectangle to the path.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0, the default, draws with no clip. Clipping in draw also covers the
        // background, not just the children.
        if (radius <= 0) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
