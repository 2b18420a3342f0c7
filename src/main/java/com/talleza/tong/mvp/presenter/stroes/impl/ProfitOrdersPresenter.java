/*
 * Pages through withdrawal orders for one asset code. loadOrders resets page to 1 and stores the
 * code, and nextPage advances the page; both then call requestOrders. The WithdrawalOrderObserver
 * reads page and pageSize back from this presenter when the response arrives. attachView must run
 * first, because requestOrders calls showProgress on view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.ProfitOrdersFragment;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class ProfitOrdersPresenter extends BaseRequestPresenter implements Presenter {

    ProfitOrdersFragment view;
    int page = 1;
    int pageSize = 15;

    private final Activity activity;

    public ProfitOrdersPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取提现订单
     */
    private void requestOrders() {
        io.reactivex.Observable observable = getStoreUrl(activity).getCashWithdrawalOrders(assetCode, page, pageSize);
        view.showProgress("");
        convert(observable, new WithdrawalOrderObserver(this));
    }

    public void nextPage() {
        // The counter is raised before the request is sent, and it stays raised if the request
        // fails.
        page++;
        requestOrders();
    }

    @Override
    public void attachView(BaseView o) {
        view = (ProfitOrdersFragment) o;
    }

    String assetCode;

    @Override
    public void detachView() {
    }


    public void loadOrders(String assetCode) {
        page = 1;
        this.assetCode = assetCode;
        requestOrders();
    }
}
