/*
 * Paged list of share-detail entries for one user id, loaded through ShareDetailPresenter into a
 * RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets pageIndex to 0 and load-more
 * increments it. Each page arrives in showShareDetails, which replaces the list on page 0 and
 * appends on later pages. Tapping an entry whose num is non-zero opens another instance of this
 * activity for that entry's user id and nickname, going one level deeper per tap. The views are
 * bound by ShareDetailListActivity_ViewBinding.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.ShareDetailAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.ShareDetailListBean;
import com.talleza.tong.mvp.presenter.assettrust.ShareDetailPresenter;
import com.talleza.tong.mvp.views.mine.ShareDetailView;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailListActivity extends BaseAppActivity implements ShareDetailView
{

    @BindView(R.id.top_normal_centerName)
    TextView tvTopNormalCenterName;
    @BindView(R.id.share_detail_person)
    TextView tvPerson;
    @BindView(R.id.share_detail_empty)
    View emptyData;
    @BindView(R.id.secondTopBarGroup)
    View secondTopBarGroup;
    @BindView(R.id.firstTopBarGroup)
    View firstTopBarGroup;
    @BindView(R.id.rv_share_detail_list)
    RecyclerView rvList;
    @BindView(R.id.shareDetail_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ShareDetailPresenter presenter;
    /**
     * Backing list shared with the adapter. It is created once in initAdapter and then changed in
     * place, so notifyDataSetChanged is enough to show each change.
     */
    private List<ShareDetailListBean> shareList;
    private String userId;
    /**
     * Zero-based number of the most recently requested page.
     */
    private int pageIndex = 0;

    private ShareDetailAdapter adapter;

    @Override
    public void loadData(int tag, Object object) {

    }

    @Override
    public void loadMoreData(int tag, Object object) {

    }

    @Override
    public void loadNoData(int tag) {

    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new ShareDetailPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        tvTopNormalCenterName.setText(getString(R.string.share_text3));
        // onItemClick supplies this nickname. When it is present, the plain top bar is swapped for
        // the one that shows the nickname.
        String person = getIntent().getStringExtra("goShareDetailList_person");
        if (!TextUtils.isEmpty(person))
        {
            firstTopBarGroup.setVisibility(View.GONE);
            secondTopBarGroup.setVisibility(View.VISIBLE);
            tvPerson.setText(person);
        }

        userId = getIntent().getStringExtra("goShareDetailList");
        // Without a user id extra, requests use "0".
        if (TextUtils.isEmpty(userId)) userId = "0";
        presenter.loadShareDetails(userId, pageIndex);
        initAdapter();
        bindListeners();
    }

    /**
     * 刷新和加载跟多
     */
    private void bindListeners() {
        refreshLayout.setOnRefreshListener(layout -> refresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
    }

    private void refresh(RefreshLayout layout) {

        // The refresh animation closes after 500 ms whether or not the response has arrived.
        layout.finishRefresh(500);
        pageIndex = 0;
        presenter.loadShareDetails(userId, pageIndex);

    }

    private void loadMore(RefreshLayout layout) {
        layout.finishLoadMore(500);
        // The page number advances when the request is sent, not when the response arrives.
        // Example: after pages 0 and 1 are loaded, load-more asks for page 2.
        pageIndex = pageIndex + 1;
        presenter.loadShareDetails(userId, pageIndex);
    }

    private void initAdapter() {
        shareList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareDetailAdapter(shareList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (viewHolder, view, position) -> onItemClick(viewHolder, view, position));
    }

    private void onItemClick(BaseQuickAdapter viewHolder, View view, int position) {
        // position indexes shareList directly. A num of 0 stops the drill-down with a toast that
        // this user has no subordinates.
        if (shareList.get(position).getNum() == 0)
        {
            showToast("该用户无下级");
            return;
        }
        Intent intent = new Intent(this, ShareDetailListActivity.class);
        intent.putExtra("goShareDetailList", shareList.get(position).getUser_id());
        intent.putExtra("goShareDetailList_person", shareList.get(position).getNickname());
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        // Toast asking the user to reach community-node rank or above before subordinates can be
        // viewed.
        showToast("请提升至社群节点以上身份，才可查看相关下级");
    }

    @Override
    public void showShareDetails(List<ShareDetailListBean> bean, int pageIndex) {
        // pageIndex here is the parameter passed by the presenter, not the field. A null page is
        // ignored and leaves both the list and the refresh state untouched.
        if (null == bean)
        {
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        emptyData.setVisibility(View.GONE);
        // Page 0 replaces everything: the no-more-data flag is reset and old entries are cleared.
        // If page 0 is empty, the empty view is shown and load-more is disabled.
        if (pageIndex == 0)
        {
            refreshLayout.setNoMoreData(false);
            shareList.clear();
            if (bean.size() == 0)
            {
                emptyData.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // A non-empty page is appended, and an empty later page marks the end. Example: if page 2
        // returns 0 entries, finishLoadMoreWithNoMoreData is called and pages 0 and 1 stay on
        // screen.
        if (bean.size() != 0)
        {
            shareList.addAll(bean);
            adapter.notifyDataSetChanged();
        } else
        {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mine_share_detail_list);
        // Registered with AppManager so the back button can close it through
        // AppManager.finishCurrentActivity.
        AppManager.getInstance().addActivity(this);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked()
    {
        AppManager.getInstance().finishCurrentActivity();
    }
}
