/*
 * Checks FeedbackActivity's length rule and its submission. A three-character text is refused at
 * once with the 20-character toast. A longer text is posted and becomes the single feedback row,
 * carrying the signed-in user's code.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsFeedbackOfTwentyCharactersAndRefusesShorterText() {
        backend.signIn("13800000000");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText et = activity.findViewById(R.id.et);
        List<Map<String, Object>> rows = backend.server.store().table("feedback");

        et.setText("太短了");
        activity.findViewById(R.id.submit_tv).performClick();
        // The refusal is checked right after the click, with no wait.
        assertEquals("内容至少20个字", ShadowToast.getTextOfLatestToast());

        // 28 characters counting punctuation, above the 20-character minimum.
        String content = "施工进度很及时，客服回复也很快，希望报价单能再详细一些。";
        et.setText(content);
        activity.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("反馈成功！");
        // rows was taken before submitting and is read afterwards, so this check relies on table
        // returning the store's own list.
        assertEquals(1, rows.size());
        assertEquals(content, rows.get(0).get("content"));
        assertEquals("U10001", rows.get(0).get("userCode"));
    }
}
