/*
 * Drives the login form through three clicks on the same button: one with empty fields, one with a
 * wrong code and one with the accepted code. Each attempt is judged by the toast it raises and by
 * what SPUitl holds as the local user afterwards.
 */
package com.obtatix.huajianzhu.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.UserEntity;
import com.obtatix.huajianzhu.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void refusesAWrongCodeThenSignsInAndReturns() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phone_et);
        EditText code = activity.findViewById(R.id.code_et);

        // Both fields are still empty here, so the expected toast is the one the form raises
        // before any code is checked.
        activity.findViewById(R.id.login_tv).performClick();
        BackendRule.awaitToast("请输入手机号");
        phone.setText("13800000000");
        code.setText("000000");
        activity.findViewById(R.id.login_tv).performClick();
        BackendRule.awaitToast("验证码错误");
        // A refused code must leave no local user stored; otherwise the later assertions could
        // pass on stale data.
        assertNull(SPUitl.getLocalUser());

        code.setText("123456");
        activity.findViewById(R.id.login_tv).performClick();
        BackendRule.awaitToast("登录成功");
        // The user read back from local storage must carry the code and name the backend holds for
        // this phone number, which proves the reply was saved. The activity then finishes to
        // return to its caller.
        UserEntity.UserBean user = SPUitl.getLocalUser().getUser();
        assertEquals("U10001", user.getUserCode());
        assertEquals("张先生", user.getUserName());
        assertEquals("13800000000", user.getPhone());
        assertTrue(activity.isFinishing());
    }
}
