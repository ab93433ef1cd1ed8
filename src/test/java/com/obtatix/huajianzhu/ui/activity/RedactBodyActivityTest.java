/*
 * Exercises the design editor that a user reaches from the home page's first design row. It covers
 * the initial figures, repricing after an area step and an option change, a share while signed
 * out, saving to the cart, buying into a new project, and rejecting a malformed area. Each case
 * starts from openFirstDesign, which waits for the editor's first price before returning, so
 * assertions never race that reply. Results are checked both on screen and in the backend store,
 * and the cart and project lists are re-hosted to see the new rows.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedactBodyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Opens the first design of the home page through its row button, as a user does, and waits
     * until the screen's own first price reply (sent after the detail reply) is in.
     */
    static RedactBodyActivity openFirstDesign() {
        // The home fragment is hosted through HomePageFragment1Test.host, so the editor is reached
        // by the same row click a user makes rather than by a hand-built intent.
        FragmentActivity home = HomePageFragment1Test.host(new HomePageFragment1());
        RecyclerView designs = home.findViewById(R.id.lengthways_rv);
        BackendRule.await(() -> designs.getAdapter().getItemCount() > 0);
        designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        RedactBodyActivity activity = Robolectric.buildActivity(RedactBodyActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.totalPrice_tv);
        // Only the leading 总计：3 is checked, which marks that a computed total has arrived.
        // awaitReplies then drains requests still in flight so they cannot change fields after the
        // caller starts asserting.
        BackendRule.await(() -> total.getText().toString().startsWith("总计：3"));
        BackendRule.awaitReplies();
        return activity;
    }

    /**
     * Reads the text of a TextView in any activity. PreviewActivityTest also imports it.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs with native graphics and without signing in. It covers the initial figures, two
     * repricings and a signed-out share.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheDesignAndRepricesOnAreaAndOptionChanges() {
        RedactBodyActivity activity = openFirstDesign();
        assertEquals("五室三厅 | 新中式", text(activity, R.id.houseType_tv));
        assertEquals("2层", text(activity, R.id.flow_tv));
        assertEquals("109.3m²", text(activity, R.id.oneArea_tv));
        // Two floors of 109.3 m² give the 218.6 m² total area.
        assertEquals("218.6m²", text(activity, R.id.area_tv));
        // The total is area × unit price less 5%: 218.6 × 1910 × 0.95 = 396649.7.
        assertEquals("总计：396649.7元", text(activity, R.id.totalPrice_tv));
        assertEquals("综合单价：1910元", text(activity, R.id.unitPrice_tv));

        // The plus button adds 1 m² to the area at once, from 218.6 to 219.6, while the new total
        // arrives later: 219.6 × 1910 × 0.95 = 398464.2.
        activity.findViewById(R.id.jia_img).performClick();
        assertEquals("219.6m²", text(activity, R.id.area_tv));
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：398464.2元"));

        // 外墙饰面 → 干挂石材 (380 instead of 120 per m²)
        RecyclerView rows = activity.findViewById(R.id.recyclerview1);
        // Option tags are reached by position only: row 1, tag index 2 is the choice named in the
        // comment above.
        ViewGroup tags = rows.getChildAt(1).findViewById(R.id.flt_layout);
        tags.getChildAt(2).performClick();
        // The 260 per m² difference raises the unit price to 1910 + 260 = 2170 and the total to
        // 219.6 × 2170 × 0.95 = 452705.4.
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：452705.4元"));
        assertEquals("综合单价：2170元", text(activity, R.id.unitPrice_tv));

        // Signed out, 分享 (once the card's thumbnail is fetched) is still counted.
        BackendRule.await(() -> ReflectionHelpers.getField(activity, "imgBitmap") != null);
        // The share is attempted only once the private imgBitmap field, read by reflection, holds
        // the thumbnail.
        activity.findViewById(R.id.share_img).performClick();
        Map<String, Object> design = backend.server.store().find("bodies", "id", "B1001");
        // The stored count is compared as a Long, so the backend must keep shareNum as a Long,
        // because an Integer 9 never equals Long 9.
        BackendRule.await(() -> Long.valueOf(9).equals(design.get("shareNum")));
    }

    @Test
    public void savesTheQuotationIntoTheCart() {
        backend.signIn("13800000000");
        RedactBodyActivity activity = openFirstDesign();
        activity.findViewById(R.id.jia_img).performClick();
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：398464.2元"));
        activity.findViewById(R.id.add_btn).performClick();
        BackendRule.awaitToast("已完成");
        // The editor closes after a successful save.
        assertTrue(activity.isFinishing());

        List<Map<String, Object>> quotations = backend.server.store().table("quotations");
        // One quotation is already in the store, so the new row is the second, at index 1.
        assertEquals(2, quotations.size());
        Map<String, Object> saved = quotations.get(1);
        assertEquals("449700631", saved.get("type"));
        assertEquals("张先生的新中式两层合院", saved.get("name"));
        // The saved area is the edited 219.6, not the design's 218.6, compared with a 0.001
        // tolerance.
        assertEquals(219.6, (Double) saved.get("totalArea"), 0.001);

        FragmentActivity cart = HomePageFragment1Test.host(new com.obtatix.huajianzhu.ui.fragment.ShoppingTrolleyFragment());
        RecyclerView list = cart.findViewById(R.id.shop_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        // The cart's second row shows the new total without the 总计 prefix.
        assertEquals("398464.2", HomePageFragment1Test.text(list, 1, R.id.price_tv));
    }

    @Test
    public void buyingOpensTheNewProject() {
        backend.signIn("13800000000");
        RedactBodyActivity activity = openFirstDesign();
        activity.findViewById(R.id.shop_btn).performClick();
        BackendRule.awaitToast("已完成");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyitemActivity1.class.getName(), next.getComponent().getClassName());
        String code = next.getStringExtra("projectCode");
        // The new project starts at stage 1.
        assertEquals("1", next.getStringExtra("projectStageId"));
        Map<String, Object> project = backend.server.store().find("projects", "projectCode", code);
        assertEquals("U10001", project.get("userCode"));
        assertEquals("张先生的新中式两层合院", project.get("name"));
        List<Map<String, Object>> payments = backend.server.store().filter("payments", p -> code.equals(p.get("projectCode")));
        // The 396649.7 total is spread over three payment rows whose prices must add up to it. The
        // sum is compared with a 0.001 tolerance because doubles are added.
        assertEquals(3, payments.size());
        assertEquals(396649.7, payments.stream().mapToDouble(p -> (Double) p.get("price")).sum(), 0.001);

        FragmentActivity projects = HomePageFragment1Test.host(new com.obtatix.huajianzhu.ui.fragment.MyItemFragment());
        RecyclerView list = projects.findViewById(R.id.my_item_lv);
        // Laid-out children are counted rather than adapter items, and the new project is the
        // second row.
        BackendRule.await(() -> list.getChildCount() == 2);
        assertEquals("张先生的新中式两层合院", ((TextView) list.getChildAt(1).findViewById(R.id.houser_name_tv)).getText().toString());
    }

    @Test
    public void refusesAnAreaThatIsNoNumber() {
        RedactBodyActivity activity = openFirstDesign();
        activity.findViewById(R.id.add_layout).performClick();
        Dialog layout = ShadowDialog.getLatestDialog();
        ((EditText) layout.findViewById(R.id.input_area1)).setText(".");
        ((EditText) layout.findViewById(R.id.depth_et1)).setText("12");
        ((EditText) layout.findViewById(R.id.wideFace_et1)).setText("10");
        // A lone dot is not a number, so OK must show 面积格式不正确 and keep the dialog open. Depth and
        // frontage are valid, so only the area is at fault.
        layout.findViewById(R.id.ok_tv).performClick();
        BackendRule.awaitToast("面积格式不正确");
        assertTrue(layout.isShowing());
    }
}
