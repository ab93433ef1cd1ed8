/*
 * Bottom sheet built in code with three rows: 拍照, 从相册选择 and 取消. The constructor creates one row
 * per ITEMS entry, with a divider before each row but the first, and places the list at the bottom
 * of the screen at full width. Each tap passes the row and its position to the listener set
 * through setOnBottomItemClickListener. No row dismisses the dialog, so the listener has to do it.
 */
package com.obtatix.huajianzhu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom sheet offering 拍照 (position 0), 从相册选择 (1) and 取消 (2). */
public class CardDialog extends Dialog {

    public interface OnBottomItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final String[] ITEMS = {"拍照", "从相册选择", "取消"};

    /**
     * May stay null; taps are then ignored.
     */
    private OnBottomItemClickListener listener;

    public CardDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < ITEMS.length; i++) {
            // Each row's lambda keeps its own copy of the index.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextSize(16);
            // The last row, 取消, is shown in a lighter gray than the choices.
            item.setTextColor(i == ITEMS.length - 1 ? 0xFF999999 : 0xFF333333);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            // Before 取消 an 8dp light band separates it from the choices; between the choices there
            // is a 1px line.
            if (i > 0) {
                boolean gap = i == ITEMS.length - 1;
                View divider = new View(activity);
                divider.setBackgroundColor(gap ? 0xFFF2F2F2 : 0xFFEEEEEE);
                root.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, gap ? (int) (8 * d) : 1));
            }
            // Rows are 50dp high; e.g. density 3 gives 150px.
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d)));
        }
        setContentView(root);
        Window window = getWindow();
        // A transparent window background removes the default dialog frame, so the white list
        // fills the full width at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }
}
