package com.obtatix.huajianzhu.ui.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The load-more state of a paged list: the scroll listener asks for the next page when the last
 * row shows, once at a time, while more pages may come.
 */
class PagingState {
    boolean loadEnable = true;
    boolean loadingMore;

    RecyclerView.OnScrollListener listener(final Runnable loadMore) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (dy <= 0 || !loadEnable || loadingMore || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last >= manager.getItemCount() - 1) {
                    loadingMore = true;
                    loadMore.run();
                }
            }
        };
    }
}
