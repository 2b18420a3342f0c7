/*
 * Loads a news item's logo, saves it as a JPEG under the cache folder, and posts both the bitmap
 * and the file path to the presenter's handler.
 */
package com.talleza.tong.mvp.presenter.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.util.ImageSaveUtil;

class ShareCodeSaveTask implements Runnable{

    final ShareAnalyzeCallback shareCallback;

    ShareCodeSaveTask(ShareAnalyzeCallback shareCallback){
        this.shareCallback = shareCallback;
    }

    @Override
    public void run() {
        Message msg02 = new Message();
        Bundle data02 = msg02.getData();
        Bitmap bitmap = this.shareCallback.presenter.loadLogoBitmap(shareCallback.bean);
        data02.putParcelable("codeBitmap",bitmap);
        // The file is named after the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        String path = ImageSaveUtil.saveBitmap(BaseRequestPresenter.mContext,"cache",bitmap,System.currentTimeMillis()+"", Bitmap.CompressFormat.JPEG);
        data02.putString("saveCodePath",path);
        // ShareResultHandler reads saveCodePath for what=3 and passes it to shareToQq as the
        // image.
        msg02.what=3;
        msg02.obj = shareCallback.bean;
        this.shareCallback.presenter.handler.sendMessage(msg02);
    }
}
