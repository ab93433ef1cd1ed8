/*
 * Opens the settings screen as a signed-in user and checks that the privacy and protocol links
 * each start their screen. It also checks that signing out clears the stored user and the app's
 * user code and then closes the screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void opensThePoliciesAndSignsOut() {
        backend.signIn("13800000000");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // getNextStartedActivity consumes the intent it returns, so each check sees only the start
        // caused by the click just before it.
        activity.findViewById(R.id.privacy_tv).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.protocol_tv).performClick();
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signing out clears the stored local user and resets App.userCode to an empty string,
        // then finishes the settings screen.
        activity.findViewById(R.id.logout_tv).performClick();
        assertNull(SPUitl.getLocalUser());
        assertEquals("", App.userCode);
        assertTrue(activity.isFinishing());
    }
}
