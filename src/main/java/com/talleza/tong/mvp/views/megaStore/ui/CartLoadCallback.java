/*
 * Ends the cart list's load-more spinner after a page request reports back, and turns load-more
 * off when the request failed.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

class CartLoadCallback implements BooleanCallback {
    final CartListActivity activity;

    CartLoadCallback(CartListActivity act) {
        activity = act;
    }

    @Override
    public void onResult(boolean success) {
        // The spinner stops on success and on failure alike, so the footer never stays stuck.
        activity.refreshLayout.finishLoadMore();
        if (!success) {
            // Once disabled, load-more stays off until something on the activity turns it back on.
            activity.refreshLayout.setEnableLoadMore(false);
        }
    }
}
