/*
 * On each load-more gesture, requests the next page of recommendations for the current goods
 * through the detail presenter.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.GoodsDetailPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class GoodsDetailLoadMoreListener implements OnLoadMoreListener {
    final GoodsDetailActivity activity;

    GoodsDetailLoadMoreListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances only once some recommendations are held. From pageIndex 1 with an
        // empty list, page 1 is requested again; with items present, page 2 is requested.
        if (this.activity.recommends.size() != 0) {
            this.activity.pageIndex = this.activity.pageIndex + 1;
        }
        ((GoodsDetailPresenter) this.activity.mPresenter).loadRecommends(this.activity.goodsId, this.activity.pageIndex);
    }
}
