/*
 * Clickable text span for the user agreement link. A tap opens AgreementActivity with the
 * goAgreementUrl extra set to "useragent".
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;

/**
 *  用户协议的点击类
 */
class UserAgreementSpan extends ClickableSpan {

    final LoginActivity activity;

    /**
     *  用户协议的点击类
     */
    UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, AgreementActivity.class);
        // The value differs from PrivacyPolicySpan's "privatepolicy" and must match what
        // AgreementActivity expects for this page.
        intent.putExtra("goAgreementUrl", "useragent");
        activity.startActivity(intent);
    }
}
