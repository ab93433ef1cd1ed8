/*
 * Tests DesignStickyActivity, the customisable design page. On design M1001 the tests pick a craft
 * and change its area in a spec dialog, order the customised design through to a quotation web
 * page and an unfinished payment, and collect from the designer's other designs. On M9999 they
 * check that share and free trial start nothing. openAndPickCraft is the shared setup: it signs
 * in, waits for the name, two crafts and a price of 0元/m², then checks the first craft so the
 * price becomes 1200元/m². Results are read from the store's craftSelections, orders and
 * collections tables.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class DesignStickyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The n-th row of a list, laid out. */
    private static View row(RecyclerView list, int n) {
        // Laying out at 1000x4000 creates the child views; n counts laid-out children, which
        // matches the adapter position only while every row fits.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(n);
    }

    /** Opens design M1001 signed in and picks the first craft of the first structure (结构/面积). */
    private DesignStickyActivity openAndPickCraft() {
        backend.signIn("13800000000");
        DesignStickyActivity design = Robolectric.buildActivity(DesignStickyActivity.class,
                new Intent().putExtra("uid", "M1001")).setup().get();
        RecyclerView crafts = design.findViewById(R.id.technology_recycle);
        // All three conditions must hold together: the name loaded, two crafts bound and the price
        // still at zero before any pick.
        BackendRule.await(() -> "新中式三合院".equals(text(design, R.id.tv_source_name))
                && crafts.getAdapter().getItemCount() == 2 && "0元/m²".equals(design.priceTv.getText().toString()));
        BackendRule.awaitReplies(); // the floor echo's reply sends a second craft echo
        // Checking the first craft is what raises the price to 1200元/m².
        row(crafts, 0).findViewById(R.id.check_img).performClick();
        BackendRule.await(() -> "1200元/m²".equals(design.priceTv.getText().toString()));
        return design;
    }

    private List<Map<String, Object>> saved(String parentCode) {
        // Returns the craftSelections rows of user U10001 under one parent code; a craft's subCode
        // serves as the parent code of its spec rows.
        return backend.server.store().filter("craftSelections", row -> "U10001".equals(row.get("userCode"))
                && parentCode.equals(row.get("parentCode")));
    }

    @Test
    public void picksACraftAndSetsItsAreaInTheSpecDialog() {
        DesignStickyActivity design = openAndPickCraft();
        // msgNumberTv shows 1 after the single craft pick.
        assertEquals("1", design.msgNumberTv.getText().toString());
        // The pick is stored under parent 44972005 with subCode 449720050201, and the dialog's
        // area row is later stored under that subCode.
        assertEquals("449720050201", saved("44972005").get(0).get("subCode"));

        RecyclerView crafts = design.findViewById(R.id.technology_recycle);
        row(crafts, 0).findViewById(R.id.select_birth_tv).performClick();
        // The dialog opened by select_birth_tv is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        BackendRule.await(() -> "1200元/m²起".equals(((TextView) dialog.findViewById(R.id.price_tv)).getText().toString()));
        dialog.findViewById(R.id.meter_plus1).performClick();
        // One tap on meter_plus1 brings the shown area to 110m.
        assertEquals("110m", ((TextView) dialog.findViewById(R.id.area_tv)).getText().toString());
        dialog.findViewById(R.id.affirm_tv).performClick();
        // Confirming saves a row named 总面积 with subName "110" under the craft's subCode.
        BackendRule.await(() -> saved("449720050201").stream().anyMatch(r -> "总面积".equals(r.get("name")) && "110".equals(r.get("subName"))));
    }

    @Test
    public void ordersTheCustomisedDesignAndLeavesItUnpaid() throws Exception {
        DesignStickyActivity design = openAndPickCraft();
        design.findViewById(R.id.create_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        BackendRule.await(() -> shadowOf(design).peekNextStartedActivity() != null);
        Intent quotation = shadowOf(design).getNextStartedActivity();
        assertEquals(WebViewDetailActivity.class.getName(), quotation.getComponent().getClassName());
        String orderCode = quotation.getStringExtra("orderCode");
        Map<String, Object> order = backend.server.store().find("orders", "orderCode", orderCode);
        // The order price is the unit price times 260 m²: 1200 × 260 = 312000.
        assertEquals(1200.0 * 260, (double) order.get("price"), 0.001);

        WebViewDetailActivity page = Robolectric.buildActivity(WebViewDetailActivity.class, quotation).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.view_web)).getLastLoadedUrl();
        // The web page loads the server's quotation page for this order code.
        assertEquals(backend.server.baseUrl() + "quotation?orderCode=" + orderCode, url);
        // Fetches the quotation page over HTTP from the test server; the HTML must name the picked
        // 结构/面积 and show the 待支付 status.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("结构/面积") && html.contains("待支付"));
        }

        page.findViewById(R.id.pay_tv).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        ModeOfPaymentActivity payment = Robolectric.buildActivity(ModeOfPaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.pay_submit_tv).performClick();
        BackendRule.awaitToast("微信支付未完成，订单待支付");
        // Once the toast about the unfinished payment has shown, the stored order's status reads
        // 449700180001.
        assertEquals("449700180001", order.get("orderStatus"));
    }

    @Test
    public void theDesignersOtherDesignsStarCollectsTheTappedRow() {
        backend.signIn("13800000000");
        // A classicCase collection of M1003 is inserted before opening, so that row starts out
        // collected.
        backend.server.store().insert("collections", "id", Store.map("userCode", "U10001",
                "collectionType", "classicCase", "relationId", "M1003", "mdUid", "MD1003", "createDate", 1L));
        DesignStickyActivity design = Robolectric.buildActivity(DesignStickyActivity.class,
                new Intent().putExtra("uid", "M1001")).setup().get();
        RecyclerView others = design.findViewById(R.id.other_recycle);
        BackendRule.await(() -> others.getAdapter().getItemCount() == 2);
        // Lets the replies that follow the list's binding finish before the tap.
        BackendRule.awaitReplies();
        // M1001, not collected, is bound before M1003, collected
        Rows.of(others, 0).findViewById(R.id.rl_sc).performClick();
        BackendRule.awaitReplies();
        // Tapping the star of row 0 stores M1001 as a superiorDesign collection.
        assertEquals("superiorDesign", backend.server.store().find("collections", "relationId", "M1001").get("collectionType"));
        // After the tap, the row's star image is created from icon_scdaaa.
        assertEquals(R.drawable.icon_scdaaa, shadowOf(((ImageView) Rows.of(others, 0).findViewById(R.id.img_sc)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDesignThatIsGoneIgnoresShareAndFreeTrial() {
        backend.signIn("13800000000");
        DesignStickyActivity design = Robolectric.buildActivity(DesignStickyActivity.class,
                new Intent().putExtra("uid", "M9999")).setup().get();
        BackendRule.awaitReplies();
        design.findViewById(R.id.btn_share).performClick();
        BackendRule.awaitReplies();
        design.findViewById(R.id.free_tv).performClick();
        BackendRule.awaitReplies();
        // Neither tap started any activity.
        assertNull(shadowOf(design).getNextStartedActivity());
    }
}
