/*
 * Recomputes the login form's state on every text change. The login button is enabled only when
 * the account field is non-blank and at least one of code or password is non-blank. The name and
 * password clear icons follow their fields.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.util.RegisterInputViewUtil;

/**
 *  输入监听
 */
class LoginInputWatcher implements RegisterInputViewUtil.InputViewListener {

    final LoginActivity activity;

    /**
     *  输入监听
     */
    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Fields are trimmed, so whitespace alone counts as empty. Name "a", code "", password "x"
        // gives false and enables login, while name "a" with both other fields blank disables it.
        boolean boolCount = TextUtils.isEmpty(activity.loginEtName.getText().toString().trim())
                || (TextUtils.isEmpty(activity.loginEtCode.getText().toString().trim()) && TextUtils.isEmpty(activity.loginEtPassWord.getText().toString().trim()));// 判断帐号，密码与验证码是否为空
        activity.mLogin.setEnabled(!boolCount);
        // Hides the name clear icon only if it is currently visible, and shows it whenever the
        // name has text.
        if (TextUtils.isEmpty(activity.loginEtName.getText().toString().trim())) {
            if (activity.imgClearName.getVisibility() == View.VISIBLE) {
                activity.imgClearName.setVisibility(View.GONE);
            }
        } else {
            activity.imgClearName.setVisibility(View.VISIBLE);
        }
        // Same rule for the password clear icon; the code field has no icon handled here.
        if (TextUtils.isEmpty(activity.loginEtPassWord.getText().toString().trim())) {
            if (activity.imgCleanPwd.getVisibility() == View.VISIBLE) {
                activity.imgCleanPwd.setVisibility(View.GONE);
            }
        } else {
            activity.imgCleanPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focus changes are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
