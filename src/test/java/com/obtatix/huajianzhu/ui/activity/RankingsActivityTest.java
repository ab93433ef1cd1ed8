/*
 * Opens the rankings screen for one design kind, as the home feed's ranking row does, and checks
 * the order and content of the ranked rows. It then checks that tapping a row opens that design's
 * detail screen with its uid.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads a text view from the row at the given position, with Rows.of supplying the row view.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) Rows.of(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void ranksTheDesignsOfOneKindBySalesAndOpensOne() {
        backend.signIn("13800000000");
        // started as the home feed's ranking row starts it
        Intent start = new Intent().putExtra("modCode", "449700120001");
        RankingsActivity activity = Robolectric.buildActivity(RankingsActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Two designs of this kind are expected. The three-courtyard design comes first, with
        // 445000元 in its order_money field and its designer line.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("新中式三合院", text(list, 0, R.id.houser_name_tv));
        assertEquals("445000元", text(list, 0, R.id.order_money));
        assertEquals("资深设计师 · 王设计", text(list, 0, R.id.order_jichu_tv));
        assertEquals("现代简约两层小楼", text(list, 1, R.id.houser_name_tv));

        // The second row opens DesignStickyActivity1 keyed by that design's uid, M1002.
        Rows.of(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignStickyActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("M1002", next.getStringExtra("uid"));
    }
}
