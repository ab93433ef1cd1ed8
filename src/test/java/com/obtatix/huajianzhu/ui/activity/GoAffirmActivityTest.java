package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;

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
public class GoAffirmActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void handlesAToDoOfTheProject() {
        backend.signIn("13800000000");
        Intent intent = new Intent().putExtra("uid", "TD1").putExtra("projectCode", "P1001");
        GoAffirmActivity affirm = Robolectric.buildActivity(GoAffirmActivity.class, intent).setup().get();
        View root = affirm.getWindow().getDecorView();
        // MyitemActivityTest.text takes a root view, so the window's decor view is passed; the
        // name loads asynchronously.
        BackendRule.await(() -> "张先生现代简约两层别墅".equals(MyitemActivityTest.text(root, R.id.head_time)));

        ((EditText) affirm.findViewById(R.id.et_hoursing_comment)).setText("资料齐全，同意");
        affirm.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("提交成功！");
        // The to-do is looked up by its uid, TD1, the same value passed in the intent.
        Map<String, Object> todo = backend.server.store().find("todos", "uid", "TD1");
        assertEquals("1", todo.get("status"));
        assertEquals("agree", todo.get("handleType"));
        assertEquals("资料齐全，同意", todo.get("handleContent"));
    }
}
