/*
 * Continues a wallet import after the base presenter checks the pay password. On status 1 it sends
 * the pay password and user id to checkPayPassword and passes the reply to ImportWalletSubscriber.
 * That subscriber reads this object's final fields to build the recovery request. Any other status
 * shows the invalid transaction password toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;

import java.util.HashMap;
import java.util.Map;

class ImportWalletPayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final ImportWalletPresenter presenter;
    final String payPwd;
    final String userId;
    final String mnemonic;

    ImportWalletPayPwdCallback(ImportWalletPresenter importWalletPresenter, String pwd, String userId, String mnemonic) {
        this.presenter = importWalletPresenter;
        this.payPwd = pwd;
        this.userId = userId;
        this.mnemonic = mnemonic;
    }

    @Override
    public void checkResult(int status, String message) {
        if (1 == status) {
            Map<String, String> params = new HashMap<>();
            params.put("pay_pwd", payPwd);
            // String.valueOf on a String returns the same text; a null userId would become "null".
            params.put("user_id", String.valueOf(userId));
            BaseRequestPresenter.convert(presenter.getServerApi(presenter.activity).checkPayPassword(params),
                    new ImportWalletSubscriber(this));
        } else {
            presenter.view.showToast(presenter.activity.getString(R.string.invalid_trans_pwd));
        }
    }

    @Override
    public void closeDialog() {
        // BaseOperationPresenter calls this to close the check; it only hides the progress dialog.
        presenter.view.hideProgress();
    }
}
