/*
 * A second top-left text alignment callback for circle dialogs, with the same effect as
 * AccountManageGravityConfig; it also holds the activity without reading it.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.Gravity;

import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

class AccountManageGravityConfigSecond implements ConfigText {
    final AccountManageActivity activity;

    AccountManageGravityConfigSecond(AccountManageActivity activity) {
        this.activity = activity;
    }

    public void onConfig(TextParams textParams) {
        textParams.gravity = Gravity.TOP | Gravity.LEFT;
    }
}
