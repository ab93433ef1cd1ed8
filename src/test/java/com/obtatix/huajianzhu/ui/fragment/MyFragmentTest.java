/*
 * Hosts MyFragment in a bare FragmentActivity, signed in or signed out, and checks the points
 * summary, the sign-in gating of its rows and the activities those rows start. Each started
 * activity is captured as an intent, and where the next screen matters it is built from that
 * intent to check what it shows. The main looper is drained after each test and between clicks in
 * one test, because clicks are debounced.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.MyVirtualCurrencyActivity;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Lets ButterKnife's click debouncing re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FragmentActivity host(MyFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSignedInUsersPointsSummary() {
        backend.signIn("13800000000");
        FragmentActivity activity = host(new MyFragment());

        // Only number_tv is awaited, and the other fields are asserted without waiting, so they
        // must be set by the time it shows 90.
        BackendRule.await(() -> "90".equals(text(activity, R.id.number_tv)));
        assertEquals("张先生", text(activity, R.id.log_type));
        assertEquals("下单抵9元", text(activity, R.id.xiadan_tv));
        assertEquals("下单抵扣20积分", text(activity, R.id.centent_tv1));
        assertEquals("每日签到获得10积分", text(activity, R.id.centent_tv2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.huafen_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_zxjl).getVisibility());
        // No dialog may still be showing, so any loading dialog must have been dismissed after the
        // reply.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void signedOutItAsksToSignInAndGatesTheRows() {
        // Without a signIn call the fragment sees no account.
        FragmentActivity activity = host(new MyFragment());

        assertEquals("请登录 / 注册", text(activity, R.id.log_type));
        assertEquals(View.GONE, activity.findViewById(R.id.huafen_rl).getVisibility());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Tapping the name field while signed out starts LoginActivity.
        activity.findViewById(R.id.log_type).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two clicks releases the debounce from the first click; without it the
        // tap on rl_collen would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        // The collection row is gated too and also routes to LoginActivity.
        activity.findViewById(R.id.rl_collen).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensThePagedPointsHistory() {
        backend.signIn("13800000000");
        FragmentActivity activity = host(new MyFragment());
        activity.findViewById(R.id.record_ly).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVirtualCurrencyActivity.class.getName(), next.getComponent().getClassName());

        MyVirtualCurrencyActivity history = Robolectric.buildActivity(MyVirtualCurrencyActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // The history's first page holds three entries, and its header shows the same balance of
        // 90 as the summary.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("90", ((TextView) history.findViewById(R.id.number_tv)).getText().toString());
        // getChildAt returns null until the list is measured and laid out, so an explicit 1000 by
        // 2000 layout gives it children to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Point changes are shown with their sign, -20 in row 0 and +100 in row 2.
        assertEquals("-20", ((TextView) list.getChildAt(0).findViewById(R.id.number_tv)).getText().toString());
        assertEquals("+100", ((TextView) list.getChildAt(2).findViewById(R.id.number_tv)).getText().toString());
    }

    @Test
    public void opensTheSecurityPageTheStandInServes() {
        // No sign-in is needed here, since the security row is not gated.
        FragmentActivity activity = host(new MyFragment());
        activity.findViewById(R.id.rl_4).performClick();
        // The page starts only after a server reply, so the started intent is awaited instead of
        // read at once.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(URLDetailActivity.class.getName(), next.getComponent().getClassName());

        URLDetailActivity page = Robolectric.buildActivity(URLDetailActivity.class, next).setup().get();
        assertEquals("安全中心保障", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The web view loads the page from the backend's baseUrl, so the expected address depends
        // on the running server.
        assertEquals(backend.server.baseUrl() + "pages/security.html",
                shadowOf((WebView) page.findViewById(R.id.view_web)).getLastLoadedUrl());
    }

    @Test
    public void theSecurityRowThatFailsToConnectSaysSoAndOpensNothing() {
        FragmentActivity activity = host(new MyFragment());
        // The server is stopped before the click, so the lookup fails: the toast appears and no
        // activity starts.
        backend.server.stop();
        activity.findViewById(R.id.rl_4).performClick();
        BackendRule.awaitToast("网络异常，请稍后重试");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
