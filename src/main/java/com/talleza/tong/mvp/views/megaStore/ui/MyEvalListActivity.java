/*
 * Shows the user's own evaluations as a paged list. fetchData creates evalDetails before the
 * adapter that displays it, then starts the first load. Each page arrives in onDataLoaded, which
 * replaces or extends evalDetails and advances pageIndex, and child clicks on items go to
 * EvalItemClickListener.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.MineEvalDetailAdapter;
import com.talleza.tong.mvp.model.store.MineEvalDetailBean;
import com.talleza.tong.mvp.model.store.MyEvalListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.MyEvalListPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价列表Activity
 */
public class MyEvalListActivity extends ListActivity<MyEvalListBean> {

    /**
     * Backing list for MineEvalDetailAdapter; it is created in fetchData before createAdapter
     * runs, so the adapter receives a non-null list.
     */
    List<MineEvalDetailBean> evalDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base_gray;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.store_my_eval_title));
        evalDetails = new ArrayList<>();
        loadMoreAdapter = createAdapter();
        recyclerView.setAdapter(loadMoreAdapter);
        reload();
        loadMoreAdapter.setOnItemChildClickListener(new EvalItemClickListener(this));
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MineEvalDetailAdapter(evalDetails);
    }

    @Override
    protected PagedPresenter<MyEvalListBean> createPresenter() {
        return new MyEvalListPresenter(this);
    }

    @Override
    protected void onDataLoaded(MyEvalListBean data, int total) {
        // A null result is ignored entirely, leaving the items and pageIndex unchanged.
        if (data == null) {
            return;
        }
        List<MineEvalDetailBean> list = data.getList();
        // An empty page with total 1 clears old items and shows the empty message; an empty page
        // with any other total only signals that there are no more pages.
        if (list == null || list.size() == 0) {
            if (total == 1) {
                if (evalDetails != null) {
                    evalDetails.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                showEmptyMessage(getString(R.string.store_goods_eval_empty));
            } else {
                showNoMore();
            }
        } else {
            // A total of 1 replaces the items and any other value appends; pageIndex grows only
            // when items arrived.
            if (total == 1) {
                evalDetails.clear();
            }
            pageIndex++;
            evalDetails.addAll(list);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showListError(Throwable e) {
        super.showListError(e);
    }
}
