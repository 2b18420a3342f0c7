package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.talleza.tong.mvp.presenter.stroes.impl.ServiceDetailPresenter;

/**
 * Asks the presenter to withdraw the service request; mPresenter must be a ServiceDetailPresenter, or
 * the cast throws.
 */
class ServiceDetailClickListener implements View.OnClickListener {

    final ServiceDetailActivity activity;

    ServiceDetailClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The progress indicator appears before the request starts and is never hidden here.
        activity.showProgress("");
        ((ServiceDetailPresenter) activity.mPresenter).requestServiceDetail();
    }
}
