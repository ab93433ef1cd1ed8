/*
 * Exercises the work-order list on the construction page of MyitemActivity1, opened through
 * MyitemActivity1Test, against the backend store. The main test walks three of the four orders: it
 * accepts row 1, postpones row 3 through the delay dialog and pauses row 2 through the stop
 * dialog, checking each by polling the store record the server changes. The other tests cover a
 * reopened delay dialog, nested log lists in a reused holder, and the failure path with the server
 * stopped.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The construction work orders: accepting, putting off and pausing them. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionLogFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The row of work order `position`, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView lay out a holder for position.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, hence
        // the wait.
        list.scrollToPosition(position);
        BackendRule.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The view is fetched fresh on each call, so code that needs a row after it is rebound
        // calls row() again, as the wait on row(list, 1) does.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void acceptsAFinishedStepPutsOffOneNotStartedAndPausesOneInProgress() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_4, 3).findViewById(R.id.recyclerview);
        // The list must reach all four orders before any row is touched.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The map is kept and polled directly, so the wait relies on the server changing this same
        // object in place.
        Map<String, Object> structure = backend.server.store().find("constructionItems", "id", "CI2");

        View toAccept = row(list, 1);
        assertEquals("待验收", text(toAccept, R.id.tv_type));
        toAccept.findViewById(R.id.tv_btn).performClick();
        // Acceptance is checked in two steps: first the stored status changes, then the rebound
        // row shows the accepted label.
        BackendRule.await(() -> "0004".equals(structure.get("status")));
        BackendRule.await(() -> "已验收".equals(text(row(list, 1), R.id.tv_type)));

        Map<String, Object> roof = backend.server.store().find("constructionItems", "id", "CI4");
        // The planned start is read before the delay so the shift can be measured from it.
        long planned = ((Number) roof.get("planStartDate")).longValue();
        View notStarted = row(list, 3);
        assertEquals("延期", text(notStarted, R.id.tv_btn));
        notStarted.findViewById(R.id.tv_btn).performClick();
        // The wait lasts until the latest dialog holds recyclerview1, which marks it as the delay
        // dialog.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview1) != null);
        Dialog delay = ShadowDialog.getLatestDialog();
        RecyclerView reasons = delay.findViewById(R.id.recyclerview1);
        // The reasons arrive asynchronously, and three rows must be laid out before one can be
        // picked.
        BackendRule.await(() -> reasons.getChildCount() == 3);
        // Confirming before any reason is chosen is refused with a toast.
        delay.findViewById(R.id.ok_tv).performClick();
        assertEquals("请先选延期原因", ShadowToast.getTextOfLatestToast());

        // With the second reason and radioBtn3 chosen, the start must move by exactly three days,
        // that is planned + 259,200,000 ms.
        reasons.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        delay.findViewById(R.id.radioBtn3).performClick();
        delay.findViewById(R.id.ok_tv).performClick();
        BackendRule.await(() -> ((Number) roof.get("planStartDate")).longValue() == planned + TimeUnit.DAYS.toMillis(3));
        // The single delay row records the chosen reason under the reason key.
        assertEquals("449700650002", backend.server.store().table("delays").get(0).get("reason"));

        Map<String, Object> wiring = backend.server.store().find("constructionItems", "id", "CI3");
        // Row 2's button opens the stop dialog, which is recognised by its select_lv list.
        row(list, 2).findViewById(R.id.tv_btn).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.select_lv) != null);
        Dialog stop = ShadowDialog.getLatestDialog();
        RecyclerView stopReasons = stop.findViewById(R.id.select_lv);
        BackendRule.await(() -> stopReasons.getChildCount() == 3);
        stopReasons.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        stop.findViewById(R.id.ok_tv).performClick();
        BackendRule.await(() -> "0001".equals(wiring.get("status")));
        List<Map<String, Object>> stoppages = backend.server.store().table("downtimes");
        // The new stoppage is at index 3 of four, so it comes after the three that were already
        // stored, and it carries the chosen reason's text.
        assertEquals(4, stoppages.size());
        assertEquals("材料未到场", stoppages.get(3).get("downReasonStr"));
    }

    @Test
    public void aDelayDialogOpenedAgainAsksForItsReasonAnew() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_4, 3).findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        row(list, 3).findViewById(R.id.tv_btn).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview1) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        RecyclerView reasons = first.findViewById(R.id.recyclerview1);
        BackendRule.await(() -> reasons.getChildCount() == 3);
        // A reason and a duration are chosen, then no_tv closes the dialog without confirming.
        reasons.getChildAt(1).findViewById(R.id.rl_bg).performClick();
        first.findViewById(R.id.radioBtn3).performClick();
        first.findViewById(R.id.no_tv).performClick();

        row(list, 3).findViewById(R.id.tv_btn).performClick();
        // The wait needs a dialog other than the one just closed, so the confirm tap below reaches
        // the reopened dialog.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview1) != null);
        // Confirming at once must bring up the no-reason toast, which shows the earlier choice was
        // not carried over.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertEquals("请先选延期原因", ShadowToast.getTextOfLatestToast());
        // The table is checked only after awaitReplies, so a request sent despite the toast would
        // also show up here.
        BackendRule.awaitReplies();
        assertTrue(backend.server.store().table("delays").isEmpty());
    }

    @Test
    public void aHolderReusedFromAStepWithLogsForOneWithoutShowsNoLogs() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_4, 3).findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Rows.reused binds position 2, a step without logs, into the holder first used for
        // position 0, which has logs. Stale nested log rows would show up in this list.
        RecyclerView logs = Rows.reused(list, 0, 2).findViewById(R.id.recyclerview);
        // A missing adapter counts as zero rows, so both clearing the adapter and emptying it
        // pass.
        assertEquals(0, logs.getAdapter() == null ? 0 : logs.getAdapter().getItemCount());
    }

    @Test
    public void acceptingAStepWhileTheServerCannotBeReachedIsReportedAndClosesTheProgress() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_4, 3).findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        View toAccept = row(list, 1);
        assertEquals("待验收", text(toAccept, R.id.tv_type));

        // The server is stopped before the tap, so the accept request cannot connect.
        backend.server.stop();
        toAccept.findViewById(R.id.tv_btn).performClick();
        // Captured right after the click, while the progress dialog that the tap opened is the
        // latest one.
        Dialog progress = ShadowDialog.getLatestDialog();
        BackendRule.awaitToast("网络异常，请稍后重试");
        // The failure path must close the progress dialog as well as show the toast.
        assertFalse(progress.isShowing());
    }
}
