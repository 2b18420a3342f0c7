/*
 * Handles the result of an Alipay open-auth task. When the task succeeds with a non-empty auth
 * code, it passes that code to the login presenter. Callbacks that come within 1000 ms of the last
 * accepted one are dropped.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;

class AlipayAuthCallback implements OpenAuthTask.Callback {

    final LoginActivity activity;

    AlipayAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int i, String s, Bundle bundle) {
        activity.lastRetryTime = System.currentTimeMillis();
        // lastClickTime changes only when a callback is accepted. For example, after one accepted
        // at 4000, a call at 4800 (gap 800) is ignored and a call at 5100 (gap 1100) goes through.
        if (activity.lastClickTime == 0 || activity.lastRetryTime - activity.lastClickTime > 1000) {
            activity.lastClickTime = activity.lastRetryTime;
            //支付宝授权回调码：9000 表示处理成功；失败时 SDK 不给结果 bundle
            String auth_code = i == 9000 ? bundle.getString("auth_code") : null;
            // Both conditions must hold, so a 9000 result with an empty or missing auth_code does
            // nothing.
            if (i == 9000 && !TextUtils.isEmpty(auth_code)) {
                activity.loginPresenter.loginWithAlipay(auth_code);
            }
        }
    }
}
