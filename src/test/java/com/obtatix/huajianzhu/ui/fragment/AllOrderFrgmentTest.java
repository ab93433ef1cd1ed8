/*
 * Hosts AllOrderFrgment for a signed-in landlord and checks that it lists the two orders on the
 * landlord's houses. The test then opens the first order's details from the captured Intent,
 * confirms it, and checks the new status on screen and in the landlordOrders table.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.ui.activity.LandLordOrderDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The landlord's orders, held by the host (no screen of the app shows the page). */
@RunWith(RobolectricTestRunner.class)
public class AllOrderFrgmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheOrdersOnTheLandlordsHousesAndConfirmsAPaidOne() {
        backend.signIn("13800000000");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AllOrderFrgment fragment = new AllOrderFrgment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list is looked up under the fragment's own view, so an id reused elsewhere in the
        // host cannot be found by mistake.
        RecyclerView list = fragment.getView().findViewById(R.id.all_order_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        View row = Rows.of(list, 0);
        assertEquals("待确认", ((TextView) row.findViewById(R.id.order_type1)).getText().toString());
        row.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The row click passes only the order code as an extra, and the details screen loads the
        // rest itself.
        assertEquals("LO3001", next.getStringExtra("orderCode"));

        LandLordOrderDetailsActivity details = Robolectric.buildActivity(LandLordOrderDetailsActivity.class, next).setup().get();
        TextView status = details.findViewById(R.id.order_type1);
        // The details arrive asynchronously, so the status is awaited before the occupant line is
        // checked.
        BackendRule.await(() -> "待确认".equals(status.getText().toString()));
        assertEquals("入住人：王女士", ((TextView) details.findViewById(R.id.order_username_tv)).getText().toString());
        details.findViewById(R.id.affirm_tv).performClick();
        BackendRule.awaitToast("确认成功！");
        BackendRule.await(() -> "待入住".equals(status.getText().toString()));
        // Confirming shows the toast, moves the status on, hides the confirm button, and stores
        // status code 449700120003 for LO3001.
        assertEquals(View.GONE, details.findViewById(R.id.affirm_tv).getVisibility());
        assertEquals("449700120003", backend.server.store().find("landlordOrders", "orderCode", "LO3001").get("orderStatus"));
    }
}
