/*
 * Holds the withdrawal amount, remark and config from ExternalWithdrawPresenter.showPasswordDialog
 * until the security-code dialog produces a seed, then starts the withdrawal with them.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;

class WithdrawSeedCallback implements BaseOperationPresenter.OnDecSeedCallback {
    final ExternalWithdrawPresenter presenter;
    final Double amount;
    final String remark;
    final ExternalWalletConfig config;

    WithdrawSeedCallback(ExternalWithdrawPresenter presenter, Double amounts, String remark, ExternalWalletConfig config) {
        this.presenter = presenter;
        this.amount = amounts;
        this.remark = remark;
        this.config = config;
    }

    /**
     * businessKey is not passed on; only the seed reaches withdraw.
     */
    @Override
    public void onDecSeed(String seed, String businessKey) {
        //安全码输入后的回调
        presenter.withdraw(seed,amount,remark,config);
    }
}
