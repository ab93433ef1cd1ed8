/*
 * Robolectric tests of the stoppage list, opened from MyitemActivity1, and of StopLogAdapter on
 * its own. The first two run against BackendRule's server, once up and once stopped. The third
 * binds one view holder to two hand-built records in turn, to check that nothing from one binding
 * survives into the next.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.StopLogBean;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test;
import com.obtatix.huajianzhu.ui.adapter.StopLogAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** The stoppage records, one opened and one confirmed by the owner. */
@RunWith(RobolectricTestRunner.class)
public class StopLogFragamentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensAStoppageAndConfirmsOneWaitingForTheOwner() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_5, 4).findViewById(R.id.recyclerview);
        // The child count is awaited too, because the adapter can hold both records before any row
        // is laid out to click.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View waiting = ConstructionLogFragmentTest.row(list, 0);
        assertEquals("材料未到场", text(waiting, R.id.project_name_tv));
        // Row 0 is the record waiting for confirmation; the confirm click below acts on it, and
        // the store holds it as S2.
        assertEquals("待确认", text(waiting, R.id.project_status_tv));

        View resumed = ConstructionLogFragmentTest.row(list, 1);
        resumed.performClick();
        // The wait also requires the cause view, so the checks below read the detail dialog's
        // filled content.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stop_work_cause_tv) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("停工原因：天气原因", text(detail.getWindow().getDecorView(), R.id.stop_work_cause_tv));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.pic_recle)).getAdapter().getItemCount());
        detail.findViewById(R.id.close_img).performClick();

        // Confirming row 0 must set isConfirm to "1" on S2 in the store and must also change the
        // row's status text; each is awaited.
        ConstructionLogFragmentTest.row(list, 0).findViewById(R.id.submit_tv).performClick();
        Map<String, Object> stoppage = backend.server.store().find("downtimes", "uid", "S2");
        BackendRule.await(() -> "1".equals(stoppage.get("isConfirm")));
        BackendRule.await(() -> "已停工".equals(text(ConstructionLogFragmentTest.row(list, 0), R.id.project_status_tv)));
    }

    @Test
    public void aConfirmThatCannotReachTheServerIsReportedAndTheRecordStaysWaiting() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_5, 4).findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);

        // Only the confirm request runs with the server stopped, after the list has loaded, and
        // row 0 must keep its status.
        backend.server.stop();
        ConstructionLogFragmentTest.row(list, 0).findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("网络异常，请稍后重试");
        assertEquals("待确认", text(ConstructionLogFragmentTest.row(list, 0), R.id.project_status_tv));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowViewReusedForAnotherStoppageShowsOnlyThatStoppagesDowntimeAndButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StopLogBean.GProjectDowntimeListDTO waiting = stoppage("0", "0", null);
        StopLogBean.GProjectDowntimeListDTO resumed = stoppage("1", "1", "3");
        RecyclerView.Adapter adapter = new StopLogAdapter(activity, Arrays.asList(waiting, resumed));
        // One holder is created and bound to different positions, as RecyclerView does when it
        // reuses a row; a bare FrameLayout serves as the parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);

        // Binding the second record first fills the downtime text. The empty text after binding
        // the waiting record therefore shows that the adapter clears it, and is not just the
        // layout default.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.realityDowntime_tv));
        adapter.bindViewHolder(holder, 1);
        // Rebinding the second record, with realityDowntime "3", gives "实际停工时长：3天" and a hidden
        // submit button, whatever the waiting record's binding left.
        assertEquals("实际停工时长：3天", text(holder.itemView, R.id.realityDowntime_tv));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.submit_tv).getVisibility());
    }

    /**
     * Only status, confirmation and downtime differ between records; both share the same fixed
     * down and confirm dates.
     */
    private static StopLogBean.GProjectDowntimeListDTO stoppage(String downStatus, String isConfirm, String realityDowntime) {
        StopLogBean.GProjectDowntimeListDTO stoppage = new StopLogBean.GProjectDowntimeListDTO();
        stoppage.downStatus = downStatus;
        stoppage.isConfirm = isConfirm;
        stoppage.realityDowntime = realityDowntime;
        stoppage.downDate = "1717300000000";
        stoppage.confirmDate = "1717400000000";
        return stoppage;
    }
}
