/*
 * Follows the check-in person list through adding and editing. The list loads for the signed-in
 * user, the add button starts the add screen whose save goes to the backend, and the list is
 * refreshed by pausing and resuming the same controller. Tapping a row opens the person screen,
 * where a changed phone is saved and the screen finishes. The final checks read the occupants
 * table directly, expecting the edited person first and the new one last.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonInformationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsMyCheckInPersonsAddsOneAndChangesOne() {
        backend.signIn("13800000000");
        ActivityController<CommonInformationActivity> controller = Robolectric.buildActivity(CommonInformationActivity.class).setup();
        CommonInformationActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out with a fixed box creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("张伟/ZHANGWEI", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        activity.findViewById(R.id.add_linkman).performClick();
        AddCheckInPersonActivity add = Robolectric.buildActivity(AddCheckInPersonActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.name_et)).setText("王芳");
        ((EditText) add.findViewById(R.id.id_card_et)).setText("330102199503030033");
        add.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("保存成功");
        // The list reloads on resume, which is how the added person appears without rebuilding the
        // activity.
        controller.pause().resume();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);

        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        CheckInPersonActivity person = Robolectric.buildActivity(CheckInPersonActivity.class, open).setup().get();
        EditText phone = person.findViewById(R.id.phone_et);
        // The phone field is filled from the backend reply, so it is awaited before being
        // overwritten.
        BackendRule.await(() -> "13800000000".equals(phone.getText().toString()));
        phone.setText("13800000009");
        person.findViewById(R.id.submit_tv).performClick();
        // isFinishing is the sign that the save has returned.
        BackendRule.await(() -> person.isFinishing());
        List<Map<String, Object>> rows = backend.server.store().table("occupants");
        assertEquals("13800000009", rows.get(0).get("phone"));
        assertEquals("王芳", rows.get(rows.size() - 1).get("userName"));
    }
}
