/*
 * Hosts HomePageFragment1 without signing in and checks its horizontal style chips and its
 * vertical design list, both filled from the backend. A chip tap reloads the designs for that
 * style: four designs become two, then none. With the server stopped, the same tap must still
 * close its progress dialog and leave the four designs in place.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragment1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * commitNow adds the fragment before returning, so its views can be found at once.
     */
    public static FragmentActivity host(android.support.v4.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and this throws.
     */
    public static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStylesAndTheDesignsAndFiltersByStyle() {
        FragmentActivity activity = host(new HomePageFragment1());
        RecyclerView chips = activity.findViewById(R.id.crosswise_recyclev);
        RecyclerView designs = activity.findViewById(R.id.lengthways_rv);
        // The chips are asserted only after the designs arrive, so both lists must be filled by
        // then.
        BackendRule.await(() -> designs.getAdapter().getItemCount() == 4);
        assertEquals(4, chips.getAdapter().getItemCount());
        assertEquals("全部", text(chips, 0, R.id.tv_1));
        assertEquals("新中式两层合院", text(designs, 0, R.id.title_tv));
        assertEquals("五室三厅 · 新中式 · 218.6m² · 2层", text(designs, 0, R.id.houseType_tv));
        assertTrue(activity.findViewById(R.id.togo_img).isEnabled());

        // Filtering replaces the list contents: four designs become the two of the style at
        // position 2.
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        BackendRule.await(() -> designs.getAdapter().getItemCount() == 2);
        assertEquals("现代简约两层别墅", text(designs, 0, R.id.title_tv));
        assertEquals("现代简约一层平房", text(designs, 1, R.id.title_tv));

        chips.findViewHolderForAdapterPosition(3).itemView.performClick(); // 欧式田园: no designs
        BackendRule.await(() -> designs.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCategoryTapThatFailsToConnectHidesItsProgressAndKeepsTheDesigns() {
        FragmentActivity activity = host(new HomePageFragment1());
        RecyclerView chips = activity.findViewById(R.id.crosswise_recyclev);
        RecyclerView designs = activity.findViewById(R.id.lengthways_rv);
        BackendRule.await(() -> designs.getAdapter().getItemCount() == 4);

        backend.server.stop();
        chips.findViewHolderForAdapterPosition(2).itemView.performClick();
        BackendRule.awaitReplies();
        // The latest dialog is the progress that the tap opened, and it must be closed after the
        // failed request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The earlier four designs stay, so a failed request must not clear the list.
        assertEquals(4, designs.getAdapter().getItemCount());
    }
}
