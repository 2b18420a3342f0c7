/*
 * Text configuration callback for a circle dialog that aligns its text to the top-left corner;
 * onConfig does not read the stored activity.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.Gravity;

import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

class AccountManageGravityConfig implements ConfigText {
    final AccountManageActivity activity;

    AccountManageGravityConfig(AccountManageActivity activity) {
        this.activity = activity;
    }

    public void onConfig(TextParams textParams) {
        textParams.gravity = Gravity.TOP | Gravity.LEFT;
    }
}
