/*
 * Callbacks for a cart screen: updated cart goods with a count and total, selected ids with a
 * flag, messages, plain and retry errors, and loading state.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

import java.util.List;

public interface CartView2 extends MegaStoreView {
    void updateCartGoods(CartGoodsBean data, int count, int total);

    void showSelectedIds(List<Integer> data, boolean lastStored);

    void showMessage(String msg);

    void showError3(Throwable e);

    void showRetryError(Throwable e, int maxRetries, int retryFlag, long delayMillis);

    void setLoading(boolean loading);
}
