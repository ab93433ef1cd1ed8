package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AiMessageActivity1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Measures with UNSPECIFIED specs and lays the list out 4000 px tall so the row at position
     * gets bound. A position outside that layout has no holder, and the call fails.
     */
    static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void answersAQuestionWithTheDesignItNamesAndOpensIt() {
        backend.signIn("13800000000");
        AiMessageActivity1 activity = Robolectric.buildActivity(AiMessageActivity1.class).setup().get();
        RecyclerView presets = activity.findViewById(R.id.recyclerview1);
        RecyclerView chat = activity.findViewById(R.id.recyclerview2);
        // the preset questions and the earlier conversation load from the stand-in
        BackendRule.await(() -> presets.getAdapter().getItemCount() == 3 && chat.getAdapter().getItemCount() == 2);

        // the bound views: the chat rows hold views of the same ids
        activity.et_input.setText("想看看新中式的房子");
        activity.send_tv.performClick();
        // Two earlier messages plus the question and its answer make four rows.
        BackendRule.await(() -> chat.getAdapter().getItemCount() == 4);
        assertEquals("想看看新中式的房子", row(chat, 2, R.id.right_content).getText().toString());
        assertEquals("新中式三合院", row(chat, 3, R.id.left_content).getText().toString());
        List<Map<String, Object>> stored = backend.server.store().table("consultMessages");
        // The question sits one row before the end of the stored messages.
        assertEquals("想看看新中式的房子", stored.get(stored.size() - 2).get("content"));

        ((android.view.View) row(chat, 3, R.id.left_content).getParent()).performClick();
        // Tapping the parent of the answer row opens the design it names, passed by uid.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignStickyActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("M1001", next.getStringExtra("uid"));

        // a preset question is answered from the stand-in's texts
        presets.measure(0, 0);
        // The presets list must be laid out before findViewHolderForAdapterPosition can find a
        // holder.
        presets.layout(0, 0, 1000, 1000);
        presets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_bg).performClick();
        // The preset question and its answer bring the chat to six rows.
        BackendRule.await(() -> chat.getAdapter().getItemCount() == 6);
        assertTrue(row(chat, 5, R.id.left_content).getText().toString().startsWith("两层主体结构约需60至90天"));
    }

    @Test
    public void aPresetQuestionAskedSignedOutStaysShownAndIsMarkedFailed() {
        // Saving null removes the signed-in user.
        SPUitl.saveLocalUser(null);
        AiMessageActivity1 activity = Robolectric.buildActivity(AiMessageActivity1.class).setup().get();
        RecyclerView presets = activity.findViewById(R.id.recyclerview1);
        RecyclerView chat = activity.findViewById(R.id.recyclerview2);
        BackendRule.await(() -> presets.getAdapter().getItemCount() == 3);
        // Waits for the history request too, so the chat count below holds only what the tap adds.
        BackendRule.awaitReplies();

        Rows.of(presets, 1).findViewById(R.id.rl_bg).performClick();
        BackendRule.awaitToast("请先登录");
        BackendRule.awaitReplies();
        // Only the question row is there, with no answer, and shibai_tv shows on it.
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals("建房大概需要多长时间？", row(chat, 0, R.id.right_content).getText().toString());
        assertEquals(View.VISIBLE, row(chat, 0, R.id.shibai_tv).getVisibility());
    }
}
