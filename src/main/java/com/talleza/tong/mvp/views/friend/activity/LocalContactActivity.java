/*
 * Shows the user's local contacts in a list with pull-to-refresh only. ButterKnife binds the
 * title, the refresh layout and the list, and routes the back button to onViewClicked.
 * initPresenter attaches the presenter, initViewsAndListener lets it bind its adapter to the list,
 * and initData asks it to load. A pull calls presenter.refresh. The presenter-facing methods end
 * the refresh or show a hint.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.LocalContactPresenter;
import com.talleza.tong.mvp.views.friend.FriendSelectView;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LocalContactActivity extends BaseAppActivity implements FriendSelectView {
    LocalContactPresenter presenter;

    @BindView(R.id.top_normal_centerName)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void loadData(int type, Object data) {
    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {

    }

    public void onRefreshDone() {
        // Ends both the refresh and load-more states. Null-safe because views bound by ButterKnife
        // are cleared on unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void showEmptyHint(boolean showEmpty) {
        // The toast is shown whatever value showEmpty has.
        showToast(getString(R.string.empty_local_cotract));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_local_contact);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.loadLocalContacts();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        tvTitle.setText(R.string.title_local_contact);
        // Load more is turned off both for content that does not fill the screen and altogether,
        // so only pull-to-refresh stays.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The method reference sends each pull to onRefresh, which ignores the layout and calls
        // presenter.refresh.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.bindAdapter(recyclerView);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Back closes this screen through AppManager's current-activity tracking instead
                // of calling finish directly.
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }
}
