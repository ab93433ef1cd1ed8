package com.obtatix.huajianzhu.ui.fragment;

import static com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** J21: the stoppage records, one opened and one confirmed by the owner. */
@RunWith(RobolectricTestRunner.class)
public class StopLogFragamentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensAStoppageAndConfirmsOneWaitingForTheOwner() {
        backend.signIn("13800000000");
        MyitemActivity1 project = MyitemActivity1Test.open();
        RecyclerView list = MyitemActivity1Test.page(project, R.id.rl_5, 4).findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View waiting = ConstructionLogFragmentTest.row(list, 0);
        assertEquals("材料未到场", text(waiting, R.id.project_name_tv));
        assertEquals("待确认", text(waiting, R.id.project_status_tv));

        View resumed = ConstructionLogFragmentTest.row(list, 1);
        resumed.performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stop_work_cause_tv) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("停工原因：天气原因", text(detail.getWindow().getDecorView(), R.id.stop_work_cause_tv));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.pic_recle)).getAdapter().getItemCount());
        detail.findViewById(R.id.close_img).performClick();

        ConstructionLogFragmentTest.row(list, 0).findViewById(R.id.submit_tv).performClick();
        Map<String, Object> stoppage = backend.server.store().find("downtimes", "uid", "S2");
        BackendRule.await(() -> "1".equals(stoppage.get("isConfirm")));
        BackendRule.await(() -> "已停工".equals(text(ConstructionLogFragmentTest.row(list, 0), R.id.project_status_tv)));
    }
}
