package com.talleza.tong.mvp.views.friend;

/**
 * Adds loading, selected-count, refresh and empty-state control to error reporting.
 */
public interface FriendListView extends FriendErrorView {
    void onLoadStart();

    void setSelectedCount(int count);

    void setRefreshing(boolean flag);

    void onLoadFinish();

    void setEmptyVisible(boolean flag);

    void setLoadingMore(boolean b);
}
