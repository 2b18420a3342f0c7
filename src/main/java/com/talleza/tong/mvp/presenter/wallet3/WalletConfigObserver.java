/*
 * Delivers the withdrawal configuration requested by ExternalWithdrawPresenter.loadWalletConfigs
 * to the view and hides the progress indicator that call showed.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;

import java.util.List;

class WalletConfigObserver extends ApiSubscriber<List<ExternalWalletConfig>> {
    final ExternalWithdrawPresenter presenter;

    WalletConfigObserver(ExternalWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<ExternalWalletConfig> configs) {
        super.onNext(configs);
        // Returns first if the view was detached while the request was in flight.
        if (presenter.walletView==null)return;
        presenter.walletView.hideProgress();
        if (configs == null) return;
        // Only the first config is used; a null or empty list leaves the view unchanged apart from
        // hiding progress.
        if (!configs.isEmpty()) {
            ExternalWalletConfig config = configs.get(0);
            presenter.walletView.showWalletConfig(config);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (presenter.walletView==null)return;
        presenter.walletView.hideProgress();
        // An error whose message equals the localized data_empty text gets its own toast and no
        // stack trace; any other error prints one and shows get_data_failed.
        if (TextUtils.equals(t.getMessage(), presenter.activity.getString(R.string.data_empty))) {
            presenter.walletView.showToast("暂无配置数据");
        } else {
            t.printStackTrace();
            String text = presenter.activity.getString(R.string.get_data_failed);
            presenter.walletView.showToast(text);
        }
    }
}
