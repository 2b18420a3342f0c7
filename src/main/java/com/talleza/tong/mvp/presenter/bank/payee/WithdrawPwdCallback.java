/*
 * Runs once the pay password has been checked. It opens the user's stored keypair with that
 * password, builds a withdrawal request from the amount and the bound bank card, and sends it
 * through the presenter's server API. The reply goes to WithdrawResultCallback, which reaches the
 * presenter's view through this object's presenter field.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.model.bank.WithdrawalSubmitBean;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;

import java.util.List;

class WithdrawPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final PayeePresenter presenter;
    /**
     * userId must parse as an int, because it is also sent as the numeric user_id.
     */
    final String userId;
    final double amount;
    final UserBankBindData bankBindData;

    @Override
    public void closeDialog() {

    }

    WithdrawPwdCallback(PayeePresenter presenter, String userId, double amount, UserBankBindData bankBindData) {
        this.userId = userId;
        this.amount = amount;
        this.bankBindData = bankBindData;
        this.presenter = presenter;
    }

    @Override
    public void checkResult(int what, String password) {
            // 检查密码是否正确获取私钥
            try {
                UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(userId);
                // With no keypair row for this user, the error is reported and no request is built
                // or sent.
                if (userKeypairInfo == null) {
                    AccountUtils.errorKeyPairData(presenter.activity);
                    return;
                }
                String keypairListData = AESCoder.decrypt(userKeypairInfo.getKeypair(), password);
                Gson gson = new Gson();
                // The TypeToken subclass keeps the List<KeypairItem> element type, which a plain
                // List.class would lose to erasure.
                List<KeypairItem> keypairList = gson.fromJson(keypairListData, new KeypairListTypeToken(this).getType());
                WithdrawalSubmitBean submitBean = new WithdrawalSubmitBean();
                submitBean.setAmount(amount);
                submitBean.setAsset_code("SSG");
                submitBean.setChannel(bankBindData.getCode());
                submitBean.setChannel_account(bankBindData.getCard_num());
                submitBean.setChannel_name(bankBindData.getName());
                submitBean.setUser_id(Integer.parseInt(userId));
                submitBean.setChannel_account_name(bankBindData.getAccount_name());

                KeypairItem keypairItem = null;
                // The first item with type 1 supplies the wallet address and seed; if none
                // matches, the request goes out without them.
                for (KeypairItem item : keypairList) {
                    if (item.getType() == 1) {
                        keypairItem = item;
                        break;
                    }
                }

                if (keypairItem != null) {
                    submitBean.setUser_wallet_address(keypairItem.getAddress());
                    submitBean.setUser_wallet_seed(keypairItem.getSeed());
                }

                // Progress is shown only after the observable is built, and the observable is then
                // handed to WithdrawResultCallback, which hides progress on success or error.
                io.reactivex.Observable observable = presenter.getServerApi(presenter.activity).applyWithdrawal(submitBean);
                presenter.view.showProgress(presenter.activity.getString(R.string.payee_cash_text8));
                BaseRequestPresenter.convert(observable, new WithdrawResultCallback(this));
            } catch (Exception e) {
                presenter.view.hideProgress();
                AccountUtils.errorKeyPairData(presenter.activity);
            }
    }
}
