/*
 * Hosts AiMessageFragment and NullFragment in a plain FragmentActivity. The first test asks a
 * preset question and then a typed question, and checks both the chat rows and the consultMessages
 * table that the backend writes. The second test checks that NullFragment starts
 * AiMessageActivity1 when it is first shown, does nothing when hidden, and starts it again when
 * shown again.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.ui.activity.AiMessageActivity1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The AI consultant's pages held by the host (no screen of the app shows them). */
@RunWith(RobolectricTestRunner.class)
public class AiMessageFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void asksAPresetQuestionAndGetsTheStoredAnswer() {
        // The chat needs a signed-in user, so signIn runs before the fragment is attached.
        backend.signIn("13800000000");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AiMessageFragment page = new AiMessageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView presets = activity.findViewById(R.id.recyclerview1);
        RecyclerView chat = activity.findViewById(R.id.recyclerview2);
        // The page starts with three presets and two chat rows; each question then adds two rows,
        // a question and an answer.
        BackendRule.await(() -> presets.getAdapter().getItemCount() == 3 && chat.getAdapter().getItemCount() == 2);
        assertEquals("建房大概需要多长时间？", ((TextView) Rows.of(presets, 1).findViewById(R.id.tv_tag)).getText().toString());

        // The click target is the preset row's rl_bg view, not the row itself. Its text becomes
        // the question at chat position 2, and the answer follows at position 3.
        Rows.of(presets, 1).findViewById(R.id.rl_bg).performClick();
        BackendRule.await(() -> chat.getAdapter().getItemCount() == 4);
        assertEquals("建房大概需要多长时间？", ((TextView) Rows.of(chat, 2).findViewById(R.id.right_content)).getText().toString());
        String answer = ((TextView) Rows.of(chat, 3).findViewById(R.id.left_content)).getText().toString();
        List<Map<String, Object>> stored = backend.server.store().table("consultMessages");
        // The last two stored messages are the question and the answer. The shown answer only has
        // to start with the stored text, since the row may carry more after it.
        assertEquals("建房大概需要多长时间？", stored.get(stored.size() - 2).get("content"));
        assertTrue(answer.startsWith((String) stored.get(stored.size() - 1).get("content")));

        // the bound views: the chat rows hold views of the same ids
        page.et_input.setText("想看看新中式的房子");
        // A typed message goes through the same send path, and the answer at row 5 must name a
        // house.
        page.send_tv.performClick();
        BackendRule.await(() -> chat.getAdapter().getItemCount() == 6);
        assertEquals("新中式三合院", ((TextView) Rows.of(chat, 5).findViewById(R.id.left_content)).getText().toString());
    }

    @Test
    public void theEmptyPageOpensTheConsultantWheneverItIsShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NullFragment page = new NullFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Adding the page starts AiMessageActivity1 at once.
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiMessageActivity1.class.getName(), first.getComponent().getClassName());

        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        // Hiding the page starts nothing; showing it again starts the consultant a second time.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(AiMessageActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
