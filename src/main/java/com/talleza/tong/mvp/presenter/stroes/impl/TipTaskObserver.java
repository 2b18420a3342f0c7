/*
 * Handles the markNewsRead response started by HomePresenter.loadTipTask, showing the tip task
 * together with the id that produced it.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class TipTaskObserver extends ApiSubscriber {
    final HomePresenter presenter;

    TipTaskObserver(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public void onTipTaskLoaded(TipTaskBean tipTaskBean) {
        super.onNext(tipTaskBean);
        ((HomeView) this.presenter.view).showTipTask(tipTaskBean, this.presenter.tipTaskId);
        // Cleared after showing, so loadTipTask sends nothing more until a new id is set; on error
        // the id is kept and a later call sends it again.
        this.presenter.tipTaskId = null;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object t) {
        onTipTaskLoaded((TipTaskBean) t);
    }
}
