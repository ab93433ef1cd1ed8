/*
 * Opens the project screen with project P1001 and stage 2 and waits for its design page to list
 * three design rows. Static helpers open the screen, wait for a row or a tab's page, read a
 * TextView, or find a view by its text. The tests drive the rows against the server in BackendRule
 * and check its store after each action. Some tests edit store rows before opening the screen, so
 * the screen loads the edited data.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The project screen: its design page, reviewing a draft with a photo, the design log, a draft's drawing and
 * pictures, the designer's relay number.
 */
@RunWith(RobolectricTestRunner.class)
public class MyitemActivity1Test {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds a fresh activity with the two extras the screen reads. Calling it again after a
     * change therefore shows data loaded anew from the server.
     */
    public static MyitemActivity1 open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyitemActivity1.class)
                .putExtra("projectStageId", "2").putExtra("projectCode", "P1001");
        return Robolectric.buildActivity(MyitemActivity1.class, intent).setup().get();
    }

    /** The row of design order `index` on the design page, once the page has loaded. */
    public static View designRow(MyitemActivity1 activity, int index) {
        RecyclerView designs = activity.findViewById(R.id.recyclerView2);
        // getChildAt returns only attached views, so the helper waits until all three rows are
        // laid out. An index from 0 to 2 is then always backed by a view.
        BackendRule.await(() -> designs.getChildCount() == 3);
        return designs.getChildAt(index);
    }

    /** The view of page `index`, shown by tapping its tab. */
    public static View page(MyitemActivity1 activity, int tab, int index) {
        // Tapping the tab selects the page. The helper then polls until the fragment returned for
        // index has its view.
        activity.findViewById(tab).performClick();
        ViewPager pager = activity.findViewById(R.id.myitem_viewpager);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        BackendRule.await(() -> fragment.getView() != null);
        return fragment.getView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects views whose text contains the search text, ignoring case.
        // found.get(0) throws IndexOutOfBoundsException when nothing matches, which fails the
        // test.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void passesAWaitingDraftWithACommentAndAPhoto() {
        backend.signIn("13800000000");
        MyitemActivity1 activity = open();
        // Row 2 is the construction drawing waiting for review, the row whose review button this
        // test uses.
        View row = designRow(activity, 2);
        assertEquals("施工图", text(row, R.id.item_name_tv));
        assertEquals("待审核", text(row, R.id.type_tv));

        row.findViewById(R.id.go_check_accept_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radioBtn1).performClick();
        ((EditText) sheet.findViewById(R.id.et_hoursing_comment)).setText("施工图没有问题");
        RecyclerView photos = sheet.findViewById(R.id.pic_lv);
        // The photo grid holds one cell before any photo is added. Tapping that cell opens a
        // chooser, and its album entry picks a photo, which adds a second cell.
        BackendRule.await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // the picked photo is uploaded at once; the stand-in names the first upload with its first id
        BackendRule.await(() -> backend.server.store().file("100000.png") != null);
        // Once the file is stored, the reply that updates the grid must still arrive, so pending
        // replies are drained before the two cells are counted.
        BackendRule.awaitReplies();
        assertEquals(2, photos.getAdapter().getItemCount());
        sheet.findViewById(R.id.ok_tv).performClick();

        Map<String, Object> work = backend.server.store().find("designWorks", "projectDesginId", "W3");
        // The review is submitted asynchronously, so the work's status is polled. The feedback
        // image must be a URL under the server's files path, which shows the photo was uploaded
        // and linked to the review.
        BackendRule.await(() -> "449900200002".equals(work.get("desginStatus")));
        assertEquals("施工图没有问题", work.get("ownerFeedback"));
        assertTrue(work.get("feedbackImg").toString().startsWith(backend.server.baseUrl() + "files/"));

        // A second screen instance loads from the store, so these checks show that the passed
        // status and the hidden review button persist.
        MyitemActivity1 again = open();
        View reloaded = designRow(again, 2);
        assertEquals("审核通过", text(reloaded, R.id.type_tv));
        assertEquals(View.GONE, reloaded.findViewById(R.id.go_check_accept_tv).getVisibility());

        // the design log shows each entry's own pictures: the review's photo, then the draft's two
        reloaded.findViewById(R.id.go_to_log).performClick();
        DesignJournalActivity log = Robolectric.buildActivity(DesignJournalActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView entries = log.findViewById(R.id.recyclerView);
        BackendRule.await(() -> entries.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) entries.getChildAt(0).findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) entries.getChildAt(1).findViewById(R.id.rv_pic)).getAdapter().getItemCount());
    }

    @Test
    public void opensTheDesignLogOfADraft() {
        MyitemActivity1 activity = open();
        designRow(activity, 2).findViewById(R.id.go_to_log).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The log is opened with the design order id of row 2, passed as the string 3.
        assertEquals("3", intent.getStringExtra("orderDegsinId"));

        DesignJournalActivity log = Robolectric.buildActivity(DesignJournalActivity.class, intent).setup().get();
        RecyclerView entries = log.findViewById(R.id.recyclerView);
        BackendRule.await(() -> entries.getChildCount() == 1);
        assertEquals("设计师上传方案", text(entries.getChildAt(0), R.id.tv_type));
        assertEquals("王设计:施工图已上传，请业主审核", text(entries.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void showsADraftsDrawingThroughTheStandInsViewer() throws Exception {
        MyitemActivity1 activity = open();
        RecyclerView drawings = designRow(activity, 2).findViewById(R.id.pdf_lv);
        drawings.getChildAt(0).findViewById(R.id.name_tv).performClick();
        PDFActivity1 viewer = Robolectric.buildActivity(PDFActivity1.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The viewer loads the PDF through the server's view page, passing the document URL
        // URL-encoded in src. For example, base + media/drawing.pdf becomes base + view?src=
        // followed by that encoded URL.
        String shown = shadowOf((WebView) viewer.findViewById(R.id.view_web)).getLastLoadedUrl();
        String doc = backend.server.baseUrl() + "media/drawing.pdf";
        assertEquals(backend.server.baseUrl() + "view?src=" + URLEncoder.encode(doc, "UTF-8"), shown);
        // The page is fetched over a real connection to confirm it renders the drawing for P1001.
        // try-with-resources closes the stream.
        try (InputStream in = new URL(shown).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<p>Drawing P1001</p>"));
        }
    }

    @Test
    public void showsEachDesignRowsOwnDrawings() {
        String base = backend.server.baseUrl();
        // Work W1 gets two PDF URLs joined by a pipe, so row 0's drawing list must split into 2
        // items while row 2 keeps 1. Each row builds its list from its own work.
        backend.server.store().find("designWorks", "projectDesginId", "W1").put("pdf", base + "media/drawing.pdf|" + base + "media/plan.pdf");
        MyitemActivity1 activity = open();
        RecyclerView plan = designRow(activity, 0).findViewById(R.id.pdf_lv);
        assertEquals(2, plan.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) designRow(activity, 2).findViewById(R.id.pdf_lv)).getAdapter().getItemCount());
    }

    @Test
    public void opensADraftsPicturesAtTheTappedOne() {
        MyitemActivity1 activity = open();
        RecyclerView pictures = designRow(activity, 0).findViewById(R.id.pic_lv);
        pictures.getChildAt(1).findViewById(R.id.vr_rl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeMorePicAcitivity3.class.getName(), intent.getComponent().getClassName());
        // Tapping the second picture must open the viewer at clickPosition 1. The default of -1
        // would show the extra was missing.
        assertEquals(1, intent.getIntExtra("clickPosition", -1));
    }

    @Test
    public void callsTheDesignerThroughARelayNumber() {
        backend.signIn("13800000000");
        // the 施工图 gets a newer work; picking its older 作品1 leaves the 平面方案 row with its own work
        Map<String, Object> newer = new HashMap<>(backend.server.store().find("designWorks", "projectDesginId", "W3"));
        newer.put("projectDesginId", "W5");
        newer.put("createDate", 1714500000000L);
        backend.server.store().insert("designWorks", "projectDesginId", newer);
        MyitemActivity1 activity = open();
        RecyclerView works = designRow(activity, 2).findViewById(R.id.item_recycle);
        BackendRule.await(() -> works.getChildCount() == 2);
        works.getChildAt(1).findViewById(R.id.pic_ly).performClick();
        designRow(activity, 0).findViewById(R.id.call_phone_stylist).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog must show the relay number 17100000001, which is also the number the dial
        // intent uses.
        assertEquals("17100000001", text(call.getWindow().getDecorView(), R.id.phone_tv));

        call.findViewById(R.id.ok_tv).performClick();
        // The dial intent is read from the application's started queue, and a phone binding row is
        // stored whose answering phone is 13600000000.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17100000001", dial.getDataString());
        assertEquals("13600000000", backend.server.store().table("phoneBindings").get(0).get("answerPhone"));
    }

    @Test
    public void aReviewOpenedAgainAsksForItsOwnResult() {
        backend.signIn("13800000000");
        MyitemActivity1 activity = open();
        View row = designRow(activity, 2);
        row.findViewById(R.id.go_check_accept_tv).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.radioBtn1).performClick();
        // The first review sheet is closed with its no button after a result was chosen.
        first.findViewById(R.id.no_tv).performClick();

        row.findViewById(R.id.go_check_accept_tv).performClick();
        // Reopening the sheet and confirming without choosing must toast, so the choice from the
        // closed sheet must not carry over.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertEquals("请先选择验收结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSalesLabelDoesNothingWhileNoDetailHasLoaded() {
        // With the server stopped no detail loads. awaitReplies lets the failed requests finish
        // before the sales label is tapped, and the tap must start nothing.
        backend.server.stop();
        MyitemActivity1 activity = open();
        BackendRule.awaitReplies();
        activity.findViewById(R.id.market_name).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
