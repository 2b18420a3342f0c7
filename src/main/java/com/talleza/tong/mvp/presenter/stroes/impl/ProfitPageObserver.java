/*
 * Merges one page of ProfitListBean results into a list and adapter that the caller of
 * ProfitRecordPresenter.loadProfitList owns. It also tells the refresh layout when no more pages
 * exist.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.adapter.ProfitListAdapter;
import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

class ProfitPageObserver extends ApiSubscriber {
    final ProfitRecordPresenter owner;
    final int page;
    /**
     * Shared with the adapter: this observer changes the list in place and then notifies the
     * adapter.
     */
    final List data;
    final ProfitListAdapter adapter;
    final int pageNum;
    final SmartRefreshLayout smartRefreshLayout;

    ProfitPageObserver(ProfitRecordPresenter owner, int page, List data, ProfitListAdapter adapter, int pageNum, SmartRefreshLayout smartRefreshLayout) {
        this.owner = owner;
        this.page = page;
        this.data = data;
        this.adapter = adapter;
        this.pageNum = pageNum;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onNext(Object t) {
        onPageLoaded((List<ProfitListBean>) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void onPageLoaded(List<ProfitListBean> t) {
        super.onNext(t);
        // Page 0 counts as a fresh load, so earlier rows are cleared before the new ones are
        // added.
        if (page == 0) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty page ends load-more without adding to the list.
        if (t.size() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            data.addAll(t);
            adapter.notifyDataSetChanged();
            // A short page ends paging. For example, with pageNum 15 a page of 9 rows is added and
            // load-more then stops, while a page of exactly 15 rows leaves it open.
            if (t.size() < pageNum) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
