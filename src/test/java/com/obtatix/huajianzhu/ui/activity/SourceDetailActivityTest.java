/*
 * Covers the listing detail screen for a signed-in user across three cases. In the first, a window
 * and a wall material are picked in the device dialog, and both the shown material line and the
 * stored delivery row must change. In the second, the free-trial link opens the drawings screen of
 * the listing's design with its viewer count and size. In the third, a listing that is missing
 * shows a toast, and share and free trial must then start nothing.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SourceDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The n-th row of a list, laid out. */
    static View row(RecyclerView list, int n) {
        // Measuring and laying out at 1000×4000 makes the RecyclerView create its rows. n must
        // fall within the rows that fit, or getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(n);
    }

    @Test
    public void changesTheWindowAndAWallMaterial() {
        backend.signIn("13800000000");
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class,
                new Intent().putExtra("uid", "M1001")).setup().get();
        // materialsTv is read directly because the test shares the activity's package, and the
        // joined material names show that the detail has loaded.
        BackendRule.await(() -> "断桥铝窗、青瓦坡屋顶、实木大门".equals(detail.materialsTv.getText().toString()));

        detail.findViewById(R.id.device_ly).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView windows = dialog.findViewById(R.id.window_recycle);
        BackendRule.await(() -> windows.getAdapter().getItemCount() == 2);
        // Picks window row 1, then the second material of the first part's inner list, and submits
        // the dialog.
        row(windows, 1).performClick();
        RecyclerView parts = dialog.findViewById(R.id.versions_recycle);
        RecyclerView wall = row(parts, 0).findViewById(R.id.recyclerView);
        row(wall, 1).findViewById(R.id.back).performClick();
        dialog.findViewById(R.id.submit_tv).performClick();

        // The window name changes from 断桥铝窗 to 实木窗, and the user's stored delivery records window
        // DV-W2 and material MT03.
        BackendRule.await(() -> "实木窗、青瓦坡屋顶、实木大门".equals(detail.materialsTv.getText().toString()));
        Map<String, Object> saved = backend.server.store().find("materialDeliveries", "userCode", "U10001");
        assertEquals("DV-W2", saved.get("window"));
        assertEquals("MT03", saved.get("materialValue"));
    }

    @Test
    public void freeTrialOpensTheDrawingsOfTheListingsDesign() {
        backend.signIn("13800000000");
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class,
                new Intent().putExtra("uid", "M1001")).setup().get();
        BackendRule.await(() -> "断桥铝窗、青瓦坡屋顶、实木大门".equals(detail.materialsTv.getText().toString()));
        // The free-trial link opens FreeAndProvedActivity, whose viewer count, 1人已试看, and
        // dimensions are checked once loaded.
        detail.findViewById(R.id.free_tv).performClick();
        FreeAndProvedActivity trial = Robolectric.buildActivity(FreeAndProvedActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> "1人已试看".equals(((TextView) trial.findViewById(R.id.see_number_tv)).getText().toString()));
        assertEquals("15米/18米", ((TextView) trial.findViewById(R.id.tv_6)).getText().toString());
    }

    @Test
    public void aListingThatIsGoneIgnoresShareAndFreeTrial() {
        backend.signIn("13800000000");
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class,
                new Intent().putExtra("uid", "M9999")).setup().get();
        // Listing M9999 is not in the store, so the screen reports 样板间不存在.
        BackendRule.awaitToast("样板间不存在");
        detail.findViewById(R.id.btn_share).performClick();
        // Draining replies after each tap lets any request it sends finish before the final check
        // that no screen was started.
        BackendRule.awaitReplies();
        detail.findViewById(R.id.free_tv).performClick();
        BackendRule.awaitReplies();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
