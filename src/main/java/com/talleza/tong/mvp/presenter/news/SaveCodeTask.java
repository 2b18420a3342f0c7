/*
 * Background job started by AnalyzeSuccessListener. It loads the news item's logo bitmap and saves
 * it as a JPEG in the cache folder. It then posts the bitmap and the saved path to the presenter's
 * handler.
 */
package com.talleza.tong.mvp.presenter.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.util.ImageSaveUtil;

class SaveCodeTask implements Runnable {
    final AnalyzeSuccessListener callback;

    SaveCodeTask(AnalyzeSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Message msg = new Message();
        Bundle bundle = msg.getData();
        Bitmap bitmap = NewsListPresenter.loadLogoBitmapOf(callback.presenter, callback.newsBean);
        bundle.putParcelable("codeBitmap", bitmap);
        // The current time in milliseconds names the file, so successive saves get different
        // names.
        String pathOfLogo = ImageSaveUtil.saveBitmap(BaseRequestPresenter.mContext, "cache", bitmap, String.valueOf(System.currentTimeMillis()), Bitmap.CompressFormat.JPEG);
        bundle.putString("saveCodePath", pathOfLogo);
        // ShareHandler treats what 3 as a QQ share that uses the saved path.
        msg.what = 3;
        msg.obj = callback.newsBean;
        callback.presenter.handler.sendMessage(msg);
    }
}
