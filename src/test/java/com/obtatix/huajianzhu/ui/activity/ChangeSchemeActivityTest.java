/*
 * Walks through the change-plan screen opened with a change uid and a plan uid. The horizontal
 * strip lists the change's plans, the body shows the selected plan, and the confirm button starts
 * the agree-or-not screen with the plan's uid and amount. The test switches plans through the
 * strip, then checks that the choice survives a list reload and a pause and resume. It finally
 * switches back and opens the picture viewer at the tapped index. A controller is kept so the
 * lifecycle can be cycled on the same instance.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChangeSchemeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsAChangesPlansHandsOneToTheDecisionAndSwitchesPlans() {
        backend.signIn("13800000000");
        Intent intent = new Intent().putExtra("gModifyUid", "G1").putExtra("uid", "GP1");
        ActivityController<ChangeSchemeActivity> controller = Robolectric.buildActivity(ChangeSchemeActivity.class, intent).setup();
        ChangeSchemeActivity scheme = controller.get();
        View root = scheme.getWindow().getDecorView();
        RecyclerView strip = scheme.findViewById(R.id.crosswise_lv);
        // The strip count and the first plan's number are awaited together, because the strip and
        // the body are filled separately.
        BackendRule.await(() -> strip.getAdapter().getItemCount() == 2
                && "方案编号：FA1001".equals(MyitemActivityTest.text(root, R.id.item_name_tv)));
        assertEquals("确认中", scheme.type_tv.getText().toString());
        assertEquals("附件：飘窗方案一.pdf", MyitemActivityTest.text(root, R.id.pic_number_tv));

        scheme.findViewById(R.id.submit_tv).performClick();
        Intent agree = shadowOf(scheme).getNextStartedActivity();
        assertEquals(AgreeOrNotActivity.class.getName(), agree.getComponent().getClassName());
        // The key tyhpe is asserted exactly as spelled, so the hand-off breaks if either side
        // renames it.
        assertEquals("1", agree.getStringExtra("tyhpe"));
        assertEquals("GP1", agree.getStringExtra("uid"));
        assertEquals("4200元", agree.getStringExtra("modifyAmount"));

        // Draining the main looper lets pending work from the confirm tap finish before the strip
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Rows.of(strip, 1).findViewById(R.id.name_tv).performClick();
        BackendRule.await(() -> "方案编号：FA1002".equals(MyitemActivityTest.text(root, R.id.item_name_tv)));
        assertEquals("已驳回", scheme.type_tv.getText().toString());
        // The rejected plan hides the visibility_ly block.
        assertEquals(View.GONE, scheme.findViewById(R.id.visibility_ly).getVisibility());
        assertEquals(2, strip.getAdapter().getItemCount());

        // the picked plan stays highlighted after the list reload and stays shown after coming back
        BackendRule.awaitReplies();
        // The highlight colour is compared as an int with the row's current text colour.
        int picked = scheme.getResources().getColor(R.color.color_FF2B1B);
        assertEquals(picked, ((TextView) Rows.of(strip, 1).findViewById(R.id.name_tv)).getCurrentTextColor());
        // Pausing and resuming triggers a refresh, and the shown plan must stay the one picked
        // rather than going back to the plan from the uid extra.
        controller.pause().resume();
        BackendRule.awaitReplies();
        assertEquals("方案编号：FA1002", MyitemActivityTest.text(root, R.id.item_name_tv));
        assertEquals(picked, ((TextView) Rows.of(strip, 1).findViewById(R.id.name_tv)).getCurrentTextColor());

        // back to the plan with pictures: they show again and the viewer opens at the tapped one
        Rows.of(strip, 0).findViewById(R.id.name_tv).performClick();
        BackendRule.await(() -> "方案编号：FA1001".equals(MyitemActivityTest.text(root, R.id.item_name_tv)));
        RecyclerView pics = scheme.findViewById(R.id.recyclerview2);
        assertEquals(View.VISIBLE, pics.getVisibility());
        // Tapping picture 1 must pass clickPosition 1; with 0 as the getIntExtra default, a
        // missing extra would fail the check.
        Rows.of(pics, 1).findViewById(R.id.img).performClick();
        Intent viewer = shadowOf(scheme).getNextStartedActivity();
        assertEquals(SeeMorePicAcitivity3.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("clickPosition", 0));
    }
}
