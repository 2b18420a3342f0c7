/*
 * Ends the collect screen's loading state when a page result arrives, and turns off load-more once
 * the result reports no further pages.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

class CollectLoadFinishListener implements BooleanCallback {
    final CollectActivity activity;

    CollectLoadFinishListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasMore) {
        this.activity.finishLoading();
        if (!hasMore) {
            this.activity.refreshLayout.setEnableLoadMore(false);
        }
    }
}
