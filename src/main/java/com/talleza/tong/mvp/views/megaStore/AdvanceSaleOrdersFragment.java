/*
 * Lists advance-sale orders of one type, with pull-to-refresh and load-more. newInstance stores
 * the type in the arguments, and initViews reads it back and binds CrowUpAdapter to the shared
 * orders list. initData builds the presenter with that type, so initViews must have read it first,
 * and then requests the current page. Results come back through showOrders, which replaces the
 * list for page 1 and appends to it for any other page.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowUpAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AdvanceSaleOrdersPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹订单Fragment
 **/
public class AdvanceSaleOrdersFragment extends BaseAppFragment {

    private int type; // 订单类型
    // 订单列表
    List<CrowUpOrderBean> orders = new ArrayList<>();

    // 订单专用Adapter
    private CrowUpAdapter adapter;

    private View emptyView;
    private RecyclerView orderRecyclerView;
    private SmartRefreshLayout refreshLayout;
    AdvanceSaleOrdersPresenter presenter;

    /**
     * Returns a new instance of this fragment for the given order type.
     */
    public static AdvanceSaleOrdersFragment newInstance(int type) {
        AdvanceSaleOrdersFragment fragment = new AdvanceSaleOrdersFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_layout_advance_sale;
    }

    @Override
    public void initDagger() {
    }

    /**
     * Page number passed to loadOrders. It starts at 1.
     */
    int page = 1;

    @Override
    public void initPresenter() {

    }

    // 第一页加载数据无论如何都会清除原数据
    final void reloadFirstPage() {
        // Resetting to 1 makes showOrders clear the list when the answer arrives, so a refresh
        // replaces rows instead of appending them.
        page = 1;
        presenter.loadOrders(page);
    }

    /**
     * 刷新订单
     */
    public void refresh() {
        reloadFirstPage();
    }

    public void showOrders(List<CrowUpOrderBean> orders, int currentPage) {
        // Both indicators are stopped because either a pull-to-refresh or a load-more may have
        // triggered this result.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // For example, page 1 with 10 orders leaves 10 rows, and a following page 2 with 10 orders
        // leaves 20.
        if (currentPage == 1) {
            this.orders.clear();
        }

        if (orders != null) {
            this.orders.addAll(orders);
        }

        // A null or empty first page clears the list, so the empty view shows. A null later page
        // keeps the rows already loaded.
        if (this.orders.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            orderRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            orderRecyclerView.setVisibility(View.VISIBLE);
            // The adapter holds this same list object, so notifying it is enough to redraw. It is
            // only notified when the list is non-empty.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        presenter = new AdvanceSaleOrdersPresenter(getActivity(), type);
        presenter.attachView(this);
        presenter.loadOrders(page);
    }

    @Override
    public void initViews() {
        if (getArguments() != null) type = getArguments().getInt("arg_type");

        emptyView = mFragmentView.findViewById(R.id.ll_empty);
        ((TextView) mFragmentView.findViewById(R.id.tv_hint)).setText("还没有相关的订单");
        refreshLayout = mFragmentView.findViewById(R.id.refreshLayout);
        orderRecyclerView = mFragmentView.findViewById(R.id.recyclerView_advance_sale);

        // The adapter receives the orders list itself, not a copy, so the changes showOrders makes
        // are what it displays.
        adapter = new CrowUpAdapter(R.layout.item_advance_sale_order_item, orders, 3);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OrdersLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new OrdersRefreshListener(this));
        adapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));
    }
}
