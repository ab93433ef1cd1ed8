/*
 * Signs in as an account that receives questions and checks that the consult record list shows the
 * asker and the question. It then follows the row into the message thread, started with the
 * asker's user code, and checks where each message is placed. The row read through getChildAt
 * needs the manual measure and layout.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultRecordActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aConsultantSeesWhoAskedAndReadsTheConversation() {
        backend.signIn("13900000000");
        ConsultRecordActivity records = Robolectric.buildActivity(ConsultRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("张先生", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("建一栋两层房子要多少钱？", ((TextView) list.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        // The thread is keyed by the asker's user code, carried as the userCode extra.
        assertEquals("U10001", next.getStringExtra("userCode"));
        UIMessageActivity thread = Robolectric.buildActivity(UIMessageActivity.class, next).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recyclerview);
        BackendRule.await(() -> messages.getAdapter().getItemCount() == 2);
        // the question shows in the left half, the answer in the right half's bubble
        TextView question = Rows.of(messages, 0).findViewById(R.id.right_content);
        assertEquals("建一栋两层房子要多少钱？", question.getText().toString());
        // isShown is checked as well as the text, because each row holds both bubble views and
        // only the used side should be visible.
        assertTrue(question.isShown());
        TextView answer = Rows.of(messages, 1).findViewById(R.id.left_content);
        assertTrue(answer.isShown() && answer.getText().toString().startsWith("两层自建房一般按每平方米1500至2500元估算"));
    }
}
