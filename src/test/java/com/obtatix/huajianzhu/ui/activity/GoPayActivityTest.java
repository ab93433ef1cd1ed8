/*
 * Tests GoPayActivity, which pays one instalment of project P1001 with an optional coupon. The
 * main test opens the project's payment page through MyitemActivity1Test, taps the second
 * instalment's pay link, picks the only coupon and submits, then checks the orders and payments
 * rows. The test then sets the paid fields itself, shows PayResultActivity, and reopens the
 * project to see the line shown as paid. Two more tests check that the coupon subtraction keeps
 * exact decimals and that payment can start under a German locale, which writes decimals with a
 * comma.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Paying an instalment from the project's payment page, with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class GoPayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The second instalment's line on the payment page (group 施工款, first line). */
    private static View secondInstalment(MyitemActivity1 activity) {
        // Page 1 of the rl_2 pager holds the grouped payment lines.
        RecyclerView groups = MyitemActivity1Test.page(activity, R.id.rl_2, 1).findViewById(R.id.grid_view_rl1);
        // Waits for two groups and for two lines in the second group, then returns that group's
        // first line.
        BackendRule.await(() -> groups.getChildCount() == 2
                && ((RecyclerView) groups.getChildAt(1).findViewById(R.id.item_lv)).getChildCount() == 2);
        return ((RecyclerView) groups.getChildAt(1).findViewById(R.id.item_lv)).getChildAt(0);
    }

    @Test
    public void payingWithACouponCreatesAnUnpaidOrderAndOnlyAConfirmedPaymentShowsPaid() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        View line = secondInstalment(project);
        assertEquals("二期款", MyitemActivity1Test.text(line, R.id.name_tv));
        line.findViewById(R.id.go_pay_tv).performClick();
        Intent intent = shadowOf(project).getNextStartedActivity();
        // The pay link passes instalment PAY2 on to the payment screen.
        assertEquals("PAY2", intent.getStringExtra("paymentUid"));

        GoPayActivity pay = Robolectric.buildActivity(GoPayActivity.class, intent).setup().get();
        // "请选择" in the coupon field marks that the screen has loaded with no coupon chosen yet.
        BackendRule.await(() -> "请选择".equals(MyitemActivity1Test.text(pay.getWindow().getDecorView(), R.id.price_tv2)));
        pay.findViewById(R.id.price_tv2).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler_detail);
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_rl).performClick();
        coupons.findViewById(R.id.create_tv).performClick();
        // Confirming the coupon dialog leaves the payable amount at 149500.0.
        assertEquals("149500.0", MyitemActivity1Test.text(pay.getWindow().getDecorView(), R.id.price_tv4));

        pay.findViewById(R.id.pay_submit_tv).performClick();
        // showedToast matches any toast shown so far, not only the latest, so both the submit
        // toast and the later payment toast can be awaited.
        BackendRule.await(() -> ShadowToast.showedToast("提交成功！"));
        BackendRule.await(() -> ShadowToast.showedToast("微信支付未完成，订单待支付"));
        List<Map<String, Object>> orders = backend.server.store().filter("orders", o -> "PAY2".equals(o.get("paymentUid")));
        assertEquals(1, orders.size());
        // The single order for PAY2 carries the coupon-reduced price, 149500.0.
        assertEquals(149500.0, orders.get(0).get("payPrice"));
        assertEquals("449700180001", orders.get(0).get("orderStatus"));
        Map<String, Object> payment = backend.server.store().find("payments", "uid", "PAY2");
        // The payment's paid flag stays the string "false" while the order is unpaid.
        assertEquals("false", payment.get("paid"));

        // Only the payment platform marks an order paid; here the test plays that part.
        payment.put("paid", "true");
        payment.put("tradeNo", "T-TEST-1");
        orders.get(0).put("orderStatus", "449700180002");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        // The result screen's button finishes the payment screen as well.
        result.findViewById(R.id.pay_result_submit_tv).performClick();
        assertTrue(pay.isFinishing());

        // A freshly opened project page must reflect the paid fields set above.
        View paid = secondInstalment(MyitemActivity1Test.open());
        assertEquals(View.GONE, paid.findViewById(R.id.go_pay_tv).getVisibility());
        // A paid line hides its pay link and shows the trade number.
        assertEquals("T-TEST-1", MyitemActivity1Test.text(paid, R.id.tradeNo_tv));
    }

    @Test
    public void aCouponOffAPriceWithDecimalsShowsTheExactDifference() {
        backend.signIn("13800000000");
        // The instalment price and coupon value are changed in the store before the screen loads
        // them; the coupon's money is held as a string.
        backend.server.store().find("payments", "uid", "PAY2").put("price", 150000.3);
        backend.server.store().find("coupons", "uid", "C1").put("money", "500.1");
        Intent intent = new Intent().putExtra("price", "150000.3").putExtra("paymentUid", "PAY2");
        GoPayActivity pay = Robolectric.buildActivity(GoPayActivity.class, intent).setup().get();
        View root = pay.getWindow().getDecorView();
        BackendRule.await(() -> "请选择".equals(MyitemActivity1Test.text(root, R.id.price_tv2)));
        pay.findViewById(R.id.price_tv2).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_detail);
        BackendRule.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_rl).performClick();
        // 150000.3 − 500.1 is shown as exactly 149500.2, with no binary rounding digits.
        assertEquals("149500.2", MyitemActivity1Test.text(root, R.id.price_tv4));
    }

    @Test
    public void startsPaymentInACommaLocale() {
        Locale before = Locale.getDefault();
        // Under Locale.GERMANY a decimal formats with a comma, so this checks that starting
        // payment does not depend on a point as the separator.
        Locale.setDefault(Locale.GERMANY);
        try {
            backend.signIn("13800000000");
            Intent intent = new Intent().putExtra("price", "150000").putExtra("paymentUid", "PAY2");
            GoPayActivity pay = Robolectric.buildActivity(GoPayActivity.class, intent).setup().get();
            BackendRule.await(() -> "请选择".equals(MyitemActivity1Test.text(pay.getWindow().getDecorView(), R.id.price_tv2)));
            pay.findViewById(R.id.pay_submit_tv).performClick();
            BackendRule.await(() -> ShadowToast.showedToast("微信支付未完成，订单待支付"));
        } finally {
            // Restores the previous default in finally, so the tests that follow run under the
            // same locale even if this one fails.
            Locale.setDefault(before);
        }
    }
}
