/*
 * Robolectric tests of FreeAndProvedActivity against BackendRule's server. The first checks the
 * figures it derives from its intent extras and its picture groups. It then follows the buy button
 * into BuyDrawingOrderActivity and checks the order the store keeps. The second follows a trial
 * drawing into SeeMorePicAcitivity and its tab strip. Each later screen is built from the intent
 * the previous click recorded, so the chain holds only if that click starts that activity.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.BuyDrawingOrderActivity;
import com.obtatix.huajianzhu.ui.activity.FreeAndProvedActivity;
import com.obtatix.huajianzhu.ui.activity.SeeMorePicAcitivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PictureFragment1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheTrialDrawingsWithTheirShareAndBuysTheSetUnpaid() {
        backend.signIn("13800000000");
        // Depth 15 and wideface 12 come back as the tv_6 text "15米/12米". Price 1999 is handPrice
        // 2999 less reduction 1000; the order screen shows handPrice, while the stored order keeps
        // price.
        Intent start = new Intent().putExtra("uid", "M1001").putExtra("modelCode", "MC1001").putExtra("houseStyle", "新中式")
                .putExtra("depth", "15").putExtra("wideface", "12").putExtra("price", "1999")
                .putExtra("handPrice", "2999").putExtra("reduction", "1000");
        FreeAndProvedActivity activity = Robolectric.buildActivity(FreeAndProvedActivity.class, start).setup().get();
        TextView seen = activity.findViewById(R.id.see_number_tv);
        BackendRule.await(() -> "1人已试看".equals(seen.getText().toString()));
        assertEquals("15米/12米", ((TextView) activity.findViewById(R.id.tv_6)).getText().toString());
        PieChart chart = activity.findViewById(R.id.mPieChart);
        assertEquals("共4张图", chart.getCenterText().toString());
        // A first slice of 75 fits the first group's 3 pictures out of the 4 in the centre text,
        // as a percentage (3 / 4 = 75).
        assertEquals(75f, chart.getData().getDataSet().getEntries().get(0).getValue(), 0.01);

        RecyclerView groups = activity.findViewById(R.id.pic_lv);
        // A RecyclerView adds no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls; 1000 by 3000 leaves room for the first group row.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 3000);
        assertEquals("（共3张）", ((TextView) groups.getChildAt(0).findViewById(R.id.pic_number)).getText().toString());
        RecyclerView trial = groups.getChildAt(0).findViewById(R.id.item_pic_lv);
        // The trial drawings are a RecyclerView nested in the group row and need their own layout
        // pass for the same reason.
        trial.measure(0, 0);
        trial.layout(0, 0, 1000, 1000);
        assertEquals(1, trial.getAdapter().getItemCount());
        trial.getChildAt(0).performClick();
        // Robolectric records started intents instead of switching screens, so the click is
        // checked through the next started intent's target class.
        assertEquals(SeeMorePicAcitivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.see_pic_tv).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        BuyDrawingOrderActivity order = Robolectric.buildActivity(BuyDrawingOrderActivity.class, buy).setup().get();
        assertEquals("原价2999元", ((TextView) order.findViewById(R.id.price_tv2)).getText().toString());
        order.findViewById(R.id.pay_submit_tv).performClick();
        BackendRule.awaitToast("微信支付未完成，订单待支付");
        // The order is found by its business-type code. Its status code and its price of 1999 are
        // what submitting without finishing payment leaves in the store.
        Map<String, Object> row = backend.server.store().filter("orders", o -> "449700230001".equals(o.get("businessType"))).get(0);
        assertEquals("449700180001", row.get("orderStatus"));
        assertEquals(1999.0, (Double) row.get("price"), 0.01);
        // Runs what is still queued on the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensATrialDrawingInTheViewerUnderOneTab() {
        backend.signIn("13800000000");
        FreeAndProvedActivity activity = Robolectric.buildActivity(FreeAndProvedActivity.class,
                new Intent().putExtra("uid", "M1001").putExtra("modelCode", "MC1001")).setup().get();
        RecyclerView groups = activity.findViewById(R.id.pic_lv);
        // There is no seen-count text to wait on here, so the test waits for at least one group in
        // the adapter before laying the list out.
        BackendRule.await(() -> groups.getAdapter().getItemCount() > 0);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 3000);
        RecyclerView trial = groups.getChildAt(0).findViewById(R.id.item_pic_lv);
        trial.measure(0, 0);
        trial.layout(0, 0, 1000, 1000);
        trial.getChildAt(0).performClick();
        SeeMorePicAcitivity viewer = Robolectric.buildActivity(SeeMorePicAcitivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView tabs = viewer.findViewById(R.id.rv_indicator);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        // The one tab counts the single trial drawing of the first group; clicking it sets the
        // title to the tab name without the count.
        assertEquals("全部(1)", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        assertEquals("全部", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
    }
}
