/*
 * Base for list screens that page through server data. Subclasses build the request for a page
 * number, and loadPage runs it with a PagedObserver that returns the result or error to the list
 * view. attachView must come before loadPage, since the observer reads view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.stroes.StoreBaseContract;
import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public abstract class PagedPresenter<T> extends BaseOperationPresenter implements StoreBaseContract {
    public BaseListMvpView<T> view;
    public final Activity activity;

    public abstract io.reactivex.Observable<ResponseBean<T>> buildPageRequest(int page);

    public PagedPresenter(Activity activity) {
        this.activity = activity;
    }

    public void attachView(BaseView baseView) {
        this.view = (BaseListMvpView) baseView;
    }

    @Override
    public void detachView() {
    }

    public void loadPage(int page) {
        io.reactivex.Observable<ResponseBean<T>> obx = buildPageRequest(page);
        // A subclass can return null to skip the load; no observer is created then.
        if (obx != null) {
            convert(obx, new PagedObserver(this, page), false);
        }
    }
}
