/*
 * Opens the detail screen of one parent stage of a project and checks its planned against actual
 * duration, the lagging mark and the acceptance block. It also checks that the pay link starts the
 * payment screen with the stage's instalment. A second case removes the stage's planned start from
 * the store first, and the planned duration must then show as unavailable.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAStagePlanAgainstActualAndPaysItsInstalment() {
        backend.signIn("13800000000");
        // The extras pick stage S2 of project P1001 as a parent stage.
        Intent intent = new Intent().putExtra("projectCode", "P1001").putExtra("id", "S2").putExtra("type", "parent");
        ScheduleDetailsActivity detail = Robolectric.buildActivity(ScheduleDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        BackendRule.await(() -> "主体工程".equals(MyitemActivityTest.text(root, R.id.item_name_tv)));
        assertEquals("45.0", MyitemActivityTest.text(root, R.id.plan_time_tv));
        assertEquals("50.0", MyitemActivityTest.text(root, R.id.practical_time_tv));
        // With 45.0 planned and 50.0 actual the stage is behind plan, so it shows 滞后, and the
        // acceptance block is visible.
        assertEquals("滞后", MyitemActivityTest.text(root, R.id.over_time_comparison_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.check_accept_ly).getVisibility());

        // The pay link opens GoPayActivity with the stage's payment uid PAY2 and its price as the
        // text 150000.0.
        detail.findViewById(R.id.go_pay_tv).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("PAY2", pay.getStringExtra("paymentUid"));
        assertEquals("150000.0", pay.getStringExtra("price"));
    }

    @Test
    public void showsTheActualDurationOfAStageWithNoPlannedStart() {
        backend.signIn("13800000000");
        // The stored stage loses planStarDate before the screen loads, so the planned duration
        // falls back to 暂无 while the actual 50.0 still shows.
        backend.server.store().find("schedules", "id", "S2").remove("planStarDate");
        Intent intent = new Intent().putExtra("projectCode", "P1001").putExtra("id", "S2").putExtra("type", "parent");
        View root = Robolectric.buildActivity(ScheduleDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        BackendRule.await(() -> "主体工程".equals(MyitemActivityTest.text(root, R.id.item_name_tv)));
        assertEquals("暂无", MyitemActivityTest.text(root, R.id.plan_time_tv));
        assertEquals("50.0", MyitemActivityTest.text(root, R.id.practical_time_tv));
    }
}
