/*
 * Saves the activity's qrBitmap to the image directory from FilePathUtils once the permission
 * callback reports success. The file is named with the current time in milliseconds.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;

/** Saves the receipt bitmap to the sd card */
class ReceiptSaveListener implements PermissionCallback {
    final SetReceiptActivity activity;

    ReceiptSaveListener(SetReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalyzeSuccess() {
        // Concatenating with an empty string turns the time into the name, so a time of 1234 ms
        // gives "1234". Two saves within the same millisecond get the same name.
        BitmapFromViewUtils.saveBitmapToSdCard(activity, activity.qrBitmap, com.talleza.utilslibrary.util.FilePathUtils.getImageDir(), "" + System.currentTimeMillis());
    }
}
