/*
 * Checks that the order list loads the signed-in user's two orders. Picking the second status tab
 * must narrow it to the one order awaiting payment, and tapping that row must open the order
 * details with its order code.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsMyOrdersFiltersByStatusAndOpensOne() {
        backend.signIn("13800000000");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Draining both replies here keeps a pending full reload from arriving after the tab is
        // chosen.
        BackendRule.awaitReplies(); // onCreate and onResume both load the list

        RecyclerView tabs = activity.findViewById(R.id.title_lv);
        // A RecyclerView creates its child rows only once measured and laid out, which Robolectric
        // does not do on its own. The fixed 1000×100 bounds give the tab strip room for its second
        // tab.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        // Tab index 1 filters by status, and the single expected row reads 待支付.
        tabs.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("待支付", ((TextView) list.getChildAt(0).findViewById(R.id.order_type1)).getText().toString());
        assertEquals("新中式三合院", ((TextView) list.getChildAt(0).findViewById(R.id.title_name_tv)).getText().toString());

        // The row click starts OrderDetailsActivity with O1001, the code of the shown order.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1001", next.getStringExtra("orderCode"));
    }
}
