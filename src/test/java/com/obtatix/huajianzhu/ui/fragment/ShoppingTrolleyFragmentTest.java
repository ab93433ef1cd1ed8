/*
 * Robolectric tests of ShoppingTrolleyFragment against BackendRule's server, hosted through
 * HomePageFragment1Test's helper. One test checks the fields of the signed-in user's single saved
 * quotation. One submits that quotation and checks the project and payments written to the store.
 * One stops the server and checks that three failing requests leave the list and the spinner
 * settled.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test.host;
import static com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTrolleyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheSignedInUsersSavedQuotations() {
        backend.signIn("13800000000");
        FragmentActivity activity = host(new ShoppingTrolleyFragment());
        RecyclerView list = activity.findViewById(R.id.shop_recyclerview);
        // Every test here first waits for exactly one row, so row 0 is that quotation.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张先生的新中式两层合院", text(list, 0, R.id.name_tv));
        assertEquals("框架结构 · 218.6 m² · 2层", text(list, 0, R.id.materials_tv));
        assertEquals("396649.7", text(list, 0, R.id.price_tv));
        assertEquals("9.5折", text(list, 0, R.id.discount_tv));
    }

    @Test
    public void submittingAQuotationMakesItAProject() {
        backend.signIn("13800000000");
        FragmentActivity activity = host(new ShoppingTrolleyFragment());
        RecyclerView list = activity.findViewById(R.id.shop_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submit_tv).performClick();
        // tv_visi turning visible marks the submit as answered, and the store is read only after
        // it.
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_visi).getVisibility() == View.VISIBLE);

        // The project is found by the quotation's id, Q1001, and must carry user code U10001 and
        // the quotation's name.
        Map<String, Object> project = backend.server.store().find("projects", "quotationId", "Q1001");
        assertEquals("U10001", project.get("userCode"));
        assertEquals("张先生的新中式两层合院", project.get("name"));
        // Submitting one quotation gives 3 payment rows under the new project's code.
        assertEquals(3, backend.server.store().filter("payments", p -> project.get("projectCode").equals(p.get("projectCode"))).size());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.submit_tv).getVisibility());
    }

    @Test
    public void requestsThatFailToConnectSaySoStopTheSpinnerAndKeepTheList() {
        backend.signIn("13800000000");
        ShoppingTrolleyFragment fragment = new ShoppingTrolleyFragment();
        FragmentActivity activity = host(fragment);
        RecyclerView list = activity.findViewById(R.id.shop_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);

        // With the server stopped, the two row buttons and the refresh each make one request that
        // fails.
        backend.server.stop();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.submit_tv).performClick();
        row.findViewById(R.id.pdf_tv).performClick();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true); // as a pull does before it calls the refresh
        fragment.requestDataRefresh();
        BackendRule.awaitReplies();
        assertEquals(3, ShadowToast.shownToastCount()); // 网络异常 once for each request
        // The failure path has to clear the spinner itself and must not empty the adapter, so the
        // one row stays.
        assertFalse(refresh.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
