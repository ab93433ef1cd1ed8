/*
 * Fills EstablishChangeActivity's change-request form for project P1001 and follows it to
 * ChangeSucceedActivity. The form loads three tag groups from the backend; after one pick in each
 * group, the area and amount fields are filled. A photo from the picker dialog is uploaded, and
 * submit appends a row to projectChanges and then starts the result screen. That screen's button
 * also finishes the form.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EstablishChangeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void raisesAChangeOfAPartWithAPhotoAndClosesFromTheResultScreen() {
        backend.signIn("13800000000");
        Intent intent = new Intent().putExtra("projectCode", "P1001")
                .putExtra("projectNumber", "HJZ2024001的变更").putExtra("projectName", "项目：张先生现代简约两层别墅");
        EstablishChangeActivity form = Robolectric.buildActivity(EstablishChangeActivity.class, intent).setup().get();
        ViewGroup parts = form.findViewById(R.id.ftl_hot1);
        ViewGroup reasons = form.findViewById(R.id.ftl_hot2);
        ViewGroup types = form.findViewById(R.id.ftl_hot3);
        // Tags arrive asynchronously; the groups end with 5, 2 and 5 children.
        BackendRule.await(() -> parts.getChildCount() == 5 && reasons.getChildCount() == 2 && types.getChildCount() == 5);
        // tags keep item_location2's margins, so they stand apart, several to a line
        assertTrue(((ViewGroup.MarginLayoutParams) parts.getChildAt(0).getLayoutParams()).leftMargin > 0);
        assertTrue(((ViewGroup.MarginLayoutParams) types.getChildAt(0).getLayoutParams()).leftMargin > 0);
        // Positions exist only after a layout pass, so this is awaited; the second tag then starts
        // to the right of the first, on the same line.
        BackendRule.await(() -> types.getChildAt(1).getLeft() > types.getChildAt(0).getRight());
        assertEquals(types.getChildAt(0).getTop(), types.getChildAt(1).getTop());

        parts.getChildAt(4).performClick();
        reasons.getChildAt(1).performClick();
        types.getChildAt(3).performClick();
        EditText area = form.findViewById(R.id.area_et);
        // After the three picks, the area reads 115.0 and the amount reads 10350.0.
        assertEquals("115.0", area.getText().toString());
        assertEquals("10350.0", ((EditText) form.findViewById(R.id.money_et)).getText().toString());
        area.setText("."); // an area begun with a decimal point leaves the amount as it was
        assertEquals("10350.0", ((EditText) form.findViewById(R.id.money_et)).getText().toString());
        // Puts the area back to 115.0 before the submit.
        area.setText("115.0");

        RecyclerView pics = form.findViewById(R.id.pic_lv);
        // Tapping the first picture slot opens a chooser dialog, and the third child of its first
        // content view is tapped.
        Rows.of(pics, 0).findViewById(R.id.img).performClick();
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) choices.getChildAt(0)).getChildAt(2).performClick();
        BackendRule.await(() -> "附件（1/50）".equals(((TextView) form.findViewById(R.id.number_tv)).getText().toString()));
        BackendRule.awaitReplies(); // the upload's reply gives the URL the submit sends

        form.findViewById(R.id.submit_tv).performClick();
        // Submitting is asynchronous; the start of the next activity marks that it has completed.
        BackendRule.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        List<Map<String, Object>> changes = backend.server.store().table("projectChanges");
        // The row just added is the last one in the table.
        Map<String, Object> added = changes.get(changes.size() - 1);
        assertEquals("屋面防水取消工序", added.get("modifyName"));
        assertEquals("reduce", added.get("modifyProperties"));
        assertEquals(10350.0, (double) added.get("modifyAmount"), 0);
        assertEquals("449700360001", added.get("auditStatus"));
        // The image URL sent is the upload's URL under the server's files/ path.
        assertTrue(added.get("imgUrl").toString().startsWith(backend.server.baseUrl() + "files/"));

        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(ChangeSucceedActivity.class.getName(), done.getComponent().getClassName());
        ChangeSucceedActivity result = Robolectric.buildActivity(ChangeSucceedActivity.class, done).setup().get();
        result.findViewById(R.id.submit_tv).performClick();
        // The result screen's button finishes the form as well, not only itself.
        assertTrue(form.isFinishing());
    }
}
