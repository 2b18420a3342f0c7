/*
 * Loads price data for one goods item and spec, loads its spec list, and adds it to the cart.
 * setGoodsId, and for prices also setSpecId, must be called before these requests, since each
 * reads the stored fields when built.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.GoodsPriceBean;
import com.talleza.tong.mvp.presenter.stroes.StoreCategoryContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class GoodsPricePresenter extends StorePresenter<GoodsPriceBean> implements StoreCategoryContract {
    private String goodsId;
    private String specId;

    public GoodsPricePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<GoodsPriceBean>> buildRequest() {
        // String.valueOf turns a null goodsId into the text "null" rather than passing null;
        // specId is passed unchanged.
        return getStoreUrl(this.mContext).getSpecsPrice(String.valueOf(this.goodsId), this.specId);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<GoodsPriceBean>> buildExtraRequest() {
        return null;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void loadCartSpecs() {
        convert(getStoreUrl(this.mContext).getGoodsSpecs(String.valueOf(this.goodsId)), new CartSpecsObserver(this), false);
    }

    public void addToCart(long goodsNum, String goodsAttrId, String spec, String free, int position) {
        // Here goodsId is passed without String.valueOf, so a null goodsId stays null; the
        // position goes both into the request and into the observer.
        convert(getStoreUrl(this.mContext).addCart(this.goodsId, goodsNum, goodsAttrId, spec, free, position), new CartAddObserver(this, position), false);
    }
}
