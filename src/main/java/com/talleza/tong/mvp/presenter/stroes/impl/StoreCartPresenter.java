/*
 * Pages an order list filtered by type for PagedPresenter, and offers three one-off actions, each
 * with its own observer reporting to the same view. updateCartGoods calls getPayParam through
 * CartSubmitObserver. deleteCartItem calls cancelOrder through CartClearObserver. checkoutCart
 * calls confirmOrder through CartCheckoutObserver.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.presenter.stroes.StoreUploadContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 实体商城购物车控制器
 */

public class StoreCartPresenter extends PagedPresenter<List<CartGoodsItemBean>> implements StoreUploadContract {
    /**
     * Sent with every page request, so setType must run before the first page is loaded or null is
     * sent.
     */
    private String type;

    public StoreCartPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<CartGoodsItemBean>>> buildPageRequest(int page) {
        return getStoreUrl(mContext)
                .getOrderList(page, type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void updateCartGoods(String id, String quantity) {
        // Sends the id and quantity through getPayParam. CartSubmitObserver receives the
        // result.
        convert(getStoreUrl(mContext)
                .getPayParam(id, quantity), new CartSubmitObserver(this), false);
    }

    public void deleteCartItem(String cartId) {
        // Each of these actions builds a new observer, so overlapping calls each report to the
        // view on their own.
        convert(getStoreUrl(mContext)
                .cancelOrder(cartId), new CartClearObserver(this), false);
    }

    public void checkoutCart(String param) {
        convert(getStoreUrl(mContext)
                .confirmOrder(param), new CartCheckoutObserver(this), false);
    }
}
