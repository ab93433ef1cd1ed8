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

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomizeListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheOrdersAndEvaluatingOneAwardsItsPoints() {
        backend.signIn("13800000000");
        CustomizeListActivity orders = Robolectric.buildActivity(CustomizeListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("新中式三合院", ((TextView) list.getChildAt(1).findViewById(R.id.houser_name_tv)).getText().toString());
        assertEquals("去评论", ((TextView) list.getChildAt(1).findViewById(R.id.go_email)).getText().toString());

        list.getChildAt(1).findViewById(R.id.go_email).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommentActivity1.class.getName(), next.getComponent().getClassName());
        CommentActivity1 comment = Robolectric.buildActivity(CommentActivity1.class, next).setup().get();
        ((EditText) comment.findViewById(R.id.et)).setText("设计师很耐心，图纸很清楚。");
        comment.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("评价成功");

        Map<String, Object> order = backend.server.store().find("orders", "orderCode", "O1002");
        assertEquals("449700010001", order.get("isEvaluate"));
        List<Map<String, Object>> points = backend.server.store().table("pointsRecords");
        assertEquals("50", points.get(points.size() - 1).get("operatePoints"));
    }
}
