/*
 * Text field whose right compound drawable is a clear button drawn in code by ClearDrawable.
 * updateClearIcon decides whether the button shows: only while the field has focus and holds text.
 * It runs at construction, on every text change through a TextWatcher, and on focus changes.
 * onTouchEvent treats a finger lift over the button's strip as a tap, empties the text, and the
 * watcher then hides the button again.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** An EditText showing a clear button at its right end while it has focus and text. */
public class CancelEditTextView extends AppCompatEditText {

    /**
     * One drawable instance is reused; onTouchEvent compares by identity to know the button is
     * showing.
     */
    private final Drawable clearIcon;

    public CancelEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18dp in pixels; e.g. density 2 gives 36.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearIcon = new ClearDrawable();
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds.
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the initial state; the button stays hidden until the field is focused and has text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Calls that come before the constructor has assigned clearIcon do nothing.
        if (clearIcon == null) {
            return;
        }
        // Keeps the left, top and bottom drawables; only the right slot is replaced.
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on ACTION_UP, only while the button is shown, and only for x right of the
        // button's left edge. For width 300, right padding 10 and a 36px icon, that is x >= 254.
        // Other events go to the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // The event is consumed; emptying the text fires the watcher, which hides the button.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Gray filled circle with a white cross, scaled to whatever bounds it is given.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cross = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable() {
            circle.setColor(0xFFCCCCCC);
            cross.setColor(0xFFFFFFFF);
            cross.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Radius is half the shorter side, cross arms 40% and stroke 15% of it. At 36px this
            // gives r 18, a 7.2 and a stroke of 2.7.
            float r = Math.min(b.width(), b.height()) / 2f;
            float a = r * 0.4f;
            cross.setStrokeWidth(r * 0.15f);
            canvas.drawCircle(cx, cy, r, circle);
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, cross);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, cross);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            cross.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
            cross.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay empty.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
