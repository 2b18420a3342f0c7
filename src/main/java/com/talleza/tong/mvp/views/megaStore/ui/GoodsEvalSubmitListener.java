/*
 * Applies a selected evaluation tag as the list filter. It sets the tag on the presenter,
 * re-enables load-more and reloads the evaluation list.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnEvalTagSelectedListener;
import com.talleza.tong.mvp.presenter.stroes.impl.EvalListPresenter;

class GoodsEvalSubmitListener implements OnEvalTagSelectedListener {

    final GoodsEvalListActivity activity;

    GoodsEvalSubmitListener(GoodsEvalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(String value) {
        ((EvalListPresenter) activity.presenter).setEvalType(value);
        // Re-enabled so the newly filtered list can page again even if an earlier filter had
        // switched loading off.
        activity.refreshLayout.setEnableLoadMore(true);
        activity.reload();
    }
}
