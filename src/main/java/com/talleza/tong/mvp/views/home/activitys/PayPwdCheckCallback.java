/*
 * Handles the pay-password check on the receipt screen. It decrypts the user's wallet seed with
 * the entered password and stores it AES-encrypted under KEY_WALLET_SEED in the user's prefs. Only
 * after that succeeds does it mark the wallet unlocked, hide the lock view and start refreshing.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.config.AppConstants;

/**
 * 支付密码校验回调，用于收款时的密码解锁
 */
class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack{

    final SetReceiptActivity activity;

    PayPwdCheckCallback(SetReceiptActivity act) {
        activity = act;
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void checkResult(int ret, String pwd) {

        try {
            String wallet = AccountUtils.decrySeed(activity.userId, pwd, 1);
            activity.prefs.putUserValue(activity.userId, AppConstants.KEY_WALLET_SEED, AESCoder.encrypt(wallet.getBytes(), AppConstants.KEY_WALLET_SEED));
        } catch (Exception e) {
            e.printStackTrace();
            // If decrypting or re-encrypting throws, it returns before the unlocked flag is
            // written, so the lock view stays visible and no refresh starts.
            return;
        }

        // "1" is the value written to record that this user's wallet is unlocked.
        activity.prefs.putUserValue(activity.userId, AppConstants.KEY_WALLET_UNLOCKED, "1");

        activity.view_lock.setVisibility(View.GONE);

        // The refresh starts last, after the seed and the unlocked flag are stored.
        activity.startRefresh();

    }
}
