/*
 * Permission callback for MnemonicCardActivity. On success it opens the image selector for a
 * single image, with the camera off and image viewing on, and the result goes back to the activity
 * under request code 10.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;

class MnemonicCardAnalyzeCallback implements PermissionCallback {
    final MnemonicCardActivity activity;

    MnemonicCardAnalyzeCallback(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onAnalyzeSuccess() {
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(true)
                .setViewImage(true)
                .start(activity, 10);
    }
}
