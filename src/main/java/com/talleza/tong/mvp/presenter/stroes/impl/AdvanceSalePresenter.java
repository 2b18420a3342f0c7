/*
 * Loads pages of presale projects for an AdvanceSaleFragment, filtered by a status string that the
 * constructor picks from an integer type. attachView must come before loadSales, which shows
 * progress on the view. AdvanceSaleCallback later hides that progress and delivers the page.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.CrowUpListBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleFragment;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class AdvanceSalePresenter extends BaseRequestPresenter implements Presenter{
    AdvanceSaleFragment view;
    private final Activity activity;
    /**
     * Keeps "newing" whenever the constructor's type is neither 1 nor 2, because the default
     * branch leaves it untouched.
     */
    private String status="newing";//advance,ending

    /**
     * Example: type 1 gives "advance", type 2 gives "ending", and type 0 or 7 keeps "newing".
     */
    public AdvanceSalePresenter(Activity activity, int type) {
        this.activity = activity;
        switch (type) {
            case 1:
                status="advance";
                break;
            case 2:
                status="ending";
                break;
            default:
                break;
        }
    }

    public void loadSales(int currentPage){
        io.reactivex.Observable url = getStoreUrl(activity).getCrowdProjectList(status,currentPage);
        // AdvanceSaleCallback hides this again whether the request succeeds or fails.
        view.showProgress("");
        convert(url, new AdvanceSaleCallback(this,currentPage));
    }

    @Override
    public void attachView(BaseView v) {
        // The cast throws ClassCastException for any view that is not an AdvanceSaleFragment.
        view = (AdvanceSaleFragment) v;
    }

    @Override
    public void detachView() {

    }
}
