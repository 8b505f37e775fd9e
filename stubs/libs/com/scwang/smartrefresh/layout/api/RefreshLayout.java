/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by a registry): the
 * view handed to the refresh and load-more callbacks, with the calls the app makes on it there.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
