/*
 * Tests the older project screen, built before each test with project P1001 and stage 2 after
 * signing in. Tabs are tapped and each page fragment's views are read once the server's replies
 * arrive. Pages are reached through the activity's myitemFragment fields. The tab helper idles the
 * main looper around each tap so fragment switches and the loads they post run before the test
 * polls.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older project screen started by the host with a project code: its schedule, acceptance, contract, drawing and change pages. */
@RunWith(RobolectricTestRunner.class)
public class MyitemActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private MyitemActivity activity;

    @Before
    public void start() {
        backend.signIn("13800000000");
        // The chained assignment clears both static fields on MyitemActivity1, since statics keep
        // their values across tests in the same JVM.
        MyitemActivity1.projectCode = MyitemActivity1.projectStageId = "";
        Intent intent = new Intent().putExtra("projectCode", "P1001").putExtra("projectStageId", "2");
        activity = Robolectric.buildActivity(MyitemActivity.class, intent).setup().get();
    }

    /**
     * Idles before the tap so pending setup runs first, and after it so the selected page's switch
     * and its load request start before the caller polls.
     */
    private void tab(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleAndAcceptancePagesShowTheStagesAndTheChecksToAccept() {
        // The schedule page is the one shown at start, so no tab is tapped. It lists three stages,
        // and stage 1 is waiting for acceptance.
        View schedule = activity.myitemFragment6.getView();
        RecyclerView stages = schedule.findViewById(R.id.order_recyclerview);
        BackendRule.await(() -> stages.getAdapter().getItemCount() == 3);
        assertEquals("总进度：66.67%", text(schedule, R.id.schedule_tv));
        assertEquals("主体工程", text(Rows.of(stages, 1), R.id.item_name_tv));
        assertEquals("待验收", text(Rows.of(stages, 1), R.id.is_qualified_tv));

        tab(R.id.rl_7);
        assertEquals("验收", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView checks = activity.myitemFragment7.getView().findViewById(R.id.order_recyclerview);
        // The acceptance page lists 7 checks. Row 3 is the main works stage, and its go-check
        // button must pass relationId S2 to the acceptance screen.
        BackendRule.await(() -> checks.getAdapter().getItemCount() == 7);
        View mainStage = Rows.of(checks, 3);
        assertEquals("主体工程", text(mainStage, R.id.item_name_tv));
        assertEquals("待验收", text(mainStage, R.id.type_tv));
        mainStage.findViewById(R.id.go_check_tv).performClick();
        Intent accept = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoCheckAcceptActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals("S2", accept.getStringExtra("relationId"));
    }

    @Test
    public void todoAndPaymentPagesShowTheProjectsDraftsAndPayments() {
        RecyclerView drafts = activity.myitemFragment1.getView().findViewById(R.id.recyclerView2);
        BackendRule.await(() -> drafts.getChildCount() == 3);
        assertEquals("HJZ-P1001", text(activity.myitemFragment1.getView(), R.id.project_name_tv));
        tab(R.id.rl_5);
        View payments = activity.myitemFragment5.getView();
        // The payment page loads after its tab is tapped, so the contract name is polled before
        // the two amounts are read.
        BackendRule.await(() -> "张先生现代简约两层别墅施工合同".equals(text(payments, R.id.contract_name_tv)));
        assertEquals("356000.0", text(payments, R.id.tv1));
        assertEquals("100000.0", text(payments, R.id.tv2));
    }

    @Test
    public void contractsPageListsTheProjectsContracts() {
        tab(R.id.rl_2);
        RecyclerView contracts = activity.myitemFragment2.getView().findViewById(R.id.recyclerview2);
        // The contracts list holds two rows. Row 1 is the construction contract, with its amount
        // followed by 元.
        BackendRule.await(() -> contracts.getAdapter().getItemCount() == 2);
        assertEquals("施工合同", text(Rows.of(contracts, 1), R.id.item_name_tv));
        assertEquals("356000.0元", text(Rows.of(contracts, 1), R.id.item_money_tv));
    }

    @Test
    public void drawingsPageShowsTheDrawingGroups() {
        tab(R.id.rl_3);
        View drawings = activity.myitemFragment3.getView();
        RecyclerView groups = drawings.findViewById(R.id.recycler);
        // The drawings page lists two groups. The first, the design stage, holds two items in its
        // nested list.
        BackendRule.await(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("HJZ2024001的图纸", text(drawings, R.id.contract_name_tv));
        assertEquals("设计工序", text(Rows.of(groups, 0), R.id.title_name_tv1));
        assertEquals(2, ((RecyclerView) Rows.of(groups, 0).findViewById(R.id.recyclerItem)).getAdapter().getItemCount());
    }

    @Test
    public void changesPageShowsTheAmountsFiltersByStateAndOpensNewChangeAndSearch() {
        tab(R.id.rl_4);
        View changes = activity.myitemFragment4.getView();
        RecyclerView list = changes.findViewById(R.id.rv_change);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 4);
        // Both the change list and the status options load with the page, so the test waits for
        // the four rows and then for the remaining replies before reading the amounts.
        BackendRule.awaitReplies(); // the status filter's options, loaded with the page
        assertEquals("9200元", text(changes, R.id.totalamoun_tv));
        assertEquals("12200元", text(changes, R.id.noConfirmedAddAmount_tv));
        assertEquals("3000元", text(changes, R.id.confirmedReduceAmount_tv));
        PieChart added = changes.findViewById(R.id.mPieChart1);
        // The second entry of the first pie's data set must carry 12200, the same figure as the
        // unconfirmed added amount.
        assertEquals(12200f, added.getData().getDataSet().getEntries().get(1).getValue(), 0f);

        tab(R.id.sort_ly);
        // The status filter opens as a popup window, reached through the application's latest
        // popup. Item 5 narrows the list to the single row in the 业主确认中 state.
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mLv);
        shadowOf(states).performItemClick(5);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("业主确认中", text(Rows.of(list, 0), R.id.type_tv));

        tab(R.id.establish_img);
        // The create button starts the new-change screen only after further work completes, so the
        // test waits for that start.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent establish = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstablishChangeActivity.class.getName(), establish.getComponent().getClassName());
        // The projectNumber passed is the contract number HJZ2024001 followed by 的变更.
        assertEquals("HJZ2024001的变更", establish.getStringExtra("projectNumber"));

        activity.findViewById(R.id.img_search).performClick();
        assertEquals("P1001", shadowOf(activity).getNextStartedActivity().getStringExtra("projectCode"));
    }

    @Test
    public void eachDrawingGroupShowsItsOwnDesignPictures() {
        // Only group DG2 gets a design picture, yet the first group must still show 4 pictures, so
        // each group's picture list comes from its own row.
        backend.server.store().find("drawingGroups", "uid", "DG2").put("desginUrl", backend.server.baseUrl() + "media/sample.png");
        tab(R.id.rl_3);
        RecyclerView groups = activity.myitemFragment3.getView().findViewById(R.id.recycler);
        BackendRule.await(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals(4, ((RecyclerView) Rows.of(groups, 0).findViewById(R.id.pic_lv1)).getAdapter().getItemCount());
    }

    @Test
    public void aChangesPageThatCannotConnectHidesItsProgress() {
        // Startup loads finish before the server stops, so only the changes page's request fails.
        // The progress dialog it shows must not be left showing after that failure.
        BackendRule.awaitReplies();
        backend.server.stop();
        tab(R.id.rl_4);
        BackendRule.awaitReplies();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
