/*
 * Lays out the body text of the logout confirmation dialog built in
 * UserCenterPresenter.showLogoutDialog, aligning it to the top left with padding around it.
 */
package com.talleza.tong.mvp.presenter;

import android.view.Gravity;

import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

class DialogTextConfig implements ConfigText {
    final UserCenterPresenter presenter;
    DialogTextConfig(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(TextParams params) {
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.padding = new int[]{100, 0, 100, 50};
    }
}
