/*
 * Loads goods specifications and prices and adds goods to the cart for a GoodsPriceView. A token
 * stored through setToken feeds both buildRequest and loadPrice. Price and cart results come back
 * through GoodsPriceCallback and CartSpecsCallback.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.CartSpecsBean;
import com.talleza.tong.mvp.presenter.stroes.StoreDetailContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.ArrayList;

public class CartSpecsPresenter extends StorePresenter<CartSpecsBean> implements StoreDetailContract {
    private String token;
    public CartSpecsPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Sends whatever token setToken last stored, so call setToken before load() or loadPrice.
     */
    @Override
    public io.reactivex.Observable<ResponseBean<CartSpecsBean>> buildRequest() {
        return getStoreUrl(mContext).getGoodsSpecs(token);
    }

    public void addToCart(int goods_id, long type_id, String type_name, String goods_num, ArrayList<String> list) {
        // The list argument is not part of the request; only the four cart fields are sent.
        convert(getStoreUrl(mContext).updateCart(goods_id, type_id, type_name, goods_num),
                new CartSpecsCallback(this), false);
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<CartSpecsBean>> buildExtraRequest() {
        return null;
    }

    public void loadPrice(String data) {
        // Sends the stored token together with the data string; GoodsPriceCallback routes the
        // answer to showGoodsPrice or showError4.
        convert(getStoreUrl(mContext).getSpecsPrice(token, data),
                new GoodsPriceCallback(this), false);
    }

}
