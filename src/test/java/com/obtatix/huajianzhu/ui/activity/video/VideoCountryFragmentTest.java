/*
 * Hosts VideoCountryFragment in a plain FragmentActivity and checks the video feed against the
 * test backend. Covered are the category tabs, the played video path, likes, collections, shares,
 * three levels of comments and paging. The helpers read the first attached page of the feed and
 * the live rows of the store. Tests compare screen counts with the store's counts and create a new
 * host to prove that a change survives a reload. Tests that need a signed-in user call signIn
 * before host(), because the fragment reads the user when it binds.
 */
package com.obtatix.huajianzhu.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.VideoDetailsAdapter1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoCountryFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The tab as MainActivity hosts it, in a plain activity; returns once tabs and the first page show. */
    private FragmentActivity host() {
        // commitNow attaches the fragment synchronously, so its views can be looked up at once.
        // The wait needs all four tabs and at least one attached page.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoCountryFragment()).commitNow();
        RecyclerView titles = activity.findViewById(R.id.title_lv);
        RecyclerView feed = activity.findViewById(R.id.recycler);
        BackendRule.await(() -> titles.getChildCount() == 4 && feed.getChildCount() > 0);
        // The feed is requested twice, once from onStart and once from the tabs' reply, so waiting
        // for both keeps a late reply from rebinding pages mid-test.
        BackendRule.awaitReplies(); // onStart and the tabs' reply both load the feed
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached child, which after a scroll is the page at the top, not adapter
     * position 0.
     */
    private static View page(FragmentActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0);
    }

    private static int icon(View root, int id) {
        // Returns the resource id the image's drawable was created from, so the test can compare
        // it with R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Map<String, Object> video(String id) {
        // Returns the live store row; the tests read counts from it and write to it to change what
        // the server serves.
        return backend.server.store().find("videos", "id", id);
    }

    @Test
    public void categoryTabsFilterTheFeedAndEachPagePlaysTheServedVideo() {
        FragmentActivity activity = host();
        RecyclerView titles = activity.findViewById(R.id.title_lv);
        RecyclerView feed = activity.findViewById(R.id.recycler);
        assertEquals("全部", text(titles.getChildAt(0), R.id.item_name_tv));
        // The first tab is the unfiltered one and shows all three seeded videos. The second tab
        // narrows the feed to one video and the third to two.
        assertEquals(3, feed.getAdapter().getItemCount());

        titles.getChildAt(2).performClick();
        BackendRule.await(() -> feed.getAdapter().getItemCount() == 1);
        assertEquals("地砖铺贴找平工艺", text(page(activity), R.id.tv_content));

        titles.getChildAt(1).performClick();
        BackendRule.await(() -> feed.getAdapter().getItemCount() == 2);
        assertEquals("卫生间防水闭水试验", text(page(activity), R.id.tv_content));
        // After scrolling to position 1, the top page's title changes once it rebinds. Its
        // VideoView path must be the server base URL plus media/sample.mp4.
        feed.scrollToPosition(1);
        BackendRule.await(() -> "水电开槽与布管规范".equals(text(page(activity), R.id.tv_content)));
        VideoView player = page(activity).findViewById(R.id.vi_htmlurl);
        assertEquals(backend.server.baseUrl() + "media/sample.mp4", shadowOf(player).getVideoPath());
    }

    @Test
    public void likeAndCollectNeedASignInAndStickAfterReload() {
        FragmentActivity signedOut = host();
        page(signedOut).findViewById(R.id.like_ly).performClick();
        // A like by a signed-out user does nothing but open LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        backend.signIn("13800000000");
        // A new host after signIn binds with the user. Liking raises the shown count to 8,
        // collecting raises it to 3, and the store holds 8 as a Long.
        View page = page(host());
        page.findViewById(R.id.like_ly).performClick();
        BackendRule.await(() -> "8".equals(text(page, R.id.like_number)));
        page.findViewById(R.id.collect_ly).performClick();
        BackendRule.await(() -> "3".equals(text(page, R.id.collect_number)));
        assertEquals(8L, video("V1003").get("likeNumber"));

        // A third host reloads from the server, so the counts and the filled like and collect
        // icons must come from stored state, not from the earlier views.
        View reloaded = page(host());
        assertEquals("8", text(reloaded, R.id.like_number));
        assertEquals("3", text(reloaded, R.id.collect_number));
        assertEquals(R.drawable.icon_like_de, icon(reloaded, R.id.like_img));
        assertEquals(R.drawable.icon_collect_de, icon(reloaded, R.id.collect_img));
    }

    @Test
    public void shareGoesToWeChatAndCountsInTheStore() throws Exception {
        FragmentActivity activity = host();
        View page = page(activity);
        // the share card's thumbnail is the video's still frame, fetched in the background into the page's holder when it binds
        Field thumbnail = VideoDetailsAdapter1.ShowPicOneHolder.class.getDeclaredField("thumbBitmap");
        thumbnail.setAccessible(true);
        Object holder = ((RecyclerView) activity.findViewById(R.id.recycler)).getChildViewHolder(page);
        BackendRule.await(() -> get(thumbnail, holder) != null);
        page.findViewById(R.id.share_ly).performClick();
        BackendRule.await(() -> "2".equals(text(page, R.id.share_number)));
        // One successful share raises the shown count from 1 to 2 and the store's forwardNumber to
        // 2.
        assertEquals(2L, video("V1003").get("forwardNumber"));
    }

    @Test
    public void aShareWhoseStillFrameFailedToLoadIsIgnored() {
        // Pointing the top video at a file the server lacks makes its still frame fail to load, so
        // the share click must change neither the shown count nor the stored one.
        video("V1003").put("html", backend.server.baseUrl() + "media/missing.mp4");
        View page = page(host());
        page.findViewById(R.id.share_ly).performClick();
        BackendRule.awaitReplies();
        assertEquals("1", text(page, R.id.share_number));
        assertEquals(1L, video("V1003").get("forwardNumber"));
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError so that the reflective read
     * can be used inside an await lambda.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void commentsAndRepliesAreWrittenInThreeLevelsAndLiked() {
        backend.signIn("13800000000");
        page(host()).findViewById(R.id.comment_ly).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.comment_lv);
        // Submitting with an empty input only raises a toast. A typed comment then appears as the
        // single row, and liking it shows 1.
        comments.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("请输入评论内容");
        ((EditText) comments.findViewById(R.id.input_et)).setText("找平用什么工具？");
        comments.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> list.getChildCount() == 1);
        assertEquals("找平用什么工具？", text(list.getChildAt(0), R.id.comment_tv));
        list.getChildAt(0).findViewById(R.id.like_ly).performClick();
        BackendRule.await(() -> "1".equals(text(list.getChildAt(0), R.id.like_number)));

        // Each reply button opens a new dialog, so getLatestDialog returns the reply dialog, and
        // later the third-level one.
        list.getChildAt(0).findViewById(R.id.reply_tv).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        RecyclerView replyList = replies.findViewById(R.id.comment_lv);
        ((EditText) replies.findViewById(R.id.input_et)).setText("用激光水平仪");
        replies.findViewById(R.id.submit_tv).performClick();
        BackendRule.await(() -> replyList.getChildCount() == 1);
        assertEquals("用激光水平仪", text(replyList.getChildAt(0), R.id.comment_tv));
        assertEquals("回复（1条）", text(replies.getWindow().getDecorView(), R.id.comment_number));
        // The reply dialog's header is the first comment, already liked once, so this click drops
        // its count from 1 to 0.
        replies.findViewById(R.id.like_ly).performClick(); // the header is the comment liked above: this undoes it
        BackendRule.await(() -> "0".equals(text(replies.getWindow().getDecorView(), R.id.like_number)));

        replyList.getChildAt(0).findViewById(R.id.reply_tv).performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        BackendRule.await(() -> "用激光水平仪".equals(text(third.getWindow().getDecorView(), R.id.comment_tv)));

        // The store must hold exactly the comment and its reply, with the reply's supUid equal to
        // the comment's uid. The video's commentsNumber must be 2.
        List<Map<String, Object>> rows = backend.server.store().table("videoComments");
        assertEquals(2, rows.size());
        assertEquals("V1003", rows.get(1).get("videoId"));
        assertEquals(rows.get(0).get("uid"), rows.get(1).get("supUid"));
        assertEquals(2L, video("V1003").get("commentsNumber"));
    }

    @Test
    public void theRepliedCommentCanBeLikedBeforeItsRepliesLoad() {
        backend.signIn("13800000000");
        // A top-level comment by another user, with supUid "0", is seeded so that the reply dialog
        // opens on a comment the signed-in user has not liked.
        backend.server.store().insert("videoComments", "uid", Store.map("videoId", "V1003", "supUid", "0",
                "userCode", "U10002", "content", "找平用什么工具？", "createDate", 1L, "likeNum", 0L));
        page(host()).findViewById(R.id.comment_ly).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.comment_lv);
        BackendRule.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.reply_tv).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        // The like must count even though the reply dialog's thread has not yet arrived from the
        // server.
        replies.findViewById(R.id.like_ly).performClick(); // at once, before the thread's reply
        BackendRule.await(() -> "1".equals(text(replies.getWindow().getDecorView(), R.id.like_number)));
    }

    /** Thirty videos older than the seed's three, so the feed's first page of thirty is full and a second follows. */
    private void fillTheFeed() {
        for (int i = 0; i < 30; i++) {
            backend.server.store().insert("videos", "id", Store.map("name", "墙面找平" + i, "type", "449700280001",
                    "html", backend.server.baseUrl() + "media/sample.mp4", "createBy", "花间住工程部", "createDate", 1L,
                    "likeNumber", 0L, "collectNumber", 0L, "commentsNumber", 0L, "forwardNumber", 0L, "isDelete", "0"));
        }
    }

    @Test
    public void theFeedLoadsItsNextPageAfterAVideosCommentsWereOpened() {
        fillTheFeed();
        FragmentActivity activity = host();
        RecyclerView feed = activity.findViewById(R.id.recycler);
        // The comment dialog is opened and closed first, so the feed's paging must still work
        // after a comment list has been used.
        page(activity).findViewById(R.id.comment_ly).performClick();
        BackendRule.awaitReplies();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_img).performClick();
        // Position 28 of the first 30 videos is shown first, and then a large scroll reaches the
        // end, which must append the last three videos for 33 in all.
        feed.scrollToPosition(28);
        BackendRule.await(() -> feed.getChildCount() > 0);
        feed.scrollBy(0, 100000);
        BackendRule.await(() -> feed.getAdapter().getItemCount() == 33);
    }

    @Test
    public void scrollingALongCommentListLoadsNoFurtherVideos() {
        fillTheFeed();
        // Thirty top-level comments on V1003 make the comment list long enough to scroll to its
        // end.
        for (int i = 0; i < 30; i++) {
            backend.server.store().insert("videoComments", "uid", Store.map("videoId", "V1003", "supUid", "0",
                    "userCode", "U10002", "content", "评论" + i, "createDate", 1L, "likeNum", 0L));
        }
        FragmentActivity activity = host();
        page(activity).findViewById(R.id.comment_ly).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.comment_lv);
        BackendRule.await(() -> list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        BackendRule.awaitReplies();
        // Scrolling the comment list must not trigger the feed's paging, so the feed stays at its
        // first page of 30.
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
