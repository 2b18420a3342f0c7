/*
 * Receives the result of a trust or untrust request from submitTrust. On success it shows the
 * matching toast, sets the bean's trust flag to the new state, redraws the list and asks the view
 * to refresh. On error it shows the message as a toast. Both paths close the progress dialog.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.ToastUtil;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;
import com.talleza.utilslibrary.retrofit.BaseObserver;

class TrustTransferCallback extends BaseObserver {

    final boolean isUntrust;
    final AssetTrustBean bean;
    final AssetTrustPresenter presenter;

    TrustTransferCallback(AssetTrustPresenter presenter, boolean isUntrust, AssetTrustBean bean) {
        this.presenter = presenter;
        this.isUntrust = isUntrust;
        this.bean = bean;
    }

    public void onTransferSucceed(TransferSucceedBean data) {


        if (isUntrust) {
            presenter.assetView.showToast(presenter.activity.getResources().getString(R.string.asset_trust_toast4));
            bean.setHadTrust(false);
        } else {
            presenter.assetView.showToast(presenter.activity.getResources().getString(R.string.asset_trust_toast3));
            bean.setHadTrust(true);
        }

        // The bean came from the adapter's own items, so notifyDataSetChanged shows its new flag
        // without rebuilding the list.
        presenter.adapter.notifyDataSetChanged();
        presenter.assetView.refresh();
        presenter.assetView.hideProgress();

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(presenter.activity, e.getMessage(),0);
        presenter.assetView.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        onTransferSucceed((TransferSucceedBean) o);
    }

}
