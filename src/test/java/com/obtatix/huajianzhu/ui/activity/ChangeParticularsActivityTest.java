/*
 * Covers confirming and rejecting a project's change orders. Lists are reached through
 * MyitemActivity1Test.open and its page helper on the change tab. Outcomes are checked on screen
 * and in the backend store, whose rows are maps that the waits poll until a request updates them.
 * The tests depend on seed data in which the project's pending change M1001 is listed first.
 */
package com.obtatix.huajianzhu.ui.activity;

import static com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Store;

/** The change orders of a project, confirmed from the list or rejected in their detail. */
@RunWith(RobolectricTestRunner.class)
public class ChangeParticularsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmingAChangeFromTheListLeavesItsPaymentToPay() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_3, 2).findViewById(R.id.recyclerview);
        // The count of 2 and at least one child view are both needed, because the adapter can
        // report items before the RecyclerView has laid out any rows.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View pending = list.getChildAt(0);
        assertEquals("增加二层阳台", text(pending, R.id.modifyName_tv));
        assertEquals("待确认", text(pending, R.id.type_tv));

        pending.findViewById(R.id.submit_tv).performClick();
        Map<String, Object> change = backend.server.store().find("modifies", "modifyCode", "M1001");
        // The map returned by find is polled, so the wait ends once the confirm request has
        // updated the stored row; the payment created by confirming is looked up only after that.
        BackendRule.await(() -> "449900300002".equals(change.get("auditStatus")));
        Map<String, Object> payment = backend.server.store().find("payments", "modifyCode", "M1001");
        assertEquals(8000.0, payment.get("price"));
        // The paid flag is stored as the string "false", not as a Boolean.
        assertEquals("false", payment.get("paid"));

        // The list reloads after confirming, so the row is fetched again instead of reusing the
        // earlier view reference.
        BackendRule.await(() -> "待付款".equals(text(list.getChildAt(0), R.id.type_tv)));
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(project).getNextStartedActivity();
        // The detail is built from the intent the list row started, so it gets exactly the extras
        // the list passes.
        ChangeParticularsActivity detail = Robolectric.buildActivity(ChangeParticularsActivity.class, intent).setup().get();
        RecyclerView payments = detail.findViewById(R.id.recyclerview2);
        BackendRule.await(() -> payments.getChildCount() == 1);
        assertEquals("待付款", text(detail.getWindow().getDecorView(), R.id.change_type));
        assertEquals(View.VISIBLE, payments.getChildAt(0).findViewById(R.id.go_pay_tv).getVisibility());
    }

    @Test
    public void aChangeConfirmedFromTheFirstPageAfterASecondPageLoadedIsTheOneTapped() throws Exception {
        backend.signIn("13800000000");
        // Nine copies of M1000, with distinct codes and creation times one millisecond apart,
        // bring the project to eleven changes. The first page then holds ten and one load-more
        // fetches the eleventh.
        for (int i = 0; i < 9; i++) {
            Map<String, Object> older = Store.copy(backend.server.store().find("modifies", "modifyCode", "M1000"));
            older.put("modifyCode", "M090" + i);
            older.put("createDate", 1713000000000L - i);
            backend.server.store().insert("modifies", "modifyCode", older);
        }
        MyitemActivity1 project = MyitemActivity1Test.open();
        View page = MyitemActivity1Test.page(project, R.id.rl_3, 2);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh_layout);
        // SmartRefreshLayout keeps its load-more listener in a private field; reading it by
        // reflection and calling it directly loads page two without simulating a drag.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 11);

        // After page two loads, confirming row 0 must still act on M1001, the row tapped on the
        // first page.
        Rows.of(list, 0).findViewById(R.id.submit_tv).performClick();
        Map<String, Object> change = backend.server.store().find("modifies", "modifyCode", "M1001");
        BackendRule.await(() -> "449900300002".equals(change.get("auditStatus")));
    }

    @Test
    public void rejectingAChangeNeedsAReasonAndKeepsTheRemarks() {
        backend.signIn("13800000000");
        // Opened directly by modifyCode instead of from the list, with an explicit component set
        // on the intent.
        Intent intent = new Intent().putExtra("modifyCode", "M1001");
        intent.setClassName("com.obtatix.huajianzhu", ChangeParticularsActivity.class.getName());
        ChangeParticularsActivity detail = Robolectric.buildActivity(ChangeParticularsActivity.class, intent).setup().get();
        BackendRule.await(() -> "待确认".equals(text(detail.getWindow().getDecorView(), R.id.change_type)));

        detail.findViewById(R.id.no_tv).performClick();
        // Waiting for ftl_change, not just for any dialog, makes sure the latest dialog is the one
        // with the reason tags.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ftl_change) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((EditText) reasons.findViewById(R.id.et_input_remarks)).setText("阳台不要了");
        // Submitting with remarks but no reason picked leaves the stored status unchanged, which
        // the next assertion checks.
        reasons.findViewById(R.id.location_tv).performClick();
        assertEquals("449900300001", backend.server.store().find("modifies", "modifyCode", "M1001").get("auditStatus"));

        ((View) MyitemActivity1Test.withText(reasons.findViewById(R.id.ftl_change), "方案不符合需求").getParent()).performClick();
        reasons.findViewById(R.id.location_tv).performClick();
        Map<String, Object> change = backend.server.store().find("modifies", "modifyCode", "M1001");
        BackendRule.await(() -> "已驳回".equals(text(detail.getWindow().getDecorView(), R.id.change_type)));
        assertEquals(View.GONE, detail.findViewById(R.id.button_ly).getVisibility());
        // The chosen reason is stored as a code. The remarks typed before the first, refused
        // submit are kept for the second.
        assertEquals("449700510002", change.get("rejectReason"));
        assertEquals("阳台不要了", change.get("auditRemarks"));
    }
}
