/*
 * Receives the pay password entered in ActivatePresenter's dialog and checks it by decrypting the
 * current user's stored keypair with it. A seed is derived and submitActivation is called only
 * when a keypair record exists and its decrypted JSON parses to a non-null list.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;

import java.util.List;

class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final ActivatePresenter presenter;
    final UserQueryData data;

    PayPwdCheckCallback(ActivatePresenter presenter, UserQueryData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void checkResult(int result, String psd) {
        try {
            String userid = presenter.businessHelper.getString("id", "0");
            UserKeypairInfo keypairInfo = UserKeypairDao.getByUserId(userid);
            // With no stored keypair for this user, AccountUtils handles the error and nothing is
            // submitted.
            if (keypairInfo == null) {
                AccountUtils.errorKeyPairData(presenter.activity);

                return;
            }
            String keypair = AESCoder.decrypt(keypairInfo.getKeypair(), psd);

            List<KeypairItem> keypairList = new Gson().fromJson(keypair, new KeypairListTypeToken(this).getType());
            // Gson returns null for empty input, so an empty decryption result ends here with a
            // toast.
            if (keypairList == null) {
                presenter.view.showToast(presenter.activity.getResources().getString(R.string.keypair_empty_toast1));

                return;
            }
            // The seed is decrypted from the user id and password with 1 as the last argument, and
            // submitActivation receives it as its psd parameter.
            String seed = AccountUtils.decrySeed(userid, psd, 1);
            presenter.submitActivation(seed, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void closeDialog() {

    }
}
