/*
 * Drives DesignStickyActivity1 against the backend that BackendRule supplies: each test signs in,
 * opens a design by intent extras, and checks the result on screen and in the rule's server store.
 * The tests collect a design and then uncollect it, after seeing it in CollectActivity and
 * BrowsingHistoryActivity. They also collect two rows of the similar-designs list, each with its
 * own collection type, and write an evaluation in CommentActivity that the detail then counts. The
 * last one taps share on design M9999 and passes as long as nothing throws. Asynchronous replies
 * are awaited through BackendRule before any assertion.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DesignStickyActivity1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper after each test, so callbacks a test
        // posted last still execute before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity a, int id) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // Returns -1 while no adapter is attached, so an await comparing against 1 or 2 keeps
        // polling instead of throwing NullPointerException before the activity sets its adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aCollectedDesignShowsInCollectionsAndHistory() {
        backend.signIn("13800000000");
        // The collection row checked below must carry the uid extra, M1002, as its relationId.
        Intent open = new Intent().putExtra("uid", "M1002").putExtra("mdUid", "MD1002");
        DesignStickyActivity1 detail = Robolectric.buildActivity(DesignStickyActivity1.class, open).setup().get();
        // The detail loads asynchronously, so the name is awaited first and only then are the
        // other fields read.
        BackendRule.await(() -> "现代简约两层小楼".equals(text(detail, R.id.tv_source_name)));
        assertEquals("框架结构", text(detail, R.id.fieldwork_tv));
        assertEquals("186m²", text(detail, R.id.area_tv));

        detail.findViewById(R.id.btn_collection).performClick();
        List<Map<String, Object>> collections = backend.server.store().table("collections");
        // Polls the shared collections table until one row links M1002 to type superiorDesign and
        // to U10001, the user code that signing in with this phone gives throughout these tests.
        BackendRule.await(() -> collections.stream().anyMatch(c -> "M1002".equals(c.get("relationId"))
                && "superiorDesign".equals(c.get("collectionType")) && "U10001".equals(c.get("userCode"))));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView designs = collect.findViewById(R.id.house_collect_recyclerview);
        BackendRule.await(() -> count(designs) == 1);
        // Measuring and laying out the list at 1000x3000 makes it create child views; without
        // this, getChildAt(0) returns null.
        designs.measure(0, 0);
        designs.layout(0, 0, 1000, 3000);
        assertEquals("现代简约两层小楼", ((TextView) designs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        BrowsingHistoryActivity history = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        RecyclerView viewed = history.findViewById(R.id.browsing_history_recycleview);
        // The design opened at the start of the test is the single entry in the browsing history.
        BackendRule.await(() -> count(viewed) == 1);

        DesignStickyActivity1 again = Robolectric.buildActivity(DesignStickyActivity1.class, open).setup().get();
        BackendRule.await(() -> "现代简约两层小楼".equals(text(again, R.id.tv_source_name)));
        // A second click on the same button toggles the state, so the row added earlier is removed
        // and the table ends empty.
        again.findViewById(R.id.btn_collection).performClick();
        BackendRule.await(collections::isEmpty);
    }

    @Test
    public void eachSimilarDesignsStarCollectsThatDesignWithItsType() {
        backend.signIn("13800000000");
        DesignStickyActivity1 detail = Robolectric.buildActivity(DesignStickyActivity1.class,
                new Intent().putExtra("uid", "M1002")).setup().get();
        RecyclerView similar = detail.findViewById(R.id.may_love_recycle);
        // The similar-designs list holds two rows, and the comment below gives their order.
        BackendRule.await(() -> count(similar) == 2);
        // M1001 is a superiorDesign bound before M1003, a classicCase; both start uncollected
        Rows.of(similar, 0).findViewById(R.id.collect_img).performClick();
        // Waiting for the first collect's reply before the second tap keeps the two requests from
        // overlapping.
        BackendRule.awaitReplies();
        Rows.of(similar, 1).findViewById(R.id.collect_img).performClick();
        BackendRule.awaitReplies();
        assertEquals("superiorDesign", backend.server.store().find("collections", "relationId", "M1001").get("collectionType"));
        assertEquals("classicCase", backend.server.store().find("collections", "relationId", "M1003").get("collectionType"));
    }

    @Test
    public void writesAnEvaluationThatTheDesignThenShows() {
        backend.signIn("13800000000");
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("uid", "M1002")).setup().get();
        comment.findViewById(R.id.submit_tv).performClick();
        // An empty submit is refused with a prompt toast before any text is entered.
        BackendRule.awaitToast("请输入评价内容");
        ((EditText) comment.findViewById(R.id.et)).setText("露台很大，适合晒粮食。");
        comment.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("评价成功");

        DesignStickyActivity1 detail = Robolectric.buildActivity(DesignStickyActivity1.class,
                new Intent().putExtra("uid", "M1002")).setup().get();
        // After the one evaluation, a new detail screen counts one real evaluation and shows a
        // composite score of 5.0.
        BackendRule.await(() -> "1条真实评价".equals(text(detail, R.id.strip_number)));
        assertEquals("5.0", text(detail, R.id.comprehensive_tv));
    }

    @Test
    public void aDesignThatIsGoneIgnoresShare() {
        backend.signIn("13800000000");
        DesignStickyActivity1 design = Robolectric.buildActivity(DesignStickyActivity1.class,
                new Intent().putExtra("uid", "M9999")).setup().get();
        // The detail request for M9999 is allowed to finish first, so the share tap happens after
        // its reply has been handled.
        BackendRule.awaitReplies();
        design.findViewById(R.id.btn_share).performClick();
        BackendRule.awaitReplies();
    }
}
