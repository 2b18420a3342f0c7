/*
 * Input listener for MnemonicCardActivity that enables sureButton only while payPwdEdit holds at
 * least one character. It reads the field itself rather than the changed text, and it ignores
 * focus changes.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.util.RegisterInputViewUtil;

class MnemonicCardInputWatcher implements RegisterInputViewUtil.InputViewListener {
    final MnemonicCardActivity activity;

    MnemonicCardInputWatcher(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.sureButton.setEnabled(!TextUtils.isEmpty(activity.payPwdEdit.getText().toString()));
    }
}
