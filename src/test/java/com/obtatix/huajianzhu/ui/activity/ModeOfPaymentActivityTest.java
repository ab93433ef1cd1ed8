/*
 * Checks the payment screen's success path. PayHelper.wechat is swapped for a lambda that reports
 * every payment as paid, and a payment for order O1001 priced 2000 is submitted. The result screen
 * is built from the intent the payment screen fires, and tapping its button must finish both
 * screens. PayHelper.wechat is a static field, so restore puts the captured value back after each
 * test.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.utils.PayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeOfPaymentActivityTest {
    /**
     * Captures what PayHelper.wechat held when this test instance was made, so the stub set in the
     * test does not outlive it in the same JVM.
     */
    private final PayHelper.PayApp wechat = PayHelper.wechat;

    @After
    public void restore() {
        PayHelper.wechat = wechat;
    }

    /** Only here, in a test, does a payment app answer paid. */
    @Test
    public void paidOrderShowsTheResultWhoseButtonClosesThePayment() {
        PayHelper.wechat = (activity, order) -> true;
        OrderDetailEntity.OrderBean order = new OrderDetailEntity.OrderBean();
        order.setOrderCode("O1001");
        Intent intent = new Intent().putExtra("price", "2000").putExtra("model", order);
        ModeOfPaymentActivity payment = Robolectric.buildActivity(ModeOfPaymentActivity.class, intent).setup().get();

        payment.findViewById(R.id.pay_submit_tv).performClick();
        // The payment outcome is handled after the click returns, so the test waits until some
        // activity has been started before taking it from the queue.
        BackendRule.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent result = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        page.findViewById(R.id.pay_result_submit_tv).performClick();
        assertTrue(page.isFinishing());
        assertTrue(payment.isFinishing());
    }
}
