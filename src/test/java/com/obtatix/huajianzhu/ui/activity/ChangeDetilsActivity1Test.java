/*
 * Opens a change's detail screen by its uid extra and checks the loaded status, title, change type
 * and both lists. It then taps the first plan row and verifies that the scheme screen is started
 * with both the change uid and the plan uid.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeDetilsActivity1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAChangeWithItsPlansAndOpensAPlan() {
        backend.signIn("13800000000");
        ChangeDetilsActivity1 detail = Robolectric.buildActivity(ChangeDetilsActivity1.class,
                new Intent().putExtra("uid", "G1")).setup().get();
        View root = detail.getWindow().getDecorView();
        // Awaiting the status text first makes sure the reply is bound before the other fields are
        // read at once.
        BackendRule.await(() -> "业主确认中".equals(MyitemActivityTest.text(root, R.id.type_tv)));
        assertEquals("HJZ2024001的变更", MyitemActivityTest.text(root, R.id.contract_name_tv));
        assertEquals("变更类型：设计变更", MyitemActivityTest.text(root, R.id.tv3));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview3)).getAdapter().getItemCount());
        RecyclerView plans = detail.findViewById(R.id.recyclerview2);
        assertEquals(2, plans.getAdapter().getItemCount());

        // The plan screen receives the parent change uid under gModifyUid and the plan's own uid
        // under uid; both are asserted.
        Rows.of(plans, 0).performClick();
        Intent scheme = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChangeSchemeActivity.class.getName(), scheme.getComponent().getClassName());
        assertEquals("G1", scheme.getStringExtra("gModifyUid"));
        assertEquals("GP1", scheme.getStringExtra("uid"));
    }
}
