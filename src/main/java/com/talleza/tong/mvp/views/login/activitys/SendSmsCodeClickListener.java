/*
 * Starts the get-code button countdown and requests an SMS code through the presenter when the
 * send-code view is tapped.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.EditText;

import com.talleza.tong.R;

class SendSmsCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final EditText phoneInput;

    SendSmsCodeClickListener(RegisterActivity activity, EditText phoneInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onClick(View v) {
        String phone = phoneInput.getText().toString();
        // The countdown starts only for a non-empty phone, but the code request below is sent in
        // either case.
        if (!com.talleza.utilslibrary.util.FormatUtils.isEmpty(phone)) {
            //注册获取按钮倒计时
            activity.countTime(activity.getCodeButton, 60, activity.getResources().getString(R.string.reset_phone_bnt_docs1),
                    R.color.text_gray_one, R.color.color_2078F4);
        }

        // Same parsing as on submit: the first space-separated token of the area-code text, so "+1
        // Canada" sends "+1".
        String areaCode = activity.areaCodeText.getText().toString().split(" ")[0];
        activity.presenter.getSmsCode(activity, activity, areaCode, phone, null, 3);
    }
}
