/*
 * Paged list of the user's after-sales orders, loaded by ServiceListPresenter and shown through
 * MyOrderListAdapter. fetchData builds the list and adapter, starts the first load and registers
 * with OperaController. onDataLoaded replaces the list on page 1, appends on later pages and
 * advances pageIndex. A code-20002 post from ServiceDetailActivity sets needsRefresh, and the next
 * onResume reloads once; onDestroy unregisters. Tapping an order opens ServiceDetailActivity with
 * its "return_sn", while cancel and pay do nothing.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.MyOrderListAdapter;
import com.talleza.tong.adapter.OrderActionListener;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.ServiceListModel;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.ServiceListPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends ListActivity<ServiceListModel> implements OrderActionListener, OperaController.OperaListener {
    /**
     * Backing list shared with the adapter, changed only in place.
     */
    List<CartGoodsItemBean> orders;


    /**
     * Set by onReceiveData and cleared after the reload in onResume, so several posts while the
     * screen is hidden cause a single reload.
     */
    private boolean needsRefresh;

    @Override
    protected PagedPresenter<ServiceListModel> createPresenter() {
        return new ServiceListPresenter(this);
    }

    @Override
    protected void onDataLoaded(ServiceListModel data, int page) {
        // An empty later page shows no-more; an empty page 1 clears the old rows and shows the
        // empty-list message.
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            if (page != 1) {
                showNoMore();
                return;
            } else {
                if (orders != null) {
                    orders.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                showEmptyMessage("还没有售后申请的订单哦");
                return;
            }
        }

        if (page == 1) orders.clear();
        // Advances only on a non-empty page, so the next request asks for the page after the last
        // one that came back with items.
        pageIndex++;
        orders.addAll(data.getList());
        loadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.store_order_service));
        orders = new ArrayList<>();
        loadMoreAdapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreAdapter);
        reload();

        //注册售后状态变化监听
        OperaController.getInstance().registerOperaListener(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void cancelOrder(CartGoodsItemBean orderBean) {

    }

    @Override
    public void showListError(Throwable exception) {
        super.showListError(exception);
    }

    @Override
    public void payOrder(CartGoodsItemBean orderBean) {

    }

    @Override
    public void onGoodsClick(CartGoodsItemBean orderBean) {
        Intent intent = new Intent();
        intent.setClass(this, ServiceDetailActivity.class);
        intent.putExtra("return_sn", orderBean.getReturn_sn());
        startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MyOrderListAdapter(orders, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base_gray;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解除售后状态变化监听
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int operateCode, Object data) {
        // Only code 20002 counts, and the data sent with it is ignored.
        if (operateCode == 20002) {
            needsRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            // The reload waits for onResume, so the list refreshes when the user comes back to it
            // rather than while the detail screen is on top.
            reload();
            needsRefresh = false;
        }
    }
}
