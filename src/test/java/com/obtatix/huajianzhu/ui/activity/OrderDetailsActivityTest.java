/*
 * Tests the order detail screen for unpaid order O1001 and paid order O1002, each started with the
 * orderCode extra. The unpaid path follows the pay button to the payment screen and submits with
 * Alipay, and the stored order status must stay 449700180001. The paid path urges the designer,
 * opens the timeline, submits a comment and checks each step in the server's store.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Generic over the activity type so any screen that reads the orderCode extra can be built the
     * same way.
     */
    private <T extends android.app.Activity> T start(Class<T> type, String orderCode) {
        Intent intent = new Intent().putExtra("orderCode", orderCode);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void unpaidOrderGoesToPaymentAndStaysUnpaid() {
        backend.signIn("13800000000");
        OrderDetailsActivity activity = start(OrderDetailsActivity.class, "O1001");
        TextView action = activity.findViewById(R.id.again_order_tv);
        // The action label is set once the order loads, so polling it marks the reply's arrival
        // before the status and hidden section are checked.
        BackendRule.await(() -> "立即支付".equals(action.getText().toString()));
        assertEquals("待支付", ((TextView) activity.findViewById(R.id.order_type1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.accomplish_ly).getVisibility());

        action.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModeOfPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The order travels as a Serializable extra, and the payment screen must get an object
        // carrying code O1001.
        assertEquals("O1001", ((OrderDetailEntity.OrderBean) pay.getSerializableExtra("model")).getOrderCode());

        ModeOfPaymentActivity payment = Robolectric.buildActivity(ModeOfPaymentActivity.class, pay).setup().get();
        assertEquals("2000.0元", ((TextView) payment.findViewById(R.id.price_tv1)).getText().toString());
        payment.findViewById(R.id.alipay_ly).performClick();
        // Idles so the Alipay choice is applied before submit is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        payment.findViewById(R.id.pay_submit_tv).performClick();
        // Submitting with Alipay must end in this toast, and the stored order must keep status
        // code 449700180001.
        BackendRule.awaitToast("支付宝支付未完成，订单待支付");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("449700180001", backend.server.store().find("orders", "orderCode", "O1001").get("orderStatus"));
    }

    @Test
    public void paidOrderShowsItsProgressUrgesAndOpensTheTimeline() {
        backend.signIn("13800000000");
        OrderDetailsActivity activity = start(OrderDetailsActivity.class, "O1002");
        TextView action = activity.findViewById(R.id.again_order_tv);
        BackendRule.await(() -> "催TA一下".equals(action.getText().toString()));
        assertEquals("资深设计师王设计将为您设计，请您耐心等待",
                ((TextView) activity.findViewById(R.id.allocateDate_stylist_tv)).getText().toString());

        action.performClick();
        BackendRule.awaitToast("催TA成功！");
        // The urge is read as the first row of the urges table and must name order O1002.
        Map<String, Object> urge = backend.server.store().table("urges").get(0);
        assertEquals("O1002", urge.get("orderCode"));

        activity.findViewById(R.id.detils_tv).performClick();
        Intent timeline = shadowOf(activity).getNextStartedActivity();
        OrderDetailsTwoActivity two = Robolectric.buildActivity(OrderDetailsTwoActivity.class, timeline).setup().get();
        TextView comment = two.findViewById(R.id.go_comment);
        // The comment link appears only after the timeline loads, so its visibility is polled. The
        // timeline must then show two images.
        BackendRule.await(() -> comment.getVisibility() == View.VISIBLE);
        assertEquals(2, ((android.support.v7.widget.RecyclerView) two.findViewById(R.id.img_recycle)).getAdapter().getItemCount());

        comment.performClick();
        Intent evaluate = shadowOf(two).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), evaluate.getComponent().getClassName());
        CommentActivity form = Robolectric.buildActivity(CommentActivity.class, evaluate).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.et)).setText("图纸很清楚");
        form.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("评价成功");
        // After the comment, the order's isEvaluate field must hold 449700010001, and the
        // evaluation row found by its remark must point to model M1001.
        assertEquals("449700010001", backend.server.store().find("orders", "orderCode", "O1002").get("isEvaluate"));
        assertEquals("M1001", backend.server.store().find("evaluations", "remarks", "图纸很清楚").get("modelUid"));
    }
}
