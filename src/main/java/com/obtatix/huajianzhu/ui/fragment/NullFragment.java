/*
 * Shows no content of its own. It opens AiMessageActivity1 when its view is created and again each
 * time it is shown after being hidden, so the fragment serves as a launcher for that screen.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.activity.AiMessageActivity1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;

public class NullFragment extends SwipeRefreshBaseFragment {
    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        Intent intent = new Intent(getActivity(), AiMessageActivity1.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_null;
    }

    /**
     * Hiding the fragment only logs. Showing it again starts a new AiMessageActivity1, so each
     * switch back to this fragment opens that screen once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(hidden){
            Log.d("demouser", "----->不可见");
        }else{
            Log.d("demouser", "----->可见");
            Intent intent = new Intent(getActivity(), AiMessageActivity1.class);
            startActivity(intent);
        }
    }
}
