package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Taps the row of the list showing this text once the list has it. */
    private static void tap(RecyclerView list, String text) {
        // Each retry measures with spec 0, which is UNSPECIFIED, lays the list out at 1000 by 3000
        // and searches only the rows that layout created. It keeps trying until the reply for that
        // level has filled the list, within await's 30 second limit.
        BackendRule.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = list.getChildAt(i).findViewById(R.id.area_name_tv);
                if (row != null && text.equals(row.getText().toString())) {
                    row.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void createsAProjectAtThePickedAreaWithAnAdviserAndLeavesItsDepositUnpaid() {
        backend.signIn("13800000000");
        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        TextView structure = activity.findViewById(R.id.construction_tv);
        // The structure field fills from the first reply, so its text marks the screen as loaded.
        BackendRule.await(() -> "框架结构".equals(structure.getText().toString()));

        activity.findViewById(R.id.location_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView areas = picker.findViewById(R.id.recyclerView);
        // Each tap replaces the list with the next level, from province down to village, and tap
        // waits for that level to appear.
        for (String name : new String[]{"浙江省", "杭州市", "余杭区", "良渚街道", "良渚村"}) {
            tap(areas, name);
        }
        assertEquals("浙江省杭州市余杭区良渚街道良渚村", ((TextView) activity.findViewById(R.id.location_tv)).getText().toString());

        activity.findViewById(R.id.counselor_tv).performClick();
        // Idles the main looper so anything the click posted has run before the started activity
        // is read.
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        MarketSelectActivity market = Robolectric.buildActivity(MarketSelectActivity.class, pick).setup().get();
        RecyclerView groups = market.findViewById(R.id.expandable_lv);
        BackendRule.await(() -> groups.getAdapter().getItemCount() == 2);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 3000);
        // The first group's member list is a nested RecyclerView and needs its own measure and
        // layout before it has rows.
        RecyclerView members = groups.getChildAt(0).findViewById(R.id.item_recycle);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        members.getChildAt(0).findViewById(R.id.clik_linearlayout).performClick();
        market.findViewById(R.id.compile_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric does not carry results between separately built activities, so the market
        // screen's result intent is delivered to the request by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(market).getResultIntent());
        assertEquals("赵销售", ((TextView) activity.findViewById(R.id.counselor_tv)).getText().toString());

        ((EditText) activity.findViewById(R.id.owner_et)).setText("张先生");
        activity.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("微信支付未完成，订单待支付");
        ShadowLooper.idleMainLooper();
        // The project and its order are both stored even though payment ends with the unpaid
        // toast.
        Map<String, Object> project = backend.server.store().filter("projects", p -> "良渚村".equals(p.get("countryName"))).get(0);
        assertEquals("U10002", project.get("partybCode"));
        assertEquals("330110005001", project.get("countryCode"));
        Map<String, Object> order = backend.server.store().filter("orders", o -> project.get("projectCode").equals(o.get("projectCode"))).get(0);
        assertEquals("449700180001", order.get("orderStatus"));

        // A second screen opens with the location just used already filled in.
        AddItemActivity again = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        TextView location = again.findViewById(R.id.location_tv);
        BackendRule.await(() -> "浙江省杭州市余杭区良渚街道良渚村".equals(location.getText().toString()));
    }

    @Test
    public void startsPaymentInACommaLocaleAndSubmitsTheFloorShownAfterACancel() {
        Locale before = Locale.getDefault();
        // Germany writes decimals with a comma. The default locale is restored in finally so later
        // tests see the old one.
        Locale.setDefault(Locale.GERMANY);
        try {
            backend.signIn("13800000000");
            AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class).setup().get();
            BackendRule.awaitReplies();
            activity.findViewById(R.id.floor_tv).performClick();
            Dialog floors = ShadowDialog.getLatestDialog();
            ListView list = floors.findViewById(R.id.mLv);
            // Picks the entry at position 1; closing the dialog shows it, 两层, in the floor field.
            list.performItemClick(null, 1, 1);
            floors.findViewById(R.id.close_ry).performClick();
            assertEquals("两层", ((TextView) activity.findViewById(R.id.floor_tv)).getText().toString());
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.floor_tv).performClick();
            // Reopening the dialog and cancelling must leave the floor already shown, and that
            // floor is the one submitted.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();

            ((EditText) activity.findViewById(R.id.owner_et)).setText("张先生");
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.submit_tv).performClick();
            BackendRule.awaitToast("微信支付未完成，订单待支付");
            Map<String, Object> project = backend.server.store().filter("projects", p -> "张先生".equals(p.get("partyaRepresent"))).get(0);
            assertEquals("4497200602602", project.get("floor"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
