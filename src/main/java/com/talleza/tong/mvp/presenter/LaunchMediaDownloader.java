/*
 * Downloads launch-page media through Glide and stores it under the app storage "cache" directory.
 * Video URLs are copied to launcher.mp4. Anything else is saved as a PNG bitmap named "launcher".
 * LaunchPageObserver checks these same names. Glide's submit().get() blocks, so run() belongs on a
 * worker thread.
 */
package com.talleza.tong.mvp.presenter;

import android.graphics.Bitmap;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

class LaunchMediaDownloader implements Runnable {
    final MainPresenter presenter;
    final String mediaUrl;

    LaunchMediaDownloader(MainPresenter presenter, String mediaUrl) {
        this.presenter = presenter;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void run() {
        try {
            // The query string is cut off before the extension test, so "a.mp4?v=2" splits to
            // "a.mp4" and counts as video.
            if(this.mediaUrl.split("\\?")[0].endsWith(".mp4")) {
                try {
                    // get() waits for the file download to finish; any exception in this branch is
                    // caught just below and only printed.
                    File downloadedFile = (File)((com.bumptech.glide.Glide.with(BaseRequestPresenter.mContext))
                            .asFile()).load(this.mediaUrl)
                            .submit().get();
                    File cacheDir = new File(ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache" + File.separator);
                    // mkdirs creates the cache directory and any missing parents before the copy
                    // writes into it.
                    if(!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }

                    ImageSaveUtil.copy(downloadedFile.getPath(), ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache" + File.separator + "launcher.mp4");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // get() blocks until Glide decodes the bitmap; ExecutionException or
                // InterruptedException here reaches the outer catch and is only printed.
                Bitmap bitmap = (Bitmap)((com.bumptech.glide.Glide.with(BaseRequestPresenter.mContext))
                        .asBitmap()).load(this.mediaUrl)
                        .submit().get();
                ImageSaveUtil.saveBitmap(BaseRequestPresenter.mContext, "cache", bitmap, "launcher", Bitmap.CompressFormat.PNG, false);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
