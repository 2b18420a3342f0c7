package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CartSpecsBean;

/**
 * updateCount reports the cart id of an add and whether it was a buy-now. Specs arrive through a
 * separate callback.
 */
public interface CartView extends MegaStoreView {

    void updateCount(int cartId, int buyNow);
    void showSpecs(CartSpecsBean specs);
    void onFailure(Throwable throwable);
}
