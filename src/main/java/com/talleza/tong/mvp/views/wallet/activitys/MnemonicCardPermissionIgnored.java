/*
 * Permission action for MnemonicCardActivity that ignores the permission list and does nothing, so
 * this outcome leaves the screen as it was.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import java.util.List;

class MnemonicCardPermissionIgnored implements com.yanzhenjie.permission.Action {
    final MnemonicCardActivity activity;

    MnemonicCardPermissionIgnored(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onAction(List<String> list) {
    }
}
