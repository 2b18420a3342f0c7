/*
 * Runs three requests for a crowd order screen behind a ResultView: order detail, order code and
 * payment parameters. Each method first calls showProgress on the view, so attachView must run
 * before any of them. Responses go to CrowUpOrderDetailCallback, CrowUpOrderCodeCallback and
 * SubmitOrderCallback, which all read the package-visible view field.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.CrowUpOrderCodeBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderDetailBean;
import com.talleza.tong.mvp.views.megaStore.ResultView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class CrowUpOrderPresenter extends BaseRequestPresenter implements Presenter {
    private final Activity activity;
    /**
     * Package-visible so the three callbacks can use it; null until attachView.
     */
    ResultView view;

    public CrowUpOrderPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void detachView() {}

    public void loadOrderDetail(int id) {
        io.reactivex.Observable<ResponseBean<CrowUpOrderDetailBean>> observable =
                getStoreUrl(activity).getCrowdOrderInfo(id);

        view.showProgress("");
        convert(observable, new CrowUpOrderDetailCallback(this));
    }

    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any BaseView that is not a ResultView.
        this.view = (ResultView) view;
    }

    public void submitOrder(String inviteCode, String suid) {
        view.showProgress("");
        // Builds the request with the base class's mContext, while the other two requests use the
        // activity field set in the constructor.
        convert(getStoreUrl(mContext).getPayParam(inviteCode, suid),
                new SubmitOrderCallback(this), false);
    }

    /**
     * Shows progress and requests the code for the given order; CrowUpOrderCodeCallback hides the
     * progress again.
     */
    public void loadOrderCode(int orderId) {
        io.reactivex.Observable<ResponseBean<CrowUpOrderCodeBean>> observable =
                getStoreUrl(activity).getCrowdOrderCode(orderId);

        view.showProgress("");
        convert(observable, new CrowUpOrderCodeCallback(this));
    }
}
