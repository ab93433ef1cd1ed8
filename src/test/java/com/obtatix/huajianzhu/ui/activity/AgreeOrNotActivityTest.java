package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
public class AgreeOrNotActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void agreeingToAPlanPassesTheChangeWithThePlansAmount() {
        backend.signIn("13800000000");
        String file = backend.server.baseUrl() + "modifyPdf/飘窗方案一.pdf";
        Intent intent = new Intent().putExtra("tyhpe", "1").putExtra("uid", "GP1").putExtra("modifyType", "设计变更")
                .putExtra("modifyArea", "3.5").putExtra("modifyAmount", "4200元").putExtra("modifyProperties", "追加")
                .putExtra("content", "南墙开洞1.8米，做大理石台面飘窗").putExtra("fileUrl", file);
        AgreeOrNotActivity agree = Robolectric.buildActivity(AgreeOrNotActivity.class, intent).setup().get();
        View root = agree.getWindow().getDecorView();
        assertEquals("同意方案", MyitemActivityTest.text(root, R.id.title_tv));
        assertEquals("附件：飘窗方案一.pdf", MyitemActivityTest.text(root, R.id.pdf_tv));

        ((EditText) agree.findViewById(R.id.et_comment)).setText("按方案一施工");
        agree.findViewById(R.id.submit_tv).performClick();
        // An activity start is the sign that the reply was applied.
        BackendRule.await(() -> shadowOf(agree).peekNextStartedActivity() != null);
        assertEquals(ChangeSucceedActivity.class.getName(), shadowOf(agree).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已通过", backend.server.store().find("changePlans", "uid", "GP1").get("auditStatus"));
        Map<String, Object> change = backend.server.store().find("projectChanges", "uid", "G1");
        assertEquals("449700360002", change.get("auditStatus"));
        // The amount extra 4200元 is stored without its unit, as 4200.
        assertEquals("4200", change.get("confirmedAddModifyAmount"));
    }
}
