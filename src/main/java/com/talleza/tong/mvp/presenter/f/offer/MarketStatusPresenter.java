/*
 * Loads the market list through the StorePresenter machinery, which calls buildRequest to get a
 * request for all markets. loadCollectList separately fetches the collected markets and leaves the
 * reply to MarketCollectObserver.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.market.MarketStatusContract;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Market status list presenter. The request comes from buildRequest(); buildExtraRequest() always
 * returns null.
 */
public class MarketStatusPresenter extends StorePresenter<List<MarketStatusBean>>
        implements MarketStatusContract {

    public MarketStatusPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<List<MarketStatusBean>>> buildRequest() {
        // A new Observable comes from the server API on each call.
        return getServerApi(mContext).getMarketList();
    }

    @Override
    public Observable<ResponseBean<List<MarketStatusBean>>> buildExtraRequest() {
        return null;
    }

    /**
     * This needs mContext and an attached view that implements MarketCollectListView, because the
     * observer casts presenter.view to that type.
     */
    public void loadCollectList() {
        convert(getServerApi(mContext).getMarketCollects(), new MarketCollectObserver(this), false);
    }
}
