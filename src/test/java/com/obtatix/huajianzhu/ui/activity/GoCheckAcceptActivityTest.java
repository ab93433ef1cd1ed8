/*
 * Runs GoCheckAcceptActivity on schedule item S22, of type sub, in project P1001. After an opinion
 * is typed and submitted, the success toast shows and the activity finishes. The schedules row S22
 * must then hold acceptance status 449700380002 and the opinion as feedbackContent.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoCheckAcceptActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void acceptsAProcedureWithTheOwnersOpinion() {
        backend.signIn("13800000000");
        Intent intent = new Intent().putExtra("relationId", "S22").putExtra("type", "sub").putExtra("projectCode", "P1001");
        GoCheckAcceptActivity accept = Robolectric.buildActivity(GoCheckAcceptActivity.class, intent).setup().get();
        ((EditText) accept.findViewById(R.id.et_comment)).setText("墙体平整，灰缝饱满");
        accept.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("提交成功！");
        // A successful submit closes the screen.
        assertTrue(accept.isFinishing());
        // The schedule row is found by the relationId extra, S22, as its id.
        Map<String, Object> item = backend.server.store().find("schedules", "id", "S22");
        assertEquals("449700380002", item.get("acceptanceCheckStatus"));
        assertEquals("墙体平整，灰缝饱满", item.get("feedbackContent"));
    }
}
