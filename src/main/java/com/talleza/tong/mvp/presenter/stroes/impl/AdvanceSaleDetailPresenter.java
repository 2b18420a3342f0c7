/*
 * Fetches one crowd project's detail for an AdvanceSaleDetailActivity. attachView must run before
 * loadSaleDetail, because loadSaleDetail calls showProgress on the view directly. The response
 * goes to AdvanceSaleDetailCallback, which reads the package-visible view field and skips updates
 * once detachView has cleared it.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.CrowUpProjectDetailBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleDetailActivity;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class AdvanceSaleDetailPresenter extends BaseRequestPresenter implements Presenter{
    private final Activity activity;
    /**
     * Package-visible so the callback can reach it; null before attachView and again after
     * detachView.
     */
    AdvanceSaleDetailActivity view;

    public AdvanceSaleDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void loadSaleDetail(int id) {
        io.reactivex.Observable<ResponseBean<CrowUpProjectDetailBean>> observable =
                getStoreUrl(activity).getCrowdProjectDetail(id);
        // Progress is shown before the request is handed to convert, and the callback hides it on
        // both success and error.
        view.showProgress("");
        convert(observable, new AdvanceSaleDetailCallback(this));
    }

    /**
     * The cast throws ClassCastException for any BaseView that is not an
     * AdvanceSaleDetailActivity.
     */
    public void attachView(BaseView view) {
        this.view = (AdvanceSaleDetailActivity) view;
    }
}
