/*
 * On pull-to-refresh, closes the indicator after 500 ms, reloads categories, and resets paging to
 * page 1 before fetching recommended goods, so the next load-more continues from page 2.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.StoreMainPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class StoreRefreshListener implements OnRefreshListener {

    final StoreFragment fragment;

    StoreRefreshListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);

        ((StoreMainPresenter) fragment.mPresenter).loadCategories();

        fragment.pageIndex = 1;

        ((StoreMainPresenter) fragment.mPresenter).loadRecommendGoods(fragment.pageIndex);
    }
}
