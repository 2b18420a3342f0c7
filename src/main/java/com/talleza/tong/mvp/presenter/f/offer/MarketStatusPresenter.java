package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.market.MarketStatusContract;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Market status list presenter. The request comes from a(); b() always returns null.
 */
public class MarketStatusPresenter extends StorePresenter<List<MarketStatusBean>>
        implements MarketStatusContract {

    public MarketStatusPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<List<MarketStatusBean>>> a() {
        return getServerApi(mContext).s();
    }

    @Override
    public Observable<ResponseBean<List<MarketStatusBean>>> b() {
        return null;
    }

    /**
     * Results are shown through the view, cast to MarketCollectListView.
     */
    public void loadCollects() {
        convert(getServerApi(mContext).l(), new MarketCollectObserver(this), false);
    }
}
