/*
 * Drives the collections and browsing-history lists of CollectFragment inside a bare
 * FragmentActivity, against a backend store that each test seeds before the fragment is added.
 * Each test signs in, inserts rows into the collections and browseHistory tables, hosts the
 * fragment, and then polls the lists, because they fill from asynchronous replies. Tapping rbt_two
 * switches to the history page, so every list lookup goes through await instead of a direct
 * findViewById.
 */
package com.obtatix.huajianzhu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatix.huajianzhu.BackendRule;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The collections and history page held by the host (no screen of the app shows it). */
@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {
    /**
     * The rule supplies the server with its store, the signIn call and the static await helpers
     * used throughout.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Reads the tv_title text of the row that Rows.of returns for position.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) Rows.of(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * commitNow runs the transaction before returning, so the fragment's views can be looked up as
     * soon as this returns.
     */
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectFragment()).commitNow();
        return activity;
    }

    /** Waits until the list, made when its page shows, holds count rows. */
    private static RecyclerView await(FragmentActivity activity, int listId, int count) {
        // The list is looked up again on each poll because it may not exist yet, and the null
        // checks keep an early poll from throwing.
        BackendRule.await(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        // Looked up again after the wait, since the list found inside the lambda is not reachable
        // here.
        return activity.findViewById(listId);
    }

    @Test
    public void showsTheCollectedDesignsThenTheBrowsingHistory() {
        // Sign-in comes before host() because the lists start loading as soon as the fragment is
        // added.
        backend.signIn("13800000000");
        Store store = backend.server.store();
        // The collection row carries no title, so the name asserted below has to be resolved from
        // relationId M1002.
        store.insert("collections", "id", Store.map("userCode", "U10001", "collectionType", "superiorDesign",
                "relationId", "M1002", "mdUid", "MD1002", "createDate", 1L));
        store.insert("browseHistory", "id", Store.map("userCode", "U10001", "modelUid", "M1003", "time", 1L));
        FragmentActivity activity = host();

        // The collected-houses page shows first, and it must hold exactly one row.
        assertEquals("现代简约两层小楼", title(await(activity, R.id.house_collect_recyclerview, 1), 0));

        // The history list appears only after the switch, and await also covers its asynchronous
        // fill.
        activity.findViewById(R.id.rbt_two).performClick();
        assertEquals("徽派民居改造", title(await(activity, R.id.browsing_history_recycleview, 1), 0));
    }

    @Test
    public void eachRowsStarCollectsOrUncollectsThatRow() {
        backend.signIn("13800000000");
        Store store = backend.server.store();
        // M1001 and M1002 are stored as superiorDesign and M1003 as classicCase, and the houses
        // list expects two rows, so only the superiorDesign entries appear there.
        for (String uid : new String[]{"M1001", "M1002", "M1003"}) {
            store.insert("collections", "id", Store.map("userCode", "U10001", "relationId", uid,
                    "collectionType", "M1003".equals(uid) ? "classicCase" : "superiorDesign"));
        }
        // Time 2 against time 1 is what places M1002 above M1003 in the history list.
        store.insert("browseHistory", "id", Store.map("userCode", "U10001", "modelUid", "M1003", "time", 1L));
        store.insert("browseHistory", "id", Store.map("userCode", "U10001", "modelUid", "M1002", "time", 2L));
        FragmentActivity activity = host();
        RecyclerView houses = await(activity, R.id.house_collect_recyclerview, 2);
        // Each star tap uncollects its row, and the store shrinking from 3 to 2 and then to 1
        // confirms each server call. Only M1003's classicCase entry is left.
        Rows.of(houses, 0).findViewById(R.id.rl_sc).performClick();
        BackendRule.await(() -> store.table("collections").size() == 2);
        Rows.of(houses, 1).findViewById(R.id.rl_sc).performClick();
        BackendRule.await(() -> store.table("collections").size() == 1);

        // the history lists M1002, now uncollected, above M1003, collected
        activity.findViewById(R.id.rbt_two).performClick();
        RecyclerView history = await(activity, R.id.browsing_history_recycleview, 2);
        // Tapping the star on history row 0 collects M1002 again. The wait ends once img_sc's
        // drawable was created from R.drawable.icon_scdaaa.
        Rows.of(history, 0).findViewById(R.id.rl_sc).performClick();
        BackendRule.await(() -> R.drawable.icon_scdaaa
                == shadowOf(((ImageView) Rows.of(history, 0).findViewById(R.id.img_sc)).getDrawable()).getCreatedFromResId());
        // The collection created again from the history page is stored with the superiorDesign
        // type.
        assertEquals("superiorDesign", store.find("collections", "relationId", "M1002").get("collectionType"));
    }

    @Test
    public void aCollectedOrHistoryRowsVideoButtonPlaysThatDesignsVideo() {
        backend.signIn("13800000000");
        Store store = backend.server.store();
        // The collection and the history entry both point at M1001, so both video taps must launch
        // the same URL.
        store.insert("collections", "id", Store.map("userCode", "U10001", "collectionType", "superiorDesign",
                "relationId", "M1001", "mdUid", "MD1001", "createDate", 1L));
        store.insert("browseHistory", "id", Store.map("userCode", "U10001", "modelUid", "M1001", "time", 1L));
        FragmentActivity activity = host();
        // The video button starts an activity whose videoUrl extra must equal the modelVideo of
        // M1001's modelRooms record.
        Rows.of(await(activity, R.id.house_collect_recyclerview, 1), 0).findViewById(R.id.video_rl).performClick();
        assertEquals(store.find("modelRooms", "uid", "M1001").get("modelVideo"),
                shadowOf(activity).getNextStartedActivity().getStringExtra("videoUrl"));
        // getNextStartedActivity removed the first intent from the queue, so the second assertion
        // sees only the history row's launch.
        activity.findViewById(R.id.rbt_two).performClick();
        Rows.of(await(activity, R.id.browsing_history_recycleview, 1), 0).findViewById(R.id.video_rl).performClick();
        assertEquals(store.find("modelRooms", "uid", "M1001").get("modelVideo"),
                shadowOf(activity).getNextStartedActivity().getStringExtra("videoUrl"));
    }
}
