/*
 * Checks the video detail screen against the test backend. The first case inserts a stored like
 * flag before the screen opens and checks the like and collect icons and the player path. It then
 * collects the video and posts a comment through the comment dialog, and confirms both the shown
 * values and the rows the backend stored. The second case checks that each share raises the shown
 * share count by one.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns the drawable resource id an ImageView's image was created from, so icons can be
     * compared by id.
     */
    private static int icon(VideoDetailsActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsOneVideoWithTheStoredFlagsAndTakesACollectAndAComment() {
        backend.signIn("13800000000");
        // A videoLike row for V1002 is stored before the screen opens, so the icons below reflect
        // that stored flag: icon_like_de for like and icon_collect for collect.
        backend.server.store().insert("collections", "id",
                Store.map("userCode", "U10001", "collectionType", "videoLike", "relationId", "V1002"));
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("id", "V1002")).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        BackendRule.await(() -> content.getText().toString().contains("卫生间防水闭水试验"));
        assertEquals(R.drawable.icon_like_de, icon(activity, R.id.like_img));
        assertEquals(R.drawable.icon_collect, icon(activity, R.id.collect_img));
        VideoView player = activity.findViewById(R.id.video_item_player);
        // The player path is the backend base URL followed by media/sample.mp4.
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", shadowOf(player).getVideoPath());

        activity.findViewById(R.id.collect_ly).performClick();
        TextView collects = activity.findViewById(R.id.collect_number);
        // After the collect tap, the shown count becomes 9 once the reply arrives.
        BackendRule.await(() -> "9".equals(collects.getText().toString()));

        activity.findViewById(R.id.comment_ly).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.comment_lv);
        ((EditText) comments.findViewById(R.id.input_et)).setText("闭水要放多久？");
        // The comment typed in the dialog is submitted, and the dialog's list then shows one row
        // with that text.
        comments.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("闭水要放多久？", ((TextView) list.getChildAt(0).findViewById(R.id.comment_tv)).getText().toString());

        List<Map<String, Object>> rows = backend.server.store().table("videoComments");
        assertEquals("V1002", rows.get(0).get("videoId"));
        // The comment is stored against V1002, and exactly one videoCollect row exists for it, the
        // one the collect tap added.
        assertEquals(1, backend.server.store().filter("collections",
                row -> "videoCollect".equals(row.get("collectionType")) && "V1002".equals(row.get("relationId"))).size());
    }

    @Test
    public void eachShareAddsOneToTheShownCount() {
        backend.signIn("13800000000");
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("id", "V1002")).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        BackendRule.await(() -> content.getText().toString().contains("卫生间防水闭水试验"));
        TextView shares = activity.findViewById(R.id.share_number);
        // The starting count is whatever the backend returned, so the final check is relative to
        // it.
        int loaded = Integer.parseInt(shares.getText().toString());

        // the share card's thumbnail is fetched in the background
        BackendRule.await(() -> ReflectionHelpers.getField(activity, "imgBitmap") != null);
        // Each tap waits for its reply before the next one, so two taps must show loaded + 2.
        activity.findViewById(R.id.share_ly).performClick();
        BackendRule.awaitReplies();
        activity.findViewById(R.id.share_ly).performClick();
        BackendRule.awaitReplies();
        assertEquals(String.valueOf(loaded + 2), shares.getText().toString());
    }
}
