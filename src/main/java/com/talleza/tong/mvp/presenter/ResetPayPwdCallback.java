/*
 * Completes a pay-password change started by ResetPayPwdPresenter.changePayPwd by re-encrypting
 * the user's stored keypair and mnemonic under the new password. handleResult clears the cached
 * pay password and loads the record for the user id saved in preferences. It decrypts both values
 * with the old password, encrypts them with the new one, saves the record and opens the result
 * dialog in export mode.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ResetPayPwdCallback extends ApiSubscriber {
    final ResetPayPwdPresenter presenter;
    final String oldPwd;
    final String newPwd;

    ResetPayPwdCallback(ResetPayPwdPresenter presenter, String oldPwd, String newPwd) {
        this.presenter = presenter;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    public void handleResult(Integer integer) {
        WalletHelper.getInstance(presenter.activity).setPayPwd("");
        // The id defaults to "0" when none is stored.
        String userId = presenter.prefs.getString("id","0");
        String mnemonic = null;
        UserKeypairInfo info = UserKeypairDao.getByUserId(userId);
        // Without a stored record nothing is re-encrypted and mnemonic stays null, so the dialog's
        // confirm button leads to ImportWalletActivity instead of the export screen.
        if (info != null) {
            String keypair = info.getKeypair();
            String keymnemonic = info.getMnemonic();
            // 先将keypair keymnemonic 利用旧密码解密,用新密码加密
            keypair = AESCoder.decrypt(keypair, oldPwd);
            keymnemonic = AESCoder.decrypt(keymnemonic, oldPwd);
            String key = AESCoder.encrypt(keypair.getBytes(), newPwd);
            String mnemon = AESCoder.encrypt(keymnemonic.getBytes(), newPwd);
            info.setUser_id(userId);
            info.setMnemonic(mnemon);
            info.setKeypair(key);
            UserKeypairDao.save(info);
            // The decrypted plain mnemonic is what the dialog's confirm button carries to the
            // export screen.
            mnemonic = keymnemonic;
        }
        presenter.view.hideProgress();
        presenter.showResultDialog(true, mnemonic, newPwd);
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
