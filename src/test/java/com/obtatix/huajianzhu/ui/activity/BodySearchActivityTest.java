/*
 * Checks the video search screen opened from the first home-page fragment. The fragment's keyword
 * box and floor buttons start the search activity, and the tests build that activity from the
 * intent the home activity emitted. One test follows the keyword and one-floor searches into
 * result lists and then retypes in the search screen's own input. The other stops the backend
 * before opening and expects a network error toast and an empty list.
 */
package com.obtatix.huajianzhu.ui.activity;

import static com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodySearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Taps the given home button and builds the search activity from the next started intent, so
     * extras set by the home page carry through; returns its result list. Each call uses up one
     * started intent, so it must directly follow its own click.
     */
    private static RecyclerView open(FragmentActivity home, int button) {
        home.findViewById(button).performClick();
        BodySearchActivity activity = Robolectric.buildActivity(BodySearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        return activity.findViewById(R.id.video_recycle);
    }

    @Test
    public void searchesByTheHomePagesKeywordAndByFloorCount() {
        FragmentActivity home = HomePageFragment1Test.host(new HomePageFragment1());
        ((EditText) home.findViewById(R.id.et_hourse)).setText("现代");
        RecyclerView byKeyword = open(home, R.id.serch_tv);
        BackendRule.await(() -> byKeyword.getAdapter().getItemCount() == 2);
        assertEquals("现代简约两层别墅", text(byKeyword, 0, R.id.title_tv));
        assertEquals("现代简约一层平房", text(byKeyword, 1, R.id.title_tv));

        RecyclerView oneFloor = open(home, R.id.one_tv);
        BackendRule.await(() -> oneFloor.getAdapter().getItemCount() == 2);
        assertEquals("新中式一层小院", text(oneFloor, 0, R.id.title_tv));
        assertEquals("现代简约一层平房", text(oneFloor, 1, R.id.title_tv));

        // The search screen's own input filters as its text changes: one match for the first word,
        // then none for a word absent from the data.
        EditText input = byKeyword.getRootView().findViewById(R.id.input_et);
        input.setText("合院");
        BackendRule.await(() -> byKeyword.getAdapter().getItemCount() == 1);
        input.setText("城堡");
        BackendRule.await(() -> byKeyword.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aTagListThatFailsToConnectSaysSo() {
        FragmentActivity home = HomePageFragment1Test.host(new HomePageFragment1());
        // Letting the home page's own requests finish first means only the search screen's request
        // meets the stopped server.
        BackendRule.awaitReplies();
        backend.server.stop();
        RecyclerView videos = open(home, R.id.serch_tv);
        BackendRule.awaitToast("网络异常，请稍后重试");
        assertEquals(0, videos.getAdapter().getItemCount());
    }
}
