/*
 * Exercises the sample-house detail screen for a signed-in account. It loads a listing by its uid
 * extra, saves a first material scheme through the dialog opened from the edit button, and checks
 * that the order form receives the same uid. A second test opens a uid the backend does not have
 * and checks that share and edit then start nothing.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BuildingSourceDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesAFirstMaterialSchemeAndOpensTheOrderForm() {
        backend.signIn("13900000000");
        BuildingSourceDetailActivity detail = Robolectric.buildActivity(BuildingSourceDetailActivity.class,
                new Intent().putExtra("uid", "M1002")).setup().get();
        RecyclerView appearance = detail.findViewById(R.id.appearance_recycle);
        // Waiting for both the name and an empty appearance list confirms the detail has loaded
        // with no scheme yet, so the later count of 3 can only come from the submit.
        BackendRule.await(() -> "现代简约两层小楼".equals(detail.mTvSourceName.getText().toString())
                && appearance.getAdapter().getItemCount() == 0);

        detail.findViewById(R.id.amend_tv).performClick();
        // Submit is tapped only once the dialog's delivery list holds its two options.
        BackendRule.await(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.delivery_recycle)).getAdapter().getItemCount() == 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> appearance.getAdapter().getItemCount() == 3);
        // The saved scheme is checked in the backend store's materialDeliveries table, not on
        // screen.
        Map<String, Object> saved = backend.server.store().find("materialDeliveries", "userCode", "U10002");
        assertEquals("DV-S1", saved.get("deliveryStatus"));

        detail.findViewById(R.id.btn_submit_house).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderFillInActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("M1002", form.getStringExtra("uid"));
    }

    @Test
    public void aListingThatIsGoneIgnoresShareAndEdit() {
        backend.signIn("13900000000");
        BuildingSourceDetailActivity detail = Robolectric.buildActivity(BuildingSourceDetailActivity.class,
                new Intent().putExtra("uid", "M9999")).setup().get();
        BackendRule.awaitToast("样板间不存在");
        detail.findViewById(R.id.btn_share).performClick();
        // Each tap is followed by awaitReplies, so any request it started has settled before the
        // check that no activity was started.
        BackendRule.awaitReplies();
        detail.findViewById(R.id.amend_tv).performClick();
        BackendRule.awaitReplies();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
