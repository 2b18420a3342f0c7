/*
 * On load-more, advances the fragment's page number, asks the presenter to reload the store main
 * data and categories, and fetches recommended goods for the new page.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.StoreMainPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class StoreLoadMoreListener implements OnLoadMoreListener {

    final StoreFragment fragment;

    StoreLoadMoreListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.pageIndex++;

        ((StoreMainPresenter) fragment.mPresenter).loadStoreMain(false);
        ((StoreMainPresenter) fragment.mPresenter).loadCategories();

        ((StoreMainPresenter) fragment.mPresenter).loadRecommendGoods(fragment.pageIndex);

        // The indicator closes after a fixed 500 ms, not when the requests finish.
        refreshLayout.finishLoadMore(500);
    }
}
