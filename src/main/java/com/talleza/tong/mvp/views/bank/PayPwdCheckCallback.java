/*
 * Receives the pay-password dialog result for BankBindClickListener and asks the presenter to
 * unbind that listener's card with the entered password. closeDialog does nothing.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.base.BaseOperationPresenter;

class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack {

    final BankBindClickListener owner;

    PayPwdCheckCallback(BankBindClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void closeDialog() {
    }

    @Override
    public void checkResult(int type, String payPwd) {
        // 用交易密码解绑银行卡
        owner.activity.presenter.unbindBank(String.valueOf(owner.bindData.getId()),
                payPwd);
    }
}
