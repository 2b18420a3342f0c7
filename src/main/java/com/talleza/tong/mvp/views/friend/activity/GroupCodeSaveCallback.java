/*
 * Saves the group QR bitmap to the image directory once the storage permission request made by
 * GroupCodeSaveListener succeeds.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.graphics.Bitmap;

import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.talleza.utilslibrary.util.FilePathUtils;

class GroupCodeSaveCallback implements PermissionCallback {
    final GroupCodeSaveListener owner;
    final Bitmap                 bitmap;

    GroupCodeSaveCallback(GroupCodeSaveListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnalyzeSuccess() {
        // The file name joins the group name and the current millisecond time, so group "Team"
        // saved at 1234 ms gives "Team_1234" and repeated saves get distinct names.
        BitmapFromViewUtils
                .saveBitmapToSdCard(
                        owner.activity,
                        bitmap,
                        FilePathUtils.getImageDir(),
                        owner.activity.groupData.getGroup_name() + "_" + System.currentTimeMillis());
    }
}
