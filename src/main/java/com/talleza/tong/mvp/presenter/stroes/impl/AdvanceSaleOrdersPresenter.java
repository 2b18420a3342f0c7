/*
 * Loads pages of presale orders, filtered by a status string, for an AdvanceSaleOrdersFragment.
 * The constructor maps an integer code to that string. attachView must run before loadOrders,
 * because loadOrders calls the view directly. Each response returns through
 * AdvanceSaleOrdersCallback, which calls showOrders on the same view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.CrowUpListBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleOrdersFragment;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class AdvanceSaleOrdersPresenter extends BaseRequestPresenter implements Presenter{
    /**
     * Package-private so AdvanceSaleOrdersCallback can reach it, and null until attachView is
     * called.
     */
    AdvanceSaleOrdersFragment view;
    private final Activity activity;
    private String status="all";//all,nopay,hadpay,waiting_receive,complete

    /**
     * Codes 1 to 4 select a specific filter; any other value, such as 0, 5 or -1, falls to "all".
     */
    public AdvanceSaleOrdersPresenter(Activity activity, int status) {
        this.activity = activity;
        switch (status) {
            case 1:
                this.status="nopay";
                break;
            case 2:
                this.status="hadpay";
                break;
            case 3:
                this.status="waiting_receive";
                break;
            case 4:
                this.status="complete";
                break;
            default:
                this.status="all";
                break;
        }
    }

    public void loadOrders(int currentPage){
        io.reactivex.Observable url = getStoreUrl(activity).getCrowdOrders(status ,currentPage);
        // Progress is shown before the request is converted, and AdvanceSaleOrdersCallback hides
        // it on both success and error.
        view.showProgress("");
        convert(url, new AdvanceSaleOrdersCallback(this,currentPage));
    }


    @Override
    public void attachView(BaseView v) {
        // The cast throws ClassCastException if any other BaseView is attached.
        view = (AdvanceSaleOrdersFragment) v;
    }

    @Override
    public void detachView() {

    }
}
