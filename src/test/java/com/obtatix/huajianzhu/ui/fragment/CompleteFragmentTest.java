/*
 * Opens MyitemActivity1 for project P1002 at stage 3, moves to the completion page that
 * MyitemActivity1Test.page reaches through rl_6, and checks the summary texts once the server's
 * reply has filled them in.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The completion summary of a finished project. */
@RunWith(RobolectricTestRunner.class)
public class CompleteFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsDatesDurationAndCountsOfAFinishedProject() {
        backend.signIn("13900000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyitemActivity1.class)
                .putExtra("projectStageId", "3").putExtra("projectCode", "P1002");
        MyitemActivity1 project = Robolectric.buildActivity(MyitemActivity1.class, intent).setup().get();
        View page = MyitemActivity1Test.page(project, R.id.rl_6, 5);
        // Only over_work is awaited, and the assertions that follow read the other fields without
        // waiting, so all of them must be set by the time over_work is.
        BackendRule.await(() -> "完工大吉".equals(text(page, R.id.over_work)));
        assertEquals("项目开工时间：2023.08.01", text(page, R.id.project_start_time));
        assertEquals("项目完工时间：2023.10.16", text(page, R.id.project_over_time));
        // 77 is the day count between the two dates above counting both the first and the last
        // day; leaving one of them out would give 76.
        assertEquals("总工期：77天", text(page, R.id.alldate_tv));
        assertEquals("内容：地基基础、主体结构全部完工", text(page, R.id.content_tv));
        assertEquals("变更次数：1次", text(page, R.id.change_number));
        assertEquals("停工次数：1次", text(page, R.id.stop_number));
    }
}
