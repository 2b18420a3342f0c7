/*
 * Callbacks for a price screen: one delivers cart goods, one a goods price bean, and two separate
 * error callbacks take Throwables.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.GoodsPriceBean;

public interface GoodsPriceView extends MegaStoreView {
    void showCartGoods(CartGoodsBean data);

    void showGoodsPrice(GoodsPriceBean data);

    void showError4(Throwable e);

    void showPriceError(Throwable e);
}
