/*
 * Hosts a MycollectFragmenyt and a BrowsingHistoryFragment and swaps between them in one container
 * when the user checks either radio button. createView builds both fragments once and shows the
 * MycollectFragmenyt first. It then installs the listener, which calls addFragment for the checked
 * button.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;

import java.util.ArrayList;

public class CollectFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.rbt_one)
    RadioButton rbt_one;
    @Bind(R.id.rbt_two)
    RadioButton rbt_two;
    private ArrayList<Fragment> fragments;
    private MycollectFragmenyt collectFragment;
    private BrowsingHistoryFragment browsingHistoryFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        collectFragment = new MycollectFragmenyt();
        browsingHistoryFragment = new BrowsingHistoryFragment();
        fragments.add(collectFragment);
        fragments.add(browsingHistoryFragment);
        addFragment(collectFragment);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Ids other than the two buttons fall through the switch and change nothing.
                    case R.id.rbt_one: {
                        addFragment(collectFragment);
                    }
                    break;
                    case R.id.rbt_two: {
                        addFragment(browsingHistoryFragment);
                    }
                    break;

                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("CollectFragment","onResume()");
    }

    /**
     * Replaces whatever fragment is in the message_viewpage container with the given one and
     * commits asynchronously. No back-stack entry is added, so Back does not return to the
     * previous tab. The same two instances are reused on every switch.
     */
    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.message_viewpage, fragment);
        fragmentTransaction.commit();
    }

}
