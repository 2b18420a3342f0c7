/*
 * List screen that shows market status rows passed in through its arguments instead of fetching
 * them. requestData builds the list and adapter, then reads the "datas" list and the "title" and
 * feeds the rows to onDataLoaded as page 1. Pull-to-refresh and load-more are both switched off,
 * so this argument load is the only data path.
 */
package com.talleza.tong.mvp.views.market.fragments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.MarketStatusAdapter;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;

import java.util.ArrayList;

public class MarketFragment2 extends ListFragment<ArrayList<MarketStatusBean>> {
    /**
     * This is the same list object the adapter and MarketItemClickListener read, so it must not be
     * replaced without rebuilding the adapter, or notifyDataSetChanged shows stale rows.
     */
    ArrayList<MarketStatusBean> statusList;
    private String title;

    @Override
    protected PagedPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onError(Throwable e) {
        showErrorHint(e.getMessage());
    }

    @Override
    protected void onDataLoaded(ArrayList<MarketStatusBean> data, int actualPage) {
        // Example: page 1 with 3 rows clears the list, bumps page and appends all 3; an empty
        // later page shows the no-more hint and skips the redraw.
        if (data != null && data.size() != 0) {
            if (actualPage == 1) {
                statusList.clear();
            }

            page++;
            statusList.addAll(data);

        } else { //没有数据
            if (actualPage != 1) {
                showNoMore();
                return;
            }
            //第一页没有数据
            if (null == statusList) return;
            statusList.clear();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        // The list has to exist before createAdapter, which wraps it, and the adapter must exist
        // before the click listener is attached.
        statusList = new ArrayList<>();
        recyclerView.setAdapter(createAdapter());
        adapter.setOnItemClickListener(new MarketItemClickListener(this));

        if (getArguments() != null) {
            ArrayList<MarketStatusBean> lists = getArguments().getParcelableArrayList("datas");
            title = getArguments().getString("title");
            onDataLoaded(lists, 1);
        }

    }

    @Override
    protected void initChildViews() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new MarketStatusAdapter(statusList);
        return adapter;
    }



    @Override
    public int getLayoutRes() {
        return R.layout.fragment_market_layout;
    }


}
