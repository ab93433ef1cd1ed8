/*
 * Robolectric test that VideoListFragment clears its pull-to-refresh spinner when the refresh
 * request cannot reach BackendRule's server.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collected videos page of the collections screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPullToRefreshThatFailsToConnectStopsTheSpinner() {
        backend.signIn("13800000000");
        VideoListFragment videos = new VideoListFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views, the swipe layout among them, can
        // be looked up right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        // The first load is awaited before the server stops, so the refresh is the only request
        // that fails.
        BackendRule.awaitReplies();
        backend.server.stop();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true); // as a pull does before it calls the refresh
        videos.requestDataRefresh();
        BackendRule.awaitReplies();
        assertFalse(swipe.isRefreshing());
    }
}
