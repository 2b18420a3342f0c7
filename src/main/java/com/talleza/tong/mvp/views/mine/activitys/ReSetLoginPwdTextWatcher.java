/*
 * Input listener that re-evaluates the reset screen's submit button on every text change. The
 * activity's setLoginPwd flag picks which fields must be filled: the old, new and confirm
 * login-password fields, or the two pay-password fields. Focus changes leave the button alone.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.util.RegisterInputViewUtil;

class ReSetLoginPwdTextWatcher implements RegisterInputViewUtil.InputViewListener {

    final ReSetLoginPwdActivity activity;

    ReSetLoginPwdTextWatcher(ReSetLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView submitView = null;
        boolean enabled = true;
        // Login mode requires all three fields to be non-blank after trimming; for example old "
        // ", new "abc", confirm "abc" trims the old field to empty, so the button is disabled.
        if(activity.setLoginPwd) {
            submitView = activity.resetLoginPwdSubmit;
            boolean anyEmpty = TextUtils.isEmpty(activity.resetLoginPwdEtNew.getText().toString().trim()) || (TextUtils.isEmpty(activity.resetLoginPwdEtConfirm.getText().toString().trim())) || (TextUtils.isEmpty(activity.resetLoginPwdEtOld.getText().toString().trim()));

            submitView.setEnabled(!anyEmpty);
        } else {
            // Pay-password mode checks only the pay password and its confirmation; either one
            // blank after trimming disables the same submit view.
            submitView = activity.resetLoginPwdSubmit;
            if(TextUtils.isEmpty(activity.resetLoginPwdPayPwdEt.getText().toString().trim())) {
                enabled = false;
            } else if(TextUtils.isEmpty(activity.resetLoginPwdPayPwdConfirmEt.getText().toString().trim())) {
                enabled = false;
            }

            submitView.setEnabled(enabled);
        }
    }
}
