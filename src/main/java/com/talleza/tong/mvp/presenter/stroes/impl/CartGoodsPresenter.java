/*
 * Feeds the paged base presenter a request for the goods in one cart, identified by the id that
 * was set through setCartId.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

/**
 * 购物车中商品详情Presenter
 *
 */
public class CartGoodsPresenter extends PagedPresenter<List<CartGoodsBean>> {
    private long cartId;

    public CartGoodsPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<CartGoodsBean>>> buildPageRequest(int page) {
        // The page number is not sent. The id goes as its decimal string, so 42 becomes "42", and
        // it is "0" if setCartId was never called.
        return getStoreUrl(mContext).getServiceGoodsList(String.valueOf(cartId));
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }
}
