/*
 * Handles the response to a trade number request. On success it passes the trade data, with
 * asset_code and total_amount from the request params, to MainPresenter's pay password dialog. An
 * error hides the progress and shows the exception message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.Map;

class TradeNoSubscriber extends ApiSubscriber {

    final MainPresenter presenter;
    final Map params;

    TradeNoSubscriber(MainPresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideProgress();
        presenter.view.showToast(t.getMessage());
    }

    /**
     * hideProgress runs on both paths; a null bean shows the sync error toast instead.
     */
    public void handleTradeNo(TradeNoData bean) {
        if (bean != null) {
            presenter.view.hideProgress();
            // The casts expect both params to be strings: another type throws ClassCastException,
            // and a missing key passes null.
            presenter.showPayPasswordDialog(bean, (String) params.get("asset_code"), (String) params.get("total_amount"));
        } else {
            presenter.view.hideProgress();
            presenter.view.showToast(presenter.activity.getString(R.string.store_synchronou_error));
        }
    }

    @Override
    public void onNext(Object o) {
        handleTradeNo((TradeNoData) o);
    }
}
