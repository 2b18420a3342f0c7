/*
 * Passes the result of a share report to the news detail view's onShareResult, after the base
 * subscriber has seen it.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.news.NewsDetailView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TipTaskCountSubscriber extends ApiSubscriber {

    //Field
    final NewsDetailPresenter presenter;

    TipTaskCountSubscriber(NewsDetailPresenter presenter){
        this.presenter = presenter;
    }

    //==================================================================================================================
    //instance method

    /**
     * 任务提示
     */
    public void handleTip(TipTaskBean tipTaskBean){
        // The presenter's view must implement NewsDetailView, or the cast on the next line fails.
        super.onNext(tipTaskBean);
        ((NewsDetailView)this.presenter.view).onShareResult(tipTaskBean);
    }

    //==================================================================================================================
    //override method

    @Override
    public void onNext(Object t) {
        // Values that are not a TipTaskBean throw ClassCastException.
        this.handleTip((TipTaskBean)t);
    }

    @Override
    public void onError(Throwable t) {
        // Errors go only to the base subscriber; the view is not told.
        super.onError(t);
    }
}
