/*
 * Requests the order book for a pair of codes and passes the result to OrderBookSubscriber, which
 * shows it on the attached exchange activity. attachView should run first, because the subscriber
 * skips showing the book while no view is attached.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

//深度 委托获取 等
public class OrderBookPresenter extends BaseRequestPresenter implements Presenter {

    ExchangeActivaty view;
    private final RxAppCompatActivity activity;
    private final PreferenceHelper walletBusiness;

    public OrderBookPresenter(PreferenceHelper walletBusiness, Activity activity) {
        this.walletBusiness = walletBusiness;
        this.activity = (RxAppCompatActivity) activity;
    }

    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the view is an ExchangeActivaty.
        this.view = (ExchangeActivaty) view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取深度等信息
     */
    public void loadOrderBooks(String code1, String code2) {
        // Builds the request with the base class's mContext rather than the stored activity.
        convert(getServerApi(mContext).getOrderBooks(code1, code2), new OrderBookSubscriber(this), false);
    }

}
