/*
 * Loads the dividend types and then pages of dividend records for a detail activity. Types go to
 * ProfitTypeObserver and records go to ProfitListObserver, and both write into the attached
 * activity through loadData. The attached activity also serves as the context for getStoreUrl, so
 * attachView must come before any load.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.MyProfitReturnDetailActivity;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.HashMap;

/**
 * 消费详情页业务类
 */

public class ProfitReturnDetailPresenter extends BaseRequestPresenter implements Presenter {
    MyProfitReturnDetailActivity view;

    public void loadReturnDetail() {
        convert(new BaseRequestPresenter().getStoreUrl(view).getDividendType(), new ProfitTypeObserver(this));
    }

    @Override
    public void attachView(BaseView o) {
        view = (MyProfitReturnDetailActivity) o;
    }

    @Override
    public void detachView() {

    }

    public void loadProfitRecords(String pageType, int page, String type) {
        HashMap<String, String> request = new HashMap<>();
        // pageType is fixed at 1 and pageNum at 20. The argument named pageType is sent under
        // type, and the type argument is sent as asset_code.
        request.put("pageType", "1");
        request.put("pageNum", "20");
        request.put("type", pageType);
        request.put("page", "" + page);
        request.put("asset_code", type);
        io.reactivex.Observable observable = new BaseRequestPresenter().getStoreUrl(view).getDividendLog(request);
        // Only page 0 shows the progress indicator, but ProfitListObserver hides it for every
        // page.
        if (page == 0) view.showProgress("");
        convert(observable, new ProfitListObserver(this));
    }
}
