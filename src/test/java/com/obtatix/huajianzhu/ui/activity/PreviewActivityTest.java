/*
 * Opens the quotation preview from the design editor, reached as a user reaches it, and checks the
 * project summary and the itemised lines. A second case stops the backend before the preview
 * loads. It then checks that a failed save leaves the screen open and its progress dialog hidden.
 */
package com.obtatix.huajianzhu.ui.activity;

import static com.obtatix.huajianzhu.ui.activity.RedactBodyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void previewsTheItemisedQuotationOfTheEditorsChoices() {
        backend.signIn("13800000000");
        // Reuses the editor opened from the home page, so the preview receives the same design at
        // its unchanged area of 218.6 m².
        RedactBodyActivity editor = RedactBodyActivityTest.openFirstDesign();
        editor.findViewById(R.id.preview_btn).performClick();
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView lines = activity.findViewById(R.id.recyclerview);
        // Four quotation lines are expected, and index 3 is the roof line asserted below.
        BackendRule.await(() -> lines.getAdapter().getItemCount() == 4);
        assertEquals("张先生的自建房", text(activity, R.id.projectName_tv));
        assertEquals("框架结构", text(activity, R.id.structure_tv));
        assertEquals("218.6m²", text(activity, R.id.totalArea_tv));
        // The figures fit a 5% discount on area × unit price: 218.6 × 1910 = 417526, so the total
        // is 417526 × 0.95 = 396649.7 and the saving is 417526 × 0.05 = 20876.3.
        assertEquals("总计：396649.7元", text(activity, R.id.totalPrice_tv));
        assertEquals("节约：20876.3元", text(activity, R.id.jieyue_tv));
        assertEquals("屋面：坡屋面琉璃瓦（140元/m²）", com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test.text(lines, 3, R.id.item_name_tv));
    }

    @Test
    public void aSaveThatFailsToConnectHidesItsProgressAndKeepsTheScreen() {
        backend.signIn("13800000000");
        RedactBodyActivity editor = RedactBodyActivityTest.openFirstDesign();
        editor.findViewById(R.id.preview_btn).performClick();
        // The server is stopped after the editor has loaded but before the preview starts, so each
        // request from here on fails to connect.
        backend.server.stop();
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        BackendRule.awaitReplies();
        activity.findViewById(R.id.add_btn).performClick();
        BackendRule.awaitReplies();
        // A failed save must neither close the screen nor leave the latest dialog, its progress
        // indicator, showing.
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
