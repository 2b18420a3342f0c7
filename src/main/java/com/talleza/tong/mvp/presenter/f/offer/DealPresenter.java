/*
 * Presenter for the deal fragment. attachView stores the fragment, and loadDeals sends an
 * exchange-trades request for one base/quote pair, leaving the reply to ExchangeTradesObserver,
 * which receives this presenter. detachView does nothing, so the fragment stays referenced.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.market.DealContract;
import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class DealPresenter extends BaseRequestPresenter implements DealContract {
    private final RxAppCompatActivity activity;
    DealFragment view;

    public DealPresenter(PreferenceHelper business, Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * The cast throws ClassCastException if the view is not a DealFragment.
     */
    public void attachView(BaseView view) {
        this.view = (DealFragment) view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Both codes are passed to the server call unchanged. No check is made for null or empty
     * codes.
     */
    public void loadDeals(String baseCode, String quoteCode) {
        convert(getServerApi(mContext).getExchangeTrades(baseCode, quoteCode)
                , new ExchangeTradesObserver(this), false);
    }
}
