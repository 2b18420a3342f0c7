/*
 * Drives a profit record screen with two requests. loadReleaseAmount fetches calculateDividend for
 * a coin and writes the result into two TextViews through ReleaseAmountObserver. loadProfitList
 * fetches a page from getDividendLog and merges it into the caller's list through
 * ProfitPageObserver. attachView must run before loadReleaseAmount, which shows progress on view;
 * ReleaseAmountObserver later hides it.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.widget.TextView;

import com.talleza.tong.adapter.ProfitListAdapter;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 消费记录页面Presenter
 */

public class ProfitRecordPresenter extends BaseRequestPresenter implements Presenter {

    ListDataView view;
    private final RxAppCompatActivity activity;

    public ProfitRecordPresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载待释放的数量
     */
    public void loadReleaseAmount(TextView amountTv, TextView assetTv, String coin) {
        io.reactivex.Observable observable = getStoreUrl(activity).calculateDividend(coin);
        view.showProgress("");
        convert(observable, new ReleaseAmountObserver(this, amountTv, assetTv));
    }


    @Override
    public void attachView(BaseView o) {
        view = (ListDataView) o;
    }

    @Override
    public void detachView() {

    }

    public void loadProfitList(String type, String locktype, int page, int pageNum, List<ProfitListBean> data, SmartRefreshLayout smartRefreshLayout, ProfitListAdapter adapter) {
        HashMap<String, String> request = new HashMap<>();
        // pageType is fixed at 0 here, while ProfitReturnDetailPresenter sends 1 to the same
        // getDividendLog call.
        request.put("pageType", "0");
        // The locktype argument goes under the type key, and the type argument becomes asset_code
        // below.
        request.put("type", locktype);
        request.put("page", "" + page);
        request.put("pageNum", pageNum + "");
        request.put("asset_code", type);
        // A fresh BaseRequestPresenter is used only to reach getStoreUrl; convert still runs on
        // this presenter.
        convert(new BaseRequestPresenter().getStoreUrl(activity).getDividendLog(request), new ProfitPageObserver(this, page, data, adapter, pageNum, smartRefreshLayout));


    }
}
