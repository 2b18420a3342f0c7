/*
 * Handles a tap on a bound bank card by asking the activity's presenter to show a pay-password
 * dialog. The PayPwdCheckCallback built around this listener later receives the entered password
 * and uses bindData to unbind the card.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Context;
import android.view.View;

import com.talleza.tong.mvp.model.bank.UserBankBindData;

class BankBindClickListener implements View.OnClickListener {
    final BankManagerActivity activity;
    final UserBankBindData bindData;

    BankBindClickListener(BankManagerActivity activity, UserBankBindData bindData) {
        this.activity = activity;
        this.bindData = bindData;
    }

    /**
     * The last argument is the value stored under key id in the private walletSetting preferences.
     * When nothing is stored, it falls back to the string "0".
     */
    private void showPayPwdDialog(View v) {
        activity.presenter.showPayPwdInputDialog(activity, 1, new PayPwdCheckCallback(this),
                activity.getSharedPreferences("walletSetting", Context.MODE_PRIVATE).getString("id",
                        "0"));
    }

    // 重复点击由ClickFilterHook切面在onClick执行时过滤
    @Override
    public void onClick(View v) {
        showPayPwdDialog(v);
    }
}
