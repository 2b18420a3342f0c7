/*
 * Makes one agreement name in the dialog text clickable, opening AgreementActivity with the span's
 * key in the "goAgreementUrl" extra.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;

/**
 * 同意框中协议名的点击类：打开 agreementKey（"useragent" 用户协议，"privatepolicy" 隐私政策）对应的协议页
 */
class DialogProtocolLinkSpan extends ClickableSpan {

    final Activity activity;
    final String agreementKey;

    DialogProtocolLinkSpan(Activity activity, String agreementKey) {
        this.activity = activity;
        this.agreementKey = agreementKey;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("goAgreementUrl", agreementKey);
        // Starts from the activity that owns the dialog; nothing here dismisses the dialog.
        activity.startActivity(intent);
    }
}
