package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.home.HomeBlockBean;
import com.talleza.tong.mvp.views.home.HomeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Hides the progress shown by loadHomeBlocks and passes the blocks to the home view. On error,
 * the base handling runs and the progress is hidden.
 */
class HomeBlockObserver extends ApiSubscriber {
    final HomePresenter presenter;

    HomeBlockObserver(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    public void onBlocksLoaded(HomeBlockBean homeBlockBean) {
        super.onNext(homeBlockBean);
        this.presenter.view.hideProgress();
        ((HomeView) this.presenter.view).showHomeBlock(homeBlockBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.hideProgress();
    }

    @Override
    public void onNext(Object t) {
        onBlocksLoaded((HomeBlockBean) t);
    }
}
