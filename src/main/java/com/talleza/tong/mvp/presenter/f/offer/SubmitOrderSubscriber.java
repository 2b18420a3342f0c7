/*
 * Handles the offer submission result. On success it shows the task hint for the returned
 * TipTaskBean, hides the progress that submitOrder showed and toasts success. On failure it hides
 * the progress and toasts the failure text with the error message.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.util.TaskTipUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SubmitOrderSubscriber extends ApiSubscriber {

    final ExchangePresenter presenter;

    SubmitOrderSubscriber(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // An item of any other type throws ClassCastException here.
        showSubmitResult((TipTaskBean) o);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        this.presenter.view.hideProgress();
        t.printStackTrace();
        this.presenter.view.showToast(this.presenter.activity.getString(
                R.string.submit_failed) + "，" + t.getMessage()
        );
    }

    public void showSubmitResult(TipTaskBean  tipTaskBean) {
        TaskTipUtil.showHint(presenter.activity, tipTaskBean);
        this.presenter.view.hideProgress();
        // The base onNext runs after the hint and progress are handled, and before the success
        // toast.
        super.onNext(tipTaskBean);
        this.presenter.view.showToast(this.presenter.activity.getString(R.string.submit_successful));
    }
}
