/*
 * Checks the acceptance detail screen in two ways. Opened directly by project code and schedule
 * uid for a failed check, its urge button changes both the shown and the stored status. Opened
 * from the construction-step tab of the project screen, it receives the tapped step's record uid
 * and shows a passed record. Outcomes are cross-checked in the backend store's schedules table.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckAndAcceptDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAFailedCheckAndUrgesItsRectification() {
        backend.signIn("13800000000");
        Intent intent = new Intent().putExtra("projectCode", "P1001").putExtra("uid", "S23");
        CheckAndAcceptDetailsActivity detail = Robolectric.buildActivity(CheckAndAcceptDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        BackendRule.await(() -> "不合格".equals(MyitemActivityTest.text(root, R.id.type_tv)));
        assertEquals("催TA整改", MyitemActivityTest.text(root, R.id.urge_he_tv));
        // This failed check has one unqualified item in its list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.disqualification_lv)).getAdapter().getItemCount());

        detail.findViewById(R.id.urge_he_tv).performClick();
        BackendRule.awaitToast("催促成功！");
        // After the toast the screen shows the rectifying state, and the stored status code is
        // checked to have changed with it.
        BackendRule.await(() -> "整改中".equals(MyitemActivityTest.text(root, R.id.type_tv)));
        Map<String, Object> check = backend.server.store().find("schedules", "id", "S23");
        assertEquals("449700380004", check.get("acceptanceCheckStatus"));
    }

    @Test
    public void showsTheAcceptanceRecordOfAnAcceptedConstructionStep() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        // page selects the fourth tab, index 3, through rl_4.
        RecyclerView steps = MyitemActivity1Test.page(project, R.id.rl_4, 3).findViewById(R.id.recyclerview);
        // The test waits for a child view rather than an item count, because the click below needs
        // a laid-out row.
        BackendRule.await(() -> steps.getChildCount() > 0);
        steps.getChildAt(0).findViewById(R.id.rl_text).performClick();
        Intent intent = shadowOf(project).getNextStartedActivity();
        // The row passes the record uid CK1 under uid, which the detail screen then loads.
        assertEquals("CK1", intent.getStringExtra("uid"));

        CheckAndAcceptDetailsActivity detail = Robolectric.buildActivity(CheckAndAcceptDetailsActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        BackendRule.await(() -> "合格".equals(MyitemActivityTest.text(root, R.id.type_tv)));
        assertEquals("地基基础", MyitemActivityTest.text(root, R.id.item_name_tv));
        assertEquals("备注：基础浇筑完成", MyitemActivityTest.text(root, R.id.remark_tv));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview3)).getAdapter().getItemCount());
    }
}
