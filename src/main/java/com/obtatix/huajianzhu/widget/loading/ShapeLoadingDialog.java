/*
 * Builds a rounded white panel holding a progress spinner above a label, all in code. The
 * constructor is private, so a dialog comes only from Builder. Builder collects the label text and
 * creates the dialog without showing it, leaving show and dismiss to the caller.
 */
package com.obtatix.huajianzhu.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small centred loading dialog: a spinning indicator above a text. */
public class ShapeLoadingDialog extends Dialog {

    private ShapeLoadingDialog(Context context, CharSequence text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        // pad is 16 dp in pixels, e.g. 48 px at density 3. The sides get twice that, and the
        // corners half of it, 8 dp.
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(c));
        TextView label = new TextView(c);
        label.setText(text);
        label.setTextColor(0xFF666666);
        label.setPadding(0, pad / 2, 0, 0);
        root.addView(label);
        setContentView(root);
        // Clears the default window background so only the rounded panel shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private CharSequence text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(CharSequence text) {
            // Optional; without it the label is built with null text and shows empty.
            this.text = text;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(context, text);
        }
    }
}
