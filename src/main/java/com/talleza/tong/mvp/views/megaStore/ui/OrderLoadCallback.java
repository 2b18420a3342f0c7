/*
 * Ends loading on the order detail screen when the recommendation page request returns, and turns
 * load-more off when it failed.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

class OrderLoadCallback implements BooleanCallback {
    final MyOrderDetailActivity activity;

    OrderLoadCallback(MyOrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onResult(boolean success) {
        activity.finishLoading();
        if (!success) {
            // OrderRefreshListener turns load-more back on at the next pull-to-refresh.
            activity.refreshLayout.setEnableLoadMore(false);
        }
    }
}
