/*
 * Drives the order-filling screen end to end against the test backend. It opens the screen for one
 * model room and checks the fields filled from the backend. It then picks a size in a dialog,
 * fills an address in a second screen whose result is handed back, and submits. The submit must
 * show a success toast and start the payment screen. The order and its material rows stored by the
 * backend are then read back by the order code carried in the payment intent.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderFillInActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void ordersTheModelRoomWithMyMaterialsAndGoesToPayment() {
        backend.signIn("13800000000");
        // Both extras carry the same listing id, M1001, which supplies the title, the price of
        // 2000.0 and the two checklist rows asserted below.
        Intent start = new Intent().putExtra("uid", "M1001").putExtra("sourceCode", "M1001");
        OrderFillInActivity activity = Robolectric.buildActivity(OrderFillInActivity.class, start).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The screen's data arrives asynchronously, so the test blocks until the title is filled
        // before reading the price, the list and the prefilled real name.
        BackendRule.await(() -> "新中式三合院".equals(title.getText().toString()));
        assertEquals("2000.0", ((TextView) activity.findViewById(R.id.price_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.checklist_recycle)).getAdapter().getItemCount());
        assertEquals("张先生", ((EditText) activity.findViewById(R.id.real_name_et)).getText().toString());

        activity.findViewById(R.id.tv_size).performClick();
        // Lets the main looper run the work posted by the click, so the size dialog exists before
        // it is fetched. Confirming it unchanged yields length 20.0 m and width 10.0 m.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_tv).performClick();
        assertEquals("长：20.0米宽：10.0米", ((TextView) activity.findViewById(R.id.tv_size)).getText().toString());

        activity.findViewById(R.id.site_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The address click starts a separate screen instead of editing in place. Its intent is
        // reused to build that screen and later to match the result delivered back.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        WritePipeActivity1 writer = Robolectric.buildActivity(WritePipeActivity1.class, pick).setup().get();
        ((EditText) writer.findViewById(R.id.address_et)).setText("浙江省杭州市余杭区良渚街道");
        writer.findViewById(R.id.affirm_tv).performClick();
        // Robolectric does not route results between activities by itself, so the writer's result
        // intent is handed to the order screen explicitly as RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(writer).getResultIntent());

        activity.findViewById(R.id.btn_see_house).performClick();
        BackendRule.awaitToast("提交成功！");
        // After the toast, idling the looper lets the navigation to payment run, so the started
        // intent can be read.
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModeOfPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the created order as a serialized bean, and its order code is
        // the key for every backend check below.
        String orderCode = ((OrderDetailEntity.OrderBean) pay.getSerializableExtra("model")).getOrderCode();
        Map<String, Object> order = backend.server.store().find("orders", "orderCode", orderCode);
        assertEquals("449700180001", order.get("orderStatus"));
        assertEquals("U10001", order.get("userCode"));
        assertEquals("浙江省杭州市余杭区良渚街道", order.get("detailAddress"));
        assertEquals("新中式三合院", ((Map<?, ?>) order.get("orderModelVO")).get("modelName"));
        // Only material rows of this order are kept, and the first of them is expected to be 真石漆.
        List<Map<String, Object>> materials = backend.server.store().filter("orderMaterials", m -> orderCode.equals(m.get("orderCode")));
        assertEquals("真石漆", materials.get(0).get("name"));
    }
}
