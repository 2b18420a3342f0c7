/*
 * Shows the list of incoming friend applications with pull-to-refresh and load-more.
 * initViewsAndListener builds the presenter itself, looks up the views, gives the RecyclerView to
 * the presenter, and marks applications as read. initData then asks the presenter to reload. The
 * presenter reports back through setNetworkError, which swaps between the empty view and the list,
 * and onRetry, which stops the refresh indicators.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.NewFriendsPresenter;
import com.talleza.tong.mvp.views.friend.FriendRefreshView;
import com.talleza.tong.util.friend.IMHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NewFriendsMsgActivity extends BaseAppActivity implements FriendRefreshView {

    /**
     * Looked up with findViewById in initViewsAndListener instead of annotation binding.
     */
    RecyclerView applyList;
    RefreshLayout refreshLayout;
    NewFriendsPresenter presenter;
    TextView emptyView;

    @Override
    public void setNetworkError(boolean empty) {
        hideProgress();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        applyList.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRetry() {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_new_friends_msg);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {
        // presenter is created in initViewsAndListener, so that method must have run before this
        // one, or this call fails on a null presenter.
        presenter.reload();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        // Created here because initDagger and initPresenter are empty in this class.
        presenter = new NewFriendsPresenter(this);
        presenter.attachView(this);
        applyList = findViewById(R.id.applys_list_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        TextView topCenterName = findViewById(R.id.top_normal_centerName);
        emptyView = findViewById(R.id.emptyview);
        //更改已读状态
        IMHelper.updateFriendApplyRead(0);
        topCenterName.setText(getString(R.string.new_friend));
        refreshLayout.setOnRefreshListener(new NewFriendsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new NewFriendsLoadMoreListener(this));
        // The layout manager is set before setupList hands the list to the presenter.
        applyList.setLayoutManager(new LinearLayoutManager(this));
        presenter.setupList(applyList);
    }

    @Override
    public void loadData(int type, Object data) {

    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {

    }
}
