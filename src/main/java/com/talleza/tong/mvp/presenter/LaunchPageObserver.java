/*
 * Compares the launch page returned by the server with the copy cached as JSON under
 * KEY_START_PAGE_INFO in the presenter's preferences. The presenter is asked to save the new info
 * when nothing is cached, when the updated values differ, or when the matching cached media file
 * is gone. If the response is null, or either updated value is missing, it deletes both media
 * files and empties the stored JSON.
 */
package com.talleza.tong.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.tong.mvp.model.LaunchPageModel;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.io.File;

class LaunchPageObserver extends ApiSubscriber {
    final MainPresenter presenter;

    LaunchPageObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleLaunchPage(LaunchPageModel model) {
        if(model != null) {
            // The empty default means a missing key and a blank stored value take the same path.
            String cachedJson = this.presenter.helper.getString("KEY_START_PAGE_INFO", "");
            if(TextUtils.isEmpty(cachedJson)) {
                this.presenter.saveLaunchPageInfo(model);
                return;
            }
            LaunchPageModel cached = new Gson().fromJson(cachedJson, LaunchPageModel.class);
            // If the cached JSON parses to null or either updated value is null, control falls
            // through to the cleanup below even though model is non-null.
            if(cached != null && cached.getUpdated() != null && model.getUpdated() != null) {
                // Refresh when the page changed or its cached media file is missing
                if(!cached.getUpdated().equals(model.getUpdated()) || (cached.getSize_19_9().split("\\?")[0].endsWith(".mp4")
                        ? !new File(ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache", "launcher.mp4").exists()
                        : !new File(ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache", "launcher.png").exists())) {
                    this.presenter.saveLaunchPageInfo(model);
                }
                // Returning here keeps the cache as is when the page is unchanged and its media
                // file exists.
                return;
            }
        }

        // No usable launch page: drop the cached media and info
        ImageSaveUtil.deleteFile(ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache", "launcher.png");
        ImageSaveUtil.deleteFile(ImageSaveUtil.getStorageDir(this.presenter.activity) + File.separator + "cache", "launcher.mp4");
        // Clearing the key sends the next response down the isEmpty path, so fresh info is saved.
        this.presenter.helper.putValue("KEY_START_PAGE_INFO", "");
    }

    /**
     * Errors are swallowed, so a failed request leaves the current cache and stored info
     * untouched.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        this.handleLaunchPage((LaunchPageModel)o);
    }
}
