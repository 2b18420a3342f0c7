/*
 * Finishes a pay-password reset started by ResetPayPwdPresenter.resetPayPwd. On success it clears
 * the pay password cached in WalletHelper, deletes the user's stored keypair record and hides
 * progress, then shows either the result dialog or a failure toast. onError hides progress and
 * shows the message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.tong.R;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class RemoveEncodeFileCallback extends ApiSubscriber {
    final ResetPayPwdPresenter presenter;
    final String userId;
    final String pwd;

    RemoveEncodeFileCallback(ResetPayPwdPresenter presenter, String userId, String pwd) {
        this.presenter = presenter;
        this.userId = userId;
        this.pwd = pwd;
    }

    public void handleResult(Integer integer) {
        WalletHelper.getInstance(presenter.activity).setPayPwd("");
        boolean remove = UserKeypairDao.deleteByUserId(userId);
        presenter.view.hideProgress();
        if (remove) {
            // Passing false puts the dialog in import mode, so its confirm button leads to
            // ImportWalletActivity, since the stored keypair has just been deleted.
            presenter.showResultDialog(false, null, pwd);
        } else {
            presenter.view.showToast(presenter.activity.getString(R.string.remove_encode_file_faile));
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideProgress();
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleResult((Integer) o);
    }
}
