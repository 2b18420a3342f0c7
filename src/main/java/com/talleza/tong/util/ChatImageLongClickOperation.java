/*
 * Gives the image viewer a long-press menu with one item, which saves the image file into the
 * app's image folder.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.donkingliang.imageselector.ImageOperationManager;
import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FilePathUtils;

/**
 * 聊天大图长按：保存到相册
 */
public class ChatImageLongClickOperation implements ImageOperationManager.ImageOperation {

    @Override
    public void onLongClick(Activity activity, String imagePath) {
        // Shows no dialog for a finishing activity or a missing path.
        if (activity == null || activity.isFinishing() || imagePath == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{activity.getString(R.string.save_image)}, (dialog, which) -> {
                    // decodeFile gives null for an unreadable file; the save then returns false
                    // and shows the save_failed toast.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    // The current time in milliseconds is the name, and the save adds ".png", so
                    // each save makes a new file.
                    BitmapFromViewUtils.saveBitmapToSdCard(activity, bitmap, FilePathUtils.getImageDir(),
                            "" + System.currentTimeMillis());
                })
                .show();
    }
}
