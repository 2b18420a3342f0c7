/*
 * Subscriber for the wallet log request: a list reply goes straight to the view, and an error goes
 * to showError together with the append flag.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.util.List;

class WalletLogsCallback extends ApiSubscriber {
    final WalletLogsPresenter presenter;
    /**
     * WalletLogsPresenter fills this from its isShowProgress argument.
     */
    final boolean append;

    WalletLogsCallback(WalletLogsPresenter presenter, boolean append) {
        this.presenter = presenter;
        this.append = append;
    }

    public void showLogs(List<WalletLogsItemBean> beans) {
        presenter.view.showLogs(beans);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e, append);
    }

    @Override
    public void onNext(Object o) {
        showLogs((List<WalletLogsItemBean>) o);
    }
}
