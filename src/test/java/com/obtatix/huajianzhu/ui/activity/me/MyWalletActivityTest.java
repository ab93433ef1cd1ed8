/*
 * Checks the wallet screen end to end for a signed-in user: the balance and the second amount,
 * then the two list rows and the screens they open. Each click queues an Intent on the wallet's
 * shadow. The test builds the next activity from that captured Intent, so the extras the wallet
 * put in reach the detail screen unchanged. The steps must run in this order, because the rows
 * only exist once the wallet's reply has been bound.
 */
package com.obtatix.huajianzhu.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;
import com.obtatix.huajianzhu.ui.activity.IncomeAndExpensesDetailsActivity;
import com.obtatix.huajianzhu.ui.activity.WithdrawDepositActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Casts the found view to TextView, so an id that names another kind of view fails with a
     * ClassCastException, and an absent id fails with a NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWalletAndOpensAWithdrawalAndARoomFeeIncome() {
        backend.signIn("13800000000");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance arrives from the backend asynchronously, so the test waits for it first; the
        // other amount comes in the same reply and can then be asserted directly.
        BackendRule.await(() -> "1668.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("1280.00", text(wallet, R.id.tv_price));
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        Rows.of(list, 0).performClick();
        // getNextStartedActivity removes the Intent it returns, so the call after the second click
        // sees only that click's Intent.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawDepositActivity.class.getName(), next.getComponent().getClassName());
        WithdrawDepositActivity withdrawal = Robolectric.buildActivity(WithdrawDepositActivity.class, next).setup().get();
        BackendRule.await(() -> "-500.00".equals(text(withdrawal, R.id.money_tv)));
        assertEquals("已到账", text(withdrawal, R.id.pay_state_tv));
        assertEquals("招商银行（5678）", text(withdrawal, R.id.name_tv));

        Rows.of(list, 1).performClick();
        next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(IncomeAndExpensesDetailsActivity.class.getName(), next.getComponent().getClassName());
        IncomeAndExpensesDetailsActivity income = Robolectric.buildActivity(IncomeAndExpensesDetailsActivity.class, next).setup().get();
        RecyclerView orders = income.findViewById(R.id.recycler);
        // The income screen loads its orders after setup, so the test waits for exactly one row
        // before reading the amount and house name.
        BackendRule.await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("+1280.00", text(income, R.id.money_tv));
        assertEquals("湖畔别墅", ((TextView) Rows.of(orders, 0).findViewById(R.id.houser_name)).getText().toString());
    }
}
