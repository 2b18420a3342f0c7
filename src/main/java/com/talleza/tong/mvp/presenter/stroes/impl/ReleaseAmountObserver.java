/*
 * Writes the release amount and the asset code from a ProfitListBean into the two TextViews handed
 * over by ProfitRecordPresenter.loadReleaseAmount. It hides the progress indicator whether the
 * request succeeds or fails.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.widget.TextView;

import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ReleaseAmountObserver extends ApiSubscriber {
    final ProfitRecordPresenter owner;
    final TextView amountTv;
    final TextView assetTv;

    ReleaseAmountObserver(ProfitRecordPresenter owner, TextView amountTv, TextView assetTv) {
        this.owner = owner;
        this.amountTv = amountTv;
        this.assetTv = assetTv;
    }

    @Override
    public void onNext(Object t) {
        showReleaseAmount((ProfitListBean) t);
    }

    @Override
    public void onError(Throwable e) {
        // On error both TextViews keep their earlier text.
        super.onError(e);
        owner.view.hideProgress();
    }

    public void showReleaseAmount(ProfitListBean t) {
        super.onNext(t);
        owner.view.hideProgress();
        amountTv.setText(t.getRelease_amount());
        assetTv.setText(t.getAsset_code());
    }
}
