/*
 * Bottom tab bar that switches fragments in R.id.main_container. addTab builds an icon over a
 * title, records a ViewHolder, and selects the tab if its index equals selected. select adds the
 * chosen fragment on first use or shows it, hides the others, recolors every tab, commits at once
 * and notifies the listener. The activity restores selected with onRestoreInstanceState before
 * adding tabs, so the restored tab gets selected. Fragments are found by tag, so those the
 * FragmentManager restored are reused instead of added twice.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of the main screen: each tab shows its fragment in the activity's
 * main_container, one at a time.
 */
public class MainNavigateTabBar extends LinearLayout {
    /**
     * Bundle key for the selected index.
     */
    private static final String KEY_SELECTED = "mainTabBar.selected";

    private final List<ViewHolder> holders = new ArrayList<>();
    /**
     * Index of the selected tab, in order of addition; 0 at first.
     */
    private int selected;
    private OnTabSelectedListener listener;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(int index, Class<? extends Fragment> fragmentClass, TabParam param) {
        ViewHolder holder = new ViewHolder();
        // tabIndex is the order of addition; the index argument only goes into the tag.
        holder.tabIndex = holders.size();
        holder.fragmentClass = fragmentClass;
        holder.param = param;
        // E.g. class HomeFragment with index 0 gives "...HomeFragment0"; two tabs of one class
        // need different indexes.
        holder.tag = fragmentClass.getName() + index;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        holder.icon = new ImageView(getContext());
        tab.addView(holder.icon, new LayoutParams(dp(24), dp(24)));
        holder.title = new TextView(getContext());
        holder.title.setText(param.title);
        holder.title.setTextSize(11);
        holder.title.setGravity(Gravity.CENTER);
        tab.addView(holder.title);
        tab.setOnClickListener(v -> select(holder));
        // Width 0 with weight 1 makes all tabs equally wide.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        holders.add(holder);

        // Tabs other than the selected one only get their unselected look; their fragments are
        // created on first selection.
        if (holder.tabIndex == selected) {
            select(holder);
        } else {
            show(holder, false);
        }
    }

    public void setCurrentSelectedTab(int index) {
        // Indexes out of range are ignored.
        if (index >= 0 && index < holders.size()) {
            select(holders.get(index));
        }
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Asks the last tab's page (我的) to load its data again. */
    public void setLandlordMeFragmentRefresh() {
        // Targets the last added tab. Nothing happens if its fragment does not exist yet, is not
        // added, or is not a SwipeRefreshBaseFragment.
        Fragment me = holders.isEmpty() ? null : fragments().findFragmentByTag(holders.get(holders.size() - 1).tag);
        if (me instanceof SwipeRefreshBaseFragment && me.isAdded()) {
            ((SwipeRefreshBaseFragment) me).requestDataRefresh();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Only the index is saved; the FragmentManager saves the fragments.
        outState.putInt(KEY_SELECTED, selected);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Must run before addTab; afterwards tab 0 has already been selected.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt(KEY_SELECTED, 0);
        }
    }

    /**
     * Selecting the current tab again runs the same steps and notifies the listener again.
     */
    private void select(ViewHolder holder) {
        selected = holder.tabIndex;
        FragmentTransaction transaction = fragments().beginTransaction();
        for (ViewHolder h : holders) {
            Fragment fragment = fragments().findFragmentByTag(h.tag);
            if (h == holder) {
                if (fragment == null) {
                    // Fragment.instantiate uses the no-argument constructor and passes no
                    // arguments.
                    transaction.add(R.id.main_container, Fragment.instantiate(getContext(), h.fragmentClass.getName()), h.tag);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            show(h, h == holder);
        }
        // Committing now makes the fragment findable by tag right after this call; allowing state
        // loss avoids the exception after state is saved.
        transaction.commitNowAllowingStateLoss();
        if (listener != null) {
            listener.onTabSelected(holder);
        }
    }

    private void show(ViewHolder holder, boolean isSelected) {
        holder.icon.setImageResource(isSelected ? holder.param.iconSelectedResId : holder.param.iconResId);
        // Selected tabs use color_FF2B1B and the others color_999aa8.
        holder.title.setTextColor(getResources().getColor(isSelected ? R.color.color_FF2B1B : R.color.color_999aa8));
    }

    private FragmentManager fragments() {
        // The cast throws unless the view's context is a FragmentActivity.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    private int dp(int value) {
        // Truncates; e.g. 24dp at density 2.75 gives 66px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Icons for the unselected and selected look, and the title shown under the icon.
     */
    public static class TabParam {
        final int iconResId;
        final int iconSelectedResId;
        final String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    /**
     * Per-tab record passed to OnTabSelectedListener; outside this package only tabIndex can be
     * read.
     */
    public static class ViewHolder {
        public int tabIndex;
        Class<? extends Fragment> fragmentClass;
        TabParam param;
        String tag;
        ImageView icon;
        TextView title;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }
}
