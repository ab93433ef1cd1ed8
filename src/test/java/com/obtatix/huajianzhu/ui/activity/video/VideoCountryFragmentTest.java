package com.obtatix.huajianzhu.ui.activity.video;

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
public class VideoCountryFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoCountryFragment()).commitNow();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoriesAndTheNewestVideoFromTheStore() {
        FragmentActivity activity = host();
        RecyclerView titles = activity.findViewById(R.id.title_lv);
        RecyclerView feed = activity.findViewById(R.id.recycler);
        BackendRule.await(() -> titles.getAdapter().getItemCount() == 4 && feed.getChildCount() > 0);

        assertEquals("全部", text(titles.getChildAt(0), R.id.item_name_tv));
        assertEquals("水电工艺", text(titles.getChildAt(1), R.id.item_name_tv));
        assertEquals(3, feed.getAdapter().getItemCount());
        View page = feed.getChildAt(0);
        assertEquals("地砖铺贴找平工艺", text(page, R.id.tv_content));
        assertEquals("7", text(page, R.id.like_number));
    }
}
