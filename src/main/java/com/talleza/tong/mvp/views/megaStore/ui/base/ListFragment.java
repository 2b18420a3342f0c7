/*
 * Base fragment for paged lists. Subclasses supply the presenter, adapter and first request, and
 * this class drives paging through a SmartRefreshLayout. The loading flag, shared with
 * FragmentRefreshListener and FragmentLoadMoreListener, lets one loadPage call run at a time; it
 * is set before each request and cleared in showListItem, showListError and showEmpty. Results
 * come back through showListItem or showListError, which end the refresh and load-more animations
 * and then hand off to onDataLoaded or onError.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ListFragment<T> extends BaseAppFragment implements BaseListMvpView {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    public FragmentActivity activity;
    /**
     * Guards against overlapping requests; stays true from a loadPage call until a result, an
     * error or showEmpty clears it.
     */
    public boolean loading;
    public PagedPresenter<T> presenter;
    /**
     * Page number starting at 1; this class only ever resets it to 1.
     */
    protected int page = 1;
    /**
     * Package-private so FragmentRefreshListener can remove this footer.
     */
    View noMoreView;
    private TextView errorHint;
    private View retryButton;
    private View emptyView;
    private View errorView;
    protected TextView emptyHint;

    private void onRetryClick(View view) {
        reload();
    }

    @Override
    public void showListItem(Object data, int loadKey) {
        loading = false;
        if (adapter != null) {
            // Drops any earlier no-more footer; a subclass can call showNoMore again from
            // onDataLoaded.
            adapter.removeFooterView(noMoreView);
        }
        finishLoading();
        // The cast is unchecked because of erasure, so a wrong type only fails where the subclass
        // uses the data.
        onDataLoaded((T) data, loadKey);
    }

    @Override
    public void showListError(Throwable e) {
        loading = false;
        finishLoading();
        onError(e);
    }

    /**
     * This type parameter shadows the class's T, and the result is cast to whatever the caller
     * assigns; mFragmentView must already be set.
     */
    public <T extends View> T findView(int id) {
        return mFragmentView.findViewById(id);
    }

    @Override
    public void loadNoData(int loadKey) {

    }

    @Override
    public void loadData(int loadKey, Object my) {

    }

    @Override
    public void loadMoreData(int loadKey, Object my) {

    }
    protected abstract void initChildViews();

    /**
     * Resets to page 1 and turns load-more off until a refresh turns it back on. An empty hint
     * keeps the text already shown, and with no adapter nothing is displayed.
     */
    public void showEmpty(String hint) {
        finishLoading();
        page = 1;
        refreshLayout.setEnableLoadMore(false);
        loading = false;
        if (adapter != null) {
            if (!TextUtils.isEmpty(hint)) emptyHint.setText(hint);
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Unlike showEmpty, leaves loading, page and the refresh animations untouched.
     */
    public void showErrorHint(String hint) {
        if (adapter != null) {
            if (!TextUtils.isEmpty(hint)) errorHint.setText(hint);
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * Restarts from page 1 with a progress indicator; ignored while a load runs or before
     * initPresenter has set a presenter.
     */
    public void reload() {
        if (!loading && presenter != null) {
            showProgress("");
            if (adapter != null) {
                adapter.removeFooterView(noMoreView);
            }
            page = 1;
            loading = true;
            presenter.loadPage(page);
        }
    }

    @Override
    public int getLayoutRes() {
        // activity is captured here as a side effect, and initViews uses it for the layout
        // manager.
        activity = getActivity();
        return R.layout.fragment_list_base;
    }

    /**
     * Leaves loading as it is; showListItem, a refresh or reload removes the footer again.
     */
    public void showNoMore() {
        refreshLayout.setEnableLoadMore(false);
        finishLoading();
        if (adapter != null) {
            adapter.addFooterView(noMoreView);
        }
    }

    public void finishLoading() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    protected abstract void requestData();

    protected abstract void onDataLoaded(T data, int loadKey);

    protected abstract void onError(Throwable e);

    protected abstract PagedPresenter<T> createPresenter();

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    public void initDagger() {

    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
    }

    @Override
    public void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // These views are inflated without a parent because the adapter attaches them later as
        // empty view or footer.
        emptyView = getLayoutInflater().inflate(R.layout.activity_goods_empty, null);
        emptyHint = emptyView.findViewById(R.id.tv_hint);
        errorView = getLayoutInflater().inflate(R.layout.layout_err, null);
        errorHint = errorView.findViewById(R.id.err_hint);
        retryButton = errorView.findViewById(R.id.tv_err_refresh);
        noMoreView = getLayoutInflater().inflate(R.layout.item_no_more, null);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new FragmentLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        // Retry goes through reload, so it honours the loading guard and the presenter check.
        retryButton.setOnClickListener(ListFragment.this::onRetryClick);
        // Runs last, so subclasses can rely on refreshLayout, recyclerView and emptyHint being
        // set.
        initChildViews();
    }
}
