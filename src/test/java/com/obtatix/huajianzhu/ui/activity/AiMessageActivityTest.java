/*
 * Drives the AI message screen against the rule's local backend and checks one case: a preset
 * question tapped while signed out is still added to the chat as the user's own bubble, with its
 * failure marker shown. The test waits for the preset list and for pending replies before tapping
 * so the click does not race the first load.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class AiMessageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPresetQuestionAskedSignedOutStaysShownAndIsMarkedFailed() {
        // Clearing the saved local user is what makes the question's request end in the sign-in
        // toast.
        SPUitl.saveLocalUser(null);
        AiMessageActivity activity = Robolectric.buildActivity(AiMessageActivity.class).setup().get();
        RecyclerView presets = activity.findViewById(R.id.recyclerview1);
        RecyclerView chat = activity.findViewById(R.id.recyclerview2);
        BackendRule.await(() -> presets.getAdapter().getItemCount() == 3);
        BackendRule.awaitReplies();

        // Row 1 of the three presets holds the question asserted below.
        Rows.of(presets, 1).findViewById(R.id.rl_bg).performClick();
        BackendRule.awaitToast("请先登录");
        BackendRule.awaitReplies();
        // Only the user's bubble is expected, so no answer row is added after the failure.
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals("建房大概需要多长时间？", ((TextView) Rows.of(chat, 0).findViewById(R.id.right_content)).getText().toString());
        assertEquals(View.VISIBLE, Rows.of(chat, 0).findViewById(R.id.shibai_tv).getVisibility());
    }
}
