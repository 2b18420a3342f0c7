/*
 * Saves the chosen bitmap as a JPEG under "head_imgs", named by the current millisecond count,
 * then posts the resulting path to the activity's handler for SelectPhotoHandler to return.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import com.talleza.utilslibrary.util.ImageSaveUtil;

class SelectPhotoSaveTask implements Runnable {
    final SelectPhotoActivity activity;
    final Bitmap bitmap;

    SelectPhotoSaveTask(SelectPhotoActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Message msg = new Message();
        // Message.getData creates an empty Bundle on first use, so the path can be written without
        // setting one first.
        msg.getData()
                .putString(
                        "headImgPath",
                        ImageSaveUtil.saveBitmap(this.activity,
                                "head_imgs", this.bitmap,
                                String.valueOf(System.currentTimeMillis()),
                                Bitmap.CompressFormat.JPEG));
        // The what value of 1 is the only one SelectPhotoHandler acts on.
        msg.what = 1;
        // The message is handled on the handler's looper thread, so the result is set there rather
        // than on the thread running this task.
        this.activity.handler.sendMessage(msg);
    }
}
