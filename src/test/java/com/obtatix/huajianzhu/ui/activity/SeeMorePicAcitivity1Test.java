/*
 * Starts the estate photo viewer from a hand-built estate bean, with no backend rule, and checks
 * its pager page count and group tabs. Tapping a group tab must move the pager and set the title.
 */
package com.obtatix.huajianzhu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AHousingEstateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeeMorePicAcitivity1Test {

    @Test
    public void pagesThroughTheEstatePhotosByGroup() {
        AHousingEstateBean.EstateDTO estate = new AHousingEstateBean.EstateDTO();
        // Four comma-separated entries, the second of them empty, and the pager is expected to
        // hold three pages.
        estate.photos = "http://127.0.0.1/a.png,,http://127.0.0.1/b.png,http://127.0.0.1/c.png";
        Intent start = new Intent().putExtra("pse", estate).putExtra("clickPosition", 0);
        SeeMorePicAcitivity1 activity = Robolectric.buildActivity(SeeMorePicAcitivity1.class, start).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        RecyclerView tabs = activity.findViewById(R.id.rv_indicator);
        // The tab strip must be measured and laid out before its rows exist.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        assertEquals("周边(3)", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tapping tab 1, labelled 周边 with a count of 3, moves the pager to page 1 and sets the
        // title to the group name.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("周边", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
