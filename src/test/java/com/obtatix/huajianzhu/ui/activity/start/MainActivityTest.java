/*
 * Starts MainActivity against the test backend and checks the launch behaviour. The home page is
 * the first fragment. The update check on launch reads the "update" row of the store's settings
 * table, so tests change that row before start() to choose between no dialog, an optional
 * AlertDialog and a forced MyDialog. The last test checks which bottom tabs send a signed-out user
 * to login.
 */
package com.obtatix.huajianzhu.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.widget.MyDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs the full create, start and resume cycle, so the launch update check and the home page's
     * first load are both under way when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The showing dialog of this type (the pages' loading dialogs show too). */
    private static Dialog shown(Class<? extends Dialog> type) {
        // ShadowDialog keeps every dialog ever shown, including dismissed ones, so both the type
        // and isShowing are checked; the first match wins, and null means none is showing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    private Map<String, Object> update() {
        // The tests write into the returned map to change what the server reports about updates,
        // so it must be changed before start() triggers the check.
        return backend.server.store().find("settings", "key", "update");
    }

    @Test
    public void sameVersionStartsOnTheHomeTabWithoutUpdateDialog() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomePageFragment1);
        BackendRule.await(() -> ((RecyclerView) activity.findViewById(R.id.lengthways_rv)).getAdapter().getItemCount() > 0);
        // The feed having loaded does not prove the update reply has been handled, so the test
        // also waits 1.5 s of wall time before asserting that no dialog appeared.
        long deadline = System.currentTimeMillis() + 1500;
        BackendRule.await(() -> System.currentTimeMillis() > deadline);
        assertNull(shown(AlertDialog.class));
        assertNull(shown(MyDialog.class));
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsItFromTheStandIn() {
        update().put("version", "1.0.1");
        MainActivity activity = start();
        BackendRule.await(() -> shown(AlertDialog.class) != null);
        Dialog dialog = shown(AlertDialog.class);
        // The remarks are rendered with line breaks, so they are stripped before comparing with
        // the expected single-line text.
        assertEquals("1. 首页设计加载更快2. 修复已知问题", ((TextView) dialog.findViewById(R.id.tv_remarks)).getText().toString().replace("\n", ""));

        dialog.findViewById(R.id.tv_yes).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the wait can poll until the install
        // Intent arrives; getNextStartedActivity then takes it.
        BackendRule.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Intent must carry the APK MIME type, and the downloaded file must exist in
        // the external cache with a non-zero length.
        assertTrue(new File(activity.getExternalCacheDir(), "app-update.apk").length() > 0);
    }

    @Test
    public void forcedUpdateOnlyOffersTheDownload() {
        update().put("version", "2.0.0");
        // With isUpdate set to "1" the update is forced: the dialog keeps its download button, has
        // no cancel view and cannot be cancelled.
        update().put("isUpdate", "1");
        start();
        BackendRule.await(() -> shown(MyDialog.class) != null);
        Dialog dialog = shown(MyDialog.class);
        assertTrue(dialog.findViewById(R.id.tv_yes).isShown());
        assertNull(dialog.findViewById(R.id.tv_cancel));
        assertEquals(false, shadowOf(dialog).isCancelable());
    }

    @Test
    public void cartAndProjectTabsNeedASignedInUser() {
        MainActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.mainTabBar);
        // Tab 1 starts nothing for a signed-out user, while tab 2 sends them to LoginActivity with
        // type "5" and finishes the main screen.
        tabs.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        tabs.getChildAt(2).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("5", login.getStringExtra("type"));
        assertTrue(activity.isFinishing());

        // The first MainActivity is finishing, so after signing in a fresh one is started; on it,
        // tab 3 opens in place and starts no other activity.
        backend.signIn("13800000000");
        MainActivity signedIn = start();
        ((ViewGroup) signedIn.findViewById(R.id.mainTabBar)).getChildAt(3).performClick();
        assertNull(shadowOf(signedIn).getNextStartedActivity());
    }
}
