/*
 * Types a name fragment into the change search of one project and checks that the single matching
 * change is listed. Tapping it must open that change's detail screen with its uid.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchChangeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void findsTheProjectsChangesByNameAndOpensOne() {
        backend.signIn("13800000000");
        SearchChangeActivity search = Robolectric.buildActivity(SearchChangeActivity.class,
                new Intent().putExtra("projectCode", "P1001")).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_change);
        ((EditText) search.findViewById(R.id.input_et)).setText("飘窗");
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("二层卧室增加飘窗", MyitemActivityTest.text(Rows.of(list, 0), R.id.item_name_tv));

        // The result row opens ChangeDetilsActivity1 with the change uid G1.
        Rows.of(list, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ChangeDetilsActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("uid"));
    }
}
