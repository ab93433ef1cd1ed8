/*
 * Hosts each of the three listing fragments (listed, sold out and pending) in its own
 * FragmentActivity and checks their rows against the signed-in landlord's houses in the store. The
 * pending list's amend button launches CompileHouseActivity, which the test builds from the
 * captured intent to fill in and submit a house. The reused-holder tests bind one row's data into
 * another row's holder to check that the label and the click handler follow the new data. The last
 * test replaces the main thread's uncaught handler to catch errors from loads that fail.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.ui.activity.CompileHouseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The landlord's listing pages, held by the host (no screen of the app shows them). */
@RunWith(RobolectricTestRunner.class)
public class LandlordListingsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holds the activity of the latest host() call, which each later call overwrites, so intent
     * checks see only the last fragment's activity.
     */
    private FragmentActivity activity;

    /**
     * A fresh activity is made for each fragment, and the list is looked up in that fragment's own
     * view, so several hosted fragments cannot be mixed up.
     */
    private RecyclerView host(Fragment fragment, int listId) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(listId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheLandlordsHousesByStatus() {
        backend.signIn("13800000000");
        RecyclerView listed = host(new AlreadyGroundingFrgment(), R.id.already_grounding_recyclerview);
        RecyclerView soldOut = host(new AlreadySoldOutFrgment(), R.id.already_soldout_recyclerview);
        RecyclerView pending = host(new StayGroundingFrgment(), R.id.stay_grounding_recyclerview);
        // A single wait polls all three counts together.
        BackendRule.await(() -> listed.getAdapter().getItemCount() == 2 && soldOut.getAdapter().getItemCount() == 1
                && pending.getAdapter().getItemCount() == 2);
        assertEquals("竹林山居小院", text(Rows.of(listed, 0), R.id.houser_name_tv));
        assertEquals("¥1280/晚", text(Rows.of(listed, 1), R.id.order_money));
        assertEquals("住宅公寓", text(Rows.of(soldOut, 0), R.id.order_jichu_tv));
        assertEquals("还差3步，发布后预计月入5000元", text(Rows.of(pending, 0), R.id.order_money));
        assertEquals("审核中", text(Rows.of(pending, 1), R.id.go_amend_tv));
    }

    @Test
    public void completesAPendingHouseAndSubmitsItForReview() {
        backend.signIn("13800000000");
        RecyclerView pending = host(new StayGroundingFrgment(), R.id.stay_grounding_recyclerview);
        BackendRule.await(() -> pending.getAdapter().getItemCount() == 2);
        View row = Rows.of(pending, 0);
        row.findViewById(R.id.go_amend_tv).performClick();
        // The amend intent carries the house's sourceCode, and S2004 is the pending house in row
        // 0.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("S2004", next.getStringExtra("sourceCode"));

        CompileHouseActivity compile = Robolectric.buildActivity(CompileHouseActivity.class, next).setup().get();
        EditText name = compile.findViewById(R.id.et_hourse);
        // The edit screen fills in the stored name asynchronously, so submitting waits until
        // et_hourse shows it.
        BackendRule.await(() -> "溪边小院".equals(name.getText().toString()));
        compile.findViewById(R.id.submit_tv).performClick();
        // A submit with no detailed address is refused with this toast before any field is filled.
        BackendRule.awaitToast("请输入详细地址");
        ((EditText) compile.findViewById(R.id.et_input)).setText("径山镇小溪村3号");
        ((EditText) compile.findViewById(R.id.money_et)).setText("458");
        compile.findViewById(R.id.submit_tv).performClick();
        // With the address and price set, the submit succeeds. The stored record must then hold
        // the new audit status, the address, and the price as the double 458.0.
        BackendRule.awaitToast("提交成功，请等待审核");
        Map<String, Object> house = backend.server.store().find("sources", "sourceCode", "S2004");
        assertEquals("449700270002", house.get("auditStatus"));
        assertEquals("径山镇小溪村3号", house.get("detailAddress"));
        assertEquals(458.0, (Double) house.get("ordinaryPrice"), 0);
    }

    @Test
    public void aHolderReusedForAHouseUnderReviewNoLongerOpensTheEditScreen() {
        backend.signIn("13800000000");
        RecyclerView pending = host(new StayGroundingFrgment(), R.id.stay_grounding_recyclerview);
        BackendRule.await(() -> pending.getAdapter().getItemCount() == 2);
        // The holder first used for row 0 is bound with row 1, which is under review, so its click
        // must no longer start the edit screen.
        Rows.reused(pending, 0, 1).findViewById(R.id.go_amend_tv).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aHolderReusedFromAHouseUnderReviewForOneInProgressAsksToCompleteItAgain() {
        backend.signIn("13800000000");
        RecyclerView pending = host(new StayGroundingFrgment(), R.id.stay_grounding_recyclerview);
        BackendRule.await(() -> pending.getAdapter().getItemCount() == 2);
        // In the opposite direction, row 1's holder bound with row 0 must show 去完善 again in place
        // of the review label.
        assertEquals("去完善", text(Rows.reused(pending, 1, 0), R.id.go_amend_tv));
    }

    @Test
    public void theListingPagesKeepRunningWhenTheServerCannotBeReached() {
        backend.signIn("13800000000");
        backend.server.stop();
        // An error no subscriber handles reaches the main thread's uncaught handler, which ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Any error that reaches the handler is collected instead of ending the run.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            host(new AlreadyGroundingFrgment(), R.id.already_grounding_recyclerview);
            host(new AlreadySoldOutFrgment(), R.id.already_soldout_recyclerview);
            host(new StayGroundingFrgment(), R.id.stay_grounding_recyclerview);
            // Replies are awaited while the collecting handler is still set, so errors from the
            // failed loads land in crashes.
            BackendRule.awaitReplies();
        } finally {
            // Restored in finally so later tests get the original handler even when hosting
            // throws.
            main.setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print every collected throwable.
        assertEquals(Collections.emptyList(), crashes);
    }
}
