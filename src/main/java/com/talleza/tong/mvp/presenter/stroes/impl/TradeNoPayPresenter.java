/*
 * Uses getServerApi rather than the store API for two merchant calls. buildRequest sends the
 * params map set through setParams to createMerchantTradeNo. payOrder sends its own map to
 * createMerchantPay and shows a paying message, which WecPayObserver hides when the pay data
 * arrives.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.tong.mvp.presenter.stroes.StoreCollectContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.Map;

public class TradeNoPayPresenter extends StorePresenter<TradeNoData> implements StoreCollectContract {
    /**
     * 参数列表
     */
    private Map<String, String> params;

    public TradeNoPayPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<TradeNoData>> buildRequest() {
        return getServerApi(mContext).createMerchantTradeNo(params);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<TradeNoData>> buildExtraRequest() {
        return null;
    }

    public void payOrder(Map<String, String> params) {
        // payOrder takes its map as an argument and neither reads nor changes the params field.
        io.reactivex.Observable observable = getServerApi(mContext).createMerchantPay(params);
        view.showProgress(mContext.getString(R.string.store_paying));
        convert(observable, new WecPayObserver(this));
    }
}
