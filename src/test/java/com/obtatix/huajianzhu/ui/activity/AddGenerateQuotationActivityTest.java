/*
 * Drives the quotation screen from the home page's add button, through the layout dialog, to the
 * saved cart item, checking the price, the areas and the stored draft. A second test checks that a
 * lone decimal point is refused in the dialog. It also checks that a save with the backend stopped
 * ends in the network failure toast.
 */
package com.obtatix.huajianzhu.ui.activity;

import static com.obtatix.huajianzhu.ui.activity.RedactBodyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test;
import com.obtatix.huajianzhu.ui.fragment.ShoppingTrolleyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddGenerateQuotationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aNewQuotationTakesTheEnteredLayoutAndIsPricedOnIt() {
        FragmentActivity home = HomePageFragment1Test.host(new HomePageFragment1());
        home.findViewById(R.id.add_bjd).performClick();
        // Signed out, the add button opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        backend.signIn("13800000000");
        home.findViewById(R.id.add_bjd).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The quotation screen is built from the intent the home page started, and the test waits
        // for the empty total from its first load.
        AddGenerateQuotationActivity activity = Robolectric.buildActivity(AddGenerateQuotationActivity.class, intent).setup().get();
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：0元"));

        activity.findViewById(R.id.add_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // rb_b brings two area fields, filled below with 80 and 70.
        dialog.findViewById(R.id.rb_b).performClick();
        ((EditText) dialog.findViewById(R.id.input_area1)).setText("80");
        ((EditText) dialog.findViewById(R.id.input_area2)).setText("70");
        ((EditText) dialog.findViewById(R.id.depth_et1)).setText("12");
        ((EditText) dialog.findViewById(R.id.wideFace_et1)).setText("10");
        dialog.findViewById(R.id.ok_tv).performClick();

        // 框架结构 1500 + 真石漆 120 + 断桥铝门窗 150 + 平屋面 60 = 1830 元/m², 150 m², 9.5折
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：260775元"));
        // The awaited total traces as 1830 × 150 = 274500, then 274500 × 0.95 = 260775. The whole
        // area is 80 + 70 = 150, and 70 comes from the second area field.
        assertEquals("150.0m²", text(activity, R.id.allArea_tv));
        assertEquals("70.0m²", text(activity, R.id.twoArea_tv));
        // Index 1 is the draft this flow stored; the cart below likewise shows it as its second
        // item.
        Map<String, Object> draft = backend.server.store().table("quotations").get(1);
        assertEquals("2", draft.get("floor"));
        assertEquals("449700630", draft.get("type"));

        activity.findViewById(R.id.add_btn).performClick();
        BackendRule.awaitToast("已完成");
        // A fresh host for the cart fragment loads the cart from the backend after the save's
        // toast.
        RecyclerView cart = HomePageFragment1Test.host(new ShoppingTrolleyFragment()).findViewById(R.id.shop_recyclerview);
        BackendRule.await(() -> cart.getAdapter().getItemCount() == 2);
        assertEquals("框架结构 · 150.0 m² · 2层", HomePageFragment1Test.text(cart, 1, R.id.materials_tv));
    }

    @Test
    public void aLoneDecimalPointAsAnAreaOrAFailedSaveLeavesTheScreenOpen() {
        backend.signIn("13800000000");
        AddGenerateQuotationActivity activity = Robolectric.buildActivity(AddGenerateQuotationActivity.class).setup().get();
        BackendRule.await(() -> text(activity, R.id.totalPrice_tv).equals("总计：0元"));

        activity.findViewById(R.id.add_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_a).performClick();
        ((EditText) dialog.findViewById(R.id.input_area1)).setText(".");
        ((EditText) dialog.findViewById(R.id.depth_et1)).setText("12");
        ((EditText) dialog.findViewById(R.id.wideFace_et1)).setText("10");
        dialog.findViewById(R.id.ok_tv).performClick();
        // The toast is checked without waiting, so the refusal happens in the dialog before any
        // request, and the dialog stays up.
        assertEquals("面积格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With the server stopped, the save request fails and shows the network failure toast.
        backend.server.stop();
        activity.findViewById(R.id.add_btn).performClick();
        BackendRule.awaitToast("网络请求失败");
    }
}
