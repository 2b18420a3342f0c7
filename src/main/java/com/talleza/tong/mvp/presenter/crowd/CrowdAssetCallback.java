/*
 * Delivers the user's crowd asset list from CrowdListPresenter.loadList to its view under the
 * requested type; on failure it sends the view type -1 with null data.
 */
package com.talleza.tong.mvp.presenter.crowd;

import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CrowdAssetCallback extends ApiSubscriber {
    final int type;
    final CrowdListPresenter presenter;

    CrowdAssetCallback(CrowdListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    public void handleResult(List<CrowdMineAssetBean> data) {
        presenter.view.hideProgress();
        // A null list only hides progress, and the view gets no loadData call.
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
        List<CrowdMineAssetBean> data = (List<CrowdMineAssetBean>)o;
        handleResult(data);
    }
}
