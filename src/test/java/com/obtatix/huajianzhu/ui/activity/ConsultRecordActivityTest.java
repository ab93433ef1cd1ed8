package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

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
        assertEquals("U10001", next.getStringExtra("userCode"));
        UIMessageActivity thread = Robolectric.buildActivity(UIMessageActivity.class, next).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recyclerview);
        BackendRule.await(() -> messages.getAdapter().getItemCount() == 2);
    }
}
