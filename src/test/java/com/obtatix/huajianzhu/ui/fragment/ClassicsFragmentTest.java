/*
 * Checks that ClassicsFragment clears its pull-to-refresh spinner when the refresh request cannot
 * reach the server.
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
import org.robolectric.RobolectricTestRunner;

/** The collected classic cases page of the collections screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassicsFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aRefreshThatFailsToConnectStopsItsSpinner() {
        backend.signIn("13800000000");
        ClassicsFragment fragment = new ClassicsFragment();
        FragmentActivity activity = HomePageFragment1Test.host(fragment);
        // The first load has to finish before the server stops, so only the refresh meets the
        // failure.
        BackendRule.awaitReplies();

        backend.server.stop();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // The spinner is turned on by hand to mimic a pull. Once requestDataRefresh's failed reply
        // has been handled, the spinner must be off.
        refresh.setRefreshing(true);
        fragment.requestDataRefresh();
        BackendRule.awaitReplies();
        assertFalse(refresh.isRefreshing());
    }
}
