/*
 * Hosts MyItemFragment for the signed-in user and checks its payment totals, its project rows with
 * their nested payment lists, and the project screen that a row opens. The second test adds ten
 * projects so that a first page of ten leaves one more to load. It then scrolls to the bottom to
 * fetch the next page and refreshes, checking that the list falls back to the first page instead
 * of growing.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyItemFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheSignedInUsersProjectsWithTheirPaymentTotalsAndOpensOne() {
        backend.signIn("13800000000");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyItemFragment fragment = new MyItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.my_item_lv);
        // The wait is on laid-out children instead of the adapter count, because the row view is
        // read directly below.
        BackendRule.await(() -> list.getChildCount() == 1);

        assertEquals("100000.0元", text(root, R.id.paidAmount_tv));
        assertEquals("256000.0元", text(root, R.id.unpaidAmount_tv));
        // The agreed total equals paid plus unpaid: 100000.0 + 256000.0 = 356000.0.
        assertEquals("356000.0元", text(root, R.id.agreedAmount_tv));
        View row = list.getChildAt(0);
        assertEquals("张先生现代简约两层别墅", text(row, R.id.houser_name_tv));
        assertEquals("销售：赵销售", text(row, R.id.order_username_tv));
        RecyclerView payments = row.findViewById(R.id.recyclerView2);
        // Each row holds its own nested payment list, and this project's list shows three entries.
        assertEquals(3, payments.getAdapter().getItemCount());

        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyitemActivity1.class.getName(), opened.getComponent().getClassName());
        // The opened intent carries the project's stage and code, the same extras that
        // CompleteFragmentTest sets by hand.
        assertEquals("2", opened.getStringExtra("projectStageId"));
        assertEquals("P1001", opened.getStringExtra("projectCode"));
    }

    @Test
    public void pullingToRefreshAfterTheSecondPageShowsTheFirstPageAgain() {
        backend.signIn("13800000000");
        Map<String, Object> project = backend.server.store().find("projects", "projectCode", "P1001");
        // Ten copies of P1001 under the codes P20 to P29 make eleven projects, and copying the map
        // leaves the original record unchanged.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> copy = new HashMap<>(project);
            copy.put("projectCode", "P2" + i);
            backend.server.store().insert("projects", "projectCode", copy);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyItemFragment fragment = new MyItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.my_item_lv);
        // The first page holds ten rows, which leaves one project for the next page.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10);
        NestedScrollView scroll = fragment.getView().findViewById(R.id.nestedscrollview);
        // Scrolling to content height minus view height reaches the bottom of the
        // NestedScrollView, which loads the next page and brings the count to eleven.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);

        // Called directly as the pull-to-refresh action. After the replies the list must hold only
        // the first page's ten rows, not eleven or twenty-one.
        fragment.requestDataRefresh();
        BackendRule.awaitReplies();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
