/*
 * Shows one page of profit orders; newInstance stores a type in the arguments. Type 0 shows a row
 * of status tabs, while type 1 hides them, fixes status "5" and loads at once. initData attaches
 * ProfitOrdersPresenter, and results come back through showOrders. showOrders merges each page
 * into the list shared with StoreOrderAdapter and toggles the empty view and load-more. The
 * refresh, load-more and tab listeners are separate classes that receive this fragment, and
 * initData relies on the views that initViews looked up.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.StoreOrderAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.store.StoreWithdrawalOrder;
import com.talleza.tong.mvp.model.store.StoreWithdrawalOrderBean;
import com.talleza.tong.mvp.presenter.stroes.impl.ProfitOrdersPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitOrdersFragment extends BaseAppFragment {
    /**
     * 类型：0所有订单，1退款订单
     */
    int orderType = 0;
    private SmartRefreshLayout refreshLayout;
    private TabLayout tabLayout;
    private View emptyLayout;
    private TextView hintText;
    private RecyclerView orderRecyclerView;
    private List<StoreWithdrawalOrderBean> orders;
    private StoreOrderAdapter orderAdapter;
    /**
     * The order status sent to the presenter; it starts at "1" and becomes "5" for the refund
     * page.
     */
    String status = "1";
    ProfitOrdersPresenter presenter;

    /**
     * The type goes into the fragment arguments, which Android restores when it recreates the
     * fragment, rather than into a field.
     */
    public static ProfitOrdersFragment newInstance(int type) {
        ProfitOrdersFragment fragment = new ProfitOrdersFragment();
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_profit_orders;
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initViews() {
        tabLayout = mFragmentView.findViewById(R.id.tabs_order);
        emptyLayout = mFragmentView.findViewById(R.id.ll_empty);
        hintText = mFragmentView.findViewById(R.id.tv_hint);
        hintText.setText("您还没有相关的订单");
        orderRecyclerView = mFragmentView.findViewById(R.id.recylist_order);
        refreshLayout = mFragmentView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new ProfitOrdersRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ProfitOrdersLoadMoreListener(this));
    }

    private void initTabs() {
        // The listener is registered before any tab is added, so selecting the first tab as it is
        // added reaches it.
        tabLayout.addOnTabSelectedListener(new ProfitOrdersFragmentTabListener(this));
        String[] titleList = {"已付款", "已收货", "已结算", "已失效"};
        for (int i = 0; i < titleList.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.tab_title_profit_order_detail, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(titleList[i]);
            tab.setCustomView(view);
            tabLayout.addTab(tab, i == 0);
        }
    }

    /**
     * Selected tabs get the theme color and the selected background; others get the secondary text
     * color and the plain background. Tabs without a custom view are skipped.
     */
    public void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (null != customView) {
            TextView textView = customView.findViewById(R.id.tv_title);
            textView.setTextColor(getResources().getColor(selected ? R.color.store_theme_color : R.color.text_color_tier_two));
            textView.setBackground(getResources().getDrawable(selected ? R.drawable.bg_shape_profit_order_detail_selected : R.drawable.bg_shape_profit_order_detail));
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        presenter = new ProfitOrdersPresenter(getActivity());
        presenter.attachView(this);
        Bundle args = getArguments();
        if (null != args) {
            // Arguments are missing only if the fragment was built without newInstance, in which
            // case the type stays 0.
            orderType = args.getInt("type");
        }
        if (orderType == 0) {
            tabLayout.setVisibility(View.VISIBLE);
            initTabs();
        } else {
            tabLayout.setVisibility(View.GONE);
            status = "5";
        }
        orders = new ArrayList<>();
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new StoreOrderAdapter(R.layout.item_profit_order_detail, orders, 4);
        orderAdapter.setHasStableIds(true);
        orderRecyclerView.setAdapter(orderAdapter);
        if (orderType == 1) {
            // Only the refund page loads from here.
            presenter.loadOrders(status);
        }
    }

    public void showOrders(StoreWithdrawalOrder withdrawalOrder, int page, int pageSize) {
        // Both indicators are stopped first so they end even when the response is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null == withdrawalOrder) {
            return;
        }
        List<StoreWithdrawalOrderBean> newOrders = withdrawalOrder.getList();
        // Page 1 replaces the list, as on a refresh; later pages are appended.
        if (page == 1) {
            orders.clear();
        }
        if (null != newOrders) {
            orders.addAll(newOrders);
        }
        // The empty view follows the combined list, not the latest page, so an empty later page
        // keeps the rows already shown.
        if (orders.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            orderRecyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            orderRecyclerView.setVisibility(View.VISIBLE);
            orderAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only when the page came back full. For example, with pageSize 10, a
        // page of 10 enables it, while 7 items or a null list disable it.
        if (null != newOrders && newOrders.size() == pageSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
