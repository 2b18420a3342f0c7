/*
 * Base for paged list screens. It finds the refresh layout, list and title views in a shared
 * layout, prepares the empty, error and no-more views, and wires the refresh, load-more, retry and
 * empty-icon listeners. Paging state lives in loading and pageIndex: reload resets to page 1 and
 * asks the PagedPresenter for it. Presenter callbacks end in showListItem, showListError or
 * showEmptyMessage, and each of these stops the refresh animations. Subclasses provide the
 * presenter, views and page rendering; the state views appear only once a subclass assigns
 * loadMoreAdapter.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.BaseListMvpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 列表基类
 * 通过 Presenter 获取数据
 * 通过 SmartRefreshLayout 实现下拉刷新和上拉加载
 * 通过 ListRetryClickListener 实现点击重试事件
 *
 */
public abstract class ListActivity<T> extends BaseAppActivity implements BaseListMvpView {

    //下来刷新
    public SmartRefreshLayout refreshLayout;
    //RecycleView 数据显示列表
    protected RecyclerView recyclerView;
    //上下文
    protected FragmentActivity context;
    //presenter
    public PagedPresenter<T> presenter;
    //正在加载
    public boolean loading;
    //页码
    public int pageIndex = 1;

    protected RelativeLayout titleBar;
    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView rightIcon;
    protected View backButton;
    /**
     * Holds the last value passed to setLoadMoreEnabled; showNoMore and showEmptyMessage switch
     * load-more off on the layout without changing this field.
     */
    private boolean loadMoreEnabled = true;
    /**
     * 没有更多
     */
    View noMoreView;
    /**
     * 空视图
     */
    private View emptyView;
    protected TextView emptyHint;
    private View emptyIcon;
    /**
     * 错误试图
     */
    private View errorView;
    private TextView errorHint;
    private View retryButton;

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    /**
     * Null until a subclass assigns it; every footer and empty-view update in this class is
     * skipped while it is null.
     */
    protected BaseQuickAdapter loadMoreAdapter;

    @Override
    public void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initData() {
        fetchData();
    }

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void initViewsAndListener() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_list);
        titleBar = findViewById(R.id.ll_title);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        backButton = findViewById(R.id.iv_back);
        rightIcon = findViewById(R.id.iv_right);
        // The state views are inflated against the list's parent with attachToRoot false, so they
        // get matching layout params without being added to it; the adapter shows them later.
        emptyView = getLayoutInflater().inflate(R.layout.activity_goods_empty, (ViewGroup) recyclerView.getParent(), false);
        emptyHint = emptyView.findViewById(R.id.tv_hint);
        emptyIcon = emptyView.findViewById(R.id.iv_empty);
        noMoreView = getLayoutInflater().inflate(R.layout.item_no_more, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.layout_err, (ViewGroup) recyclerView.getParent(), false);
        errorHint = errorView.findViewById(R.id.err_hint);
        retryButton = errorView.findViewById(R.id.tv_err_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new ListLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        retryButton.setOnClickListener(new ListRetryClickListener(this));
        emptyIcon.setOnClickListener(new ListEmptyClickListener(this));

        // Subclasses hide the title bar by returning false from isTitleVisible, which also turns
        // setTitleAction into a no-op.
        if (!isTitleVisible()) {
            titleBar.setVisibility(View.GONE);
        }

        setupViews();
    }

    //重新加载
    public void reload() {
        // Calls while a request is in flight are dropped; loading is cleared only by onDataLoaded,
        // showListError and showEmptyMessage.
        if (!loading) {
            // The no-more footer is removed and paging restarts at 1, so a fresh first page does
            // not carry the old end-of-list footer.
            showProgress("");
            if (null != loadMoreAdapter) {
                loadMoreAdapter.removeFooterView(noMoreView);
            }
            pageIndex = 1;
            loading = true;
            presenter.loadPage(pageIndex);
        }
    }

    @Override
    public void loadData(int flag, Object o) {

    }

    @Override
    public void loadMoreData(int flag, Object o) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    //显示没有更多
    public void showNoMore() {
        // Turns off further load-more gestures and appends the no-more footer; the loading flag is
        // left as it is.
        refreshLayout.setEnableLoadMore(false);
        finishLoading();
        if (loadMoreAdapter != null) {
            loadMoreAdapter.addFooterView(this.noMoreView);
        }
    }

    @Override
    public void showListError(Throwable e) {
        loading = false;
        finishLoading();
        if (loadMoreAdapter != null) {
            // The layout's default error text stays when the throwable has no message.
            if (!TextUtils.isEmpty(e.getMessage())) {
                errorHint.setText(e.getMessage());
            }
            loadMoreAdapter.setEmptyView(this.errorView);
        }
    }

    @Override
    public void showListItem(Object data, int totalCount) {
        // Clears loading and removes any no-more footer before the page reaches onDataLoaded,
        // where a subclass can call showNoMore again.
        loading = false;
        if (null != loadMoreAdapter) {
            loadMoreAdapter.removeFooterView(noMoreView);
        }
        finishLoading();
        // The cast to T is unchecked; a mismatched type fails inside onDataLoaded.
        onDataLoaded((T) data, totalCount);
    }

    //页面加载完成
    public void finishLoading() {
        hideProgress();
        // Both finish calls are made whichever gesture started the request, so whichever animation
        // is running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //显示空信息
    public void showEmptyMessage(String msg) {
        finishLoading();
        // Resets paging to page 1 and turns load-more off; an empty message keeps the default hint
        // text.
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(false);
        loading = false;
        if (loadMoreAdapter != null) {
            if (!TextUtils.isEmpty(msg)) {
                emptyHint.setText(msg);
            }
            loadMoreAdapter.setEmptyView(emptyView);
        }
    }

    //设置页面标题
    protected void showTitle(String title) {
        setTitleAction(title, "", null);
    }

    //设置页面标题
    protected void setTitleAction(String title, String actionName, View.OnClickListener action) {
        // With the title bar hidden, the title, action text and listener are not applied.
        if (isTitleVisible()) {
            titleView.setText(title);
            rightTextView.setText(actionName);
            rightTextView.setOnClickListener(action);
        }
    }

    //是否显示title
    protected boolean isTitleVisible() {
        return true;
    }

    //获取页面布局
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    //重新设置上拉加载状态
    public void setLoadMoreEnabled(boolean enabled) {
        // refreshLayout is null until initViewsAndListener has run; in that case only the flag
        // read by isLoadMoreEnabled is stored.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
        loadMoreEnabled = enabled;
    }

    //是否 上拉加载
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public void showNetError() {

    }

    //获取Presenter
    protected abstract PagedPresenter<T> createPresenter();

    //设置界面
    protected abstract void setupViews();

    //获取 adapter
    protected abstract BaseQuickAdapter createAdapter();

    //填充数据
    protected abstract void onDataLoaded(T items, int totalCount);

    //获取数据
    protected abstract void fetchData();

    //销毁
    @Override
    protected void onDestroy() {
        // Detaches the presenter, if one was created, after the base class teardown.
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

}
