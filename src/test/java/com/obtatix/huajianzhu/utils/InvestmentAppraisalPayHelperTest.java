/*
 * Robolectric test of InvestmentAppraisalPayHelper for two signed-in users in turn, collecting
 * what each reports to its free-pay listener.
 */
package com.obtatix.huajianzhu.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvestmentAppraisalPayHelperTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheFreeChecksLeftAndReportsNoneAsNotFree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        backend.signIn("13800000000");
        new InvestmentAppraisalPayHelper(activity, 99).setOnClickFreePayListener(answers::add);
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For the first user the dialog shows 3 free checks left, and its bt_go_see click gives
        // the first answer, true.
        assertEquals("您目前剩余3次", ((TextView) dialog.findViewById(R.id.tv_b)).getText().toString());
        dialog.findViewById(R.id.bt_go_see).performClick();

        // The second user's helper is awaited on the answer count alone, with no dialog step, and
        // its answer is false.
        backend.signIn("13900000000");
        new InvestmentAppraisalPayHelper(activity, 99).setOnClickFreePayListener(answers::add);
        BackendRule.await(() -> answers.size() == 2);
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));
    }
}
