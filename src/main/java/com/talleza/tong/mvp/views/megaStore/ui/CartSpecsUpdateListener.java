/*
 * Forwards each tag selection, with its index and value, to the specs activity's toggleSpec, where
 * all of the handling happens.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnTagSelectListener;

class CartSpecsUpdateListener implements OnTagSelectListener {
    final CartSpecsActivity activity;

    CartSpecsUpdateListener(CartSpecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int i, int value) {
        this.activity.toggleSpec(i, value);
    }
}
