/*
 * Reports the results of RecommendFragment paging back to PaySuccessActivity's refresh layout.
 */
package com.talleza.tong.mvp.presenter.stroes;

import com.talleza.tong.mvp.views.megaStore.ui.BooleanCallback;

class RecommendCallback implements BooleanCallback {
    final PaySuccessActivity activity;

    RecommendCallback(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasNextPage) {
        // Ends the load-more state on every result; once no next page is left, load-more is
        // disabled and nothing here turns it back on.
        activity.refreshLayout.finishLoadMore();
        if (!hasNextPage) {
            activity.refreshLayout.setEnableLoadMore(false);
        }
    }
}
