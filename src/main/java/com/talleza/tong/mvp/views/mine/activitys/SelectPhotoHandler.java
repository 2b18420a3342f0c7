/*
 * Main-thread half of the photo pick: it takes the saved image path that SelectPhotoSaveTask posts
 * and returns it to the caller as the activity result.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talleza.utilslibrary.business.AppManager;

class SelectPhotoHandler extends Handler {
    final SelectPhotoActivity activity;

    SelectPhotoHandler(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages whose what is not 1 are ignored.
        if(msg.what == 1) {
            String path = msg.getData().getString("headImgPath");
            final Intent intent = new Intent();
            intent.putExtra("headImgPath", path);
            // Result code 19 carries the saved path under "headImgPath"; a failed save passes
            // along whatever path string the save utility returned.
            this.activity.setResult(19, intent);
            AppManager.getInstance().finishCurrentActivity();
        }
    }
}
