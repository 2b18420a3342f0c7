/*
 * Connects the pay-password dialog back to the presenter. Once a password comes back it submits
 * the clicked bean, untrusting it when it is already trusted. The index argument and the close
 * event are ignored.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.base.BaseOperationPresenter.CheckPayPwdCallBack;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;

class TrustPwdCallback implements CheckPayPwdCallBack {
    final AssetTrustBean bean;
    final TrustItemClickListener parent;

    TrustPwdCallback(TrustItemClickListener parent, AssetTrustBean bean) {
        this.parent = parent;
        this.bean = bean;
    }


    @Override
    public void checkResult(int index, String payPwd) {
        parent.presenter.submitTrust(payPwd, bean, bean.hadTrust);
    }


    @Override
    public void closeDialog() {
    }
}
