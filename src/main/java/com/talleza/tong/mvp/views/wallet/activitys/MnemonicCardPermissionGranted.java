/*
 * Runs once storage permission is granted. It builds the saved card image path from the card
 * directory and the current user's tel, stores that path on MnemonicCardActivity, and sets state
 * 1; if no file exists at the path, it also shows the not-found dialog.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.FilePathUtils;

import java.io.File;
import java.util.List;

class MnemonicCardPermissionGranted implements com.yanzhenjie.permission.Action {
    final MnemonicCardActivity activity;

    MnemonicCardPermissionGranted(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onAction(List<String> list) {
        final String uTel = UserInfoHelper.getCurrentUser().getTel();
        activity.cardImagePath = FilePathUtils.getCardDir() + FilePathUtils.getCardFileName(activity, uTel) + ".png";

        if (new File(activity.cardImagePath).exists()) {
            activity.updateState(1);
        } else {
            activity.updateState(1);
            activity.showNotFoundDialog();
        }
    }
}
