/*
 * Storage permission callback that, on success, saves the activity's current qrBitmap into the
 * image directory under a name made from the current time in milliseconds.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.talleza.utilslibrary.util.FilePathUtils;

class SaveBitmapCallback implements PermissionCallback {
    final AssetExternalActivity activity;

    SaveBitmapCallback(AssetExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalyzeSuccess() {
        // qrBitmap is read when the callback fires rather than when it is built, so the latest
        // bitmap is the one saved.
        BitmapFromViewUtils.saveBitmapToSdCard(this.activity, this.activity.qrBitmap, FilePathUtils.getImageDir(), "" + System.currentTimeMillis());
    }
}
