/*
 * Checks that EditProfileActivity fills the name field from the signed-in user. Saving a changed
 * name must update both the server's users row for U10001 and the user that SPUitl.getLocalUser
 * returns.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.SPUitl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void savesAChangedName() {
        backend.signIn("13800000000");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.name_et);
        // The seeded user for this phone number shows as 张先生 before any edit.
        assertEquals("张先生", name.getText().toString());

        name.setText("张建国");
        activity.findViewById(R.id.submit_tv).performClick();
        BackendRule.awaitToast("保存成功");
        assertEquals("张建国", backend.server.store().find("users", "userCode", "U10001").get("userName"));
        // The locally kept user is updated as well, not only the server row.
        assertEquals("张建国", SPUitl.getLocalUser().getUser().getUserName());
    }
}
