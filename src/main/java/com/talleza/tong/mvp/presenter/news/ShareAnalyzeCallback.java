/*
 * Permission callback that, on success, starts ShareCodeSaveTask for one news item on a new
 * thread.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;

class ShareAnalyzeCallback implements PermissionCallback{

    final NewsBean bean;

    final NewsDetailPresenter presenter;

    ShareAnalyzeCallback(NewsDetailPresenter presenter, NewsBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onAnalyzeSuccess() {
        // A separate thread is needed because the task loads the logo with a blocking call.
        Thread thread = new Thread(new ShareCodeSaveTask(this));
        thread.start();
    }
}
