/*
 * Tests the signed-in user's order list. The evaluate button on an evaluable order opens the
 * comment screen, and submitting a comment marks the order evaluated and adds a points record. A
 * second test inserts a newer copy of an unpaid order and reloads through pause and resume. The
 * row view that last showed an evaluable order then binds an unpaid one, and its comment button
 * and points block must be hidden, so row views must not keep state from a previous binding.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomizeListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheOrdersAndEvaluatingOneAwardsItsPoints() {
        backend.signIn("13800000000");
        CustomizeListActivity orders = Robolectric.buildActivity(CustomizeListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 1 is the evaluable order under the store's seed order.
        assertEquals("新中式三合院", ((TextView) list.getChildAt(1).findViewById(R.id.houser_name_tv)).getText().toString());
        assertEquals("去评论", ((TextView) list.getChildAt(1).findViewById(R.id.go_email)).getText().toString());

        list.getChildAt(1).findViewById(R.id.go_email).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommentActivity1.class.getName(), next.getComponent().getClassName());
        CommentActivity1 comment = Robolectric.buildActivity(CommentActivity1.class, next).setup().get();
        ((EditText) comment.findViewById(R.id.et)).setText("设计师很耐心，图纸很清楚。");
        comment.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("评价成功");

        Map<String, Object> order = backend.server.store().find("orders", "orderCode", "O1002");
        // The evaluated flag is a stored code string, and the newest points record holds the
        // awarded points as the string 50.
        assertEquals("449700010001", order.get("isEvaluate"));
        List<Map<String, Object>> points = backend.server.store().table("pointsRecords");
        assertEquals("50", points.get(points.size() - 1).get("operatePoints"));
    }

    @Test
    public void anUnpaidOrderMovedToThePaidOrdersRowShowsNoCommentButton() {
        backend.signIn("13800000000");
        ActivityController<CustomizeListActivity> controller = Robolectric.buildActivity(CustomizeListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // an order placed meanwhile moves the unpaid O1001 down into the row O1002 had
        Map<String, Object> newer = new HashMap<>(backend.server.store().find("orders", "orderCode", "O1001"));
        // A new code and uid keep the copy distinct, and the later createDate puts it first,
        // pushing O1001 from row 0 to row 1.
        newer.put("orderCode", "O1009");
        newer.put("uid", "O1009");
        newer.put("createDate", 1716000000000L);
        backend.server.store().insert("orders", "orderCode", newer);
        controller.pause().resume();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3);
        // Layout is repeated after the reload so the child views reflect the new binding.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(1);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.order_type1)).getText().toString());
        // GONE is required, because the view at row 1 was last bound to an order that showed both
        // the button and the points block.
        assertEquals(View.GONE, row.findViewById(R.id.go_email).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.number_ly).getVisibility());
    }
}
