package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CartSpecsBean;

/**
 * updateCount addresses a cart row by position. Specs arrive through a separate callback.
 */
public interface CartView extends MegaStoreView {

    void updateCount(int position, int count);
    void showSpecs(CartSpecsBean specs);
    void showError(Throwable throwable);
}
