/*
 * Lists the user's group chats with pull-to-refresh and a search bar. GroupListPresenter loads the
 * groups and sets up the list adapter, receiving a share-mode flag and the launching intent.
 * ShareToFriendPresenter serves the NewsResultView callbacks by showing a news or goods share
 * dialog for this activity. clearNews ends the refresh animation. Both presenters are detached in
 * onDestroy.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.presenter.chat.GroupListPresenter;
import com.talleza.tong.mvp.presenter.chat.ShareToFriendPresenter;
import com.talleza.tong.mvp.views.friend.NewsResultView;
import com.talleza.tong.widget.FriendSearchBar;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*聊天的群列表*/
public class GroupsActivity extends BaseActivity implements NewsResultView {
    TextView titleView;
    View divider;
    RecyclerView groupList;
    SmartRefreshLayout refreshLayout;
    FriendSearchBar searchBar;

    GroupListPresenter listPresenter;
    ShareToFriendPresenter searchPresenter;//分享

    @Override
    public void clearNews() {
        // Only ends the refresh animation. The null check covers a call before
        // initViewsAndListener has found the views.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public void showNewsResults(String shareTitle, String shareDesc, NewsBean resultBeans) {
        // The same title, description and bean are passed through unchanged, with true as the
        // second argument.
        searchPresenter.showNewsShareDialog(this, true, shareTitle, shareDesc, resultBeans);
    }

    @Override
    public void showGoodsResults(String shareTitle, String shareDesc, GoodsDetailBean goodsDetailBean) {
        searchPresenter.showGoodsShareDialog(this, true, shareTitle, shareDesc, goodsDetailBean);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_group_list);
        listPresenter = new GroupListPresenter(this);
        listPresenter.attachView(this);
        searchPresenter = new ShareToFriendPresenter();
        searchPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Starts loading the groups; the pull-to-refresh handler is GroupsRefreshListener.
        listPresenter.loadGroups();
    }

    @Override
    public void initViewsAndListener() {
        titleView = findViewById(R.id.top_normal_centerName);
        divider = findViewById(R.id.divide);
        groupList = findViewById(R.id.groups_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        searchBar = findViewById(R.id.friend_search_bar);
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Hides the divider under the title bar.
        divider.setVisibility(View.GONE);
        titleView.setText(getString(R.string.btn_group_chat));
        refreshLayout.setOnRefreshListener(new GroupsRefreshListener(this));
        // Share mode defaults to false when the extra is absent.
        boolean isShareMode = getIntent().getBooleanExtra(FriendContactActivity.extraTypeShare, false);
        // The layout manager is set before the presenter sets the adapter on the same list.
        groupList.setLayoutManager(new LinearLayoutManager(this));
        listPresenter.setupAdapter(groupList, isShareMode, getIntent());
        // The search bar's setters return the bar, so the content-change, search and area-select
        // listeners are chained onto it.
        searchBar.setContentChangeListener(new GroupsActivityCallback(this))
                .setSearchListener(new GroupsCancelListener(this))
                .setAreaSelectListener(new GroupsSearchStateListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        listPresenter.detachView();
        searchPresenter.detachView();
    }
}
