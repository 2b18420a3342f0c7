/*
 * Implements the permission callback for one news item: when analysis succeeds it starts a new
 * thread running SaveCodeTask, which reads the presenter and news bean held here.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;

class AnalyzeSuccessListener implements PermissionCallback {
    final NewsListPresenter presenter;
    final NewsBean newsBean;

    AnalyzeSuccessListener(NewsListPresenter presenter, NewsBean newsBean) {
        this.presenter = presenter;
        this.newsBean = newsBean;
    }

    @Override
    public void onAnalyzeSuccess() {
        new Thread(new SaveCodeTask(this)).start();
    }
}
