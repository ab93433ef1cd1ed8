/*
 * Rejects a change plan with a remark and an attached picture and checks what the backend stored.
 * The plan must be marked rejected and its parent change's audit status updated. The last activity
 * log row must hold the remark and an uploaded image URL.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YesAndNoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rejectingTheLastPlanWithAPhotoRejectsTheChange() {
        backend.signIn("13800000000");
        // The reject type gives the title 驳回变更方案 for change plan GP1.
        YesAndNoActivity reject = Robolectric.buildActivity(YesAndNoActivity.class,
                new Intent().putExtra("uid", "GP1").putExtra("type", "reject")).setup().get();
        assertEquals("驳回变更方案", MyitemActivityTest.text(reject.getWindow().getDecorView(), R.id.title_tv));

        reject.findViewById(R.id.iv_video_pic).performClick();
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) choices.getChildAt(0)).getChildAt(2).performClick();
        BackendRule.await(() -> reject.findViewById(R.id.video_pic).getVisibility() == View.VISIBLE);
        BackendRule.awaitReplies(); // the upload's reply gives the image URL the submit sends

        ((EditText) reject.findViewById(R.id.et_input)).setText("台面材料太贵");
        // The submit sends the remark with the uploaded image URL, then closes the screen.
        reject.findViewById(R.id.already_collect_money).performClick();
        BackendRule.await(reject::isFinishing);
        assertEquals("已驳回", backend.server.store().find("changePlans", "uid", "GP1").get("auditStatus"));
        // Rejecting GP1 marks it 已驳回 and also sets the audit status of its change G1 to
        // 449700360006.
        assertEquals("449700360006", backend.server.store().find("projectChanges", "uid", "G1").get("auditStatus"));
        List<Map<String, Object>> log = backend.server.store().table("changeActivities");
        Map<String, Object> last = log.get(log.size() - 1);
        assertEquals("台面材料太贵", last.get("remarks"));
        // The newest log row is read, and its image URL must lie under the backend's files/ path.
        assertTrue(last.get("imgUrl").toString().startsWith(backend.server.baseUrl() + "files/"));
    }
}
