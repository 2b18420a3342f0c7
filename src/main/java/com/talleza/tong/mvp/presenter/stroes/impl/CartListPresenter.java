/*
 * Presents the shopping cart. buildRequest supplies the main cart request to StorePresenter, and
 * the other methods each fire a one-off request. Each request has its own callback:
 * CartGoodsCallback, CartSelectCallback or CartClearCallback, and each casts the presenter's view
 * to CartView2.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CartListBean;
import com.talleza.tong.mvp.presenter.stroes.StoreListContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class CartListPresenter extends StorePresenter<CartListBean> implements StoreListContract {
    private String token;

    public CartListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<CartListBean>> buildRequest() {
        // Passes the token field as it stands; this class has no setter for it.
        return getStoreUrl(mContext).getMyCart(token);
    }

    public void addToCart(int goods_id, long type_id, String type_name, String goods_num, int row, int column, long dataId) {
        // Only goods_id, type_id, type_name and goods_num are sent. Row, column and dataId travel
        // with CartGoodsCallback for use in the view.
        convert(getStoreUrl(mContext).updateCart(goods_id, type_id, type_name, goods_num),
                new CartGoodsCallback(this, row, column, dataId), false);
    }

    /**
     * This calls deleteCart. The list and loading flag come back unchanged in
     * showSelectedIds.
     */
    public void removeGoods(String selected_id, List<Integer> list, boolean loading) {
        convert(getStoreUrl(mContext).deleteCart(selected_id),
                new CartSelectCallback(this, list, loading), false);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<CartListBean>> buildExtraRequest() {
        return null;
    }

    public void clearCart(String selected_id, List<Integer> list, boolean loading) {
        // The request carries selected_id alone, and only the loading flag is handed to
        // CartClearCallback.
        convert(getStoreUrl(mContext).addCollect(selected_id),
                new CartClearCallback(this, loading), false);
    }

}
