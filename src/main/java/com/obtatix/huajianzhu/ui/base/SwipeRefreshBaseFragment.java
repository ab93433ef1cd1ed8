/*
 * Adds a pull-to-refresh hook and a load-more hook to BaseSuperFragment, for subclasses that
 * override requestDataRefresh and loadMore. Refresh comes from the optional SwipeRefreshLayout.
 * Load-more comes from a scroll listener built by PagingState, which subclasses add to their own
 * list; its loadingMore and loadEnable flags are set here. After each reply a subclass calls
 * setCancleState or loadError to stop both indicators.
 */
package com.obtatix.huajianzhu.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

/**
 * BaseSuperFragment with pull-to-refresh and load-more for paged lists.
 */
public abstract class SwipeRefreshBaseFragment extends BaseSuperFragment {

    /**
     * Null when the layout lacks swipe_refresh_layout, so each use below checks for null first.
     */
    @Nullable
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public Context mContext;

    private final PagingState paging = new PagingState();
    /**
     * paging must be declared above this line, since field initializers run in order. The listener
     * exists from construction, so a subclass's createView can add it to a RecyclerView, and it
     * calls this fragment's loadMore.
     */
    public RecyclerView.OnScrollListener onRcvScrollListener = paging.listener(this::loadMore);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSwipeRefreshLayout != null) {
            // A pull goes to requestDataRefresh, which does nothing unless a subclass overrides
            // it.
            mSwipeRefreshLayout.setOnRefreshListener(this::requestDataRefresh);
        }
    }

    public void requestDataRefresh() {
    }

    public void loadMore() {
    }

    public void showProgress() {
        showProgress(null, false);
    }

    /** Shows the refresh state, which setRefresh(false) ends. */
    public void showLoading() {
        setRefresh(true);
    }

    public void setRefresh(boolean refresh) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refresh);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        paging.loadingMore = loadingMore;
    }

    public void setLoadEnable(boolean enable) {
        paging.loadEnable = enable;
    }

    /** Ends refreshing and loading more after a reply. */
    public void setCancleState() {
        setRefresh(false);
        setLoadingMore(false);
    }

    public void loadError(View view, Throwable throwable) {
        LogUtils.i("请求失败 " + throwable);
        // Stops both indicators before the toast, so a failed request does not leave a spinner
        // turning.
        setCancleState();
        dismiss();
        ToastUtil.show("网络异常，请稍后重试");
    }
}
