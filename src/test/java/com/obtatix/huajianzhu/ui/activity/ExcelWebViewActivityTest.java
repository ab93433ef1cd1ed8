/*
 * Tests ExcelWebViewActivity, which shows a spreadsheet link inside a WebView. The first test
 * reaches it from the cart: ShoppingTrolleyFragment, hosted through HomePageFragment1Test.host,
 * lists one quotation whose pdf_tv opens the viewer with an .xlsx URL under the server's files
 * path. The activity then titles the page and loads the server's view page with that URL as src,
 * and the page's HTML rows are checked. The second test builds the activity directly, without
 * signing in, to check that download enqueues one DownloadManager request and that repeated
 * zoom-out stops at 20%.
 */
package com.obtatix.huajianzhu.ui.activity;

import static com.obtatix.huajianzhu.ui.activity.RedactBodyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1Test;
import com.obtatix.huajianzhu.ui.fragment.ShoppingTrolleyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ExcelWebViewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheQuotationsDocumentThroughTheStandInsViewer() throws Exception {
        backend.signIn("13800000000");
        FragmentActivity cart = HomePageFragment1Test.host(new ShoppingTrolleyFragment());
        RecyclerView list = cart.findViewById(R.id.shop_recyclerview);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition reaches the row without the manual measure and layout
        // that the other tests use.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pdf_tv).performClick();
        BackendRule.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent intent = shadowOf(cart).getNextStartedActivity();
        String doc = intent.getStringExtra("pdfUrl");
        assertTrue(doc, doc.startsWith(backend.server.baseUrl() + "files/") && doc.endsWith(".xlsx"));

        ExcelWebViewActivity activity = Robolectric.buildActivity(ExcelWebViewActivity.class, intent).setup().get();
        assertEquals("张先生的新中式两层合院", text(activity, R.id.title_tv));
        String shown = shadowOf((WebView) activity.findViewById(R.id.view_web)).getLastLoadedUrl();
        // URLEncoder turns the whole document URL into one src query value, so its colon and
        // slashes do not split the outer URL.
        assertEquals(backend.server.baseUrl() + "view?src=" + URLEncoder.encode(doc, "UTF-8"), shown);
        try (InputStream in = new URL(shown).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The fetched page renders spreadsheet cells as table rows, including a 120 entry and
            // the 396649.7元 total.
            assertTrue(page, page.contains("<td>外墙饰面</td><td>真石漆</td><td>120</td>"));
            assertTrue(page, page.contains("<td>总计</td><td>396649.7元</td>"));
        }
    }

    @Test
    public void downloadsWithoutAStoragePermissionAndZoomsOutNoFurtherThanTheMinimum() {
        // The URL and title come straight from the intent, with no cart or sign-in.
        Intent intent = new Intent().putExtra("pdfUrl", backend.server.baseUrl() + "files/quotation.xlsx").putExtra("title", "报价单");
        ExcelWebViewActivity activity = Robolectric.buildActivity(ExcelWebViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.updown_tv).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request is queued, even though no storage permission was granted.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Five taps are enough to reach the floor; both the toast and the last evaluated script
        // show 20%.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.btn_zoom_out).performClick();
        }
        assertEquals("缩小：20%", ShadowToast.getTextOfLatestToast());
        assertEquals("document.body.style.zoom = '20%'", shadowOf((WebView) activity.findViewById(R.id.view_web)).getLastEvaluatedJavascript());
    }
}
