/*
 * Input listener that keeps the pay-password reset submit button in step with the code,
 * new-password and confirmation fields; focus changes do nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.util.RegisterInputViewUtil;

class ReSetPayPwdTextWatcher implements RegisterInputViewUtil.InputViewListener {
    final ReSetPayPwdActivity activity;

    ReSetPayPwdTextWatcher(ReSetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only when all three fields are non-blank after trimming; for example a code of
        // "123" with an empty confirmation leaves the button disabled.
        this.activity.tvSubmit.setEnabled(!TextUtils.isEmpty(this.activity.etCode.getText().toString().trim()) && !TextUtils.isEmpty(this.activity.etConfirmPwd.getText().toString().trim()) && !TextUtils.isEmpty(this.activity.etNewPwd.getText().toString().trim()));
    }
}
