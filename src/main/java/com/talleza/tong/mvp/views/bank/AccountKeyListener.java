package com.talleza.tong.mvp.views.bank;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener of the Alipay account field: a phone number or an e-mail address, so digits, letters
 * and the e-mail signs are accepted, on a text keyboard.
 */
class AccountKeyListener extends NumberKeyListener {
    private static final char[] ACCEPTED = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@._-".toCharArray();

    final BankBindActivity activity;

    AccountKeyListener(BankBindActivity activity) {
        this.activity = activity;
    }

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
