/*
 * Completes the refresh layout's load-more animation when recommendations arrive on the goods
 * error screen. It disables further loading once the result reports no more pages.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

class GoodsDetailErrLoadFinishListener implements BooleanCallback {
    final GoodsDetailErrActivity activity;

    GoodsDetailErrLoadFinishListener(GoodsDetailErrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasMore) {
        this.activity.refreshLayout.finishLoadMore();
        if (!hasMore) {
            this.activity.refreshLayout.setEnableLoadMore(false);
        }
    }
}
