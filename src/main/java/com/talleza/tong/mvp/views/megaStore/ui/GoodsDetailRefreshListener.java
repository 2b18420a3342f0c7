/*
 * On pull-to-refresh, reloads the goods detail and resets recommendation paging.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.GoodsDetailPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class GoodsDetailRefreshListener implements OnRefreshListener {
    final GoodsDetailActivity activity;

    GoodsDetailRefreshListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled even if an earlier run of pages turned it off. pageIndex goes
        // back to 1, so the next load-more starts from the first page.
        refreshLayout.setEnableLoadMore(true);
        this.activity.pageIndex = 1;
        ((GoodsDetailPresenter) this.activity.mPresenter).loadGoodsDetail(this.activity.goodsId);
    }
}
