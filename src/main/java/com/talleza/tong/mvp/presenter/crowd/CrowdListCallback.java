/*
 * Delivers a crowd list page from CrowdListPresenter.loadList to its view, tagged with the type
 * that selected the list; errors hide progress and send type -1 with null data.
 */
package com.talleza.tong.mvp.presenter.crowd;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CrowdListCallback extends ApiSubscriber {
    final CrowdListPresenter presenter;
    final int type;

    CrowdListCallback(CrowdListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    public void handleResult(List<CrowdListItemBean> data) {
        presenter.view.hideProgress();
        // A null list hides progress without calling loadData.
        if (data != null) {
            presenter.view.loadData(type, data);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideProgress();
        presenter.view.loadData(-1, null);
    }

    @Override
    public void onNext(Object o) {
        List<CrowdListItemBean> data = (List<CrowdListItemBean>)o;
        handleResult(data);
    }
}
