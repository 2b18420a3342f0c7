/*
 * Keeps the register submit button enabled only while the phone field and two other inputs all
 * hold text. It re-checks on every text change and ignores focus changes.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.util.RegisterInputViewUtil;

class RegisterInputWatcher implements RegisterInputViewUtil.InputViewListener {
    final RegisterActivity activity;
    final TextView submitView;
    final EditText firstInput;
    final EditText secondInput;

    RegisterInputWatcher(RegisterActivity activity, TextView submitView, EditText firstInput, EditText secondInput) {
        this.activity = activity;
        this.submitView = submitView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three fields must be non-empty. For example, a phone and a first input filled with
        // an empty second input disables the button.
        submitView.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText()) && !TextUtils.isEmpty(firstInput.getText()) && !TextUtils.isEmpty(secondInput.getText()));
    }
}
