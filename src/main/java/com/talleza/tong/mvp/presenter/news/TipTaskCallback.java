/*
 * Subscriber for a tip task request: onNext casts the reply to TipTaskBean and reports it,
 * together with the presenter's current newsId, to the news list view.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.news.NewsListView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TipTaskCallback extends ApiSubscriber {
    final NewsListPresenter presenter;

    TipTaskCallback(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleTip(TipTaskBean bean) {
        super.onNext(bean);
        ((NewsListView) presenter.view).onShareResult(bean, presenter.newsId);
        // Clearing newsId after reporting keeps a later result from being tied to this item.
        presenter.newsId = "";
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        handleTip((TipTaskBean) o);
    }
}
