/*
 * Shows one paged crowd list chosen by the "crowdFragmentType" argument. The injected presenter is
 * attached, then loads pages into a single accumulating list that feeds one lazily created
 * adapter. LoadMoreListener advances page, and RefreshListener or a pending markNeedRefresh
 * restarts from page 1 through reloadData.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiItemAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.presenter.crowd.CrowdListPresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CrowdFragment extends BaseAppFragment implements ListDataView {
    /**
     * Read from the arguments in initData, with -1 if the key is missing, and passed to every
     * presenter.loadList call, including those from LoadMoreListener.
     */
    int fragmentType;
    /**
     * 页码
     */
    int pageSize = 10;
    /**
     * The page to request next starts at 1; LoadMoreListener increments it and reloadData resets
     * it to 1.
     */
    int page = 1;
    /**
     * Every loaded page is appended here, and the adapter is built over this same list instance.
     */
    private List<Object> dataList = new ArrayList<>();
    @Inject
    CrowdListPresenter presenter;
    @BindView(R.id.frag_crowd_empty)
    TextView fragCrowdEmpty;
    @BindView(R.id.msg_center_recyclerView)
    RecyclerView msgCenterRecyclerView;
    @BindView(R.id.msgCenter_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 适配器
     */
    private MultiItemAdapter adapter;

    /**
     * Set by markNeedRefresh and consumed the next time the fragment becomes visible in
     * onHiddenChanged.
     */
    private boolean needRefresh = false;

    public CrowdFragment() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_crowd_state_list;
    }

    @Override
    public void initDagger() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        final Bundle args = getArguments();
        // Without arguments, no type is set and nothing is loaded until a refresh.
        if (args != null) {
            fragmentType = args.getInt("crowdFragmentType", -1);
            presenter.loadList(fragmentType, String.valueOf(pageSize), String.valueOf(page));
        }
    }

    @Override
    public void initPresenter() {
        // The view is attached here and detached in onDestroy, so results arriving after
        // destruction are not delivered to this fragment.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        msgCenterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void loadNoData(int code) {
    }

    /**
     * Codes 3 and all others except -1 take identical paths that append the data, and -1 only
     * stops the refresh indicators.
     */
    @Override
    public void loadData(int code, Object data) {
        // Both indicators are stopped for every code, because this callback may answer either a
        // load-more or a refresh.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (3 == code) {

            List<CrowdListItemBean> list = (List<CrowdListItemBean>) data;
            fragCrowdEmpty.setVisibility(View.GONE);
            // Appending means a second page of 10 makes up to 20 rows, and only reloadData empties
            // the list.
            dataList.addAll(list);
            if (adapter == null) {
                // The adapter is created on the first successful load, and later loads hand it the
                // same list again.
                adapter = new MultiItemAdapter(R.layout.item_crowd_all_state, dataList, 3);
                msgCenterRecyclerView.setAdapter(adapter);
            } else {
                adapter.setNewData(dataList);
            }
        } else if (-1 != code) {
            List<CrowdListItemBean> list = (List<CrowdListItemBean>) data;
            fragCrowdEmpty.setVisibility(View.GONE);
            dataList.addAll(list);
            if (adapter == null) {
                adapter = new MultiItemAdapter(R.layout.item_crowd_all_state, dataList, 3);
                msgCenterRecyclerView.setAdapter(adapter);
            } else {
                adapter.setNewData(dataList);
            }
        }
    }

    @Override
    public void loadMoreData(int code, Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy keeps the presenter from holding this fragment past its
        // lifetime.
        presenter.detachView();
    }

    /**
     * Clears the rows and notifies the adapter before the request, so the old rows vanish at once,
     * then asks for page 1 of the same type.
     */
    final void reloadData() {
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        presenter.loadList(fragmentType, String.valueOf(pageSize), String.valueOf(page));
    }

    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is cleared before reloading, so one mark causes exactly one reload, and only
        // when the fragment becomes visible.
        if (!hidden && needRefresh) {
            needRefresh = false;
            reloadData();
        }
    }

    public void markNeedRefresh () {
        needRefresh = true;
    }
}
