/*
 * Clickable text span for the privacy policy link. A tap opens AgreementActivity with the
 * goAgreementUrl extra set to "privatepolicy".
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;

/**
 *  隐私政策的点击类
 */
class PrivacyPolicySpan extends ClickableSpan {

    final LoginActivity activity;

    /**
     *  隐私政策的点击类
     */
    PrivacyPolicySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, AgreementActivity.class);
        // This extra value is the only thing that sets this span apart from UserAgreementSpan. The
        // key and value must match what AgreementActivity reads.
        intent.putExtra("goAgreementUrl", "privatepolicy");
        activity.startActivity(intent);
    }


}
