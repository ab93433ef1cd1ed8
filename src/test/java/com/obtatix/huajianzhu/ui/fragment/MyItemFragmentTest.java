package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyItemFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheSignedInUsersProjectsWithTheirPaymentTotals() {
        backend.signIn("13800000000");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyItemFragment fragment = new MyItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.my_item_lv);
        BackendRule.await(() -> list.getChildCount() == 1);

        assertEquals("100000.0元", text(root, R.id.paidAmount_tv));
        assertEquals("256000.0元", text(root, R.id.unpaidAmount_tv));
        assertEquals("356000.0元", text(root, R.id.agreedAmount_tv));
        View row = list.getChildAt(0);
        assertEquals("张先生现代简约两层别墅", text(row, R.id.houser_name_tv));
        assertEquals("销售：赵销售", text(row, R.id.order_username_tv));
        RecyclerView payments = row.findViewById(R.id.recyclerView2);
        assertEquals(3, payments.getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
