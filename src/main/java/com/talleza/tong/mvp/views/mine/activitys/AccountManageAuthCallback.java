/*
 * Handles the result of an OpenAuthTask authorization for AccountManageActivity, timing it against
 * the activity's lastClickTime to drop repeats, and asks the presenter to bind with the returned
 * auth_code.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.talleza.tong.mvp.presenter.ThirdPartyAuthPresenter;

class AccountManageAuthCallback implements OpenAuthTask.Callback {
    final AccountManageActivity activity;

    AccountManageAuthCallback(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String resultMsg, Bundle resultData) {
        this.activity.lastRequestTime = System.currentTimeMillis();
        // A lastClickTime of 0 means nothing has been accepted yet. Example: accepted at 5000 ms
        // and now 5600 ms gives 600, which is not over 1000, so the result is ignored.
        if (this.activity.lastClickTime == 0 || this.activity.lastRequestTime - this.activity.lastClickTime > 1000) {
            this.activity.lastClickTime = this.activity.lastRequestTime;
            String authCode = resultData.getString("auth_code");
            // Only result code 9000 with a non-empty auth_code triggers bindAlipay; anything else
            // is silently dropped.
            if (resultCode == 9000 && !TextUtils.isEmpty(authCode)) {
                ((ThirdPartyAuthPresenter) this.activity.mPresenter).bindAlipay(authCode);
            }
        }
    }
}
