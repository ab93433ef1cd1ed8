package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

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

        BackendRule.await(() -> "90".equals(text(activity, R.id.number_tv)));
        assertEquals("张先生", text(activity, R.id.log_type));
        assertEquals("下单抵9元", text(activity, R.id.xiadan_tv));
        assertEquals("下单抵扣20积分", text(activity, R.id.centent_tv1));
        assertEquals("每日签到获得10积分", text(activity, R.id.centent_tv2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.huafen_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_zxjl).getVisibility());
    }

    @Test
    public void signedOutItAsksToSignInAndGatesTheRows() {
        FragmentActivity activity = host(new MyFragment());

        assertEquals("请登录 / 注册", text(activity, R.id.log_type));
        assertEquals(View.GONE, activity.findViewById(R.id.huafen_rl).getVisibility());
        activity.findViewById(R.id.log_type).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_collen).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
