/*
 * Walks a change request from start to finish. The list starts with one row, and the form rejects
 * a submit that has no address. An address picker returns the address, the form is filled and a
 * reason is chosen from a dialog. The submit is checked on the next screen and in the server's
 * changeRequests table. Pausing and resuming the list screen reloads it to two rows, and the first
 * row opens the detail screen. The main looper is idled between steps so posted work such as
 * loaded replies and dialog setup runs before the next tap.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MychangeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Drains the main looper after each test so work the screens still have posted runs before the
     * test ends.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types text into the EditText with the given id. The cast throws ClassCastException if that
     * view is of another type.
     */
    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void submitsAChangeRequestThatIsThenListedWithItsDetail() {
        backend.signIn("13800000000");
        ActivityController<MychangeActivity> controller = Robolectric.buildActivity(MychangeActivity.class).setup();
        MychangeActivity mine = controller.get();
        RecyclerView list = mine.findViewById(R.id.change_recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);

        mine.findViewById(R.id.add_change).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        SubmitChangeActivity form = Robolectric.buildActivity(SubmitChangeActivity.class, next).setup().get();
        BackendRule.awaitReplies(); // the change reasons the form loads on create
        form.findViewById(R.id.submit_tv).performClick();
        // A submit made before any address is chosen must end in only this toast.
        BackendRule.awaitToast("请选择项目地址");

        // the address comes back from the picker
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        WritePipeActivity2 picker = Robolectric.buildActivity(WritePipeActivity2.class, pick).setup().get();
        set(picker, R.id.province_et, "浙江省");
        set(picker, R.id.city_et, "湖州市");
        set(picker, R.id.district_et, "安吉县");
        set(picker, R.id.address_et, "幸福村8号");
        picker.findViewById(R.id.submit_tv).performClick();
        // Robolectric does not deliver a finished activity's result by itself, so the picker's
        // result code and intent are handed back with the request intent. The form then shows the
        // street part, 幸福村8号, in tv1.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("幸福村8号", ((TextView) form.findViewById(R.id.tv1)).getText().toString());

        set(form, R.id.tv2, "张先生");
        set(form, R.id.tv3, "13800000000");
        set(form, R.id.et_change, "二层卫生间");
        set(form, R.id.input_et, "卫生间改到楼梯北侧");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_change).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.floor_lv1);
        // Position 2 is the third reason in the dialog list. It shows 调整户型布局 and is stored under
        // the reason code asserted below.
        shadowOf(reasons).performItemClick(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.accomplish_tv).performClick();
        assertEquals("调整户型布局", ((TextView) form.findViewById(R.id.tv_change)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ResultActivity2.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> rows = backend.server.store().table("changeRequests");
        // The new request is read as the table's last row, which relies on the new row coming
        // after any rows that were already there.
        Map<String, Object> added = rows.get(rows.size() - 1);
        assertEquals("449700220003", added.get("reason"));
        assertEquals("安吉县", added.get("district"));

        // Pausing and resuming makes the list reload, and it must then hold the new request beside
        // the one that was there at start.
        controller.pause().resume();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        // RecyclerView creates child views only when laid out, so it is measured and laid out in a
        // 1000 by 4000 area before getChildAt(0) is read. Row 0 is expected to be the new request.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("变更原因：调整户型布局", ((TextView) list.getChildAt(0).findViewById(R.id.tv3)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(mine).getNextStartedActivity();
        MychangeDetilsActivity detail = Robolectric.buildActivity(MychangeDetilsActivity.class, detailIntent).setup().get();
        BackendRule.await(() -> "方案处理中".equals(((TextView) detail.findViewById(R.id.flow_tv)).getText().toString()));
        assertEquals("变更内容：卫生间改到楼梯北侧", ((TextView) detail.findViewById(R.id.tv4)).getText().toString());
    }
}
