/*
 * Delivers the result of a like request to the news list view, tagged with the tab it came from.
 */
package com.talleza.tong.mvp.presenter.news;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.news.NewsListView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class NewsListSubscriber extends ApiSubscriber {

    //Field
    final NewsListPresenter presenter;

    /**
     * Index of the tab whose item was liked, passed back unchanged to onLikeResult.
     */
    final int tabIndex;

    NewsListSubscriber(NewsListPresenter presenter,int tabIndex){
        this.presenter = presenter;
        this.tabIndex = tabIndex;
    }

    //==================================================================================================================
    //instance method

    public void handleTip(TipTaskBean tipTaskBean){
        // The base subscriber sees the value before the view does.
        super.onNext(tipTaskBean);
        ((NewsListView)this.presenter.view).onLikeResult(this.tabIndex, tipTaskBean);
    }

    //==================================================================================================================
    //override method

    @Override
    public void onNext(Object t1) {
        // Any value that is not a TipTaskBean throws ClassCastException here.
        this.handleTip((TipTaskBean)t1);
    }

    @Override
    public void onError(Throwable t) {
        // After the base handling, the failure also reaches the view through onRequestError.
        super.onError(t);
        ((NewsListView)this.presenter.view).onRequestError(t);
    }
}
