/*
 * Drives the data screen against the server that BackendRule runs. It signs in and waits for the
 * totals for all houses. It then opens the house picker for a result, taps its first house and
 * hands that result back. The totals must then reload for the picked house's sourceCode, so
 * exposure goes from 278 to 218 and the fourth figure from 1668 to 388.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MannageDataActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheStoreFiguresOfAllHousesThenOfThePickedHouse() {
        backend.signIn("13800000000");
        MannageDataActivity activity = Robolectric.buildActivity(MannageDataActivity.class).setup().get();
        TextView exposure = activity.findViewById(R.id.one_tv);
        // The figures arrive asynchronously, so the test polls the first one until it reaches its
        // expected value before asserting the other figures and the two day rows.
        BackendRule.await(() -> "278".equals(exposure.getText().toString()));
        assertEquals("95", ((TextView) activity.findViewById(R.id.two_tv)).getText().toString());
        assertEquals("1668", ((TextView) activity.findViewById(R.id.four_tv)).getText().toString());
        RecyclerView days = activity.findViewById(R.id.recycler);
        assertEquals(2, days.getAdapter().getItemCount());

        activity.findViewById(R.id.see_all_houser).performClick();
        // The picker is started for a result, so it is read from the for-result queue rather than
        // the plain started queue. Its intent is kept to build the picker and to route the result
        // back.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AllHouserActivity.class.getName(), pick.intent.getComponent().getClassName());
        AllHouserActivity houses = Robolectric.buildActivity(AllHouserActivity.class, pick.intent).setup().get();
        RecyclerView list = houses.findViewById(R.id.recycler);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 5);
        Rows.of(list, 0).performClick();
        Intent result = shadowOf(houses).getResultIntent();
        assertEquals("S2001", result.getStringExtra("sourceCode"));

        // receiveResult is given the same intent that started the picker so Robolectric can match
        // it to the original request. The screen then reloads its figures for house S2001.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        BackendRule.await(() -> "218".equals(exposure.getText().toString()));
        assertEquals("388", ((TextView) activity.findViewById(R.id.four_tv)).getText().toString());
    }
}
