/*
 * Checks the like, collect and share buttons of the first row in the home page's design list. It
 * reuses HomePageFragment1Test's host and text helpers, then creates a second host to prove the
 * icons come from stored state. The row view is kept across clicks, while counts are read through
 * the helper by adapter position, because each reply rebinds the row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import static com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAdapter2Test {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void likeCollectAndShareChangeTheCountsAndNeedASignedInUser() {
        FragmentActivity home = HomePageFragment1Test.host(new HomePageFragment1());
        RecyclerView designs = home.findViewById(R.id.lengthways_rv);
        BackendRule.await(() -> designs.getAdapter().getItemCount() == 4);
        // findViewHolderForAdapterPosition only finds laid-out rows, so the test first waits for
        // all four designs.
        View row = designs.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.praiseNum_ly).performClick();
        // A signed-out like only opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        backend.signIn("13800000000");
        // The test keeps the live store row so the share count can be checked after the click.
        Map<String, Object> design = backend.server.store().find("bodies", "id", "B1001");
        row.findViewById(R.id.praiseNum_ly).performClick();
        // A like raises the shown count to 37. A collect then raises its count to 22 and a second
        // collect undoes it back to 21, after which the collections table holds one row.
        BackendRule.await(() -> text(designs, 0, R.id.praiseNum_tv).equals("37"));
        row.findViewById(R.id.collectNum_ly).performClick();
        BackendRule.await(() -> text(designs, 0, R.id.collectNum_tv).equals("22"));
        row.findViewById(R.id.collectNum_ly).performClick();
        BackendRule.await(() -> text(designs, 0, R.id.collectNum_tv).equals("21"));
        assertEquals(1, backend.server.store().table("collections").size());

        // No WeChat app here: the SDK refuses the card, and the share is still counted.
        row.findViewById(R.id.shareNum_ly).performClick();
        // The share is counted even though the card is refused: 9 on screen and 9 in the store.
        BackendRule.await(() -> text(designs, 0, R.id.shareNum_tv).equals("9"));
        assertEquals(9L, design.get("shareNum"));

        // Reloaded, the row shows it liked and not collected.
        RecyclerView again = HomePageFragment1Test.host(new HomePageFragment1()).findViewById(R.id.lengthways_rv);
        BackendRule.await(() -> again.getAdapter().getItemCount() == 4);
        View bound = again.findViewHolderForAdapterPosition(0).itemView;
        // In the reloaded list the like icon shows the filled state and the collect icon shows the
        // unfilled one.
        assertEquals(R.drawable.icon_like_de, icon(bound, R.id.praiseNum_img));
        assertEquals(R.drawable.icon_wuxing, icon(bound, R.id.collectNum_img));
    }

    private static int icon(View row, int id) {
        // Compares the drawable's source resource id so the assertions can use R.drawable
        // constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
