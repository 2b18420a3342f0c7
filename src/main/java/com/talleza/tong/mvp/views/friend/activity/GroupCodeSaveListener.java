/*
 * Answers a dialog button by rendering the group's QR code and asking for storage access before it
 * is saved.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.utilslibrary.util.QrCodeUtil;

class GroupCodeSaveListener implements DialogInterface.OnClickListener {
    final GroupCodeActrivity activity;

    GroupCodeSaveListener(GroupCodeActrivity groupCodeActrivity) {
        activity = groupCodeActrivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The QR content is the JSON of a ScanBaseBean built from 5 and the group data, drawn at
        // 300 by 300 pixels; a new bitmap is made on every click.
        Bitmap bitmap = QrCodeUtil.createQrCode(new Gson().toJson(new ScanBaseBean(5, activity.groupData)),
                300, 300, null);
        // The bitmap is created before the permission result is known and travels in
        // GroupCodeSaveCallback, which writes it only on success.
        activity.applyPermission(
                activity.getString(R.string.kyc_cert_photo_hint_title),
                activity.getString(R.string.apply_permission_storage_save_qrcode),
                new GroupCodeSaveCallback(this, bitmap),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
